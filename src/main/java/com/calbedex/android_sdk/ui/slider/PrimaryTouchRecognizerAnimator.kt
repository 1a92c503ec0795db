/*
 * Contract for attaching touch handling to a StorifymeWebView page, given its index, size, an
 * optional weakly held touch-event listener, and pause, resume and finish callbacks.
 */
package com.calbedex.android_sdk.ui.slider

import com.calbedex.android_sdk.ui.view.StorifymeWebView
import java.lang.ref.WeakReference

internal interface PrimaryTouchRecognizerAnimator {
    var isEnabled: Boolean

    fun setupOnTouchListener(webView: StorifymeWebView, index: Int, viewWidth: Float, viewHeight: Float, storyPageTouchEvents: WeakReference<StoryPageTouchEvents>?, pauseStory: () -> Unit, resumeStory: () -> Unit, finishActivity: () -> Unit)
}
