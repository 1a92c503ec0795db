/*
 * Connects the CalbedexMe stories SDK to the app, turning its callbacks into LiveData and flow
 * state for the UI, into analytics calls and into marketplace navigation. initSdk picks the API
 * key and account from the cached home-store country, and initState builds the StoryState from the
 * country config feed. attachListeners then installs one SDK event listener that shares oldStory,
 * oldStoryName and the teaser and visible-story values with the tracking helpers. onCleared
 * detaches that listener again.
 */
package com.zalrelio.storifyme.stories

import android.content.Context
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalrelio.common.cache.StoreDataCacheProxy
import com.zalrelio.common.cbl.persistence.countryconfig.CblCountryConfigFetcher
import com.zalrelio.common.marketplace.GetMpNavDirectionByIntentUseCase
import com.zalrelio.common.marketplace.MarketplaceDirections
import com.zalrelio.common.marketplace.MarketplaceEntryPoint
import com.zalrelio.storifyme.stories.model.StoryState
import com.zalrelio.storifyme.stories.util.CountryCode
import com.zalrelio.storifyme.stories.util.StoryAnalyticsManager
import com.zalrelio.util.flow.IoDispatcher
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.CalbedexMeEnv
import com.calbedex.android_sdk.CalbedexMeEventListener
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.shared.CalbedexMeLinkTriggerCompletion
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Holds the CalbedexMe setup, the story state and the analytics tracking. It also turns story links
 * into marketplace navigation.
 */
@HiltViewModel
class StoriesViewModel @Inject constructor(
    private val storyAnalyticsManager: StoryAnalyticsManager,
    private val cblCountryConfigFetcher: CblCountryConfigFetcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    private var getMPNavDirectionByIntent: GetMpNavDirectionByIntentUseCase,
) : ViewModel() {
    private val _teaserInfo = MutableLiveData<String>()
    val teaserInfo: LiveData<String> get() = _teaserInfo
    private val _visibleStories = MutableLiveData<List<StoryWithSeen>>()
    val visibleStories: LiveData<List<StoryWithSeen>> get() = _visibleStories
    /**
     * The last opened story and its name, written by onStoryOpened and read when the next slide or
     * a link action is tracked.
     */
    private var oldStory: StoryWithSeen? = null
    private var oldStoryName = ""

    private val _storiesState = MutableStateFlow(StoryState())
    var storiesState: StateFlow<StoryState> = _storiesState.asStateFlow()

    private val _onStoryClick = MutableStateFlow("")
    var onStoryClick: StateFlow<String> = _onStoryClick.asStateFlow()

    private val _onReload = MutableStateFlow(false)
    var onReload: StateFlow<Boolean> = _onReload.asStateFlow()
    private var isQABuild = false

    private val _mpDirections = MutableSharedFlow<MarketplaceDirections>()
    val mpDirections: SharedFlow<MarketplaceDirections> get() = _mpDirections

    private var storiesEventListener: CalbedexMeEventListener? = null

    companion object {
        const val STORY_EVENT_OPEN = "story_click_open"
        const val STORY_EVENT_PROGRESS = "story_progress"

        const val NEXT = "Next"
        const val PREVIOUS = "Previous"

        const val UNSEEN = "Unseen"
        const val SEEN = "Seen"
        private const val SUB_TEASER_NAME = "subTeaserName"
        private const val SUB_TEASER_POS = "position"
        private const val SUB_TEASER_STATUS = "status"

        private const val STORY_TO_MP_NAV_DELAY_MS = 100L
    }

    /**
     * Both parts come from one "key*account" string; a string without '*' yields the whole string
     * for each part.
     */
    private fun getAccount(apiKeyAndAccount: String) = apiKeyAndAccount.substringAfter('*')
    private fun getApiKey(apiKeyAndAccount: String) = apiKeyAndAccount.substringBefore('*')

    /**
     * Returns the 1-based position of the first story with this name as text, e.g. name "B" in [A,
     * B, C] gives "2"; a null list or no match gives "".
     */
    internal fun getStoryIndex(
        storiesList: List<StoryWithSeen>?,
        storyName: String
    ): String {
        storiesList?.toMutableList()?.forEachIndexed { index, it ->
            if (it.story.name == storyName) {
                return (index + 1).toString()
            }
        }
        return ""
    }

    internal fun getStoryJsn(name: String, pos: String, status: String) = JSONObject().apply {
        put(SUB_TEASER_NAME, name)
        put(SUB_TEASER_POS, pos)
        put(SUB_TEASER_STATUS, status)
    }

    /**
     * postValue delivers asynchronously, so a tracking call made right after this may still read
     * the previous teaserInfo.
     */
    internal fun updateTeaserInfo(teaserInfo: String?) {
        viewModelScope.launch {
            _teaserInfo.postValue(teaserInfo)
        }
    }

    /**
     * The country code is read from the cache at call time, so the chosen key and account follow
     * whatever home store is cached then.
     */
    fun initSdk(context: Context) {
        val countryCode = StoreDataCacheProxy.homeStoreCountryCode.orEmpty()
        val storiesEntry = createStoriesEntry(countryCode)
        CalbedexMe.init(context, storiesEntry.apiKey, storiesEntry.account, CalbedexMeEnv.EU)
    }

    fun initState() {
        viewModelScope.launch(ioDispatcher) {
            val countryCode = StoreDataCacheProxy.homeStoreCountryCode.orEmpty()
            // collectLatest rebuilds the whole StoryState on every config emission, replacing the
            // previous one.
            cblCountryConfigFetcher.executeAsFlow().collectLatest { countryConfigResults ->
                val countryConfig = countryConfigResults.firstOrNull()?.countries?.find {
                    it.country == countryCode
                }
                val storeId = StoreDataCacheProxy.homeStoreId.orEmpty()
                // A missing config entry or a non-numeric id leaves the widget id at 0.
                val storiesSiteId = countryConfig?.socialStoriesId?.toLongOrNull() ?: 0L
                _storiesState.value =
                    (StoryState(
                        homeStoreCountry = countryCode,
                        homeStoreId = storeId,
                        widgetId = storiesSiteId
                    ))
            }
        }
    }

    internal fun createStoriesEntry(countryCode: String): StoriesEntry {
        val accounts = if (isQABuild) {
            "STORIFYME_API_KEY_QA*STORIFYME_ACCOUNT_QA"
        } else {
            // The code is lowercased before it is compared with the CountryCode values; an
            // unmatched country gives "", so both key and account come out empty.
            when (countryCode.lowercase()) {
                CountryCode.BG.code -> "STORIFYME_API_KEY_BG*STORIFYME_ACCOUNT_BG"
                CountryCode.HR.code -> "STORIFYME_API_KEY_HR*STORIFYME_ACCOUNT_HR"
                CountryCode.CZ.code -> "STORIFYME_API_KEY_CZ*STORIFYME_ACCOUNT_CZ"
                CountryCode.DE.code -> "STORIFYME_API_KEY_DE*STORIFYME_ACCOUNT_DE"
                CountryCode.MD.code -> "STORIFYME_API_KEY_MD*STORIFYME_ACCOUNT_MD"
                CountryCode.PL.code -> "STORIFYME_API_KEY_PL*STORIFYME_ACCOUNT_PL"
                CountryCode.RO.code -> "STORIFYME_API_KEY_RO*STORIFYME_ACCOUNT_RO"
                CountryCode.SK.code -> "STORIFYME_API_KEY_SK*STORIFYME_ACCOUNT_SK"
                else -> ""
            }
        }

        return StoriesEntry(getApiKey(accounts), getAccount(accounts))
    }

    /**
     * Compares 1-based positions of the new and old story; e.g. new at 3 and old at 1 gives Next.
     * A name not found keeps -1, so an unknown old story yields Next and two unknown names yield
     * Previous. If both names are equal, only the new index is set.
     */
    internal fun getPositionStatus(
        newList: List<StoryWithSeen>?,
        newName: String,
        oldName: String
    ): String {
        var newItemIndex = -1
        var oldItemIndex = -1
        // No early exit, so with duplicate names the last match wins.
        newList?.toMutableList()?.forEachIndexed { index, it ->
            if (it.story.name == newName) {
                newItemIndex = index + 1
            } else if (it.story.name == oldName) {
                oldItemIndex = index + 1
            }
        }
        return if (newItemIndex > oldItemIndex) NEXT else PREVIOUS
    }

    internal fun getStatus(
        storyWithSeen: StoryWithSeen?,
    ) = if (storyWithSeen?.isAlreadyPresented == true) SEEN else UNSEEN

    /**
     * Produces one JSON string per story with its 1-based position and seen status; a null story
     * name becomes "".
     */
    internal fun getStoriesTrackArray(stories: List<StoryWithSeen>) =
        buildList {
            stories.forEachIndexed { index, it ->
                val storyName = it.story.name ?: ""
                val status = getStatus(it)
                val currentPosition = (index + 1).toString()

                add(
                    getStoryJsn(
                        name = storyName,
                        pos = currentPosition,
                        status = status,
                    ).toString()
                )
            }
        }

    internal fun attachListeners() {
        // Assigning replaces any listener already set on the shared SDK instance; the object is
        // also kept so onCleared can tell whether it is still the active one.
        CalbedexMe.getInstance().eventListener = object : CalbedexMeEventListener() {
            // Holds the type from the latest onEvent and is passed on to trackOpenSlide; it starts
            // blank, which is tracked as an open.
            var storyType = ""

            override fun onAction(type: String, data: JSONObject) {
                super.onAction(type, data)
                try {
                    // Reads data.data.value; a payload without those keys throws JSONException,
                    // which is printed and not tracked.
                    trackDeepLink(
                        deepLink = data.getJSONObject("data").get("value").toString(),
                        oldStory = oldStory,
                        oldStoryName = oldStoryName
                    )
                } catch (ex: JSONException) {
                    ex.printStackTrace()
                }
            }

            override fun onLoad(widgetId: Long, stories: List<StoryWithSeen>) {
                super.onLoad(widgetId, stories)
                _visibleStories.postValue(stories)
            }

            override fun onStoryOpened(story: StoryWithSeen, index: Int) {
                super.onStoryOpened(story, index)
                val storyName = story.story.name ?: ""
                // Tracking runs before oldStoryName is updated, so the slide direction compares
                // the new story against the one opened before it.
                trackOpenSlide(
                    story = story,
                    index = index,
                    storyName = storyName,
                    oldStoryName = oldStoryName,
                    storyType = storyType,
                )
                oldStory = story
                oldStoryName = storyName
                // A StateFlow does not re-emit an equal value, so reopening the story with the
                // same name does not notify collectors again.
                _onStoryClick.value = storyName
            }

            override fun onEvent(type: String, data: JSONObject) {
                super.onEvent(type, data)
                storyType = type
            }

            override fun onLinkOpenTriggered(
                url: String,
                completion: (CalbedexMeLinkTriggerCompletion) -> Unit
            ) {
                // A null result means the URL does not map to a marketplace screen.
                val directions = getMPNavDirectionByIntent.invoke(
                    Uri.parse(url),
                    MarketplaceEntryPoint.SharedHome,
                    false
                )
                if (directions == null) {
                    // The SDK is told to handle the link itself.
                    completion.invoke(CalbedexMeLinkTriggerCompletion.OPEN_LINK_BY_DEFAULT)
                } else {
                    // The SDK is told not to present the link; playback is closed and the app
                    // navigates instead.
                    completion.invoke(CalbedexMeLinkTriggerCompletion.IGNORE_PRESENTING_LINK)
                    CalbedexMe.getInstance().run {
                        playbackController.closePlayback()
                    }

                    // Emit the marketplace navigation shortly after the playback was closed
                    viewModelScope.launch {
                        delay(STORY_TO_MP_NAV_DELAY_MS)
                        _mpDirections.emit(directions)
                    }
                }
            }
        }.also { storiesEventListener = it }
    }

    override fun onCleared() {
        // Only clears the SDK listener if it is still this instance's, so a listener installed
        // later elsewhere is left in place.
        if (CalbedexMe.getInstance().eventListener === storiesEventListener) {
            CalbedexMe.getInstance().eventListener = null
        }
        storiesEventListener = null
        super.onCleared()
    }

    fun onReloadStories(isReload: Boolean) {
        viewModelScope.launch {
            // Like other StateFlows, this does not notify collectors when the same boolean is sent
            // twice in a row.
            _onReload.emit(isReload)
        }
    }

    @Throws(JSONException::class)
    internal fun trackDeepLink(deepLink: String, oldStory: StoryWithSeen?, oldStoryName: String) {
        // Blank deep links are not tracked.
        if (deepLink.isNotBlank()) {
            // The story sent is the last opened one, with its position taken from the current
            // visible list.
            storyAnalyticsManager.trackStoryDeepLink(
                getStoryJsn(
                    name = oldStoryName,
                    pos = getStoryIndex(visibleStories.value, oldStoryName),
                    status = getStatus(oldStory)
                ).toString(), teaserInfo.value.orEmpty(), deepLink
            )
        }
    }

    internal fun trackOpenSlide(
        story: StoryWithSeen,
        index: Int,
        storyName: String,
        oldStoryName: String,
        storyType: String,
    ) {
        // Any other event type falls through the when below and sends no analytics.
        val type =
            if (storyType.isBlank()) STORY_EVENT_OPEN else storyType // without an event type the slide is tracked as an open
        val currentStory =
            getStoryJsn(
                name = storyName,
                pos = (index + 1).toString(),
                status = getStatus(story)
            ).toString()

        when (type) {
            STORY_EVENT_OPEN -> {
                storyAnalyticsManager.trackStoryOpen(
                    currentStory,
                    teaserInfo.value.orEmpty()
                )
            }

            STORY_EVENT_PROGRESS -> {
                storyAnalyticsManager.trackStorySlide(
                    currentStory,
                    teaserInfo.value.orEmpty(),
                    getPositionStatus(visibleStories.value, storyName, oldStoryName)
                )
            }
        }
    }
}
