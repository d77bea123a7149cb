/*
 * Checks three things: getInstance fails before initModule runs, getInstanceAsync waits until
 * initModule runs, and both then yield the very same module object.
 */
package biz.te2.seasonpasses

import android.app.Application
import biz.te2.seasonpasses.custom.SeasonPassAnalyticsListener
import com.renvodex.te2.core.auth.AuthManager
import com.renvodex.te2.core.auth.AuthTokenServiceInterceptorConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The module singleton, in a sandbox of its own (the instrumented package) that no app start has set the module up in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["biz.te2.seasonpasses"])
class SeasonPassModuleInitTest {

    @Test
    fun instanceIsThereOnceInitRuns() {
        assertThrows(IllegalStateException::class.java) { SeasonPassModule.getInstance() }
        // Unconfined runs the coroutine on this thread until it first suspends. An uncompleted
        // Deferred here therefore means getInstanceAsync is waiting for the module.
        val waiting = CoroutineScope(Dispatchers.Unconfined).async { SeasonPassModule.getInstanceAsync() }
        assertFalse(waiting.isCompleted)

        val url = "http://localhost:8089/"
        SeasonPassModule.initModule(RuntimeEnvironment.getApplication(), "7",
                SeasonPassModuleConfig(url, AuthManager(url, AuthTokenServiceInterceptorConfig("user", "password"))),
                object : SeasonPassAnalyticsListener {})
        // initModule must have resumed the waiter with the instance that getInstance now returns,
        // not with a second object.
        assertSame(SeasonPassModule.getInstance(), runBlocking { waiting.await() })
    }
}
