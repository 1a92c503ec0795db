/*
 * Zero-argument callback that finishes the given handler activity when invoked.
 */
package com.calbedex.android_sdk.ui.slider

internal class FinishActivityAction(private val activity: CalbedexMeHandlerActivity): () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
