package com.zalrelio.uicore.snackbar

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.zalrelio.uicore.R
import java.lang.ref.WeakReference
import org.androidannotations.annotations.EBean
import zalrelio.com.snackbarlibrary.Snackbar2
import zalrelio.com.snackbarlibrary.SnackbarManager
import zalrelio.com.snackbarlibrary.view.DefaultSnackbarView

/**
 * Shows the app's snackbars (info and error messages) at the top of the activity in front,
 * through the snackbar library. The activity lifecycle hands it the activity in front through
 * [rebindContext] on every resume; before that nothing is shown.
 */
@EBean(scope = EBean.Scope.Singleton)
open class KSnackbarManager {

    private val snackbarManager = SnackbarManager(
        Snackbar2.create(
            Snackbar2.SnackbarBuilder()
                .setGravity(Snackbar2.Gravity.GRAVITY_TOP)
                .setDuration(DEFAULT_DURATION)
        )
    )

    private var context: WeakReference<Context> = WeakReference(null)

    fun rebindContext(context: Context) {
        this.context = WeakReference(context)
        snackbarManager.bindContext(context)
    }

    @JvmOverloads
    fun showInfoSnackbar(@StringRes messageId: Int, duration: Int = DEFAULT_DURATION) {
        show(context.get()?.getString(messageId), R.color.kis_secondary_dark_grey, duration)
    }

    @JvmOverloads
    fun showInfoErrorSnackbar(@StringRes messageId: Int, duration: Int = DEFAULT_DURATION) {
        show(context.get()?.getString(messageId), R.color.kis_red, duration)
    }

    fun showGenericErrorSnackbar() {
        showInfoErrorSnackbar(R.string.uicore_generic_error)
    }

    /** The message the loyalty back end gave; without one, the generic error. */
    fun showLoyaltyModifyCouponErrorSnackBar(message: String?) {
        if (message.isNullOrBlank()) {
            showGenericErrorSnackbar()
        } else {
            show(message, R.color.kis_red, DEFAULT_DURATION)
        }
    }

    fun showCouponModifyFailed(activate: Boolean) {
        showInfoErrorSnackbar(
            if (activate) R.string.coupon_activation_failed else R.string.coupon_deactivation_failed
        )
    }

    /** An error message whose tap retries ([SnackBarCallback.onActionPressed]); its dismissal is reported too. */
    fun showErrorRetryDialog(@StringRes messageId: Int, callback: SnackBarCallback) {
        val message = context.get()?.getString(messageId) ?: return
        onMain { snackbarManager.show(
            DefaultSnackbarView.ViewBuilder()
                .setMessage(message)
                .setMessageColor(R.color.kis_white)
                .setBackgroundColor(R.color.kis_red)
                .setDuration(DEFAULT_DURATION)
                .setDismissCheck { callback.onActionPressed(); true }
                .setCallback { callback.onDismissed() }
                .build()
        ) }
    }

    private fun show(message: String?, @ColorRes background: Int, duration: Int) {
        message ?: return
        onMain { snackbarManager.show(
            DefaultSnackbarView.ViewBuilder()
                .setMessage(message)
                .setMessageColor(R.color.kis_white)
                .setBackgroundColor(background)
                .setDuration(duration)
                .setDismissibleBySwipe()
                .build()
        ) }
    }

    /** The library adds its window on the calling thread: a caller off the main thread (a coroutine's result) has it shown there. */
    private fun onMain(show: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) show() else Handler(Looper.getMainLooper()).post(show)
    }

    companion object {
        const val DEFAULT_DURATION = 3000
    }
}
