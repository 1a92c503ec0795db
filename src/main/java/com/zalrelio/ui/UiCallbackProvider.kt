/*
 * Keeps one registered UI callback behind a weak reference and passes each show request on to it.
 * If no callback was registered, or it has been garbage-collected, every call does nothing and
 * showVersionUpdateHintDialog returns null.
 */
package com.zalrelio.ui

import java.lang.ref.WeakReference
import org.androidannotations.annotations.EBean

@EBean(scope = EBean.Scope.Singleton)
open class UiCallbackProvider {

    private var uiCallback: WeakReference<UiCallback?>? = null

    fun registerCallback(callback: UiCallback) {
        // A later registration replaces the earlier one. The weak reference lets the callback be
        // collected without anyone unregistering it.
        uiCallback = WeakReference(callback)
    }

    fun showVersionUpdateHintDialog(): Boolean? {
        return uiCallback?.get()?.showVersionUpdateHintDialog()
    }

    fun showCouponNoInternetError() {
        uiCallback?.get()?.showCouponNoInternetError()
    }

    fun showCouponModifyFailed(activate: Boolean) {
        uiCallback?.get()?.showCouponModifyFailed(activate)
    }

    fun showMssNoPriceErrorSnackBar() {
        uiCallback?.get()?.showMssNoPriceErrorSnackBar()
    }

    fun showMssScanningNotAllowedErrorSnackBar() {
        uiCallback?.get()?.showMssScanningNotAllowedErrorSnackBar()
    }

    fun showMssCalculationErrorSnackBar() {
        uiCallback?.get()?.showMssCalculationErrorSnackBar()
    }

    fun showHomeStoreNotExistsSnackbar() {
        uiCallback?.get()?.showHomeStoreNotExistsSnackbar()
    }
}
