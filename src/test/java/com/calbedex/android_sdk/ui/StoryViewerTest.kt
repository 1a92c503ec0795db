/*
 * Robolectric tests of the story viewer, driven the way the stories bar and the player page drive
 * it. setUp seeds widget 7 with stories 101 and 102, loads them through StoriesRepository into
 * SliderActivityDataBridge before any viewer starts, and installs a listener that records story
 * ids and link URLs in call order. openViewer starts StoryViewerActivity with the bundle a bar tap
 * sends and waits for its page fragments. Tests then speak for the player through
 * StoryViewer.jsInterface.executeAction with JSON messages, or through the page web view's client.
 * They check the recorded callbacks, started intents, whether the activity is finishing, and seen
 * state in the database.
 */
package com.calbedex.android_sdk.ui

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.CalbedexMeEventListener
import com.calbedex.android_sdk.StoriesTestSetup
import com.calbedex.android_sdk.PreviewStoryByHandleLauncher
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.shared.CalbedexMeLinkTriggerCompletion
import com.calbedex.android_sdk.ui.slider.CalbedexMeHandlerActivity
import com.calbedex.android_sdk.ui.view.StorifymeWebView
import org.junit.Assert.assertNull
import com.calbedex.android_sdk.repository.StoriesRepository
import com.calbedex.android_sdk.ui.slider.SliderActivityDataBridge
import com.calbedex.android_sdk.ui.slider.StoryPageFragment
import com.calbedex.android_sdk.ui.slider.StoryViewer
import com.calbedex.android_sdk.ui.slider.StoryViewerActivity
import com.calbedex.android_sdk.util.Keys
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubserver.handlers.StoriesHandler

@RunWith(RobolectricTestRunner::class)
class StoryViewerTest {
    /**
     * Each list keeps its callback's story ids or URLs in arrival order; JUnit makes a new test
     * object for each test, so every test starts with them empty.
     */
    private val opened = mutableListOf<Long>()
    private val closed = mutableListOf<Long>()
    private val links = mutableListOf<String>()
    private val finished = mutableListOf<Long>()
    /**
     * Answer passed to every link callback; the default lets the SDK open the link itself, and a
     * test can change it before opening the viewer.
     */
    private var linkAnswer = CalbedexMeLinkTriggerCompletion.OPEN_LINK_BY_DEFAULT

    @Before
    fun setUp() {
        StoriesTestSetup.start()
        StoriesHandler.addWidget(StoriesTestSetup.ACCOUNT, 7, "Weekly stories")
        StoriesHandler.addStory(StoriesTestSetup.ACCOUNT, 7, StoriesHandler.Story(101, "Fresh fruit", "https://stories.test/s/101?w=7"))
        StoriesHandler.addStory(StoriesTestSetup.ACCOUNT, 7, StoriesHandler.Story(102, "Bakery", "https://stories.test/s/102?w=7"))
        // The bar hands the loaded stories to the viewer through the data bridge.
        val loaded = runBlocking { StoriesRepository(7, null, CalbedexMe.instance.database).loadData().toList() }
        // toList collects the whole loadData flow and last() takes the final emission; !! fails
        // setup if that emission carries no data.
        SliderActivityDataBridge.instance.stories =
            ArrayList(loaded.last().data!!.stories)
        // Replaces any listener left on the CalbedexMe.instance singleton by an earlier test.
        CalbedexMe.instance.eventListener = object : CalbedexMeEventListener() {
            override fun onStoryOpened(story: StoryWithSeen, index: Int) {
                opened += story.story.id
            }

            override fun onStoryFinished(story: StoryWithSeen, index: Int) {
                finished += story.story.id
            }

            override fun onStoryClosed(story: StoryWithSeen) {
                closed += story.story.id
            }

            override fun onLinkOpenTriggered(url: String, completion: (CalbedexMeLinkTriggerCompletion) -> Unit) {
                links += url
                // completion runs at once, so a test can check started intents straight after
                // tapLinkInPlayer without waiting.
                completion(linkAnswer)
            }
        }
    }

    /**
     * The bundle mirrors a bar tap under Keys.DATA, plus item_mark_as_seen, which decides whether
     * a reported seen story is stored.
     */
    private fun openViewer(storyId: Long, markAsSeen: Boolean = false): ActivityController<StoryViewerActivity> {
        val data = Bundle().apply {
            putLong(Keys.WIDGET_ID, 7)
            putLong("id", storyId)
            putBoolean("item_mark_as_seen", markAsSeen)
        }
        val intent = Intent(ApplicationProvider.getApplicationContext(), StoryViewerActivity::class.java)
            .putExtra(Keys.DATA, data)
        // Pages are added after setup() returns, hence the wait.
        val controller = Robolectric.buildActivity(StoryViewerActivity::class.java, intent).setup()
        waitFor { pages(controller).isNotEmpty() }
        return controller
    }

    /**
     * single() fails unless exactly one StoryViewer fragment is attached.
     */
    private fun viewer(controller: ActivityController<StoryViewerActivity>) =
        controller.get().supportFragmentManager.fragments.filterIsInstance<StoryViewer>().single()

    /**
     * Story pages live in the StoryViewer's child fragment manager, not in the activity's.
     */
    private fun pages(controller: ActivityController<StoryViewerActivity>) =
        controller.get().supportFragmentManager.fragments.filterIsInstance<StoryViewer>()
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<StoryPageFragment>()

    /**
     * The same polling loop as the bar tests but without a layout pass; it fails with "timed out"
     * after 60 s.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Builds the message {"action": ..., "data": ...} that the player page sends to the viewer.
     */
    private fun playerSays(controller: ActivityController<StoryViewerActivity>, action: String, data: JSONObject = JSONObject()) {
        viewer(controller).jsInterface.executeAction(JSONObject().put("action", action).put("data", data).toString())
    }

    @Test
    fun opensTheViewerOnTheTappedStoryAndLoadsItsPlayer() {
        val controller = openViewer(102)

        // The viewer can hold pages for other stories too, so the tapped story's page is picked by
        // id.
        val page = pages(controller).single { it.story?.story?.id == 102L }
        waitFor { shadowOf(page.webView).lastLoadedUrl != null }
        // The story's URL is loaded with platform=android appended after its existing query.
        assertTrue(shadowOf(page.webView).lastLoadedUrl.startsWith("https://stories.test/s/102?w=7&platform=android"))
        // Opening on story 102 reports only that story as opened.
        assertEquals(listOf(102L), opened)
    }

    @Test
    fun thePlayersNextStoryAdvancesAndTheLastOneClosesTheViewer() {
        val controller = openViewer(101)

        // The first OPEN_NEXT_STORY moves from 101 to 102, which is reported as opened while the
        // activity stays up.
        playerSays(controller, "OPEN_NEXT_STORY")
        waitFor { opened.size == 2 }
        assertEquals(listOf(101L, 102L), opened)
        assertFalse(controller.get().isFinishing)

        // On the last story there is no next one, so the same message finishes the activity.
        playerSays(controller, "OPEN_NEXT_STORY")
        waitFor { controller.get().isFinishing }
    }

    @Test
    fun aPlayerMessageThatFailsDoesNotStopTheOnesAfterIt() {
        val controller = openViewer(101)

        // A story action whose data is plain text instead of an object fails in its handler.
        viewer(controller).jsInterface.executeAction(JSONObject().put("action", "STORY_ACTION").put("data", "share").toString())
        // The next message arrives after that handler has failed.
        Thread.sleep(200)
        // If the failing handler stopped later messages, opened would stay [101] and the wait
        // below would time out.
        playerSays(controller, "OPEN_NEXT_STORY")

        waitFor { opened.size == 2 }
        assertEquals(listOf(101L, 102L), opened)
    }

    @Test
    fun closingFromThePlayerReportsTheStoryAndFinishes() {
        val controller = openViewer(101)

        // STORY_CLOSED carries widget and story at the top level instead of under data.
        viewer(controller).jsInterface.executeAction(JSONObject().put("action", "STORY_CLOSED").put("widget", 7).put("story", 101).toString())
        waitFor { controller.get().isFinishing }

        assertEquals(listOf(101L), closed)
    }

    /**
     * Calls the deprecated String overload of shouldOverrideUrlLoading, hence the suppression.
     */
    @Suppress("DEPRECATION")
    private fun tapLinkInPlayer(controller: ActivityController<StoryViewerActivity>, url: String) {
        val page = pages(controller).first()
        // Stands in for a tap on a link: the page's web view client decides synchronously whether
        // to handle the URL.
        shadowOf(page.webView).webViewClient.shouldOverrideUrlLoading(page.webView, url)
    }

    @Test
    fun aLinkInAStoryOpensWhenTheHostLetsTheSdkOpenIt() {
        val controller = openViewer(101)

        tapLinkInPlayer(controller, "https://shop.test/offers/42")

        assertEquals(listOf("https://shop.test/offers/42"), links)
        // With OPEN_LINK_BY_DEFAULT the SDK starts an ACTION_VIEW intent whose data is the tapped
        // URL.
        val started = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://shop.test/offers/42", started.dataString)
    }

    @Test
    fun aLinkTheHostTakesOverOpensNothing() {
        // Set before the viewer opens; the listener reads this field each time a link is
        // triggered.
        linkAnswer = CalbedexMeLinkTriggerCompletion.IGNORE_PRESENTING_LINK
        val controller = openViewer(101)

        tapLinkInPlayer(controller, "app://marketplace/offers/42")

        assertEquals(listOf("app://marketplace/offers/42"), links)
        // With IGNORE_PRESENTING_LINK the callback still gets the URL, but no activity is started.
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun aStoryHandleOpensThatStoryInThePreviewScreen() {
        // A plain host activity to launch the preview from.
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()

        PreviewStoryByHandleLauncher.INSTANCE.launch(host, "summer-sale")

        val intent = shadowOf(host).nextStartedActivity
        assertEquals(CalbedexMeHandlerActivity::class.java.name, intent.component?.className)
        // The preview activity is built from the exact intent the launcher started.
        val preview = Robolectric.buildActivity(CalbedexMeHandlerActivity::class.java, intent).setup().get()
        val webView = preview.findViewById<StorifymeWebView>(com.calbedex.android_sdk.R.id.webView)
        // Base URL, then stories/ACCOUNT/handle, with platform=android as the query.
        val expected = "${CalbedexMe.instance.baseUrl}stories/${StoriesTestSetup.ACCOUNT}/summer-sale?platform=android"
        assertTrue(shadowOf(webView).lastLoadedUrl.startsWith(expected))
    }

    /**
     * Reads the ids of widget 7's stories that have a stored seenAt.
     */
    private fun seenIds() = runBlocking {
        StoriesRepository(7, null, CalbedexMe.instance.database).getStories(7)!!.filter { it.seenAt != null }.map { it.story.id }
    }

    @Test
    fun aStoryThePlayerReportsSeenIsStoredOnlyWhenTheWidgetMarksSeenStories() {
        // With marking on, STORY_SEEN for 101 both reports it finished and stores it as seen.
        val marking = openViewer(101, markAsSeen = true)
        viewer(marking).jsInterface.executeAction(JSONObject().put("action", "STORY_SEEN").put("story", 101).toString())
        waitFor { finished == listOf(101L) }
        assertEquals(listOf(101L), seenIds())

        // With marking off, 102 is still reported finished, but nothing is stored, so the seen ids
        // stay [101].
        val notMarking = openViewer(102, markAsSeen = false)
        viewer(notMarking).jsInterface.executeAction(JSONObject().put("action", "STORY_SEEN").put("story", 102).toString())
        waitFor { finished == listOf(101L, 102L) }
        assertEquals(listOf(101L), seenIds())
    }
}
