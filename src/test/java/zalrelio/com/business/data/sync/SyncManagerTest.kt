/*
 * Drives SyncManager with a scripted Worker. Listener calls are recorded in events, and snackbar
 * requests in snackbars, through a UI callback registered in setUp. Each test starts a sync, then
 * polls with waitFor while idling the main looper, so work posted there can reach the recording
 * lists. The tests expect a plain run to report start then finished. A 500 should offer a top
 * snackbar whose action reruns the worker, a 404 should show no snackbar, and a timeout should
 * show a bottom one.
 */
package zalrelio.com.business.data.sync

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.zalrelio.network.rest.HttpUnhandledException
import com.zalrelio.uicore.snackbar.SnackBarCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zalrelio.com.business.UiCallbackProvider
import zalrelio.com.business.UiCallbackProvider2
import zalrelio.com.business.data.sync.condition.SyncCondition
import zalrelio.com.business.rest.RestCaller2

@RunWith(RobolectricTestRunner::class)
class SyncManagerTest {

    private val context get() = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A getter, so each use calls SyncManager_.getInstance_ afresh instead of holding a reference.
     */
    private val manager get() = SyncManager_.getInstance_(context)

    /** A worker that fails while failures are left, then succeeds. */
    open class Worker(var failures: List<Exception>) : SyncService {
        var runs = 0
        // Each run consumes the first queued failure and throws it; once the list is empty the run
        // returns normally, so Worker(listOf(e)) fails once and then succeeds.
        override fun doWork(context: Context, rc: RestCaller2) {
            runs++
            if (failures.isNotEmpty()) throw failures.first().also { failures = failures.drop(1) }
        }
        override fun getCondition() = SyncCondition { true }
        override fun forceDelete() = false
    }

    private val events = mutableListOf<String>()
    private val snackbars = mutableListOf<Pair<String, SnackBarCallback>>()
    private val screen = object : UiCallbackProvider.UiCallback {
        override fun showTop(callback: SnackBarCallback) { snackbars.add("top" to callback) }
        override fun showBottom(callback: SnackBarCallback) { snackbars.add("bottom" to callback) }
    }
    private val listener = object : SyncManager.SyncListener {
        override fun onSyncStart() { events.add("start") }
        override fun onFinished() { events.add("finished") }
        override fun onFailed() { events.add("failed") }
        override fun onSyncNotNeeded() { events.add("not needed") }
    }

    @Before
    fun setUp() {
        UiCallbackProvider2.getInstance(context).registerCallback(screen)
        manager.addListener(listener, Worker::class.java)
    }

    private fun waitFor(condition: () -> Boolean) {
        // Polling gives up after 60 seconds, and the final assert then fails the test instead of
        // letting it hang.
        val end = System.currentTimeMillis() + 60_000
        while (!condition() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            // Runs what has been posted to the main looper, so callbacks queued there reach events
            // and snackbars while this loop waits.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(condition())
    }

    @Test
    fun syncRunsTheWorkerAndTellsItsListeners() {
        val worker = Worker(emptyList())
        manager.sync(worker)

        // Waiting only on the count of two; the next line then checks that the order is start,
        // then finished.
        waitFor { events.size == 2 }
        assertEquals(listOf("start", "finished"), events)
        assertEquals(1, worker.runs)
    }

    @Test
    fun failedSyncOffersRetryThatRunsTheWorkerAgain() {
        val worker = Worker(listOf(HttpUnhandledException(500, null)))
        manager.sync(worker)

        waitFor { snackbars.size == 1 }
        assertEquals("top", snackbars.single().first)
        // Pressing the action is expected to start the worker again; the 500 was its only queued
        // failure, so the second run succeeds and runs becomes 2.
        snackbars.single().second.onActionPressed()

        waitFor { events.lastOrNull() == "finished" }
        assertEquals(listOf("start", "failed", "start", "finished"), events)
        assertEquals(2, worker.runs)
    }

    @Test
    fun notFoundAndTimeoutsDecideTheSnackbar() {
        manager.sync(Worker(listOf(HttpUnhandledException(404, null))))
        // A 404 run still ends with two events, yet no snackbar may appear for it.
        waitFor { events.size == 2 }
        assertTrue(snackbars.isEmpty())

        // another worker class, so it runs even while the first one is still being wound up
        manager.sync(object : Worker(listOf(java.util.concurrent.TimeoutException())) {})
        waitFor { snackbars.size == 1 }
        assertEquals("bottom", snackbars.single().first)
        // Ends by dismissing the bottom snackbar instead of pressing its action.
        snackbars.single().second.onDismissed()
    }
}
