/*
 * Hosts a full-screen pager of stories. It reads launch options from the intent's data bundle,
 * builds the story list with ads spliced in according to an ads config, and hands the list to a
 * SliderAdapter. The current index lives in an atomic counter that page-change callbacks and story
 * navigation keep updated. Messages from story web content arrive through jsInterface, and
 * keyboard, gesture-overlay and SDK playback callbacks join them; most are broadcast to every
 * registered ScrollablePage along with the current position. Setup ends by posting setupPager, so
 * the adapter is attached only after the list and start index are set, and onDestroy detaches
 * listeners and clears the SDK-level callbacks.
 */
package com.calbedex.android_sdk.ui.slider

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Intent
import android.gesture.GestureOverlayView
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.WindowManager
import android.view.accessibility.AccessibilityManager
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.calbedex.android_sdk.R
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.CalbedexMeError
import com.calbedex.android_sdk.CalbedexMePlaybackController
import com.calbedex.android_sdk.CalbedexMeStoriesSliderEventListener
import com.calbedex.android_sdk.db.entity.PresentationEntity
import com.calbedex.android_sdk.db.entity.SeenEntity
import com.calbedex.android_sdk.db.relation.CalbedexMeAd
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.local.CalbedexMeWidgetConfig
import com.calbedex.android_sdk.network.model.Story
import com.calbedex.android_sdk.repository.StoriesRepository
import com.calbedex.android_sdk.repository.mapper.StoriesMapper
import com.calbedex.android_sdk.shared.AdsConfigProvider
import com.calbedex.android_sdk.shared.CalbedexMeControlsVisibility
import com.calbedex.android_sdk.shared.CalbedexMeDynamicData
import com.calbedex.android_sdk.shared.CalbedexMePlaybackMode
import com.calbedex.android_sdk.shared.CalbedexMeURLPresentationBehaviour
import com.calbedex.android_sdk.shared.CalbedexMeWidgetContentType
import com.calbedex.android_sdk.shared.StoryAudioBehaviour
import com.calbedex.android_sdk.shared.StoryAudioState
import com.calbedex.android_sdk.shared.StoryType
import com.calbedex.android_sdk.shared.WidgetExperienceType
import com.calbedex.android_sdk.ui.BaseActivity
import com.calbedex.android_sdk.ui.event.EventBus
import com.calbedex.android_sdk.util.Keys
import com.calbedex.android_sdk.util.CalbedexMeStorageController
import com.calbedex.android_sdk.util.ThemeConfiguration
import com.calbedex.android_sdk.util.setThemeSettings
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import unnamed.DebugLogger

/**
 * Acts as the touch-event host for story pages and listens for accessibility on/off changes so it
 * can tell pages whether the screen reader is active.
 */
class SliderActivity : BaseActivity(),
    StoryPageTouchEvents, AccessibilityManager.AccessibilityStateChangeListener {

    /**
     * Pages register here through addScrollablePage and leave through removeScrollablePage, and
     * every broadcast loop walks this list in registration order. add does not check for
     * duplicates, so a page added twice is called twice per broadcast.
     */
    private val scrollablePages: MutableList<ScrollablePage> = mutableListOf()

    private lateinit var viewPager2: ViewPager2
    private var queryParams: String? = null
    /**
     * Read from the "item_mark_as_seen" extra (default false), and gates whether storySeen stores
     * a SeenEntity and posts it on the EventBus.
     */
    private var markItemAsSeen: Boolean = false
    private lateinit var storiesRepository: StoriesRepository
    private lateinit var sliderAdapter: SliderAdapter
    private lateinit var accessibilityManager: AccessibilityManager

    /**
     * True between the first handled event of a key press and its ACTION_UP, so that repeated
     * events are swallowed in dispatchKeyEvent.
     */
    private var keyEventInProgress = false
    /**
     * Ensures the pages' processAudio runs only for the first storyLoaded message, not for every
     * later one.
     */
    private var firstStoryLoaded = false
    /**
     * The position recorded at the last scroll-state change, and null until the first one.
     * onPageScrollStateChanged compares it with the current position to find the story that was
     * left.
     */
    private var lastPosition: Int? = null
    /**
     * Set by preventStoryAction and cleared by the gesture overlay when it sees ACTION_UP or
     * ACTION_CANCEL. While it is set, pager swiping stays disabled.
     */
    private var storyActionPrevented = false
    private var experienceType: WidgetExperienceType? = null

    /**
     * Starts at -1 and is set from initialStoryPosition once the bundle is read. It stays -1 if
     * the requested story id is not in the list, because indexOfFirst returns -1 on no match.
     */
    private var currentPosition = AtomicInteger(-1)

    /**
     * Receives messages from the story web content. Most handlers either call the SDK listeners
     * with the matching story from the adapter's list or broadcast to scrollablePages.
     */
    val jsInterface: StorifymeJavaScriptInterface = object : StorifymeJavaScriptInterface() {

        override fun storySeen(json: JSONObject) {
            DebugLogger.log(json.toString())
            // Messages without a "story" field are logged and otherwise ignored.
            val storyID = if (json.has("story")) json.getLong("story") else return

            // Runs on lifecycleScope, so the work is cancelled if the activity is destroyed first.
            // The finished callback fires even when marking as seen is turned off.
            lifecycleScope.launch {
                if (markItemAsSeen) {
                    SeenEntity(storyID).let { seen ->
                        storiesRepository.insertSeen(seen)
                        EventBus.notifyStorySeen(seen)
                    }
                }
                // Finds the story by id in the adapter's list and reports its index there. If the
                // id is not in the list, no listener is called.
                sliderAdapter.stories.firstOrNull { it.story.id == storyID }?.let { seenStoryWithSeen ->
                    CalbedexMe.instance.eventListener?.onStoryFinished(
                        seenStoryWithSeen,
                        sliderAdapter.stories.indexOf(seenStoryWithSeen)
                    )
                }
            }
        }

        override fun storySlideOpen(json: JSONObject) {
            super.storySlideOpen(json)
            // Each page gets the current position and the total story count, so it can work out
            // for itself whether the message concerns it.
            for (page in scrollablePages) {
                page.storySlideOpen(json, currentPosition.get(), sliderAdapter.stories.size)
            }
        }

        // Opens the system share chooser with the link as plain text, then reports the share for
        // the matching story if it is in the list.
        override fun shareStory(storyId: Long, link: String) {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.setType("text/plain")
            shareIntent.putExtra(Intent.EXTRA_TEXT, link)
            startActivity(Intent.createChooser(shareIntent, null))

            sliderAdapter.stories.firstOrNull { it.story.id == storyId }?.let { storyWidthSeen ->
                CalbedexMe.instance.eventListener?.onStoryShared(
                    storyWidthSeen
                )
            }
        }

        // Locks both pager swiping and per-page story actions. The gesture overlay set up in
        // onCreate undoes both when the touch ends or is cancelled.
        override fun preventStoryAction() {
            storyActionPrevented = true
            viewPager2.setUserInputEnabled(false)

            for (page in scrollablePages) {
                page.preventStoryAction(true)
            }
        }

        // Reports the ad failure against the story at the current position, then advances exactly
        // as a normal openNextStory would.
        override fun adFailed(json: JSONObject) {
            super.adFailed(json)
            CalbedexMe.instance.adEventListener?.onFail(
                CalbedexMeError(
                    CalbedexMeError.ErrorType.AD_LOAD_FAILED,
                    CalbedexMeError.ObjectType.ADS,
                    sliderAdapter.stories[currentPosition.get()].story.id,
                    "Failed to display ad",
                    null
                )
            )
            openNextStory()
        }

        override fun adLoaded(json: JSONObject) {
            super.adLoaded(json)
            CalbedexMe.instance.adEventListener?.onAdDisplayed(
                sliderAdapter.stories[currentPosition.get()],
                currentPosition.get()
            )
        }

        // Records the state so that the M key in dispatchKeyEvent toggles from the correct
        // starting point.
        override fun storyMuted(json: JSONObject) {
            super.storyMuted(json)
            sliderAdapter.audioControl.currentAudioState = StoryAudioState.MUTED
        }

        override fun storyUnmuted(json: JSONObject) {
            super.storyUnmuted(json)
            sliderAdapter.audioControl.currentAudioState = StoryAudioState.UNMUTED
        }

        // The close takes effect only when both "widget" and "story" are present; any other
        // message is ignored.
        override fun storyClosed(json: JSONObject) {
            super.storyClosed(json)

            if (json.has("widget")) {
                val widget = json.getLong("widget")
                if (json.has("story")) {
                    closeStories(widget, json.getLong("story"))
                }
            }
        }

        // In SHORTS mode the pager is not moved here; the pages restart auto-advance instead.
        // Otherwise the pager advances if a next item exists. With 5 items at position 3, 3 < 4,
        // so it moves to 4; at position 4 the screen finishes.
        override fun openNextStory() {
            super.openNextStory()

            if (experienceType == WidgetExperienceType.SHORTS) {
                for (page in scrollablePages) {
                    page.resumeStoryWithAutoAdvance(true)
                }
            } else {
                if (currentPosition.get()
                    < (viewPager2.adapter?.itemCount ?: 0)
                    - 1
                ) {
                    // incrementAndGet updates currentPosition before the scroll, and
                    // onPageSelected later sets the same value again.
                    viewPager2.setCurrentItem(currentPosition.incrementAndGet(), true)
                } else {
                    finishAfterTransition()
                }
            }

        }

        // At position 0 there is no previous story, so the press goes to the back dispatcher,
        // which normally closes the screen.
        override fun openPrevStory() {
            super.openPrevStory()

            if (currentPosition.get() > 0) {
                viewPager2.setCurrentItem(currentPosition.decrementAndGet(), true)
            } else {
                onBackPressedDispatcher.onBackPressed()
            }
        }

        // Stores a presentation record for the story and announces it on the EventBus, in that
        // order, inside the lifecycle scope.
        override fun storyStarted(storyId: Long) {
            lifecycleScope.launch {
                val presentation = PresentationEntity(storyId)
                storiesRepository.insertPresentation(presentation)
                EventBus.notifyStoryPresented(presentation)
            }
        }

        override fun storageSet(key: String, value: String) {
            CalbedexMeStorageController.instance.set(key, value)
        }

        override fun storageClear(key: String) {
            CalbedexMeStorageController.instance.clear(key)
        }

        // The value is sent to every StoryPageFragment held by the fragment manager together with
        // the story id. Each fragment decides whether the request was its own.
        override fun storageGet(key: String, storyId: Long) {
            val value = CalbedexMeStorageController.instance.get(key)
            for (it in supportFragmentManager.fragments) {
                if (it is StoryPageFragment) {
                    it.passStorageValueIfNeeded(key, value, storyId)
                }
            }
        }

        // Audio for the starting position is applied once, when the first story finishes loading;
        // later loads leave audio alone.
        override fun storyLoaded(json: JSONObject) {
            super.storyLoaded(json)
            if (!firstStoryLoaded) {
                for (page in scrollablePages) {
                    page.processAudio(currentPosition.get())
                }
            }
            firstStoryLoaded = true
        }
    }

    /**
     * onPageSelected only records the index. The heavier work waits for scroll-state changes.
     */
    private val onPageChangedCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentPosition.set(position)
        }

        // Runs for every state change of one swipe (dragging, settling, idle). Only the first
        // change after a page switch sees a position that differs from lastPosition. For example,
        // with lastPosition 2 and a swipe to 3, fragments get storyChanged(2) once, lastPosition
        // becomes 3, and later changes skip the loop.
        override fun onPageScrollStateChanged(state: Int) {
            val position = currentPosition.get()
            lastPosition?.let {
                if (it != position) {
                    for (fragment in supportFragmentManager.fragments) {
                        if (fragment is StoryPageFragment) {
                            fragment.storyChanged(it)
                        }
                    }
                }
            }
            lastPosition = position
            // Pages receive every scroll state, not only those that follow a page change.
            for (page in scrollablePages) {
                page.onScrollChanged(state, position)
            }
        }
    }

    /**
     * With a valid current position, closing goes through closeStories so the close event and
     * listener fire; with no valid story, for example position -1, the screen only finishes.
     */
    override fun closeActivity() {
        sliderAdapter.stories.getOrNull(currentPosition.get())?.let {
            closeStories(it.story.widgetId, it.story.id)
        } ?: run {
            supportFinishAfterTransition()
        }
    }

    /**
     * Finishing is requested first, then the close is announced on the EventBus and to the SDK
     * listener for the matching story.
     */
    override fun closeStories(widgetId: Long, storyId: Long) {
        supportFinishAfterTransition()
        EventBus.notifyStoryClosed(widgetId, storyId)

        sliderAdapter.stories.firstOrNull { it.story.id == storyId }?.let { seenAndStory ->
            CalbedexMe.instance.eventListener?.onStoryClosed(seenAndStory)
        }
    }

    /**
     * Paired with didStartDraggingStoryPage: pager swiping is blocked while a story page handles
     * its own drag.
     */
    override fun didEndDraggingStoryPage() {
        viewPager2.setUserInputEnabled(true)
    }

    override fun didStartDraggingStoryPage() {
        viewPager2.setUserInputEnabled(false)
    }

    /**
     * Back goes straight to the default dispatch. Other keys go through the one-event-per-press
     * filter and then the shortcut handling below.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        event?.let {
            when (event.keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    return super.dispatchKeyEvent(event)
                }

                else -> {}
            }

            // Only the first event of a key press is handled; later events are swallowed until an
            // ACTION_UP clears the flag and goes on to the default dispatch. Back is excluded above
            // so it always reaches the default dispatch.
            if (keyEventInProgress) {
                if (event.action == KeyEvent.ACTION_UP) {
                    keyEventInProgress = false
                    return super.dispatchKeyEvent(event)
                }
                return false
            } else {
                keyEventInProgress = true
            }

            // Volume keys do not return early, so they still reach the default dispatch and change
            // the volume; the other shortcuts return false and skip the default dispatch.
            when (event.keyCode) {
                KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> {
                    // Unmuting on volume keys happens only when the audio control was built with
                    // the option from the bundle, which defaults to true.
                    if (sliderAdapter.audioControl.unmuteOnOutputVolumeChange) {
                        for (page in scrollablePages) {
                            page.onAudioStateChanged(StoryAudioState.UNMUTED, currentPosition.get())
                        }
                    }
                }

                KeyEvent.KEYCODE_M -> {
                    // Flips the state last recorded through storyMuted or storyUnmuted and sends
                    // the new state to every page.
                    val toState =
                        when (sliderAdapter.audioControl.currentAudioState) {
                            StoryAudioState.UNMUTED -> StoryAudioState.MUTED
                            StoryAudioState.MUTED -> StoryAudioState.UNMUTED
                        }
                    for (page in scrollablePages) {
                        page.onAudioStateChanged(toState, currentPosition.get())
                    }
                    return false
                }

                KeyEvent.KEYCODE_SPACE -> {
                    for (page in scrollablePages) {
                        page.changePlaybackState(currentPosition.get())
                    }
                    return false
                }

                KeyEvent.KEYCODE_ESCAPE -> {
                    closeActivity()
                    return false
                }

                KeyEvent.KEYCODE_DPAD_RIGHT -> {
                    openNextSlide()
                    return false
                }

                KeyEvent.KEYCODE_DPAD_LEFT -> {
                    openPreviousSlide()
                    return false
                }
            }
        }

        return super.dispatchKeyEvent(event)
    }

    /**
     * True when any enabled accessibility service has an id containing the TalkBack substring.
     */
    override fun isTalkBackAccessibilityEnabled(): Boolean {
        return accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK).any {
            it.id.contains("TalkBack")
        }
    }

    /**
     * Sends page gestures through the activity's own onTouchEvent.
     */
    override fun handleGestureMotionEvent(event: MotionEvent) {
        this.onTouchEvent(event)
    }

    /**
     * Compares with the last index of the adapter's list; with an empty list the last index is -1.
     */
    override fun isLastStory(adapterPosition: Int): Boolean {
        return adapterPosition == sliderAdapter.stories.size - 1
    }

    override fun onAccessibilityStateChanged(enabled: Boolean) {
        // The enabled flag covers accessibility as a whole, so it is combined with the service
        // check before being passed to the pages.
        val isTalkBackEnabled = enabled && isTalkBackAccessibilityEnabled()
        for (page in scrollablePages) {
            page.onTalkBackAccessibilityStateChanged(isTalkBackEnabled)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an initialized SDK the layout and adapter are never set up, so the screen
        // finishes directly.
        if (!CalbedexMe.isInitialized()) {
            supportFinishAfterTransition()
            return
        }

        // The background is set before the layout, so the window already shows the SDK's story
        // colour while content loads.
        window.decorView.setBackgroundColor(CalbedexMe.instance.storyViewBackgroundColor)

        setContentView(R.layout.activity_slider)

        // The listener is removed in onDestroy, inside the same initialization check that guards
        // viewPager2, because both are set up on this path only.
        accessibilityManager = getSystemService(ACCESSIBILITY_SERVICE) as AccessibilityManager
        accessibilityManager.addAccessibilityStateChangeListener(this)

        // The adapter keeps the activity only through a WeakReference.
        sliderAdapter = SliderAdapter(this, WeakReference(this))
        viewPager2 = findViewById<ViewPager2>(R.id.viewPager).apply {
            // Keeps one page on each side of the current one created, so neighbouring stories are
            // ready before a swipe.
            offscreenPageLimit = 1
        }

        // All four callbacks share one rule: when a touch ends (UP) or is cancelled while story
        // actions are prevented, swiping and page actions are enabled again. Any other event
        // leaves the lock in place.
        findViewById<GestureOverlayView>(R.id.touchOverlay).addOnGestureListener(
            object : GestureOverlayView.OnGestureListener {
                override fun onGestureStarted(
                    overlay: GestureOverlayView?,
                    event: MotionEvent?
                ) {
                    if ((event?.action == MotionEvent.ACTION_CANCEL || event?.action == MotionEvent.ACTION_UP) && storyActionPrevented) {
                        storyActionPrevented = false
                        viewPager2.setUserInputEnabled(true)


                        for (page in scrollablePages) {
                            page.preventStoryAction(false)
                        }
                    }
                }

                override fun onGesture(overlay: GestureOverlayView?, event: MotionEvent?) {
                    if ((event?.action == MotionEvent.ACTION_CANCEL || event?.action == MotionEvent.ACTION_UP) && storyActionPrevented) {
                        storyActionPrevented = false
                        viewPager2.setUserInputEnabled(true)

                        for (page in scrollablePages) {
                            page.preventStoryAction(false)
                        }
                    }
                }

                override fun onGestureEnded(overlay: GestureOverlayView?, event: MotionEvent?) {
                    if ((event?.action == MotionEvent.ACTION_CANCEL || event?.action == MotionEvent.ACTION_UP) && storyActionPrevented) {
                        storyActionPrevented = false
                        viewPager2.setUserInputEnabled(true)

                        for (page in scrollablePages) {
                            page.preventStoryAction(false)
                        }
                    }
                }

                override fun onGestureCancelled(overlay: GestureOverlayView?, event: MotionEvent?) {
                    if ((event?.action == MotionEvent.ACTION_CANCEL || event?.action == MotionEvent.ACTION_UP) && storyActionPrevented) {
                        storyActionPrevented = false
                        viewPager2.setUserInputEnabled(true)

                        for (page in scrollablePages) {
                            page.preventStoryAction(false)
                        }
                    }
                }
            })

        // Registered before the adapter is attached, so the first page selection is recorded.
        viewPager2.registerOnPageChangeCallback(onPageChangedCallback)

        (viewPager2.children.firstOrNull { it is RecyclerView } as RecyclerView?)?.isNestedScrollingEnabled =
            false

        // Installed on the SDK singleton for as long as this screen lives; onDestroy clears it
        // again.
        CalbedexMe.instance.storiesSliderEventListener =
            object : CalbedexMeStoriesSliderEventListener() {
                override fun showNotification(title: String, message: String?, duration: Double) {
                    for (page in scrollablePages) {
                        page.showNotification(currentPosition.get(), title, message, duration)
                    }
                }
            }

        // Lets the host app control playback. Pause with HIDDEN controls passes true and VISIBLE
        // passes false; resume FROM_BEGINNING passes true and FROM_BREAK passes false.
        CalbedexMe.instance.playbackControllerListener = object : CalbedexMePlaybackController() {
            override fun closePlayback() {
                sliderAdapter.stories.getOrNull(currentPosition.get())?.let {
                    closeStories(it.story.widgetId, it.story.id)
                }
            }

            override fun pausePlayback(controlsVisibility: CalbedexMeControlsVisibility) {
                for (page in scrollablePages) {
                    page.pauseStory(
                        when (controlsVisibility) {
                            CalbedexMeControlsVisibility.VISIBLE -> false
                            CalbedexMeControlsVisibility.HIDDEN -> true
                        }
                    )
                }
            }

            override fun resumePlayback(mode: CalbedexMePlaybackMode) {
                for (page in scrollablePages) {
                    page.resumeStoryWithAutoAdvance(
                        when (mode) {
                            CalbedexMePlaybackMode.FROM_BEGINNING -> true
                            CalbedexMePlaybackMode.FROM_BREAK -> false
                        }
                    )
                }
            }
        }

        // The block runs once the lifecycle reaches CREATED. It returns early when the intent or
        // its data bundle is absent, and in that case the pager is never given an adapter.
        lifecycleScope.launch {
            lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
                val intent = this@SliderActivity.intent ?: return@repeatOnLifecycle
                val data = intent.getBundleExtra(Keys.DATA) ?: return@repeatOnLifecycle

                val themeConfiguration: ThemeConfiguration? =
                    data.getParcelable(Keys.ACTIVITY_THEME_CONFIGURATION)
                themeConfiguration.setThemeSettings(window)

                markItemAsSeen = data.getBoolean("item_mark_as_seen", false)

                // Both ids default to 0 when the extras are absent.
                val widgetId = data.getLong(Keys.WIDGET_ID, 0)
                val storyId = data.getLong("id", 0)

                val safeAreaTopPadding = data.getInt(Keys.SAFE_AREA_TOP_PADDING, 0)
                val safeAreaBottomPadding = data.getInt(Keys.SAFE_AREA_BOTTOM_PADDING, 0)
                queryParams = data.getString(Keys.QUERY_PARAMS)
                experienceType =
                    WidgetExperienceType.parse(data.getString("experience_type"))

                // SHORTS uses vertical paging and, on API 28 and later, draws into the short-edge
                // display cutout. Every other experience type pages horizontally with a cube
                // transition.
                if (experienceType == WidgetExperienceType.SHORTS) {
                    viewPager2.orientation = ViewPager2.ORIENTATION_VERTICAL
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        window.attributes.layoutInDisplayCutoutMode =
                            WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    }
                } else {
                    viewPager2.orientation = ViewPager2.ORIENTATION_HORIZONTAL

                    viewPager2.canScrollVertically(-1)

                    viewPager2.setPageTransformer(CubeOutTransformer())
                }

                sliderAdapter.widgetExperienceType = experienceType

                val widgetConfig: CalbedexMeWidgetConfig? = data.getParcelable(Keys.WIDGET_CONFIG)

                // Only elements of the expected type are kept, and a missing array leaves
                // dynamicData null.
                sliderAdapter.dynamicData = data.getParcelableArray(Keys.DYNAMIC_DATA)
                    ?.filterIsInstance<CalbedexMeDynamicData>()?.toTypedArray()

                // The audio behaviour, audio state and URL behaviour strings are turned into enum
                // values with valueOf, which throws IllegalArgumentException for any string that
                // is not a constant name.
                val audioBehaviour = data.getString(
                    Keys.AUDIO_BEHAVIOUR,
                    StoryAudioBehaviour.APPLY_CHANGE_FOR_SINGLE_STORY.value
                )

                val urlPresentationBehaviour = data.getString(
                    Keys.URL_PRESENTATION_BEHAVIOUR,
                    CalbedexMeURLPresentationBehaviour.EXTERNAL_BROWSER.value
                )

                sliderAdapter.urlPresentationBehaviour = CalbedexMeURLPresentationBehaviour.valueOf(urlPresentationBehaviour)

                val defaultAudioState = data.getString(
                    Keys.AUDIO_DEFAULT_STATE, StoryAudioState.UNMUTED.value
                )

                val unmuteOnOutputValueChange =
                    data.getBoolean(Keys.AUDIO_UNMUTE_ON_OUTPUT_VALUE_CHANGE, true)

                // The audio settings are stored together with the widget id in one control object,
                // which dispatchKeyEvent and the mute callbacks later read and update.
                sliderAdapter.audioControl = StoryPageAudioControl(
                    StoryAudioBehaviour.valueOf(audioBehaviour),
                    StoryAudioState.valueOf(defaultAudioState),
                    unmuteOnOutputValueChange,
                    widgetId
                )

                storiesRepository = StoriesRepository(
                    widgetId,
                    widgetConfig,
                    CalbedexMe.instance.database
                )
                // The list comes from a shared bridge object and is changed in place by the ad
                // insertion below.
                val stories = SliderActivityDataBridge.instance.stories

                // Ads are inserted into the story list every `frequency` items starting at `startAdsAt`
                storiesRepository.getAdsConfig(widgetId)?.let { config ->
                    sliderAdapter.adsConfig = config
                    // With ads off, or when the repository returns no config, the stories stay as
                    // they are.
                    if (config.enabled) {
                        if (config.provider == AdsConfigProvider.CUSTOM) {
                            val customAds = data.getParcelableArray(Keys.CUSTOM_ADS)
                            customAds?.let { customAds ->
                                val keys = customAds.map {
                                    (it as CalbedexMeAd).getAsCalbedexMeModel()
                                }

                                // Each insert shifts later items, so target indices already count
                                // earlier ads. With 5 stories, frequency 3 and startAdsAt 1, the
                                // indices are 1 (size becomes 6), 4 (size 7) and 7, which equals
                                // the size and so appends at the end. An index beyond the current
                                // size, or an i of maxCount or more, is skipped.
                                keys.forEachIndexed { i, custom ->
                                    val updatedIndex = i * config.frequency + config.startAdsAt

                                    if (stories.size >= updatedIndex && i < config.maxCount) {
                                        stories.add(
                                            updatedIndex,
                                            custom
                                        )
                                    }
                                }
                            }
                        } else if (config.provider == AdsConfigProvider.STORIFYME) {
                            val ads = data.getParcelableArray(Keys.ADS)
                            ads?.let { ads ->
                                val keys =
                                    ads.map {
                                        // Each remote ad story is mapped like a regular story for
                                        // this widget with content type ALL, then wrapped without
                                        // a seen record.
                                        StoryWithSeen(
                                            StoriesMapper(
                                                widgetId,
                                                "",
                                                CalbedexMeWidgetContentType.ALL.rawValue
                                            )
                                                .fromRemote((it as Story))
                                        )
                                    }

                                keys.forEachIndexed { i, ad ->
                                    val updatedIndex = i * config.frequency + config.startAdsAt

                                    if (stories.size >= updatedIndex && i < config.maxCount) {
                                        stories.add(
                                            updatedIndex,
                                            ad
                                        )
                                    }
                                }
                            }
                        } else {
                            // For any other provider, maxCount placeholder ads are built from a
                            // minimal JSON marking them as published AD stories; the ad content is
                            // then left to the page.
                            val keys =
                                Array(config.maxCount) { it }.map {
                                    StoryWithSeen(
                                        StoriesMapper(
                                            widgetId,
                                            "",
                                            CalbedexMeWidgetContentType.ALL.rawValue
                                        )
                                            .fromRemote(
                                                Story.fromJson(
                                                    JSONObject().put(
                                                        "published",
                                                        true
                                                    ).put(
                                                        "storyType",
                                                        StoryType.AD
                                                    )
                                                )
                                            )
                                    )
                                }

                            keys.forEachIndexed { i, ad ->
                                val updatedIndex = i * config.frequency + config.startAdsAt

                                if (stories.size >= updatedIndex && i < config.maxCount) {
                                    stories.add(
                                        updatedIndex,
                                        ad
                                    )
                                }
                            }
                        }
                    }
                }

                // Found after ads are inserted, so the index already counts any ads placed before
                // the requested story; it is -1 if the story is not found.
                val initialStoryPosition = stories.indexOfFirst { it.story.id == storyId }

                sliderAdapter.safeAreaTopPadding = safeAreaTopPadding
                sliderAdapter.safeAreaBottomPadding = safeAreaBottomPadding
                sliderAdapter.stories = stories
                sliderAdapter.initialStoryPosition = initialStoryPosition
                sliderAdapter.queryParams = queryParams
                currentPosition.set(initialStoryPosition)

                // Posting defers attaching the adapter until after this block has set every
                // adapter field and the start position.
                viewPager2.post {
                    setupPager()
                }

                // An empty list closes the screen, although the posted setupPager still runs.
                if (stories.isEmpty()) {
                    finish()
                }
            }
        }
    }

    /**
     * The adapter is attached before the jump, so the pager has items to select; the jump is not
     * animated.
     */
    private fun setupPager() {
        viewPager2.adapter = sliderAdapter
        viewPager2.setCurrentItem(currentPosition.get(), false)
    }

    /**
     * onCreate can return before viewPager2 is set, hence the guard. The SDK callbacks are cleared
     * so the singleton no longer refers to this activity's objects once it is destroyed.
     */
    override fun onDestroy() {
        if (::viewPager2.isInitialized) {
            viewPager2.unregisterOnPageChangeCallback(onPageChangedCallback)
            viewPager2.setAdapter(null)
            accessibilityManager.removeAccessibilityStateChangeListener(this)
        }
        if (CalbedexMe.isInitialized()) {
            CalbedexMe.instance.playbackControllerListener = null
            CalbedexMe.instance.storiesSliderEventListener = null
        }
        super.onDestroy()
    }

    /**
     * Each page receives the current position and moves only if that position is its own.
     */
    override fun openNextSlide() {
        for (page in scrollablePages) {
            page.openNextSlide(currentPosition.get())
        }
    }

    /**
     * Uses the same path as the web content's request, including the SHORTS handling and the
     * finish at the end of the list.
     */
    override fun openNextStory() {
        jsInterface.openNextStory()
    }

    override fun openPreviousSlide() {
        for (page in scrollablePages) {
            page.openPreviousSlide(currentPosition.get())
        }
    }

    override fun openPreviousStory() {
        jsInterface.openPrevStory()
    }

    /**
     * Called by pages to receive broadcasts; pages must call removeScrollablePage to stop
     * receiving them.
     */
    fun addScrollablePage(scrollablePage: ScrollablePage) {
        scrollablePages.add(scrollablePage)
    }

    fun removeScrollablePage(scrollablePage: ScrollablePage) {
        scrollablePages.remove(scrollablePage)
    }
}
