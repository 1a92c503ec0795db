/*
 * Shows the prize dialog for a Qualifio game once the view model reports prizes. It reads the view
 * model's game state and teaser state as Compose state. It renders only when the game state is
 * ShowPrizes and its prizes are non-null, and it hands the dialog to gamesDialogHelper. The teaser
 * state picks the dialog's description text and decides whether the secondary button starts a new
 * session. Every button and dismiss path resets the view model through onGameNotStarted.
 */
package com.zalrelio.crmgames.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment

import com.zalrelio.common.facade.CouponType
import com.zalrelio.common.facade.XtraBenefitsPrizeEnum
import com.zalrelio.crm.ui.crmgames.QualifioWonCouponData
import com.zalrelio.crmgames.R
import com.zalrelio.crmgames.ui.qualifio.QualifioGameState
import com.zalrelio.crmgames.ui.qualifio.QualifioGameViewModel
import com.zalrelio.crmgames.ui.teaser.qualifio.QualifioGameTeaserState
import com.zalrelio.crmgames.ui.wof.gameplay.CouponPrize
import com.zalrelio.crmgames.ui.wof.gameplay.PartnerBenefitPrize
import com.zalrelio.crmgames.ui.wof.gameplay.TryAgain
import com.zalrelio.ui.offerbase.utils.ConditionXtra

@Composable
fun QualifioWonDialogConfigView(
    viewModel: QualifioGameViewModel,
    fragment: Fragment,
    onPrimaryButtonClick: (CouponType, XtraBenefitsPrizeEnum) -> Unit,
) {
    // collectAsState makes this composable recompose whenever either flow emits, so the dialog
    // appears or disappears as the state changes.
    val gameState = viewModel.gameState.collectAsState().value
    val teaserState = viewModel.qualifioGameTeaserState.collectAsState().value

    (gameState as? QualifioGameState.ShowPrizes)?.let { showPrizes ->
        showPrizes.prizes?.let { prize ->
            viewModel.gamesDialogHelper.QualifioWonPrizeDialog(
                fragment = fragment,
                spinResult = prize,
                qualifioWonCouponData = QualifioWonCouponData(
                    rounds = showPrizes.newCredits,
                    text =
                        if (teaserState is QualifioGameTeaserState.ReadyToPlay) {
                            // A ReadyToPlay teaser shows the rounds description; any other teaser
                            // state falls through to game info or a tutorial fallback.
                            stringResource(R.string.qualifio_won_dialog_rounds_description)
                        } else {
                            val qualifioWofRes = when {
                                // A null result here means the non-Xtra default tutorial string is
                                // used below.
                                ConditionXtra.isXtra(fragment.requireContext()) -> R.string.xtra_qualifio_tutorial_default_second_onboarding_description
                                else -> null
                            }
                            // Game info from the teaser state takes precedence over both string
                            // resources.
                            teaserState.gameInfo ?: stringResource(
                                id = qualifioWofRes ?: R.string.qualifio_tutorial_default_second_onboarding_description
                            )
                        }
                ),
                onPrimaryButtonClickListener = {
                    onPrimaryButtonClick(
                        when {
                            // Order matters: partner prizes are checked first. A marketplace
                            // coupon maps to Marketplace, while a non-marketplace coupon, TryAgain
                            // or any other prize maps to Stationary.
                            prize is PartnerBenefitPrize -> CouponType.Partner
                            (prize is CouponPrize && prize.coupon.isMarketplaceCoupon()) -> CouponType.Marketplace
                            else -> CouponType.Stationary
                        },
                        when {
                            // TryAgain is reported as a Coupon benefit, and any prize that is
                            // neither coupon, TryAgain nor partner counts as LoyaltyPoints.
                            prize is CouponPrize || prize is TryAgain -> XtraBenefitsPrizeEnum.Coupon
                            prize is PartnerBenefitPrize -> XtraBenefitsPrizeEnum.PartnerBenefits
                            else -> XtraBenefitsPrizeEnum.LoyaltyPoints
                        }
                    )
                    viewModel.onGameNotStarted()
                },
                onSecondaryButtonClickListener = {
                    viewModel.onGameNotStarted()
                    if (teaserState is QualifioGameTeaserState.ReadyToPlay) {
                        // The state is reset first, then a new session starts only when the teaser
                        // reports ReadyToPlay.
                        viewModel.startGameSession()
                    }
                },
                onDismissRequest = {
                    viewModel.onGameNotStarted()
                }
            )
        }
    }
}

const val DEFAULT_PURCHASE_AMOUNT = "50"
const val DEFAULT_CURRENCY = "€"
