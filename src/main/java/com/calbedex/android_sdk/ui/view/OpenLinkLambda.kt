/*
 * Completion handler for a link trigger: OPEN_LINK_BY_DEFAULT has the client handle the stored
 * URI, which may be null; any other completion does nothing.
 */
package com.calbedex.android_sdk.ui.view

import android.net.Uri
import com.calbedex.android_sdk.shared.CalbedexMeLinkTriggerCompletion

class OpenLinkLambda(private val client: CustomWebViewClient, private val uri: Uri?) : (CalbedexMeLinkTriggerCompletion) -> Unit {

    override fun invoke(completion: CalbedexMeLinkTriggerCompletion) {
        when (completion) {
            CalbedexMeLinkTriggerCompletion.OPEN_LINK_BY_DEFAULT -> {
                client.handleUrl(uri)
            }
            else -> {}
        }
    }
}
