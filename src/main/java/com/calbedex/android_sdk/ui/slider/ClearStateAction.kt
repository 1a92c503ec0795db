/*
 * Zero-argument callback that passes null to the activity's handleResult.
 */
package com.calbedex.android_sdk.ui.slider

internal class ClearStateAction(private val activity: CalbedexMeHandlerActivity): () -> Unit {
    override fun invoke() {
        activity.handleResult(null)
    }
}
