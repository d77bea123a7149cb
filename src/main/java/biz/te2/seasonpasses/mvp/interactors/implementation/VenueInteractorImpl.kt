/*
 * Fetches the module's venue through the module's API service. Once the call completes, it writes
 * the JSON under the venue id; a failure is only logged.
 */
package biz.te2.seasonpasses.mvp.interactors.implementation

import android.app.Application
import android.content.Context
import android.util.Log
import biz.te2.seasonpasses.SeasonPassModule
import biz.te2.seasonpasses.mvp.interactors.VenueInteractor

/**
 * Keeps the venue's JSON under its venue id in the "venues" SharedPreferences.
 */
class VenueInteractorImpl(private val application: Application) : VenueInteractor {

    override fun getVenueInfo(context: Context) {
        val module = SeasonPassModule.getInstance()
        // Throws NullPointerException when the module has no venue id or no API service.
        val venueId = module.venueId!!
        module.apiService!!.getVenueTask(venueId).addOnCompleteListener { task ->
            val venue = if (task.isSuccessful) task.result else null
            if (venue != null) {
                context.getSharedPreferences(VENUES, Context.MODE_PRIVATE).edit().putString(venueId, venue).apply()
            } else {
                // Also reached when the call succeeded with no body; the logged exception is then
                // null.
                Log.e("VenueInteractorImpl", "Venue $venueId not fetched", task.exception)
            }
        }
    }

    companion object {
        const val VENUES = "venues"
    }
}
