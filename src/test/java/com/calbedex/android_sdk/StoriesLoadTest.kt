/*
 * Runs StoriesRepository against the stub server that StoriesTestSetup starts. Each test begins
 * with a fresh account and an empty database. loadData returns a Flow of Result values, which the
 * tests collect whole. The last Success holds the stored widget with its stories. The tests cover
 * loading, filtering by segment tags, answering from the database during the cooldown, and the
 * JSON round trip of Widget and Story.
 */
package com.calbedex.android_sdk

import com.calbedex.android_sdk.db.relation.WidgetWithStories
import com.calbedex.android_sdk.network.model.Story
import com.calbedex.android_sdk.network.model.Widget
import com.calbedex.android_sdk.repository.Result
import com.calbedex.android_sdk.repository.StoriesRepository
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.handlers.StoriesHandler

@RunWith(RobolectricTestRunner::class)
class StoriesLoadTest {
    @Before
    fun setUp() {
        // start must come first: it resets the handler and clears the database, so widgets added
        // before it would be lost.
        StoriesTestSetup.start()
        StoriesHandler.addWidget(StoriesTestSetup.ACCOUNT, 7, "Weekly stories")
        StoriesHandler.addStory(StoriesTestSetup.ACCOUNT, 7, StoriesHandler.Story(101, "Fresh fruit", "https://stories.test/101"))
        StoriesHandler.addStory(StoriesTestSetup.ACCOUNT, 7, StoriesHandler.Story(102, "Bakery", "https://stories.test/102"))
        // The unpublished story appears in no expected list below.
        StoriesHandler.addStory(StoriesTestSetup.ACCOUNT, 7, StoriesHandler.Story(103, "Hidden", "https://stories.test/103", published = false))
    }

    @Test
    fun loadsTheWidgetsStoriesFromTheBackEndIntoTheDatabase() = runBlocking {
        // A null config means no segments, so untagged stories load.
        val repository = StoriesRepository(7, null, CalbedexMe.instance.database)

        val results = repository.loadData().toList()

        // The flow can emit more than one Success. The last one holds the final loaded state.
        val loaded = results.filterIsInstance<Result.Success<WidgetWithStories>>().last().data!!
        assertEquals("Weekly stories", loaded.widgetWithConfig?.widget?.widgetTitle)
        // Only the two published stories load, in the order they were added.
        assertEquals(listOf("Fresh fruit", "Bakery"), loaded.stories.map { it.story.name })
        // The stored copy is what a second view of the widget reads first.
        assertEquals(listOf(101L, 102L), repository.getStories(7)!!.map { it.story.id })
    }

    @Test
    fun aWidgetConfigsSegmentsLoadOnlyTheStoriesTaggedWithThem() = runBlocking {
        StoriesHandler.addStory(StoriesTestSetup.ACCOUNT, 7, StoriesHandler.Story(104, "Pierogi", "https://stories.test/104", tags = listOf("PL")))
        StoriesHandler.addStory(StoriesTestSetup.ACCOUNT, 7, StoriesHandler.Story(105, "Pretzels", "https://stories.test/105", tags = listOf("DE")))
        // Only 105 is tagged DE, so "Pretzels" is the single result. Untagged 101 and 102 and
        // PL-tagged 104 are all left out once segments are set.
        val config = com.calbedex.android_sdk.local.CalbedexMeWidgetConfig.Builder().setSegments(listOf("DE", "DE0001")).build()

        val results = StoriesRepository(7, config, CalbedexMe.instance.database).loadData().toList()

        assertEquals(listOf("Pretzels"), results.filterIsInstance<Result.Success<WidgetWithStories>>().last().data!!.stories.map { it.story.name })
    }

    @Test
    fun storiesThatClaimTheSameSlotAreAllKept() = runBlocking {
        val repository = StoriesRepository(7, null, CalbedexMe.instance.database)
        // This first load fills the database and starts the cooldown that the second load relies
        // on.
        repository.loadData().toList()
        // Both stories ask for the first slot.
        Thread { CalbedexMe.instance.database.openHelper.writableDatabase.execSQL("UPDATE stories SET position = 0") }
            .apply { start(); join() }

        // Within the cooldown a second load answers from the database alone.
        val cached = repository.loadData().toList().filterIsInstance<Result.Success<WidgetWithStories>>().first().data!!

        // Both stories now have position 0, yet both are kept and come back in id order.
        assertEquals(listOf(101L, 102L), cached.stories.map { it.story.id })
    }

    @Test
    fun aWidgetAndAStoryReadBackWhatTheyWrite() {
        // A configuration without the optional widget_title and show_title.
        val widget = Widget.fromJson(
            JSONObject(
                """{"id":7,"name":"Weekly stories","configuration":{"item_radius":4},""" +
                    """"additional_props":[{"key":"value"}],"altCdnUrls":{"eu":"https://cdn.stories.test"}}""",
            ),
        )
        val story = Story.fromJson(JSONObject("""{"id":104,"name":"Pierogi","url":"https://stories.test/104","tags":["PL","DE"]}"""))

        val widgetAgain = Widget.fromJson(widget.toJson())
        // Each additional_props entry is kept as its JSON text.
        assertEquals(listOf("""{"key":"value"}"""), widgetAgain.additionalProps)
        assertEquals(mapOf("eu" to "https://cdn.stories.test"), widgetAgain.altCdnUrls)
        // The tags keep their order through the round trip.
        assertEquals(listOf("PL", "DE"), Story.fromJson(story.toJson()).tags)
    }
}
