package com.calbedex.android_sdk.ui.slider

import java.io.Serializable

/**
 * Serializable state holding an id together with the last presented slides of the stories.
 */
internal class StoriesLastSlidesState(
    val storyId: Long,
    val lastPresentedSlides: MutableMap<Long, String>
) : Serializable
