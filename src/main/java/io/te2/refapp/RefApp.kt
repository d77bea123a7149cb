package io.te2.refapp

import android.app.Application
import biz.te2.seasonpasses.SeasonPassModule
import biz.te2.seasonpasses.SeasonPassModuleConfig
import biz.te2.seasonpasses.custom.SeasonPassAnalyticsListener
import com.raizlabs.android.dbflow.config.FlowManager
import com.renvodex.te2.core.auth.AuthManager
import com.renvodex.te2.core.auth.AuthTokenServiceInterceptorConfig

/**
 * The app's start: opens the database, sets up the season pass module with the settings in
 * res/values/settings.xml and asks for the venue's data.
 */
class RefApp : Application() {

    override fun onCreate() {
        super.onCreate()
        FlowManager.init(this)
        val apiBaseUrl = getString(R.string.api_base_url)
        val authManager = AuthManager(apiBaseUrl, AuthTokenServiceInterceptorConfig(
                getString(R.string.token_service_username), getString(R.string.token_service_password)))
        SeasonPassModule.initModule(this, getString(R.string.venue_id),
                SeasonPassModuleConfig(apiBaseUrl, authManager), object : SeasonPassAnalyticsListener {})
        SeasonPassModule.getInstance().retrieveVenueData(this)
    }
}
