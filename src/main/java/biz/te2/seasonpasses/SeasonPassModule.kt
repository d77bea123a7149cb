/*
 * Holds one process-wide module, built by initModule, which sets up JodaTime, a Retrofit manager,
 * a venue interactor, the config, the analytics listener and the current venue id. Code that runs
 * before setup can suspend in getInstanceAsync, which waits up to six seconds on a deferred that
 * initModule completes; getInstance throws instead. Saving by quick code fetches the pass from the
 * API, checks the stored passes for the same barcode, and only then saves through the DAO.
 * Presence is kept per venue id, and isUserInVenue reads the entry for the current venue.
 */
package biz.te2.seasonpasses

import android.app.Application
import android.content.Context

import biz.te2.seasonpasses.custom.SeasonPassAnalyticsListener
import biz.te2.seasonpasses.database.dao.SeasonPassDAO
import biz.te2.seasonpasses.mvp.interactors.VenueInteractor
import biz.te2.seasonpasses.mvp.interactors.implementation.VenueInteractorImpl
import biz.te2.seasonpasses.network.RetrofitManager

import com.google.android.gms.tasks.Task
import com.renvodex.te2.core.exceptions.AlreadyInDatabaseException
import com.renvodex.te2.core.model.seasonpasses.SeasonPassBridge

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.tasks.await

import net.danlew.android.joda.JodaTimeAndroid

/**
 * Singleton holding the season pass configuration, services and venue state.
 */
internal class SeasonPassModule private constructor() {
    var venueId: String? = null
    var context: Application? = null

    var config: SeasonPassModuleConfig? = null
    var analyticsListener: SeasonPassAnalyticsListener? = null
    var apiService: RetrofitManager? = null
    var interactor: VenueInteractor? = null

    /**
     * Keyed by venue id; an id never passed to setInVenue reads as not in venue.
     */
    private val inVenueMap = mutableMapOf<String, Boolean>()

    val isUserInVenue: Boolean
        get() = isInVenue(venueId ?: "")

    fun getSeasonPasses(): Task<List<SeasonPassBridge>> {
        return SeasonPassDAO.getAll()
    }

    fun retrieveVenueData(context: Context) {
        // interactor is assigned only by initModule, so calling this earlier throws a
        // NullPointerException.
        interactor!!.getVenueInfo(context)
    }

    suspend fun saveSeasonPassByQuickCode(quickCode: String): SeasonPassBridge? {
        val module = getInstance()
        // await rethrows the exception of a failed task, and a null result becomes a generic
        // Exception.
        val seasonPass = module.apiService!!.getSeasonPassTask(quickCode).await()
            ?: throw Exception("Got nothing back from server/network")
        val allPasses = getSeasonPasses().await()
        // If a stored pass has barcode "X" and the fetched pass's barcode data is "X", this throws
        // and nothing is saved; a null list from the DAO skips the check.
        if (allPasses?.firstOrNull { it.barcode == seasonPass.barcode?.data } != null) {
            throw AlreadyInDatabaseException("Already in Database")
        }
        return SeasonPassDAO.save(seasonPass).await()
    }

    fun setCurrentVenue(venueId: String) {
        this.venueId = venueId
    }

    fun setInVenue(inVenue: Boolean, venueId: String) {
        inVenueMap.put(venueId, inVenue)
    }

    private fun isInVenue(venueId: String): Boolean {
        return inVenueMap[venueId] == true
    }

    companion object {

        private var instance: SeasonPassModule? = null
        internal val eventualInstance = CompletableDeferred<SeasonPassModule>()

        fun getInstance(): SeasonPassModule {
            instance?.let {
                return it
            }
            throw IllegalStateException("SeasonPassModule is not initialized.")
        }

        suspend fun getInstanceAsync(): SeasonPassModule {
            instance?.let {
                return it
            }
            // Wait for initModule to be called, up to six seconds
            return withTimeout(6000) {
                eventualInstance.await()
            }
        }

        /**
         * Initializes the singleton with the given context, venue ID, config and analytics listener.
         */
        fun initModule(context: Application,
                       venueId: String,
                       config: SeasonPassModuleConfig,
                       listener: SeasonPassAnalyticsListener
        ) {
            JodaTimeAndroid.init(context) // Initialize JodaTime
            val module = SeasonPassModule()
            instance = module
            module.apply {
                this.context = context
                this.config = config
                this.apiService = RetrofitManager()
                this.analyticsListener = listener
                this.interactor = VenueInteractorImpl(context)
                this.venueId = venueId
            }
            // The deferred completes only once, so waiters always receive the first module built,
            // while a later initModule still replaces instance.
            if (!eventualInstance.isCompleted)
                eventualInstance.complete(module)
        }

    }
}
