/*
 * Pairs optional, mutable audio and playback settings; either may stay null.
 */
package com.calbedex.android_sdk.shared

data class StoryBehaviour(var audioBehaviour: StoryAudioBehaviour? = null, var playBackBehaviour: StoryPlaybackBehaviour? = null)
