/*
 * Builds the Compose result dialogs of the games and shows error, help and no-internet dialogs
 * through the fragment manager that the view manager provides. ShowPrizeDialog works out the
 * secondary button label from the Qualifio data, then hands the SpinResult to one of four
 * composables, and each of these resolves its title, description and button strings and renders
 * WonGamePrize. The nullable QualifioWonCouponData also acts as a mode switch: non-null selects
 * the qualifio_* strings with no horizontal padding, null selects the wof_* strings with 16dp
 * padding. The Xtra flag is read once per composition, and a fragment without a context renders or
 * shows nothing.
 */
package com.zalrelio.crmgames.ui.dialogs

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.fragment.app.Fragment
import com.zalrelio.common.featureflags.XtraFeaturesManagerImpl
import com.zalrelio.common.model.coupon.Coupon
import com.zalrelio.crm.model.coupon.PartnerCoupon
import com.zalrelio.crm.ui.crmgames.BonusPoints
import com.zalrelio.crm.ui.crmgames.QualifioWonCouponData
import com.zalrelio.crm.ui.crmgames.WonGamePrize
import com.zalrelio.crmgames.R
import com.zalrelio.crmgames.ui.wof.gameplay.CouponPrize
import com.zalrelio.crmgames.ui.wof.gameplay.PartnerBenefitPrize
import com.zalrelio.crmgames.ui.wof.gameplay.PointsPrize
import com.zalrelio.crmgames.ui.wof.gameplay.SpinResult
import com.zalrelio.crmgames.ui.wof.gameplay.TryAgain
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.ui.dialog.InfoDialog_
import com.zalrelio.uicore.dialog.NoInternetDialog
import com.zalrelio.uicore.dialog.NoInternetDialog_
import com.zalrelio.uicore.navigation.ViewManager

/**
 * Helper class for showing the prize, try-again, error and info dialogs of the games consistently
 */
class GamesDialogHelper(
    private val viewManager: ViewManager,
    private val xtraFeaturesManagerImpl: XtraFeaturesManagerImpl
) {

    /**
     * Hosts ShowPrizeDialog inside a Dialog whose width is not capped by the platform default, so
     * the Surface's 16dp horizontal padding is what sets the side margins. The data may still be
     * null, and then the inner content uses the wof texts with a Close label.
     */
    @Composable
    fun QualifioWonPrizeDialog(
        fragment: Fragment,
        spinResult: SpinResult,
        qualifioWonCouponData: QualifioWonCouponData?,
        onPrimaryButtonClickListener: () -> Unit,
        onSecondaryButtonClickListener: () -> Unit,
        onDismissRequest: () -> Unit
    ) {
        // Back presses and outside taps only invoke onDismissRequest; the dialog stays on screen
        // until the caller stops composing it.
        Dialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(
                usePlatformDefaultWidth = false
            ),
            content = {
                Surface(
                    modifier = Modifier
                        .padding(horizontal = 16.dp, vertical = 20.dp)
                        .testTag("qualifio_won_prize_dialog_view"),
                    shape = RoundedCornerShape(10.dp)
                ) {
                    // The column adds no padding or spacing of its own, so all inner layout comes
                    // from the WonGamePrize modifiers chosen further down.
                    Column(
                        modifier = Modifier.padding(all = 0.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        ShowPrizeDialog(
                            fragment = fragment,
                            spinResult = spinResult,
                            data = qualifioWonCouponData,
                            onPrimaryButtonClickListener = onPrimaryButtonClickListener,
                            onSecondaryButtonClickListener = onSecondaryButtonClickListener
                        )
                    }
                }
            });
    }

    /**
     * Renders a won coupon, with the description text depending on both the coupon kind and which
     * game produced it.
     */
    @Composable
    fun ShowCouponPrizeDialog(
        fragment: Fragment,
        data: QualifioWonCouponData?,
        coupon: Coupon,
        @StringRes secondaryButtonTextRes: Int?,
        onPrimaryButtonClickListener: () -> Unit,
        onSecondaryButtonClickListener: () -> Unit
    ) {
        // The remember call has no keys, so the flag is read only on first composition; a later
        // flag change shows up only after this composable leaves and re-enters composition.
        val xtraEnabled = remember { xtraFeaturesManagerImpl.isXtraFeatureEnabled() }
        // A detached fragment has no context, and in that case nothing is drawn at all, buttons
        // included.
        fragment.context?.let { context ->
            val descriptionRes =
                if (coupon.isMarketplaceCoupon() && data != null) {
                    // The description is chosen along two axes, marketplace versus other coupons
                    // and non-null versus null data, each with a flag variant. For example, a
                    // marketplace coupon with data == null and the flag off gives
                    // wof_won_marketplace_coupon_description.
                    if (xtraEnabled) R.string.xtra_qualifio_won_marketplace_coupon_descrpition else R.string.qualifio_won_marketplace_coupon_descrpition
                } else if (coupon.isMarketplaceCoupon() && data == null) {
                    if (xtraEnabled) R.string.xtra_wof_won_marketplace_coupon_description else R.string.wof_won_marketplace_coupon_description
                } else if (!coupon.isMarketplaceCoupon() && data != null) {
                    if (xtraEnabled) R.string.xrta_qualifio_won_stationary_coupon_description else R.string.qualifio_won_stationary_coupon_description
                } else {
                    if (xtraEnabled) R.string.xtra_wof_won_stationary_coupon_description else R.string.wof_won_stationary_coupon_description
                }
            // Title, primary button and padding follow the same data-null switch: null data gives
            // the wof title and button with 16dp side padding, and non-null data gives the
            // qualifio texts with 0dp.
            WonGamePrize(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(horizontal = if (data == null) 16.dp else 0.dp),
                data = data,
                prize = coupon,
                titleText = context.getString(
                    if (data != null) R.string.qualifio_won_dialog_title else R.string.wof_won_dialog_title
                ),
                descriptionText = context.getString(descriptionRes),
                primaryButtonText = context.getString(
                    if (data != null) R.string.qualifio_won_dialog_button_text else R.string.wof_won_dialog_button_text
                ),
                secondaryButtonText = secondaryButtonTextRes?.let { context.getString(it) },
                onPrimaryClick = onPrimaryButtonClickListener,
                onSecondaryClick = onSecondaryButtonClickListener
            )
        }
    }

    /**
     * A partner coupon has a single description per game and flag combination, with no split by
     * coupon kind.
     */
    @Composable
    fun ShowPartnerCouponPrizeDialog(
        fragment: Fragment,
        data: QualifioWonCouponData?,
        partnerCoupon: PartnerCoupon,
        @StringRes secondaryButtonTextRes: Int?,
        onPrimaryButtonClickListener: () -> Unit,
        onSecondaryButtonClickListener: () -> Unit
    ) {
        val xtraEnabled = remember { xtraFeaturesManagerImpl.isXtraFeatureEnabled() }
        // The flag and context handling match the coupon variant, so a missing context again
        // renders nothing.
        fragment.context?.let { context ->
            WonGamePrize(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(horizontal = if (data == null) 16.dp else 0.dp),
                data = data,
                prize = partnerCoupon,
                titleText = context.getString(
                    if (data != null) R.string.qualifio_won_dialog_title else R.string.wof_won_dialog_title
                ),
                descriptionText = if (data != null) context.getString(if (xtraEnabled) R.string.xtra_qualifio_won_partner_benefit_description else R.string.qualifio_won_partner_benefit_description)
                else context.getString(if (xtraEnabled) R.string.xtra_wof_won_partner_benefit_description else R.string.wof_won_partner_benefit_description),
                primaryButtonText = context.getString(
                    if (data != null) R.string.qualifio_won_dialog_button_text else R.string.wof_won_dialog_button_text
                ),
                secondaryButtonText = secondaryButtonTextRes?.let { context.getString(it) },
                onPrimaryClick = onPrimaryButtonClickListener,
                onSecondaryClick = onSecondaryButtonClickListener
            )
        }
    }

    /**
     * A points win takes a raw Int, which is wrapped in BonusPoints for WonGamePrize. The value is
     * passed on as given, so zero or negative values are not filtered here.
     */
    @Composable
    fun ShowPointsPrizeDialog(
        fragment: Fragment,
        points: Int,
        data: QualifioWonCouponData?,
        @StringRes secondaryButtonTextRes: Int?,
        onPrimaryButtonClickListener: () -> Unit,
        onSecondaryButtonClickListener: () -> Unit
    ) {
        // The flag is read once per composition here, in the same way as the coupon variant.
        val xtraEnabled = remember { xtraFeaturesManagerImpl.isXtraFeatureEnabled() }
        // Unlike the coupon and partner variants, the primary button uses the loyalty-points
        // button strings instead of the generic won-dialog button text.
        fragment.context?.let { context ->
            WonGamePrize(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(horizontal = if (data == null) 16.dp else 0.dp),
                data = data,
                prize = BonusPoints(bonusPoints = points),
                titleText = context.getString(
                    if (data != null) R.string.qualifio_won_dialog_title else R.string.wof_won_dialog_title
                ),
                descriptionText = if (data != null) context.getString(if (xtraEnabled) R.string.xtra_qualifio_won_loyalty_points_description else R.string.qualifio_won_loyalty_points_description)
                else context.getString(if (xtraEnabled) R.string.xtra_wof_won_loyalty_points_description else R.string.wof_won_loyalty_points_description),
                primaryButtonText = context.getString(
                    if (data != null) R.string.qualifio_won_loyalty_points_button_text else R.string.wof_won_loyalty_points_button_text
                ),
                secondaryButtonText = secondaryButtonTextRes?.let { context.getString(it) },
                onPrimaryClick = onPrimaryButtonClickListener,
                onSecondaryClick = onSecondaryButtonClickListener
            )
        }
    }

    /**
     * Central dispatcher: it computes the shared secondary label once and passes it, together with
     * both callbacks, unchanged to whichever prize composable matches the spin result.
     */
    @Composable
    fun ShowPrizeDialog(
        fragment: Fragment,
        spinResult: SpinResult,
        data: QualifioWonCouponData?,
        onPrimaryButtonClickListener: () -> Unit,
        onSecondaryButtonClickListener: () -> Unit
    ) {
        // Null data yields R.string.close. Non-null data yields no label when rounds is null or 0,
        // and the qualifio secondary text otherwise; for example, rounds = 2 gives
        // qualifio_won_dialog_secondary_button_text, while rounds = 0 gives null.
        val secondaryButtonTextRes = when (data) {
            null -> {
                R.string.close
            }

            else -> {
                if (data.rounds == null || data.rounds == 0) {
                    null
                } else {
                    R.string.qualifio_won_dialog_secondary_button_text
                }
            }
        }
        // Only the four listed result kinds produce content, and each branch forwards the same
        // fragment, data and callbacks.
        when (spinResult) {
            is CouponPrize -> ShowCouponPrizeDialog(
                fragment = fragment,
                data = data,
                coupon = spinResult.coupon,
                secondaryButtonTextRes = secondaryButtonTextRes,
                onPrimaryButtonClickListener = onPrimaryButtonClickListener,
                onSecondaryButtonClickListener = onSecondaryButtonClickListener
            )

            is PartnerBenefitPrize -> {
                ShowPartnerCouponPrizeDialog(
                    fragment = fragment,
                    data = data,
                    partnerCoupon = spinResult.partnerCoupon,
                    secondaryButtonTextRes = secondaryButtonTextRes,
                    onPrimaryButtonClickListener = onPrimaryButtonClickListener,
                    onSecondaryButtonClickListener = onSecondaryButtonClickListener
                )
            }

            is PointsPrize -> {
                ShowPointsPrizeDialog(
                    fragment = fragment,
                    points = spinResult.points,
                    data = data,
                    secondaryButtonTextRes = secondaryButtonTextRes,
                    onPrimaryButtonClickListener = onPrimaryButtonClickListener,
                    onSecondaryButtonClickListener = onSecondaryButtonClickListener
                )
            }

            // TryAgain is matched as a value, not with an is check, and leads to a dialog rendered
            // without a prize.
            TryAgain -> {
                ShowTryAgainDialog(
                    fragment,
                    data,
                    secondaryButtonTextRes,
                    onPrimaryButtonClickListener,
                    onSecondaryButtonClickListener
                )
            }
        }
    }

    /**
     * Renders the no-prize outcome through the same WonGamePrize component, with prize set to
     * null.
     */
    @Composable
    fun ShowTryAgainDialog(
        fragment: Fragment,
        data: QualifioWonCouponData?,
        @StringRes secondaryButtonTextRes: Int?,
        onPrimaryButtonClickListener: () -> Unit,
        onSecondaryButtonClickListener: () -> Unit
    ) {
        // The flag affects only the Qualifio description here; the null-data description has no
        // flag variant.
        val xtraEnabled = remember { xtraFeaturesManagerImpl.isXtraFeatureEnabled() }
        // The padding condition is written the other way round from the other variants but gives
        // the same values: 0dp with data and 16dp without.
        fragment.context?.let { context ->
            WonGamePrize(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(horizontal = if (data != null) 0.dp else 16.dp),
                data = data,
                prize = null,
                titleText = context.getString(
                    if (data != null) R.string.qualifio_try_again_dialog_title else R.string.wof_won_good_luck_title
                ),
                descriptionText = if (data != null) context.getString(if (xtraEnabled) R.string.xtra_qualifio_try_again_dialog_description else R.string.qualifio_try_again_dialog_description)
                else context.getString(R.string.wof_won_good_luck_description),
                primaryButtonText = context.getString(
                    if (data != null) R.string.qualifio_won_dialog_button_text else R.string.wof_won_dialog_button_text
                ),
                secondaryButtonText = secondaryButtonTextRes?.let { context.getString(it) },
                onPrimaryClick = onPrimaryButtonClickListener,
                onSecondaryClick = onSecondaryButtonClickListener
            )
        }
    }

    /**
     * Shows an error dialog
     */
    fun showErrorDialog(hostFragment: Fragment, title: String?, message: String?) {
        // A null title or message becomes an empty string before the dialog is created, and the
        // button text is always the Close string. The fragment only supplies the context.
        hostFragment.context?.let { context ->
            val infoDialog = InfoDialog.createErrorDialog(title ?: "", message ?:"", context.getString(R.string.close), true)
            // The dialog is shown on the view manager's context-dependent fragment manager, not
            // the host fragment's own; if that manager is null, the dialog is built but silently
            // not shown.
            viewManager.contextDependentFragmentManager?.apply {
                infoDialog.safeShow(this, infoDialog.tag)
            }
        }
    }

    /**
     * Shows a help info dialog with close button
     */
    fun showHelpInfoDialog(
        fragment: Fragment, title: String?, message: String?, icon: Int?
    ) {
        // Unlike the error dialog, the title, message and icon are handed to the builder exactly
        // as given, nulls included, and the dialog can be cancelled by touching outside it.
        fragment.context?.let { context ->
            val infoDialog = InfoDialog_.builder()
                .iconId(icon)
                .title(title).message(message).isCancelableOnTouchOutside(true)
                .buttonText(context.getString(R.string.close)).build()
            // When no fragment manager is available, the help dialog is dropped without any
            // feedback to the caller.
            viewManager.contextDependentFragmentManager?.apply {
                infoDialog.safeShow(this, infoDialog.tag)
            }
        }
    }

    /**
     * Shows a no internet dialog
     */
    fun showNoInternetDialog() {
        // Needs no fragment or context, so it is built even while nothing is attached. The builder
        // result is typed as nullable, which is why the show call below uses a safe call.
        val dialog: NoInternetDialog? = NoInternetDialog_.builder().build()
        viewManager.contextDependentFragmentManager?.let { fragmentManager ->
            dialog?.safeShow(fragmentManager, dialog.tag)
        }
    }
}
