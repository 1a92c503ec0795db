/*
 * Prepares a story page once its view exists. It first copies the position and query parameters
 * from the fragment arguments. Then, while the view lifecycle is at least CREATED, it may load the
 * story URL and installs a touch recognizer matching the experience type. The recognizer receives
 * the fragment's WebView, page index and view size, plus callbacks that pause, resume or close the
 * stories through the fragment and its touch-event listener.
 */
package com.calbedex.android_sdk.ui.slider

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.calbedex.android_sdk.shared.WidgetExperienceType
import com.calbedex.android_sdk.util.Keys
import com.calbedex.android_sdk.util.Util

/**
 * Reads the fragment arguments, then loads the story and sets up the touch
 * recognizer while the view lifecycle is at least CREATED.
 */
internal class FragmentStartupCoroutine(
    private val fragment: StoryPageFragment,
    private val view: View,
) {

    suspend fun run() {
        val args = fragment.arguments
        // Arguments are read before the lifecycle block, so position is already set when it is
        // passed to the recognizer as its index; with no arguments, both fields keep their current
        // values.
        args?.let { bundle ->
            val externalParams = bundle.getString(Keys.QUERY_PARAMS)
            fragment.position = bundle.getInt(Keys.POSITION)
            fragment.story?.queryParams = externalParams
        }
        fragment.viewLifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.CREATED) {
            val touchEvents = fragment.touchEventsRef?.get()

            // If TalkBack is enabled or a hardware keyboard is available, the story url
            // is not loaded here.
            val accessibilityIsActive = (touchEvents as? StoryPageTouchEvents)?.isTalkBackAccessibilityEnabled() == true
            val context = fragment.context
            // The URL is loaded only when TalkBack is off and no hardware keyboard is found; a
            // missing context skips the keyboard check and counts as no keyboard.
            if (!accessibilityIsActive
                && (context == null || !Util.isHardwareKeyboardAvailable(context))
            ) {
                fragment.loadStoryUrl()
            }

            // The when covers both experience types, and each run of the block replaces any
            // earlier animator.
            fragment.touchRecognizerAnimator = when (fragment.experienceType) {
                WidgetExperienceType.STORY -> StoriesTouchRecognizerAnimator()
                WidgetExperienceType.SHORTS -> ReelsTouchRecognizerAnimator()
            }

            // If story data is missing, the close callback passes 0 for both the widget id and the
            // story id.
            fragment.touchRecognizerAnimator?.setupOnTouchListener(
                webView = fragment.webView,
                index = fragment.position,
                viewWidth = view.width.toFloat(),
                viewHeight = view.height.toFloat(),
                storyPageTouchEvents = fragment.touchEventsRef,
                pauseStory = {
                    fragment.pauseStory()
                },
                resumeStory = {
                    fragment.resumeStory()
                },
                finishActivity = {
                    val story = fragment.story?.story
                    val storyId = story?.id ?: 0L
                    val widgetId = story?.widgetId ?: 0L
                    (fragment.touchEventsRef?.get() as? StoryPageTouchEvents)
                        ?.closeStories(widgetId, storyId)
                },
            )
        }
    }
}
