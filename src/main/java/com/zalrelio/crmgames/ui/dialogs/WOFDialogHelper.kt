/*
 * Builds and shows the game's dialogs: no connection, error, help and the three spin outcomes.
 * Each one is shown through the fragment manager that the injected viewManager exposes.
 * showPrizeDialog routes a SpinResult to its matching builder. Most methods need the fragment's
 * context to load strings. If that context or the fragment manager is null, nothing is shown and
 * no error is raised. The try-again dialog also schedules its own dismissal on the main thread.
 */
package com.zalrelio.crmgames.ui.dialogs

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.zalrelio.crm.model.CouponEntity
import com.zalrelio.crmgames.R
import com.zalrelio.crmgames.ui.gameplay.CouponPrize
import com.zalrelio.crmgames.ui.gameplay.PointsPrize
import com.zalrelio.crmgames.ui.gameplay.SpinResult
import com.zalrelio.crmgames.ui.gameplay.TryAgain
import com.zalrelio.uicore.dialog.InfoDialog
import com.zalrelio.uicore.dialog.InfoDialog_
import com.zalrelio.uicore.dialog.NoInternetDialog_
import com.zalrelio.uicore.navigation.ViewManager
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean

@EBean
open class WOFDialogHelper {

    /**
     * Injected by AndroidAnnotations when the generated subclass is built. Because it is lateinit,
     * reading it before injection throws.
     */
    @Bean
    protected lateinit var viewManager: ViewManager

    /**
     * Needs no fragment or context, since the dialog's text comes from its own builder.
     */
    fun showNoInternetDialog() {
        NoInternetDialog_.builder()
            .build()?.let { dialog ->
                viewManager.contextDependentFragmentManager?.let { dialog.safeShow(it, dialog.tag) }
            }
    }

    fun showPrizeDialog(fragment: Fragment, spinResult: SpinResult) {
        // The when is exhaustive over the sealed SpinResult, so adding a subclass forces a new
        // branch here. TryAgain is matched by equality because it is an object.
        when (spinResult) {
            is CouponPrize -> showCouponPrizeDialog(fragment, spinResult.couponEntity)
            is PointsPrize -> showPointsPrizeDialog(fragment, spinResult.points)
            TryAgain -> showTryAgainDialog(fragment)
        }
    }

    /**
     * A null title or message becomes an empty string before the error dialog is built.
     */
    fun showErrorDialog(hostFragment: Fragment, title: String?, message: String?) {
        hostFragment.context?.let { context: Context ->
            InfoDialog.createErrorDialog(
                title = title.orEmpty(),
                message = message.orEmpty(),
                buttonText = context.getString(R.string.close),
                isCancelableOnTouchOutside = true
            ).let { infoDialog ->
                viewManager.contextDependentFragmentManager?.let { infoDialog.safeShow(it, infoDialog.tag) }
            }
        }
    }

    /**
     * The message is passed through as given, so it may be null.
     */
    fun showHelpInfoDialog(fragment: Fragment, message: String?) {
        fragment.context?.let { context: Context ->
            val infoDialog = InfoDialog_.builder()
                .iconId(R.drawable.ic_wof_info)
                .title(context.getString(R.string.wof_help_info_title))
                .message(message)
                .isCancelableOnTouchOutside(true)
                .buttonText(context.getString(R.string.close)).build()
            viewManager.contextDependentFragmentManager?.let { infoDialog.safeShow(it, infoDialog.tag) }
        }
    }

    fun showPointsPrizeDialog(fragment: Fragment, points: Int) {
        // The point count both chooses the plural form and fills the format argument. For example,
        // 1 selects the singular form and 5 selects the plural one, giving a title with that
        // number.
        fragment.context?.let { context: Context ->
            val infoDialog = InfoDialog_.builder()
                .iconId(R.drawable.game_prize_image)
                .title(context.resources.getQuantityString(
                    R.plurals.won_points_title,
                    points,
                    points
                ))
                .message(context.getString(R.string.won_points_text))
                .buttonText(context.getString(R.string.close)).build()
            viewManager.contextDependentFragmentManager?.let { infoDialog.safeShow(it, infoDialog.tag) }
        }
    }

    /**
     * Shows a coupon dialog with an action button and a separate close button.
     */
    fun showCouponPrizeDialog(fragment: Fragment, coupon: CouponEntity) {
        fragment.context?.let { context: Context ->
            val couponDialog = WonCouponDialog_.builder()
                .couponEntity(coupon)
                .title(context.getString(R.string.won_coupon_title))
                .message(context.getString(R.string.won_coupon_text))
                .buttonText(context.getString(R.string.won_coupon_button))
                .hasCancelBtn(true)
                .cancelBtnText(context.getString(R.string.close))
                .build()
            viewManager.contextDependentFragmentManager?.let { couponDialog.safeShow(it, couponDialog.tag) }
        }
    }

    /**
     * No button text is set, so the user closes this dialog by touching outside it or by waiting
     * for the timed dismissal.
     */
    fun showTryAgainDialog(fragment: Fragment) {
        fragment.context?.let { context: Context ->
            val infoDialog = InfoDialog_.builder()
                .iconId(R.drawable.try_again_image)
                .title(context.getString(R.string.try_again_title))
                .message(context.getString(R.string.try_again_text))
                .isCancelableOnTouchOutside(true)
                .build()
            viewManager.contextDependentFragmentManager?.let { infoDialog.safeShow(it, infoDialog.tag) }

            // Close the try-again dialog automatically after a short delay
            val handler = Handler(Looper.getMainLooper())
            // The runnable captures this dialog instance and dismisses it even if the user has
            // already closed it.
            val runnable = Runnable {
                infoDialog.safeDismiss()
            }
            handler.postDelayed(runnable, TRY_AGAIN_DISMISS_DELAY)
        }
    }

    companion object {
        /**
         * Delay in milliseconds, so 3000 means three seconds before the try-again dialog is
         * dismissed.
         */
        private const val TRY_AGAIN_DISMISS_DELAY: Long = 3000
    }
}
