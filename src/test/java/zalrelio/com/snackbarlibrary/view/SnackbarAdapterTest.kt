package zalrelio.com.snackbarlibrary.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class SnackbarAdapterTest {

    private class Message(private val text: String, private val duration: Int?) : SnackbarView() {
        var dismissed = 0
        override fun getDuration(): Int? = duration
        override fun isSwipeDismissible(): Boolean = true
        override fun createView(container: ViewGroup): View = TextView(container.context).apply { text = this@Message.text }
        override fun updateViews() = Unit
        override fun onDismissed() {
            dismissed++
        }
    }

    @Test
    fun snackbarsQueueInOrderAndATimedOneDismissesItselfAfterItsDuration() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = SnackbarAdapter()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            this.adapter = adapter
        }
        activity.setContentView(list)
        val timed = Message("saved", 3000)
        val sticky = Message("offline", null)
        adapter.addSnackbarView(timed)
        adapter.addSnackbarView(sticky)
        adapter.addSnackbarView(timed)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        assertEquals(2, adapter.itemCount)
        assertEquals(timed, adapter.getSnackbarView(0))
        assertNull(adapter.getSnackbarView(RecyclerView.NO_POSITION))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999))
        assertEquals(2, adapter.itemCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1))

        assertEquals(listOf(sticky), (0 until adapter.itemCount).map { adapter.getSnackbarView(it) })
        assertEquals(1, timed.dismissed)
        assertEquals(0, sticky.dismissed)
    }
}
