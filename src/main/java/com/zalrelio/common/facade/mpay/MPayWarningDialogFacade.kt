/*
 * Declares the payment warning dialogs; the no-internet dialog has a fragment-hosted and a
 * fragment-free overload, both defaulting to a no-op click.
 */
package com.zalrelio.common.facade.mpay

import androidx.fragment.app.Fragment

interface MPayWarningDialogFacade {
    fun showMPayNoInternetDialog(
        fragment: Fragment,
        onClickAction: () -> Unit = {},
    )
    fun showMPayNoInternetDialog(
        onClickAction: () -> Unit = {},
    )
    fun showQRTimedOutDialog(fragment: Fragment)
    fun showNotificationWarningDialog(fragment: Fragment, cancelClickAction: () -> Unit)
}
