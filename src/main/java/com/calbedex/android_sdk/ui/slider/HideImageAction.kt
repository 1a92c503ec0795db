/*
 * Fades the activity's image view to fully transparent over 500 ms, with an ImageHideListener
 * attached.
 */
package com.calbedex.android_sdk.ui.slider

internal class HideImageAction(private val activity: CalbedexMeHandlerActivity): () -> Unit {
    override fun invoke() {
        activity.imageView.animate().setDuration(500L).alpha(0f).setListener(ImageHideListener(activity))
    }
}
