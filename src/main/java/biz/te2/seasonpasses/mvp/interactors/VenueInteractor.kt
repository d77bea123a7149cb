package biz.te2.seasonpasses.mvp.interactors

import android.content.Context

interface VenueInteractor {

    /** Fetches the module's venue and keeps it in the context's SharedPreferences. */
    fun getVenueInfo(context: Context)
}
