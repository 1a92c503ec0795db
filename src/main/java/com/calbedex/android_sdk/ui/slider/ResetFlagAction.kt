/*
 * Zero-argument callback that calls the activity's applyResult with false.
 */
package com.calbedex.android_sdk.ui.slider

internal class ResetFlagAction(private val activity: CalbedexMeHandlerActivity): () -> Unit {
    override fun invoke() {
        activity.applyResult(false)
    }
}
