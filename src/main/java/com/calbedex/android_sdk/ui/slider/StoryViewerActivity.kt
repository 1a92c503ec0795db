/*
 * Hosts a StoryViewer fragment set up from the intent's data bundle, optionally full screen. The
 * activity closes itself when the SDK is not initialized, when the bundle is missing, or when the
 * viewer reports it closed. Key events go to the viewer first.
 */
package com.calbedex.android_sdk.ui.slider

import android.os.Bundle
import android.view.KeyEvent
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.calbedex.android_sdk.R
import com.calbedex.android_sdk.CalbedexMe
import com.calbedex.android_sdk.CalbedexMeStoryViewerListener
import com.calbedex.android_sdk.ui.BaseActivity
import com.calbedex.android_sdk.util.Keys

internal class StoryViewerActivity : BaseActivity(), CalbedexMeStoryViewerListener {
    /**
     * Null until onCreate builds it, and null again after the viewer closes.
     */
    private var storyViewer: StoryViewer? = null

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val handled = storyViewer?.dispatchKeyEvent(event)

        // A non-null answer from the viewer, true or false, is returned as is; super runs only
        // when there is no viewer or it gives null.
        if (handled != null) {
            return handled
        }

        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (CalbedexMe.isInitialized()) {
            window.decorView.setBackgroundColor(CalbedexMe.getInstance().storyViewBackgroundColor)
        } else {
            // The return keeps the layout and fragment from being created after closing.
            closeActivity()
            return
        }

        setContentView(R.layout.activity_story_viewer)

        val data = intent?.getBundleExtra(Keys.DATA)

        if (data != null) {
            val isFullScreen = data.getBoolean(Keys.ACTIVITY_STORY_VIEWER_FULL_SCREEN, false)

            if (isFullScreen) {
                // Content draws under the system bars, which are hidden and come back briefly on a
                // swipe.
                WindowCompat.setDecorFitsSystemWindows(window, false)
                WindowInsetsControllerCompat(window, window.decorView).let { controller ->
                    controller.hide(WindowInsetsCompat.Type.systemBars())
                    controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                }
            }

            storyViewer = StoryViewer().also { viewer ->
                viewer.fullScreenEnabled = isFullScreen
                // The activity listens so onStoryViewerClosed can close it.
                viewer.setStoryViewerListener(this)
                viewer.storyBundle = data
                viewer.disableCloseStoryViewer()

                supportFragmentManager.beginTransaction().replace(R.id.fragment_container_view, viewer).commit()
            }
        } else {
            closeActivity()
        }
    }

    override fun onStoryViewerClosed() {
        super.onStoryViewerClosed()
        // Cleared before closing so later key events fall back to the default handling.
        storyViewer = null
        closeActivity()
    }
}
