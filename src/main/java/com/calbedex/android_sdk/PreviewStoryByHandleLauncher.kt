/*
 * Starts the story handler activity for a single story named by its handle, reached through the
 * lazily created INSTANCE. First it configures the shared page playback controller, then it passes
 * the handle and the config's query string as intent extras. A custom enter animation is applied.
 */
package com.calbedex.android_sdk

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import com.calbedex.android_sdk.local.CalbedexMeWidgetConfig
import com.calbedex.android_sdk.shared.StoryPlaybackBehaviour
import com.calbedex.android_sdk.ui.slider.CalbedexMeHandlerActivity
import com.calbedex.android_sdk.ui.slider.StoryPagePlaybackController
import com.calbedex.android_sdk.util.Keys

@Keep
class PreviewStoryByHandleLauncher private constructor() {
    fun launch(
        context: Context,
        handle: String,
        config: CalbedexMeWidgetConfig? = null,
        playbackBehaviour: StoryPlaybackBehaviour? = null,
        flags: Int? = Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
    ) {
        // Returns without error or effect until CalbedexMe.init has run.
        if (!CalbedexMe.isInitialized()) {
            return
        }

        // Must run before the activity starts so the viewer picks up the behaviour. It uses a
        // fixed widget id of 0, and a null behaviour is passed through unchanged.
        StoryPagePlaybackController.instance.setup(
            widgetId = 0,
            playbackBehavior = playbackBehaviour
        )

        Intent(context, CalbedexMeHandlerActivity::class.java).apply {
            flags?.let { addFlags(it) }
            putExtra("handle", handle)
            // The extra is null when no config is given.
            putExtra(Keys.QUERY_PARAMS, config?.queryParamsToString)
            val options = ActivityOptions.makeCustomAnimation(
                context, R.anim.present_from_center, R.anim.nothing
            )

            context.startActivity(
                this,
                options.toBundle()
            )
        }
    }

    companion object {
        val INSTANCE by lazy(::PreviewStoryByHandleLauncher)
    }
}
