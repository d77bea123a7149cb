/*
 * Drives the module end to end through a MockWebServer, which answers in the order its responses
 * are queued, whatever the path. The tests cover saving a pass by quick code, keeping the venue,
 * tracking which venue the user is in, and fetching, reusing, replacing and losing tokens. The
 * first API call fetches a token before anything else, so each test queues the token answer ahead
 * of the API answer.
 */
package biz.te2.seasonpasses

import android.content.Context
import biz.te2.seasonpasses.custom.SeasonPassAnalyticsListener
import biz.te2.seasonpasses.mvp.interactors.implementation.VenueInteractorImpl
import com.renvodex.te2.core.auth.AuthManager
import com.renvodex.te2.core.auth.AuthTokenServiceInterceptorConfig
import com.renvodex.te2.core.exceptions.AlreadyInDatabaseException
import com.renvodex.te2.core.model.seasonpasses.SeasonPassBridge
import io.te2.refapp.awaitIdling
import io.te2.refapp.idleUntil
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The module set up again against a MockWebServer that is both the token service and the API. */
@RunWith(RobolectricTestRunner::class)
class SeasonPassModuleTest {

    private val server = MockWebServer()
    private val app = RuntimeEnvironment.getApplication()
    private val authManager = AuthManager(server.url("/").toString(),
            AuthTokenServiceInterceptorConfig("user", "password", mapOf("X-App" to "refapp")))
    /**
     * JUnit builds a fresh test object for each test, so each test sets the module up again with
     * its own server and AuthManager.
     */
    private val module = SeasonPassModule.run {
        initModule(app, "7", SeasonPassModuleConfig(server.url("/").toString(), authManager), object : SeasonPassAnalyticsListener {})
        getInstance()
    }
    private val pass = """{"passDescription": "Gold", "customer": {"firstName": "Ada", "lastName": "Lovelace"}, "barcode": {"data": "42"}}"""

    @After
    fun stopServer() = server.shutdown()

    private fun answer(code: Int, body: String = "") = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    private fun token(token: String) = answer(200, """{"token": "$token"}""")

    /**
     * Takes the next count recorded requests in arrival order, blocking for each one, and formats
     * each as method, path and X-token header.
     */
    private fun requests(count: Int) = List(count) { server.takeRequest().run { "$method $path ${getHeader("X-token")}" } }

    @Test
    fun quickCodeSavesThePassOnce() {
        token("t1")
        answer(200, pass)
        val bridge = awaitIdling { module.saveSeasonPassByQuickCode("SP1") }!!
        assertEquals(SeasonPassBridge(bridge.id, "Gold", "42", "Ada", "Lovelace"), bridge)
        // The token request carries no X-token. The pass request sends the fetched token as a
        // Bearer value.
        assertEquals(listOf("POST /token null", "GET /seasonpasses/SP1 Bearer t1"), requests(2))

        // No token answer is queued here, so the stored token is reused, and the same pass is
        // refused the second time.
        answer(200, pass)
        assertThrows(AlreadyInDatabaseException::class.java) { awaitIdling { module.saveSeasonPassByQuickCode("SP1") } }
        // A 404 brings no pass, so the save fails and the listing still holds only the first pass.
        answer(404)
        assertThrows(Exception::class.java) { awaitIdling { module.saveSeasonPassByQuickCode("SP9") } }
        assertEquals(listOf(bridge), module.getSeasonPasses().awaitIdling())
    }

    @Test
    fun venueIsKept() {
        token("t1")
        answer(200, """{"id": "7"}""")
        module.retrieveVenueData(app)
        val venues = app.getSharedPreferences(VenueInteractorImpl.VENUES, Context.MODE_PRIVATE)
        // The preferences are written only after the async call completes, so the test polls for
        // the key.
        idleUntil { venues.contains("7") }
        assertEquals("""{"id": "7"}""", venues.getString("7", null))
        assertEquals("GET /venues/7 Bearer t1", requests(2)[1])
    }

    @Test
    fun userIsInVenueByVenue() {
        // The in-venue flag is kept per venue id. Venue 1 stays true after venue 2 is cleared, and
        // switching to venue 2 reads venue 2's false flag.
        module.setCurrentVenue("1")
        assertFalse(module.isUserInVenue)
        module.setInVenue(true, "1")
        module.setInVenue(true, "2")
        module.setInVenue(false, "2")
        assertTrue(module.isUserInVenue)
        module.setCurrentVenue("2")
        assertFalse(module.isUserInVenue)
    }

    @Test
    fun tokenIsFetchedWithCredentialsOnceAndSentAsBearer() {
        // Only one token answer is queued for two calls, so the second call must reuse t1.
        token("t1")
        answer(200, pass)
        answer(200, pass)
        module.apiService!!.getSeasonPassTask("SP1").awaitIdling()
        module.apiService!!.getSeasonPassTask("SP2").awaitIdling()
        val tokenRequest = server.takeRequest()
        assertEquals(listOf("Basic dXNlcjpwYXNzd29yZA==", "application/json", "refapp"),
                listOf("Authorization", "Content-Type", "X-App").map { tokenRequest.getHeader(it) })
        assertEquals(listOf("GET /seasonpasses/SP1 Bearer t1", "GET /seasonpasses/SP2 Bearer t1"), requests(2))
    }

    @Test
    fun rejectedTokenIsReplaced() {
        token("t1")
        // The 401 makes the client fetch t2 and retry, giving four requests: token, rejected call,
        // token, retried call.
        answer(401)
        token("t2")
        answer(200, pass)
        assertEquals("Gold", module.apiService!!.getSeasonPassTask("SP1").awaitIdling()!!.passDescription)
        assertEquals("GET /seasonpasses/SP1 Bearer t2", requests(4)[3])
    }

    @Test
    fun refusedTokenLogsTheUserOutAndExpiresTheToken() {
        authManager.userAccount = "ada"
        token("t1")
        // This second 401 answers the token refresh itself. The call ends with no body, the
        // account is dropped and the token is marked expired.
        answer(401)
        answer(401)
        assertNull(module.apiService!!.getSeasonPassTask("SP1").awaitIdling())
        assertFalse(authManager.hasUserAccount())
        assertTrue(authManager.isTokenExpiered)

        token("t3")
        answer(200, pass)
        module.apiService!!.getSeasonPassTask("SP1").awaitIdling()
        // The cleared token is fetched anew. The requests run: token, 401, refused token, token
        // t3, then the call with t3.
        assertEquals("GET /seasonpasses/SP1 Bearer t3", requests(5)[4])
    }

    @Test
    fun tokenServiceNeedsUserAndPassword() {
        // The AuthManager constructor rejects an empty username and an empty password alike.
        for (config in listOf(AuthTokenServiceInterceptorConfig("", "password"), AuthTokenServiceInterceptorConfig("user", ""))) {
            assertThrows(IllegalArgumentException::class.java) { AuthManager(server.url("/").toString(), config) }
        }
    }
}
