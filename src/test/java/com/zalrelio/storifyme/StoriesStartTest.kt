package com.zalrelio.storifyme

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.CalbedexMeEnv
import com.calbedex.android_sdk.network.http.HttpService
import com.calbedex.android_sdk.ui.slider.StoryViewerActivity
import com.calbedex.android_sdk.ui.view.StoriesView
import com.calbedex.android_sdk.ui.view.StoryItem
import com.calbedex.android_sdk.util.Keys
import com.zalrelio.zalrelio.Application
import com.zalrelio.zalrelio.testsupport.AppStart
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import stubserver.StubServer
import stubserver.handlers.StoriesHandler

/**
 * The stories bar from the start: the home store's country names a stories widget in its settings (socialStoriesId),
 * the home screen's stories teaser shows that widget's stories for the home store's country (the stories back end
 * filters them by the segments the bar sends: country and store), and a tap on a story opens the story viewer on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StoriesStartTest {

    @Test
    fun theHomeStoriesBarShowsTheHomeCountrysStoriesAndATapOpensTheViewer() = AppStart().use { start ->
        start.network.putCountry("DE", mapOf("enabled" to true, "url" to "https://de.example", "seperator" to ".",
            "socialStoriesId" to "4711"))
        StoriesHandler.register()
        StoriesHandler.reset()
        // the account the app names for a German home store
        val account = "STORIFYME_ACCOUNT_DE"
        StoriesHandler.addWidget(account, 4711, "Stories")
        StoriesHandler.addStory(account, 4711, StoriesHandler.Story(501, "Fresh fruit", "https://stories.test/s/501", tags = listOf("DE")))
        StoriesHandler.addStory(account, 4711, StoriesHandler.Story(502, "Pierogi", "https://stories.test/s/502", tags = listOf("PL")))
        // the SDK's back end is its environment's host: pointed at the stub server, as its own tests do
        CalbedexMe.init(start.app, "STORIFYME_API_KEY_DE", account, CalbedexMeEnv.EU)
        val client = HttpService::class.java.getDeclaredField("apiClient").apply { isAccessible = true }.get(HttpService.INSTANCE)
        client.javaClass.getMethod("setBaseUrl", String::class.java).invoke(client, StubServer.baseUrl())

        val main = start.toMain()

        var bar: StoriesView? = null
        start.waitFor("the home screen's stories bar with its stories") {
            main.window.decorView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            main.window.decorView.layout(0, 0, 1080, 1920)
            bar = main.window.decorView.find()
            (bar?.findViewById<RecyclerView>(com.calbedex.android_sdk.R.id.recycler)?.childCount ?: 0) > 0
        }
        val recycler = bar!!.findViewById<RecyclerView>(com.calbedex.android_sdk.R.id.recycler)
        val items = (0 until recycler.childCount).map { recycler.getChildAt(it) as StoryItem }
        assertEquals(listOf(true), items.map { it.contentDescription.toString().contains("Fresh fruit") })

        val now = SystemClock.uptimeMillis()
        items[0].circleImageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        items[0].circleImageView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
        start.waitFor("the story viewer") { shadowOf(main).peekNextStartedActivity() != null }
        start.save(main, "stories")
        val viewer = shadowOf(main).nextStartedActivity
        assertEquals(StoryViewerActivity::class.java.name, viewer.component?.className)
        assertEquals(4711L, viewer.getBundleExtra(Keys.DATA)!!.getLong(Keys.WIDGET_ID))
        assertEquals(501L, viewer.getBundleExtra(Keys.DATA)!!.getLong("id"))
        assertEquals(emptyList<String>(), start.appThrown())
    }

    private fun View.find(): StoriesView? = when (this) {
        is StoriesView -> this
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find() }
        else -> null
    }
}
