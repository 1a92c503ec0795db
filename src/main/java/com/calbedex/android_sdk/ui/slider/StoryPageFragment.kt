/*
 * Each page holds one story and its index in the pager, kept in position. Methods that take a
 * current index compare it with position and act only on a match, so the same call can reach
 * several pages and only the shown one acts; onAudioStateChanged still stores the audio state on a
 * mismatch. Commands reach the player as JavaScript calls on window.storifyme.helpers through
 * evaluateJavascript, and their results are ignored. The page registers with its host in
 * onViewCreated and unregisters in onDestroyView before its web view is released.
 */
package com.calbedex.android_sdk.ui.slider

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.db.entity.AdsConfigEntity
import com.calbedex.android_sdk.db.relation.StoryWithSeen
import com.calbedex.android_sdk.shared.CalbedexMeDynamicData
import com.calbedex.android_sdk.shared.CalbedexMeURLPresentationBehaviour
import com.calbedex.android_sdk.shared.StoryAudioState
import com.calbedex.android_sdk.shared.WidgetExperienceType
import com.calbedex.android_sdk.ui.view.CustomWebViewClient
import com.calbedex.android_sdk.ui.view.StorifymeWebView
import com.calbedex.android_sdk.util.Keys
import com.calbedex.android_sdk.util.Util
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * One page of the story viewer (SliderActivity or StoryViewer): the story's web player in a
 * StorifymeWebView. The host's JavaScript interface is attached, the page registers itself as a
 * ScrollablePage so the host can fan playback, audio and navigation calls out to it, and
 * FragmentStartupCoroutine loads the story and sets up its touch recognizer.
 */
class StoryPageFragment : Fragment(), ScrollablePage {
    /**
     * Null until newInstance sets it; the methods below that need it return early while it is
     * null.
     */
    var story: StoryWithSeen? = null
    /**
     * Compared with the index that the host's calls carry.
     */
    var position: Int = 0
    /**
     * Held weakly, so this page does not keep the touch listener alive.
     */
    internal var touchEventsRef: WeakReference<StoryPageTouchEvents>? = null
    internal var experienceType: WidgetExperienceType = WidgetExperienceType.STORY
    lateinit var webView: StorifymeWebView
    /**
     * preventStoryAction switches its isEnabled and does nothing while it is null.
     */
    internal var touchRecognizerAnimator: PrimaryTouchRecognizerAnimator? = null
    private var isInitialStory = false
    private var adsConfig: AdsConfigEntity? = null
    private var audioControl: StoryPageAudioControl? = null
    private var urlPresentationBehaviour = CalbedexMeURLPresentationBehaviour.EXTERNAL_BROWSER
    private var dynamicData: Array<CalbedexMeDynamicData>? = null
    private var safeAreaTopPadding = 0
    private var safeAreaBottomPadding = 0
    private var additionalPropsMobile: Array<String>? = null
    /**
     * The URL last handed to loadUrl; loadStoryUrl compares against it, and setting it to null
     * makes the next call load again.
     */
    private var loadedUrl: String? = null
    private lateinit var customWebViewClient: CustomWebViewClient

    companion object {
        /**
         * Values are assigned straight to the fields. Only queryParams and position go into the
         * arguments Bundle, which Android keeps when it recreates the fragment; the plain fields
         * start from their defaults again, and the position field is not assigned here.
         */
        internal fun newInstance(
            story: StoryWithSeen,
            queryParams: String?,
            position: Int,
            isInitialStory: Boolean,
            adsConfig: AdsConfigEntity?,
            audioControl: StoryPageAudioControl,
            urlPresentationBehaviour: CalbedexMeURLPresentationBehaviour,
            storyPageTouchEvents: WeakReference<StoryPageTouchEvents>?,
            dynamicData: Array<CalbedexMeDynamicData>?,
            experienceType: WidgetExperienceType,
            safeAreaTopPadding: Int,
            safeAreaBottomPadding: Int,
            additionalPropsMobile: Array<String>?,
        ) = StoryPageFragment().apply {
            this.story = story
            this.isInitialStory = isInitialStory
            this.adsConfig = adsConfig
            this.audioControl = audioControl
            this.urlPresentationBehaviour = urlPresentationBehaviour
            this.touchEventsRef = storyPageTouchEvents
            this.dynamicData = dynamicData
            this.experienceType = experienceType
            this.safeAreaTopPadding = safeAreaTopPadding
            this.safeAreaBottomPadding = safeAreaBottomPadding
            this.additionalPropsMobile = additionalPropsMobile
            arguments = Bundle().apply {
                putString(Keys.QUERY_PARAMS, queryParams)
                putInt(Keys.POSITION, position)
            }
        }
    }

    /**
     * A parent StoryViewer comes before a SliderActivity. When neither matches it is null, and the
     * when blocks below then attach no interface and register nothing.
     */
    private val pageHost: Any?
        get() = parentFragment as? StoryViewer ?: activity as? SliderActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Given an empty callback; onResume and onPause tell it whether the page is visible.
        customWebViewClient = CustomWebViewClient(requireContext(), urlPresentationBehaviour) {}
        webView = StorifymeWebView(requireContext()).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // Reads the SDK instance only after checking that it is initialized; otherwise the
            // view keeps its default background.
            if (CalbedexMe.isInitialized()) {
                setBackgroundColor(CalbedexMe.instance.storyViewBackgroundColor)
            }
            // Only top and bottom get padding, from the safe-area values newInstance stored.
            setPadding(0, safeAreaTopPadding, 0, safeAreaBottomPadding)
            setWebViewClient(customWebViewClient)
            when (val host = pageHost) {
                is SliderActivity -> addJsInterface(host.jsInterface)
                is StoryViewer -> addJsInterface(host.jsInterface)
            }
        }
        return webView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (val host = pageHost) {
            is SliderActivity -> host.addScrollablePage(this)
            is StoryViewer -> host.addScrollablePage(this)
        }
        // Runs in the view's lifecycle scope, so the startup work is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            FragmentStartupCoroutine(this@StoryPageFragment, view).run()
        }
    }

    override fun onResume() {
        super.onResume()
        customWebViewClient.setIsPageVisible(true)
    }

    override fun onPause() {
        super.onPause()
        customWebViewClient.setIsPageVisible(false)
        // Pauses the player whenever the fragment is paused, such as when the app goes to the
        // background.
        pauseStory()
    }

    override fun onDestroyView() {
        // Unregisters before the release below, so the host stops forwarding calls to a web view
        // that is about to be released.
        when (val host = pageHost) {
            is SliderActivity -> host.removeScrollablePage(this)
            is StoryViewer -> host.removeScrollablePage(this)
        }
        webView.release()
        super.onDestroyView()
    }

    /**
     * Loads the story's player once: the story URL (paused unless it is the first page shown),
     * the slide to continue from, accessibility mode and dynamic data.
     */
    fun loadStoryUrl() {
        val story = story ?: return
        // On the first page the story URL gets platform=android and any query params: ?a=1 with
        // query params b=2 gives ?a=1&platform=android&b=2. Other pages use urlWithPause.
        var url = if (isInitialStory) {
            "${story.story.url}&platform=android" + (story.queryParams?.let { "&$it" } ?: "")
        } else {
            story.urlWithPause
        }
        // Appended only when the playback controller holds an item for this story id.
        StoryPagePlaybackController.instance.queryItem(story.story.id)?.let { url += "&$it" }
        val context = context
        if (context != null && isAccessibilityModeEnabled(context)) {
            url += "&accessibility_mode=true"
        }
        // Skipped when there is no dynamic data or toJsonString gives null.
        dynamicData?.let { data -> with(Util) { data.toJsonString }?.let { url += "&dynamic-data=$it" } }
        // An equal URL returns before loadUrl, so repeated calls do not restart a running player.
        if (url == loadedUrl) return
        loadedUrl = url
        webView.loadUrl(url)
    }

    private fun isAccessibilityModeEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // True when an enabled service's id contains TalkBack or a hardware keyboard is available;
        // either one turns on the player's accessibility mode.
        return manager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
            .any { it.id.contains("TalkBack") } || Util.isHardwareKeyboardAvailable(context)
    }

    /** Called with the previously shown position when the pager settles on another page. */
    fun storyChanged(previousPosition: Int) {
        // Only the page that was shown pauses. When the pager goes from 2 to 3, the page at
        // position 2 pauses and the others do nothing.
        if (previousPosition == position) {
            pauseStory()
        }
    }

    /** Hands a stored value to the story's player when the request came from this story. */
    fun passStorageValueIfNeeded(key: String, value: String?, storyId: Long) {
        if (story?.story?.id != storyId) return
        // org.json's put removes a key that is given a null value, so a null value yields an
        // object holding only the key.
        val json = JSONObject().put("key", key).put("value", value)
        webView.evaluateJavascript("window.storifyme.helpers.setStorageValue($json)") { }
    }

    override fun changePlaybackState(currentIndex: Int) {
        if (currentIndex != position) return
        webView.evaluateJavascript("window.storifyme.helpers.togglePlayback()") { }
    }

    override fun resumeStory() {
        webView.evaluateJavascript("window.storifyme.helpers.resumeStoryAndShowControls()") { }
    }

    override fun pauseStory(hideControls: Boolean?) {
        // Null and false both take the plain pause.
        if (hideControls == true) {
            webView.evaluateJavascript("window.storifyme.helpers.pauseStoryAndHideControls()") { }
        } else {
            webView.evaluateJavascript("window.storifyme.helpers.pauseStory()") { }
        }
    }

    override fun resumeStoryWithAutoAdvance(overrideAutoAdvance: Boolean?) {
        // Only an explicit true passes true to the player; null and false resume as resumeStory
        // does.
        if (overrideAutoAdvance == true) {
            webView.evaluateJavascript("window.storifyme.helpers.resumeStoryAndShowControls(true)") { }
        } else {
            resumeStory()
        }
    }

    override fun showNotification(currentIndex: Int, title: String, message: String?, duration: Double) {
        if (currentIndex != position) return
        // A null message is left out of the object, since put drops null values.
        val json = JSONObject().put("title", title).put("message", message).put("duration", duration)
        webView.evaluateJavascript("window.storifyme.helpers.showNotification($json)") { }
    }

    override fun onScrollChanged(state: Int, currentIndex: Int) {
        // While the pager is dragged the shown story pauses; it continues once the pager settles
        // on it.
        if (currentIndex != position) return
        // Other states, such as settling, leave playback as it is.
        when (state) {
            ViewPager2.SCROLL_STATE_DRAGGING -> pauseStory()
            ViewPager2.SCROLL_STATE_IDLE -> resumeStory()
        }
    }

    override fun storySlideOpen(json: JSONObject, currentIndex: Int, numOfStories: Int) {
        if (currentIndex != position) return
        val story = story ?: return
        // The player reports the opened slide as data.current.
        json.optJSONObject("data")?.takeIf { it.has("current") }?.let {
            // For data with current 2 the controller is told slide 2 of this story; a missing data
            // object or current key does nothing.
            StoryPagePlaybackController.instance.didOpenSlide(story.story.id, it.getInt("current"))
        }
    }

    override fun onAudioStateChanged(state: StoryAudioState, currentIndex: Int) {
        val control = audioControl ?: return
        // The state is stored on the control even when the index does not match, but only the page
        // at the current index makes the control act on it, with the extra true argument.
        control.currentAudioState = state
        if (currentIndex == position) {
            story?.let { control.handle(it.story.id, webView, true) }
        }
    }

    override fun processAudio(currentIndex: Int) {
        if (currentIndex != position) return
        val control = audioControl ?: return
        // Runs the control for this story without the extra true that onAudioStateChanged passes.
        story?.let { control.handle(it.story.id, webView) }
    }

    override fun openPreviousSlide(currentIndex: Int) {
        if (currentIndex != position) return
        webView.evaluateJavascript("window.storifyme.helpers.openPreviousSlide()") { }
    }

    override fun openNextSlide(currentIndex: Int) {
        if (currentIndex != position) return
        webView.evaluateJavascript("window.storifyme.helpers.openNextSlide()") { }
    }

    override fun preventStoryAction(value: Boolean) {
        // True disables the recognizer, and false enables it again.
        touchRecognizerAnimator?.isEnabled = !value
    }

    override fun onTalkBackAccessibilityStateChanged(enabled: Boolean) {
        // The player is loaded again with or without accessibility mode.
        loadedUrl = null
        loadStoryUrl()
    }
}
