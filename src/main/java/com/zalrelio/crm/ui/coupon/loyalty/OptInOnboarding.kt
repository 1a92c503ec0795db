/*
 * Draws the opt-in onboarding view: the main button asks the fragment to enable the permission for
 * target, and the terms link builds an opt-in dialog for the same target and shows it.
 */
package com.zalrelio.crm.ui.coupon.loyalty

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.zalrelio.crm.ui.onboarding.OptInDialog_

@Composable
fun OptInOnboarding(
        titleText: String,
        descriptionText: String,
        image: Int,
        termsAndConditionsText: String,
        fragment: LoyaltyCouponsPagerFragment,
        target: String
) {
    CouponsOnBoardingView(
            titleText = titleText,
            descriptionText = descriptionText,
            buttonClick = {
                fragment.enablePermission(target)
            },
            termsAndConditionsClick = {
                fragment.optInDialog = OptInDialog_
                        .builder()
                        .hasCloseButton(true)
                        .target(target)
                        .hasBottomSheet(false)
                        .build()
                fragment.viewManager.contextDependentFragmentManager?.let {
                    // The new dialog is stored on fragment.optInDialog first and shown under its
                    // own tag, but only when a fragment manager is available; otherwise it is
                    // built and kept without being displayed.
                    fragment.optInDialog?.show(it, fragment.optInDialog?.tag)
                }
            },
            icon = painterResource(id = image),
            btnText = termsAndConditionsText
    )
}
