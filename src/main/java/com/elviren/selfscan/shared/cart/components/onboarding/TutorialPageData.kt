/*
 * Defines a closed set of six onboarding tutorial pages, each a singleton holding an image key and
 * headline and body string keys. Pages store only keys. The composable getters turn those keys
 * into a drawable id and localized strings at composition time, so the results follow the
 * drawables and translations current where they are read.
 */
package com.elviren.selfscan.shared.cart.components.onboarding

import androidx.compose.runtime.Composable
import com.elviren.selfscan.shared.localization.TranslatableString
import com.elviren.selfscan.shared.localization.ui.localizedString
import com.elviren.selfscan.shared.ui.common.drawables.ExchangeableDrawable
import com.elviren.selfscan.shared.ui.common.drawables.LocalDrawables

/**
 * Sealed with private fields, so the page set cannot be extended elsewhere and callers reach
 * content only through the composable getters.
 */
sealed class TutorialPageData(
    private val image: ExchangeableDrawable,
    private val headline: TranslatableString,
    private val body: TranslatableString,
) {
    companion object {
        /**
         * Builds a new list on each call, and its order is the display order. A new page object
         * shows up only if it is also added here.
         */
        fun getTutorialPages() = listOf(
            Page1,
            Page2,
            Page3,
            Page4,
            Page5,
            Page6
        )
    }

    object Page1 : TutorialPageData(
        ExchangeableDrawable.CART_ONBOARDING_DIALOG_PAGE_1_IMAGE,
        TranslatableString.CART_ONBOARDING_DIALOG_PAGE_1_TITLE,
        TranslatableString.CART_ONBOARDING_DIALOG_PAGE_1_BODY
    )

    object Page2 : TutorialPageData(
        ExchangeableDrawable.CART_ONBOARDING_DIALOG_PAGE_2_IMAGE,
        TranslatableString.CART_ONBOARDING_DIALOG_PAGE_2_TITLE,
        TranslatableString.CART_ONBOARDING_DIALOG_PAGE_2_BODY,
    )

    object Page3 : TutorialPageData(
        ExchangeableDrawable.CART_ONBOARDING_DIALOG_PAGE_3_IMAGE,
        TranslatableString.CART_ONBOARDING_DIALOG_PAGE_3_TITLE,
        TranslatableString.CART_ONBOARDING_DIALOG_PAGE_3_BODY,
    )

    object Page4 : TutorialPageData(
        ExchangeableDrawable.CART_ONBOARDING_DIALOG_PAGE_4_IMAGE,
        TranslatableString.CART_ONBOARDING_DIALOG_PAGE_4_TITLE,
        TranslatableString.CART_ONBOARDING_DIALOG_PAGE_4_BODY,
    )

    object Page5 : TutorialPageData(
        ExchangeableDrawable.CART_ONBOARDING_DIALOG_PAGE_5_IMAGE,
        TranslatableString.CART_ONBOARDING_DIALOG_PAGE_5_TITLE,
        TranslatableString.CART_ONBOARDING_DIALOG_PAGE_5_BODY,
    )

    object Page6 : TutorialPageData(
        ExchangeableDrawable.CART_ONBOARDING_DIALOG_PAGE_6_IMAGE,
        TranslatableString.CART_ONBOARDING_DIALOG_PAGE_6_TITLE,
        TranslatableString.CART_ONBOARDING_DIALOG_PAGE_6_BODY,
    )

    /**
     * Composable because localizedString is, so this can only be called during composition, not
     * from plain code such as a view model.
     */
    @Composable
    fun getBody(): String = localizedString(body)

    @Composable
    fun getHeadline(): String = localizedString(headline)

    // Resolves the drawable resource id through the currently provided drawables.
    @Composable
    fun getImage(): Int = LocalDrawables.current.get(image)
}
