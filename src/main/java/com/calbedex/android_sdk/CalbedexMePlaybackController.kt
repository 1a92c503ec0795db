/*
 * Playback commands with no-op bodies. Calls without arguments pause with visible controls and
 * resume from the break point. CalbedexMe subclasses it to forward each call.
 */
package com.calbedex.android_sdk

import com.calbedex.android_sdk.shared.CalbedexMeControlsVisibility
import com.calbedex.android_sdk.shared.CalbedexMePlaybackMode

/**
 * Used to control the playback of a story
 */
open class CalbedexMePlaybackController {

    open fun closePlayback() {}

    open fun pausePlayback(controlsVisibility: CalbedexMeControlsVisibility = CalbedexMeControlsVisibility.VISIBLE) {}

    open fun resumePlayback(mode: CalbedexMePlaybackMode = CalbedexMePlaybackMode.FROM_BREAK) {}

}
