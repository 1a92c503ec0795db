/*
 * Robolectric tests of the stories bar, each run against the stub server seeded in setUp with
 * widget 7 and two stories, 101 and 102, of which only 102 has a deep link. A test builds a
 * StoriesView as a bare activity's content, loads it, and then taps items or the error message.
 * Loading finishes off the test thread, so every check goes through waitFor, which idles the main
 * looper and forces a layout until the condition holds. Taps are judged by the intents recorded on
 * the activity's shadow, and seen state by reading the shared database through a
 * StoriesRepository. One test drives AsymmetricGridLayoutManager directly with a plain adapter.
 */
package com.calbedex.android_sdk.ui

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.CalbedexMeEventListener
import com.calbedex.android_sdk.R
import com.calbedex.android_sdk.StoriesTestSetup
import com.calbedex.android_sdk.db.entity.StoryEntity
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.shared.CalbedexMeStoryDeeplinkTriggerCompletion
import com.calbedex.android_sdk.ui.slider.StoryViewerActivity
import com.calbedex.android_sdk.ui.theme.LocalConfiguration
import com.calbedex.android_sdk.ui.theme.WidgetTheme
import com.calbedex.android_sdk.ui.view.AsymmetricGridLayoutManager
import com.calbedex.android_sdk.ui.view.StoriesView
import com.calbedex.android_sdk.ui.view.StoryItem
import com.calbedex.android_sdk.util.Keys
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.handlers.StoriesHandler

@RunWith(RobolectricTestRunner::class)
class StoriesBarTest {
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        // Starts the shared setup before anything is registered under its ACCOUNT; the tests
        // expect the stories in the bar in the order they are added here.
        StoriesTestSetup.start()
        StoriesHandler.addWidget(StoriesTestSetup.ACCOUNT, 7, "Weekly stories")
        StoriesHandler.addStory(StoriesTestSetup.ACCOUNT, 7, StoriesHandler.Story(101, "Fresh fruit", "https://stories.test/s/101?w=7"))
        StoriesHandler.addStory(
            StoriesTestSetup.ACCOUNT, 7,
            StoriesHandler.Story(102, "Coupons", "https://stories.test/s/102?w=7", deeplink = "app://coupons"),
        )
        // setup() takes the activity through create, start and resume, so views can be attached to
        // it.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /**
     * Creates the bar as the whole content, binds it to widget 7 and loads it, then blocks until
     * both stories are in the adapter and are laid out as children, because item() reads children
     * by index.
     */
    private fun showBar(): StoriesView {
        val bar = StoriesView(activity)
        activity.setContentView(bar)
        bar.setWidgetId(7)
        bar.load()
        val recycler = bar.findViewById<RecyclerView>(R.id.recycler)
        // Both counts are needed: the adapter can report 2 before any layout pass has added
        // children, and then getChildAt returns null and the cast in item() fails.
        waitFor { (recycler.adapter?.itemCount ?: 0) == 2 && recycler.childCount == 2 }
        return bar
    }

    /**
     * Polls the condition; each round runs posted main-thread work, gives background work 20 ms,
     * and measures and lays out the decor view at 1080 x 1920 so the RecyclerView adds its
     * children.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            // Throws IllegalStateException "timed out" after 60 s, so a stuck condition fails the
            // test instead of hanging it.
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
            activity.window.decorView.measure(0, 0)
            activity.window.decorView.layout(0, 0, 1080, 1920)
        }
    }

    /**
     * A down and an up with the same down time, 50 ms apart at (10, 10), form one complete touch
     * gesture on the item's round image.
     */
    private fun tap(item: StoryItem) {
        val now = SystemClock.uptimeMillis()
        item.circleImageView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        item.circleImageView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10f, 10f, 0))
    }

    /**
     * Valid only once showBar has waited for the child at this index to exist.
     */
    private fun item(bar: StoriesView, index: Int) =
        bar.findViewById<RecyclerView>(R.id.recycler).getChildAt(index) as StoryItem

    @Test
    fun loadsTheStoryGroupsIntoTheBar() {
        val bar = showBar()

        val title = bar.findViewById<android.widget.TextView>(R.id.tvTitle)
        assertEquals("Weekly stories", title.text.toString())
        assertTrue(item(bar, 0).contentDescription.toString().contains("Fresh fruit"))
        assertTrue(item(bar, 1).contentDescription.toString().contains("Coupons"))
    }

    @Test
    fun tappingAStoryOpensTheViewerOnThatStory() {
        val bar = showBar()

        tap(item(bar, 0))
        // peek waits without taking the intent off the queue, so nextStartedActivity below still
        // returns it.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(StoryViewerActivity::class.java.name, intent.component?.className)
        // The viewer gets a bundle under Keys.DATA holding the widget id and the story id under
        // "id"; !! fails the test if the bundle is missing.
        val data = intent.getBundleExtra(Keys.DATA)!!
        assertEquals(7L, data.getLong(Keys.WIDGET_ID))
        assertEquals(101L, data.getLong("id"))
    }

    @Test
    fun aStoryWithADeepLinkOpensTheViewerWhenNoListenerIsSet() {
        val bar = showBar()

        // Story 102 has a deep link, but with no listener to handle it the bar opens the viewer as
        // for any other story.
        tap(item(bar, 1))
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(StoryViewerActivity::class.java.name, intent.component?.className)
        assertEquals(102L, intent.getBundleExtra(Keys.DATA)!!.getLong("id"))
    }

    @Test
    fun aDeepLinkTheHostHandlesMarksTheStorySeenInsteadOfOpeningIt() {
        val triggered = mutableListOf<String?>()
        // The listener records each deep link and answers IGNORE_PRESENTING_STORY, so the bar
        // should mark the story seen and start nothing.
        CalbedexMe.instance.eventListener = object : CalbedexMeEventListener() {
            override fun onStoryDeeplinkTriggered(
                story: StoryWithSeen,
                completion: (CalbedexMeStoryDeeplinkTriggerCompletion) -> Unit,
            ) {
                triggered += story.story.deeplink
                completion(CalbedexMeStoryDeeplinkTriggerCompletion.IGNORE_PRESENTING_STORY)
            }
        }
        val bar = showBar()

        tap(item(bar, 1))
        // A separate repository over the same database reads the stored seen state; getStories
        // runs again in each waitFor round.
        val repository = com.calbedex.android_sdk.repository.StoriesRepository(7, null, CalbedexMe.instance.database)
        // first throws if story 102 is absent, and !! throws if the repository returns null.
        waitFor { runBlocking { repository.getStories(7) }!!.first { it.story.id == 102L }.seenAt != null }

        assertEquals(listOf<String?>("app://coupons"), triggered)
        assertNull(shadowOf(activity).peekNextStartedActivity())
    }

    @Test
    fun aScrolledGridWithATallFirstStorySizesEachItemByItsOwnPosition() {
        // 40 placeholder stories with ids 0 to 39, all for widget 7.
        val stories = List(40) {
            StoryWithSeen(StoryEntity(it.toLong(), 7, "", emptyList(), "", null, null, null, false, null, null, null,
                null, null, null, null, null, true, null, null, null, null, null, null))
        }
        val recycler = RecyclerView(activity)
        val theme = WidgetTheme(localConfiguration = LocalConfiguration(gridColumnCount = 2))
        // Two columns, a lookup from position to story that returns null past the end, and the
        // factor 3f as given.
        recycler.layoutManager = AsymmetricGridLayoutManager(activity, theme, { stories.getOrNull(it) }, 3f)
        // Every holder is a plain View with a minimum height of 300, so any difference in height
        // comes from the layout manager.
        recycler.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = stories.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { minimumHeight = 300 }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        activity.setContentView(recycler)
        // Scrolling to position 10 puts the tall item 0 off screen.
        recycler.scrollToPosition(10)
        // Children 0 and 1 are then items 10 and 11, and both should get the ordinary height.
        waitFor { recycler.childCount > 1 && recycler.getChildAdapterPosition(recycler.getChildAt(0)) == 10 }

        // item 10 is an ordinary story: only item 0 is drawn taller
        assertEquals(recycler.getChildAt(1).height, recycler.getChildAt(0).height)
    }

    @Test
    fun aFailedLoadHidesTheStoriesAndTappingTheErrorLoadsAgain() {
        val bar = StoriesView(activity)
        activity.setContentView(bar)
        // Nothing is registered yet for widget 8, so this load fails.
        bar.setWidgetId(8)
        bar.load()
        val recycler = bar.findViewById<RecyclerView>(R.id.recycler)
        // A failed load leaves the story list INVISIBLE instead of empty.
        waitFor { recycler.visibility == android.view.View.INVISIBLE }

        // The widget and one story are registered only after the failure, so the retry has
        // something to load.
        StoriesHandler.addWidget(StoriesTestSetup.ACCOUNT, 8, "Late stories")
        StoriesHandler.addStory(StoriesTestSetup.ACCOUNT, 8, StoriesHandler.Story(201, "New arrivals", "https://stories.test/s/201?w=8"))
        bar.findViewById<android.view.View>(R.id.tvErrorMsg).performClick()

        // Clicking the error message reloads: the list is visible again and holds the single new
        // story.
        waitFor { recycler.visibility == android.view.View.VISIBLE && recycler.adapter?.itemCount == 1 }
    }
}
