/*
 * Builds a lookup table from TranslatableString keys to text from the Android string resources, so
 * that code working only with those keys can show localized labels. Hilt supplies the application
 * Context through the constructor, and the class keeps it as its only state. Each
 * getTranslationMap call resolves every listed resource again and returns a new map. The text
 * therefore reflects the application context's resource configuration at the time of the call. A
 * key the method does not list has no entry, and looking it up returns null.
 */
package com.zalrelio.kscan.provider

import android.content.Context
import com.zalrelio.translations.R
import com.elviren.selfscan.shared.localization.TranslatableString
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Hilt creates this provider through the injected constructor, and the ApplicationContext
 * qualifier selects the application-wide Context rather than a screen's own one. Holding that
 * Context does not tie the provider to any single screen's lifetime. Strings are read from the
 * application's resources and never from an activity, so a language change applied to only one
 * screen's context is not reflected here. The class keeps no cache, so every caller reads the
 * current resources.
 */
class TranslationMapProvider @Inject constructor(@ApplicationContext private val context: Context) {

    /**
     * Returns a mutable HashMap created anew on every call, so a caller may add or remove entries
     * without affecting other callers or later calls. The cost is one resource lookup per listed
     * key each time, so callers that need the map often may want to keep the result. Every listed
     * key has exactly one value. Two pairs with the same key would leave only the later value,
     * because hashMapOf applies the pairs in order and overwrites earlier ones.
     */
    fun getTranslationMap(): HashMap<TranslatableString, String> {
        // Each pair links a key to a resource by being listed together, not by matching names.
        // Several key names differ from their resource ids, for example
        // CART_DIALOG_AGE_RESTRICTION_TITLE uses the age_restricted resource and EOT_HEADER_TITLE
        // uses mss2_eot_title. When editing, check the resource id itself instead of deriving it
        // from the key. The region markers only group the source text, since a HashMap keeps no
        // insertion order. getString is called without format arguments, so any format specifiers
        // inside a resource reach the caller unfilled.
        return hashMapOf(
            //region CartHeader
            TranslatableString.CART_HEADER_TITLE to context.getString(R.string.mss2_cart_header_title),
            //endregion

            //region CartFooter
            TranslatableString.CART_FOOTER_TITLE to context.getString(R.string.mss2_cart_footer_title),
            TranslatableString.CART_FOOTER_CHECKOUT_BUTTON to context.getString(R.string.mss2_cart_checkout),
            //endregion

            //region CartItem
            TranslatableString.CART_ITEM_DISCOUNT_BBY_DESCRIPTION to context.getString(R.string.mss2_cart_item_discount_bby_description),
            TranslatableString.CART_ITEM_DISCOUNT_VKA0_DESCRIPTION to context.getString(R.string.mss2_cart_item_discount_vka0_description),
            TranslatableString.CART_ITEM_AGE_RESTRICTION_INFO to context.getString(R.string.mss2_cart_item_age_restriction_info),
            TranslatableString.CART_ITEM_SECURED_INFO to context.getString(R.string.mss2_cart_item_secured_info),
            TranslatableString.CART_ITEM_FREE_OF_CHARGE to context.getString(R.string.mss2_cart_item_free_of_charge),
            TranslatableString.CART_ITEM_DISCOUNT_LABEL_INFO to context.getString(R.string.mss2_cart_item_discount_label_info),
            TranslatableString.CART_DIALOG_OFFLINE_TITLE to context.getString(R.string.mss2_cart_dialog_offline_title),
            TranslatableString.CART_DIALOG_OFFLINE_TEXT to context.getString(R.string.mss2_cart_dialog_offline_text),
            //endregion

            //region CartDiscountDescription
            TranslatableString.CART_DISCOUNT_CUSTOMER_SAVINGS_DESCRIPTION to context.getString(R.string.mss2_cart_discount_customer_savings_description),
            TranslatableString.CART_DISCOUNT_FREE_GIFT_TEXT_SINGLE to context.getString(R.string.mss2_cart_discount_free_gift_text_single),
            TranslatableString.CART_DISCOUNT_FREE_GIFT_TEXT_PLURAL to context.getString(R.string.mss2_cart_discount_free_gift_text_plural),
            TranslatableString.CART_DISCOUNT_FREE_GIFT_INFO to context.getString(R.string.mss2_cart_discount_free_gift_info),
            //endregion

            //region CartDialog
            TranslatableString.CART_DIALOG_AGE_RESTRICTION_TITLE to context.getString(R.string.mss2_cart_dialog_age_restricted_title),
            TranslatableString.CART_DIALOG_SECURED_TITLE to context.getString(R.string.mss2_cart_dialog_secured_title),
            TranslatableString.CART_DIALOG_BLOCKED_TITLE to context.getString(R.string.mss2_cart_dialog_blocked_title),
            TranslatableString.CART_DIALOG_UNKNOWN_TITLE to context.getString(R.string.mss2_cart_dialog_unknown_title),
            TranslatableString.CART_DIALOG_E_LOADING_TITLE to context.getString(R.string.mss2_cart_dialog_e_loading_title),
            TranslatableString.CART_DIALOG_NOT_WEIGHED_TITLE to context.getString(R.string.mss2_cart_dialog_not_weighed_title),
            TranslatableString.CART_DIALOG_AGE_RESTRICTION_TEXT to context.getString(R.string.mss2_cart_dialog_age_restricted_text),
            TranslatableString.CART_DIALOG_SECURED_TEXT to context.getString(R.string.mss2_cart_dialog_secured_text),
            TranslatableString.CART_DIALOG_BLOCKED_TEXT to context.getString(R.string.mss2_cart_dialog_blocked_text),
            TranslatableString.CART_DIALOG_UNKNOWN_TEXT to context.getString(R.string.mss2_cart_dialog_unknown_text),
            TranslatableString.CART_DIALOG_WEIGHT_TEXT to context.getString(R.string.mss2_cart_dialog_weight_text),
            TranslatableString.CART_DIALOG_E_LOADING_TEXT to context.getString(R.string.mss2_cart_dialog_e_loading_text),
            TranslatableString.CART_DIALOG_NOT_WEIGHED_TEXT to context.getString(R.string.mss2_cart_dialog_not_weighed_text),
            TranslatableString.CART_DIALOG_BEST_BEFORE_DATE_TITLE to context.getString(R.string.mss2_cart_dialog_best_before_date_title),
            TranslatableString.CART_DIALOG_BEST_BEFORE_DATE_TEXT to context.getString(R.string.mss2_cart_dialog_best_before_date_text),
            TranslatableString.CART_DIALOG_DEPOSIT_VOUCHER_TITLE to context.getString(R.string.mss2_cart_dialog_deposit_voucher_title),
            TranslatableString.CART_DIALOG_DEPOSIT_VOUCHER_TEXT to context.getString(R.string.mss2_cart_dialog_deposit_voucher_text),
            TranslatableString.CART_DIALOG_BUTTON to context.getString(R.string.mss2_cart_dialog_button),
            TranslatableString.CART_DIALOG_WEIGHT_TITLE to context.getString(R.string.mss2_cart_dialog_weight_title),
            TranslatableString.CART_DIALOG_UNIQUE_BARCODE_TITLE to context.getString(R.string.mss2_cart_dialog_unique_barcode_title),
            TranslatableString.CART_DIALOG_UNIQUE_BARCODE_TEXT to context.getString(R.string.mss2_cart_dialog_unique_barcode_text),
            TranslatableString.CART_DIALOG_INVALID_ITEM_PRODUCT_GROUP_TITLE to context.getString(R.string.mss2_cart_dialog_invalid_product_group_title),
            TranslatableString.CART_DIALOG_INVALID_ITEM_PRODUCT_GROUP_TEXT to context.getString(R.string.mss2_cart_dialog_invalid_product_group_text),
            //endregion

            //region CartBottomSheet
            TranslatableString.CART_BOTTOM_SHEET_QUANTITY_TITLE to context.getString(R.string.mss2_cart_bottom_sheet_title),
            TranslatableString.CART_BOTTOM_SHEET_QUANTITY_CONFIRM_BUTTON to context.getString(R.string.mss2_cart_bottom_sheet_confirm_button),
            TranslatableString.CART_BOTTOM_SHEET_QUANTITY_CANCEL_BUTTON to context.getString(R.string.mss2_cart_bottom_sheet_cancel_button),
            TranslatableString.CART_ITEM_WEIGHT_INFO to context.getString(R.string.mss2_cart_item_weight_info),
            TranslatableString.CART_BOTTOM_SHEET_MULTIPACK_TITLE to context.getString(R.string.mss2_cart_bottom_sheet_multipack_title),
            TranslatableString.CART_BOTTOM_SHEET_MULTIPACK_TEXT to context.getString(R.string.mss2_cart_bottom_sheet_multipack_text),
            TranslatableString.CART_BOTTOM_SHEET_MULTIPACK_SINGLE_ITEM to context.getString(R.string.mss2_cart_bottom_sheet_single_item),
            TranslatableString.CART_BOTTOM_SHEET_MULTIPACK_MULTIPACK_ITEM to context.getString(R.string.mss2_cart_bottom_sheet_multipack_item),
            TranslatableString.CART_BOTTOM_SHEET_CRATES_TITLE to context.getString(R.string.mss2_cart_bottom_sheet_crates_title),
            TranslatableString.CART_BOTTOM_SHEET_CRATES_TEXT to context.getString(R.string.mss2_cart_bottom_sheet_crates_text),
            TranslatableString.CART_BOTTOM_SHEET_CRATES_QUANTITY_TITLE to context.getString(R.string.mss2_cart_bottom_sheet_crates_quantity_title),
            TranslatableString.CART_BOTTOM_SHEET_CRATES_QUANTITY_TEXT_SINGULAR to context.getString(R.string.mss2_cart_bottom_sheet_crates_quantity_text_singular),
            TranslatableString.CART_BOTTOM_SHEET_CRATES_QUANTITY_TEXT_PLURAL to context.getString(R.string.mss2_cart_bottom_sheet_crates_quantity_text_plural),
            //endregion

            //region CartOnboarding
            TranslatableString.CART_ONBOARDING_DIALOG_PAGE_1_TITLE to context.getString(R.string.mss2_cart_dialog_onboarding_page_1_title),
            TranslatableString.CART_ONBOARDING_DIALOG_PAGE_2_TITLE to context.getString(R.string.mss2_cart_dialog_onboarding_page_2_title),
            TranslatableString.CART_ONBOARDING_DIALOG_PAGE_3_TITLE to context.getString(R.string.mss2_cart_dialog_onboarding_page_3_title),
            TranslatableString.CART_ONBOARDING_DIALOG_PAGE_4_TITLE to context.getString(R.string.mss2_cart_dialog_onboarding_page_4_title),
            TranslatableString.CART_ONBOARDING_DIALOG_PAGE_5_TITLE to context.getString(R.string.mss2_cart_dialog_onboarding_page_5_title),
            TranslatableString.CART_ONBOARDING_DIALOG_PAGE_6_TITLE to context.getString(R.string.mss2_cart_dialog_onboarding_page_6_title),
            TranslatableString.CART_ONBOARDING_DIALOG_PAGE_1_BODY to context.getString(R.string.mss2_cart_dialog_onboarding_page_1_body),
            TranslatableString.CART_ONBOARDING_DIALOG_PAGE_2_BODY to context.getString(R.string.mss2_cart_dialog_onboarding_page_2_body),
            TranslatableString.CART_ONBOARDING_DIALOG_PAGE_3_BODY to context.getString(R.string.mss2_cart_dialog_onboarding_page_3_body),
            TranslatableString.CART_ONBOARDING_DIALOG_PAGE_4_BODY to context.getString(R.string.mss2_cart_dialog_onboarding_page_4_body),
            TranslatableString.CART_ONBOARDING_DIALOG_PAGE_5_BODY to context.getString(R.string.mss2_cart_dialog_onboarding_page_5_body),
            TranslatableString.CART_ONBOARDING_DIALOG_PAGE_6_BODY to context.getString(R.string.mss2_cart_dialog_onboarding_page_6_body),
            TranslatableString.CART_ONBOARDING_DIALOG_CANCEL_BUTTON to context.getString(R.string.mss2_cart_dialog_onboarding_cancel_button),
            //endregion

            //region CartEmpty
            TranslatableString.CART_EMPTY_TITLE to context.getString(R.string.mss2_cart_empty_title),
            TranslatableString.CART_EMPTY_BODY to context.getString(R.string.mss2_cart_empty_body),
            TranslatableString.CART_EMPTY_BODY_ONBOARDING_BUTTON to context.getString(R.string.mss2_cart_empty_body_onboarding_button),
            //endregion

            //region EndOfTrip
            TranslatableString.EOT_HEADER_TITLE to context.getString(R.string.mss2_eot_title),
            TranslatableString.EOT_BODY to context.getString(R.string.mss2_eot_header_body),
            TranslatableString.EOT_TITLE to context.getString(R.string.mss2_eot_header_title),
            TranslatableString.EOT_OFFLINE_TITLE to context.getString(R.string.mss2_eot_offline_title),
            TranslatableString.EOT_OFFLINE_TEXT to context.getString(R.string.mss2_eot_offline_text),
            TranslatableString.EOT_OFFLINE_RETRY_BUTTON to context.getString(R.string.mss2_eot_offline_retry_button),
            TranslatableString.EOT_OFFLINE_BACK_BUTTON to context.getString(R.string.mss2_eot_offline_back_button),
            //endregion

            TranslatableString.CART_BANNER_ITEM_ADDED to context.getString(R.string.mss2_cart_banner_item_added),
            TranslatableString.CART_BANNER_ITEM_REMOVED to context.getString(R.string.mss2_cart_banner_item_removed),
            TranslatableString.CART_ITEM_DEPOSIT_TEXT to context.getString(R.string.mss2_cart_item_deposit_text),
            TranslatableString.CART_ITEM_SCALE_INFO to context.getString(R.string.mss2_cart_item_scale_info),

            //region ErrorPage
            TranslatableString.UNHANDLED_ERROR_TITLE to context.getString(R.string.mss_error_unhandled_title),
            TranslatableString.UNHANDLED_ERROR_BODY to context.getString(R.string.mss_error_unhandled_body),
            //endregion

            //region PromotionLabels
            TranslatableString.CART_ITEM_PROMOTION_TEXT_ZMHD to context.getString(R.string.mss2_cart_item_promotion_zmhd),
            TranslatableString.CART_ITEM_PROMOTION_TEXT_ZWBW to context.getString(R.string.mss2_cart_item_promotion_zwbw),
            TranslatableString.CART_ITEM_PROMOTION_TEXT_ZTAG to context.getString(R.string.mss2_cart_item_promotion_ztag),
            TranslatableString.CART_ITEM_PROMOTION_TEXT_ZSAI to context.getString(R.string.mss2_cart_item_promotion_zsai),
            TranslatableString.CART_ITEM_PROMOTION_TEXT_ZIND to context.getString(R.string.mss2_cart_item_promotion_zind),
            TranslatableString.CART_ITEM_PROMOTION_TEXT_ZBDG to context.getString(R.string.mss2_cart_item_promotion_zbdg),
            TranslatableString.CART_ITEM_PROMOTION_TEXT_ZANF to context.getString(R.string.mss2_cart_item_promotion_zanf),
            TranslatableString.CART_ITEM_PROMOTION_TEXT_ZNVS to context.getString(R.string.mss2_cart_item_promotion_znvs),
            TranslatableString.CART_ITEM_PROMOTION_TEXT_ZNVM to context.getString(R.string.mss2_cart_item_promotion_znvm),
            TranslatableString.CART_ITEM_PROMOTION_TEXT_ZAKM to context.getString(R.string.mss2_cart_item_promotion_zakm),
            TranslatableString.CART_ITEM_PROMOTION_TEXT_VKA0 to context.getString(R.string.mss2_cart_item_promotion_vka0),
            TranslatableString.CART_ITEM_PROMOTION_TEXT_ZNFM to context.getString(R.string.mss2_cart_item_promotion_znfm),
            TranslatableString.CART_ITEM_PROMOTION_TEXT_ZASF to context.getString(R.string.mss2_cart_item_promotion_zasf),
            TranslatableString.CART_ITEM_PROMOTION_TEXT_ZNVA to context.getString(R.string.mss2_cart_item_promotion_znva),
            TranslatableString.CART_ITEM_PROMOTION_TEXT_DEFAULT to context.getString(R.string.mss2_cart_item_promotion_default),
            //endregion

        )
    }
}
