/*
 * Flags the fragment as authenticating before handing it to the authenticator.
 */
package com.zalrelio.crm.ui.customercard.qr

import com.zalrelio.common.facade.mpay.MPayAuthenticator

class ActivatePaymentAuthentication(
    private val fragment: CustomerCardBottomFragment,
    private val authenticator: MPayAuthenticator
) {
    fun run() {
        fragment.isAuthenticating = true
        // requireContext throws if the fragment is detached.
        authenticator.authenticate(fragment, fragment.requireContext())
    }
}
