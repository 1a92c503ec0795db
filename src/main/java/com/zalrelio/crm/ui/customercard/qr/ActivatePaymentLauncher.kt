/*
 * Flags the fragment as authenticating before asking the authenticator to authenticate, passing
 * the fragment and its context.
 */
package com.zalrelio.crm.ui.customercard.qr

import com.zalrelio.common.facade.mpay.MPayAuthenticator

class ActivatePaymentLauncher(
	private val fragment: CustomerCardBottomFragment,
	private val authenticator: MPayAuthenticator
) {

	fun run() {
		fragment.isAuthenticating = true
		authenticator.authenticate(fragment, fragment.requireContext())
	}
}
