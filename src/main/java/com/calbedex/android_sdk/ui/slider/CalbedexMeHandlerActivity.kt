/*
 * Shows one story in a full-screen web view: the intent's "handle" extra becomes a URL built from
 * the SDK's base URL, account id and several query flags, and the page is loaded into the web
 * view. A checksum of the handle is kept in handleChecksum. It keys the slide reports sent to the
 * story page playback controller and the query item read back from that controller on later loads.
 * Messages from the page arrive through the anonymous JavaScript interface, while host-app pause,
 * resume and close requests arrive through the shared playback listener set in onCreate and
 * cleared in onDestroy. Lifecycle callbacks and touch gestures pause and resume by evaluating
 * page-side helper functions.
 */
package com.calbedex.android_sdk.ui.slider

import android.accessibilityservice.AccessibilityServiceInfo
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope

import com.calbedex.android_sdk.R
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.CalbedexMePlaybackController
import com.calbedex.android_sdk.repository.StoriesRepository
import com.calbedex.android_sdk.shared.CalbedexMeControlsVisibility
import com.calbedex.android_sdk.shared.CalbedexMeDynamicData
import com.calbedex.android_sdk.shared.CalbedexMePlaybackMode
import com.calbedex.android_sdk.shared.CalbedexMeURLPresentationBehaviour
import com.calbedex.android_sdk.ui.BaseActivity
import com.calbedex.android_sdk.ui.view.CustomWebViewClient
import com.calbedex.android_sdk.ui.view.StorifymeWebView
import com.calbedex.android_sdk.util.Keys
import com.calbedex.android_sdk.util.CalbedexMeJsonParser
import com.calbedex.android_sdk.util.CalbedexMeStorageController
import com.calbedex.android_sdk.util.Util

import java.nio.charset.Charset

import kotlinx.coroutines.launch

import org.json.JSONObject

import unnamed.CalbedexMeLogger

class CalbedexMeHandlerActivity : BaseActivity() {

    private lateinit var webView: StorifymeWebView
    /**
     * Placeholder covering the web view until the client's callback fades it out.
     */
    internal lateinit var imageView: ImageView

    private lateinit var customWebViewClient: CustomWebViewClient
    private lateinit var accessibilityManager: AccessibilityManager

    internal lateinit var storiesRepository: StoriesRepository

    /**
     * The interface calls these handlers from its own background coroutine, so the seen and
     * started handlers launch on lifecycleScope, which runs on the main thread and is cancelled
     * with this activity.
     */
    private val storifymeJavaScriptInterface: StorifymeJavaScriptInterface = object :
        StorifymeJavaScriptInterface() {

        override fun storySlideOpen(json: JSONObject) {
            super.storySlideOpen(json)
            // Nothing is reported until loadStoryFromIntent has set handleChecksum; a "current"
            // value that is not an Int throws, and the interface's exception handler logs it.
            CalbedexMeJsonParser.parseJson(json, "data")?.let {
                handleChecksum?.let { checksum ->
                    StoryPagePlaybackController.instance.didOpenSlide(
                        checksum,
                        it["current"] as Int
                    )
                }
            }
        }

        override fun storySeen(json: JSONObject) {
            // A message without a "story" key is ignored.
            val id = if (json.has("story")) json.getLong("story") else null
            id?.let {
                lifecycleScope.launch {
                    MarkStorySeenCoroutine(it, this@CalbedexMeHandlerActivity)()
                }
            }
        }

        override fun storyStarted(storyId: Long) {
            lifecycleScope.launch {
                MarkPresentationCoroutine(storyId, this@CalbedexMeHandlerActivity)()
            }
        }

        // All three navigation messages end this screen by dispatching a back press instead of
        // loading another story here.
        override fun openPrevStory() {
            super.openPrevStory()
            onBackPressedDispatcher.onBackPressed()
        }

        override fun openNextStory() {
            super.openNextStory()
            onBackPressedDispatcher.onBackPressed()
        }

        override fun storyClosed(json: JSONObject) {
            super.storyClosed(json)
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Unsigned 32-bit checksum of the current handle, held in a Long; null until a handle has been
     * loaded.
     */
    var handleChecksum: Long? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Check if CalbedexMe SDK is initialized
        if (!CalbedexMe.isInitialized()) {
            // Returning here leaves every lateinit field unset, which is why onDestroy checks
            // webView before releasing it.
            closeActivity()
            return
        }

        window.decorView.setBackgroundColor(CalbedexMe.instance.storyViewBackgroundColor)
        setContentView(R.layout.activity_handler)

        imageView = findViewById(R.id.imageView)

        accessibilityManager = getSystemService(ACCESSIBILITY_SERVICE) as AccessibilityManager

        storiesRepository = StoriesRepository(
            null,
            database = CalbedexMe.instance.database
        )

        // Links opened from the page go to an external browser; the lambda fades the placeholder
        // to alpha 0, then sets it to GONE so it no longer takes space or touches.
        customWebViewClient = CustomWebViewClient(
            this@CalbedexMeHandlerActivity,
            CalbedexMeURLPresentationBehaviour.EXTERNAL_BROWSER,
            {
                // hides the placeholder image
                imageView.animate().alpha(0f).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        imageView.visibility = View.GONE
                    }
                })
            }
        )

        // The listener lives on the shared SDK instance, so each onCreate overwrites the previous
        // one.
        CalbedexMe.instance.playbackControllerListener = object : CalbedexMePlaybackController() {
            override fun pausePlayback(controlsVisibility: CalbedexMeControlsVisibility) {
                // HIDDEN pauses with controls hidden; any other visibility pauses normally.
                pauseStory(controlsVisibility == CalbedexMeControlsVisibility.HIDDEN)
            }

            override fun resumePlayback(mode: CalbedexMePlaybackMode) {
                // Only FROM_BEGINNING asks the page to restart; any other mode resumes in place.
                resumeStory(mode == CalbedexMePlaybackMode.FROM_BEGINNING)
            }

            override fun closePlayback() {
                closeActivity()
            }

        }
        // Client and interface are attached before the first load below, so both are in place when
        // the page starts.
        webView = findViewById<StorifymeWebView>(R.id.webView).apply {
            setBackgroundColor(CalbedexMe.instance.storyViewBackgroundColor)
            webViewClient = customWebViewClient
            addJsInterface(storifymeJavaScriptInterface)
        }

        // fetch the handle out of the intent and load the story
        loadStoryFromIntent(intent)
    }

    override fun onDestroy() {
        // webView is still unset when onCreate returned early because the SDK was not initialised.
        if (::webView.isInitialized) {
            webView.release()
        }
        if (CalbedexMe.isInitialized()) {
            CalbedexMe.instance.playbackControllerListener = null
        }
        super.onDestroy()
    }

    override fun onEnterAnimationComplete() {
        super.onEnterAnimationComplete()
        // Covers the web view's full width and height as measured at this point, mapping gestures
        // to pause, resume and close.
        StoriesTouchRecognizerAnimator().setupOnTouchListener(
            webView,
            0,
            webView.width.toFloat(),
            webView.height.toFloat(),
            null,
            { pauseStory() },
            { resumeStory() },
            { closeActivity() }
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Reloads the same web view with the new handle and recomputes handleChecksum.
        loadStoryFromIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // The client learns the page visibility before the page is told to resume; onPause keeps
        // the same order.
        customWebViewClient.setIsPageVisible(true)
        resumeStory()
    }

    override fun onPause() {
        super.onPause()
        customWebViewClient.setIsPageVisible(false)
        pauseStory()
    }

    /**
     * Only an explicit true hides controls; null and false both call the plain pause helper.
     */
    private fun pauseStory(hideControls: Boolean? = null) {
        if (hideControls == true) {
            webView.evaluateJavascript("window.storifyme.helpers.pauseStoryAndHideControls()") { }
        } else {
            webView.evaluateJavascript("window.storifyme.helpers.pauseStory()") { }
        }
    }

    /**
     * Only true passes an argument, so resumeStory(true) evaluates
     * resumeStoryAndShowControls(true); null and false call the helper with no argument.
     */
    private fun resumeStory(fromBeginning: Boolean? = null) {
        if (fromBeginning == true) {
            webView.evaluateJavascript("window.storifyme.helpers.resumeStoryAndShowControls($fromBeginning)") { }
        } else {
            webView.evaluateJavascript("window.storifyme.helpers.resumeStoryAndShowControls()") { }
        }
    }

    private fun loadStoryFromIntent(intent: Intent?) {
        // A missing intent, extras or "handle" string ends the load silently, leaving the current
        // page and handleChecksum unchanged.
        intent ?: return

        val bundle = intent.extras ?: return
        val handle = bundle.getString("handle") ?: return

        // Fetching accountID and BaseUrl
        val accountId = CalbedexMe.instance.accountId
        // baseUrl is prefixed directly to "stories/", so it must already end with a slash.
        val baseURL = CalbedexMe.instance.baseUrl

        // Calculating checksum for the provided handle
        var crc: Int = -0x1
        // Builds a 256-entry lookup table: each entry starts as its index and is shifted right
        // eight times, XORed with the constant whenever the bit shifted out was 1.
        val table = (0..255).map {
            (0..7).fold(it) { crc, _ ->
                if ((crc and 1) == 1) 0xedb88320.toInt() xor (crc ushr 1) else crc ushr 1
            }
        }
        // Bytes come from the platform default charset, so non-ASCII handles hash according to
        // that charset.
        handle.toByteArray(Charset.defaultCharset()).forEach {
            // Index is the low eight bits of byte XOR crc; e.g. byte 0x41 with a crc whose low
            // byte is 0xFF gives 0xBE (190); sign extension of negative bytes touches only upper
            // bits, which toUByte drops.
            val index = (it.toInt() xor crc).toUByte().toUInt()
            crc = (crc ushr 8) xor table[index.toInt()]
        }
        // Masking yields the unsigned value, so an Int crc of -2 becomes 4294967294 rather than a
        // negative Long.
        val checksum = crc.toLong() and 0xffffffffL
        handleChecksum = checksum

        // Creating URI for handling
        var handleLink =
            "${baseURL}stories/${accountId}/${handle}?platform=android"

        // Any enabled service whose id contains "TalkBack", or an attached hardware keyboard,
        // switches the page into accessibility mode.
        val isAccessibilityModeEnabled = accessibilityManager.getEnabledAccessibilityServiceList(
            AccessibilityServiceInfo.FEEDBACK_ALL_MASK
        ).any { it.id.contains("TalkBack") }

        if (isAccessibilityModeEnabled || Util.isHardwareKeyboardAvailable(applicationContext)) {
            handleLink += "&accessibility_mode=true"
        }

        handleLink += "&version=2.5.4"

        // Passing tutorial presented flag if not already passed
        if (CalbedexMeStorageController.instance.get(Keys.TUTORIAL_PRESENTED) == "null") {
            handleLink += "&show_tutorial=true"
            // Writing "presented" right after appending the flag means the tutorial is requested
            // only while the stored value reads as the text "null".
            CalbedexMeStorageController.instance.set(Keys.TUTORIAL_PRESENTED, "presented")
        }

        // The appended query item is looked up under the same checksum that storySlideOpen reports
        // slides under.
        StoryPagePlaybackController.instance.queryItem(checksum)?.let {
            handleLink += "&$it"
        }

        bundle.getParcelableArrayList<CalbedexMeDynamicData>(Keys.DYNAMIC_DATA)?.toTypedArray()?.let { dynamicData ->
            with(Util) { dynamicData.toJsonString }?.let {
                handleLink += "&dynamic-data=$it"
            }
        }

        bundle.getString(Keys.QUERY_PARAMS)?.let {
            // Caller-supplied params come last, appended as given.
            handleLink += "&$it"
        }

        CalbedexMeLogger.instance.logDebug("Launch by Handle: $handleLink")
        webView.loadUrl(handleLink)
    }
}
