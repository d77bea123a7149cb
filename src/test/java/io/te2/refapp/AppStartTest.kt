/*
 * Starts the local API server once for the whole class and lets Robolectric create the
 * application. The test then checks that start-up set up the season-pass module with venue 1 and
 * the server's base URL, and stored venue 1's JSON in shared preferences. The venue arrives
 * asynchronously, so the test runs the main looper until the entry appears.
 */
package io.te2.refapp

import android.content.Context
import apiserver.ApiServer
import biz.te2.seasonpasses.SeasonPassModule
import biz.te2.seasonpasses.mvp.interactors.implementation.VenueInteractorImpl
import com.sun.net.httpserver.HttpServer
import java.nio.file.Paths
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Robolectric starts the manifest's Application against the stand-in API server of stubs/. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    companion object {
        private lateinit var apiServer: HttpServer

        @BeforeClass
        @JvmStatic
        fun startApiServer() {
            // The port must agree with the base URL asserted in the test. The server is stopped
            // after all tests so the port is freed.
            apiServer = ApiServer.start(8089, "refapp", "refapp-secret", Paths.get("stubs/apiserver/api-data.properties"))
        }

        @AfterClass
        @JvmStatic
        fun stopApiServer() = apiServer.stop(0)
    }

    @Test
    fun startSetsUpTheModuleAndKeepsTheVenue() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is RefApp)
        val module = SeasonPassModule.getInstance()
        assertEquals("1", module.venueId)
        assertEquals("http://localhost:8089/", module.config!!.apiBaseUrl)
        val venues = app.getSharedPreferences(VenueInteractorImpl.VENUES, Context.MODE_PRIVATE)
        // idleUntil runs the main looper until the key exists, for up to 10 s.
        idleUntil { venues.contains("1") }
        // The match is on raw text, including the space after the colon, so a change in JSON
        // formatting breaks it.
        assertTrue(venues.getString("1", null)!!.contains("\"name\": \"Park\""))
    }
}
