package com.zalrelio.uicore;

import androidx.annotation.MenuRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

/**
 * Holds resource identifiers as static final int fields, so each value is a compile-time constant.
 * Java copies such constants into the code that reads them, so a caller keeps the old number until
 * it is recompiled; any change here needs a rebuild of every dependent. Being constant also lets
 * these fields appear where Java requires constant expressions, such as annotation arguments and
 * switch case labels.
 */
public final class R2 {
  /**
   * The nested class names match the resource type names, so references read as
   * R2.menu.example_menu. Menu ids take 5291 to 5293, and plurals start right after at 5294. Every
   * number in this class is distinct, and the ranges leave no gap, so an added entry cannot simply
   * take the next free-looking number without clashing.
   */
  public static final class menu {
    /**
     * Marks the value as a menu resource, so Android lint can report it when it is passed to a
     * parameter that expects another resource type, such as a string.
     */
    @MenuRes
    public static final int example_menu = 5291;

    @MenuRes
    public static final int example_menu2 = 5292;

    @MenuRes
    public static final int shopping_list_action_overflow = 5293;
  }

  /**
   * Plurals take 5294 to 5331, one apart, in character-code name order. That order puts the
   * capitalised Lokalise_plurals first, ahead of all lowercase names. For example,
   * coupons_activated_redesign is 5295 and won_points_title, the last entry, is 5331.
   */
  public static final class plurals {
    /**
     * Quantity strings are read with getQuantityString, which picks the form for a count, not with
     * getString.
     */
    @PluralsRes
    public static final int Lokalise_plurals = 5294;

    @PluralsRes
    public static final int coupons_activated_redesign = 5295;

    @PluralsRes
    public static final int cup = 5296;

    @PluralsRes
    public static final int digital_receipt_bonus_loyalty_points = 5297;

    @PluralsRes
    public static final int disney_plus_abo_update_payment_option_success_notification_subtitle_plural = 5298;

    @PluralsRes
    public static final int disney_plus_payment_desc_at_least_points_explanation_plural = 5299;

    @PluralsRes
    public static final int disney_plus_payment_desc_fewer_than_points_explanation_plural = 5300;

    @PluralsRes
    public static final int disney_plus_payment_history_subtitle = 5301;

    @PluralsRes
    public static final int disney_plus_payment_plan_choosen_option_points = 5302;

    @PluralsRes
    public static final int earned_loyalty_points = 5303;

    @PluralsRes
    public static final int glass = 5304;

    @PluralsRes
    public static final int k_card_coupons_label = 5305;

    @PluralsRes
    public static final int loyalty_coupon_button_activate_points_plural = 5306;

    @PluralsRes
    public static final int loyalty_coupon_period_available_in_plural = 5307;

    @PluralsRes
    public static final int loyalty_coupon_period_only_x_days_left_plural = 5308;

    @PluralsRes
    public static final int mp_cart_checkout_now = 5309;

    @PluralsRes
    public static final int mp_checkout_header_text_other = 5310;

    @PluralsRes
    public static final int mp_checkout_header_text_vorkase = 5311;

    @PluralsRes
    public static final int mp_coupon_loyalty_points = 5312;

    @PluralsRes
    public static final int mp_coupon_loyalty_points_info = 5313;

    @PluralsRes
    public static final int mp_limited_stock = 5314;

    @PluralsRes
    public static final int mp_search_filter_product_available = 5315;

    @PluralsRes
    public static final int mp_search_product_available = 5316;

    @PluralsRes
    public static final int mp_seller_days = 5317;

    @PluralsRes
    public static final int mp_seller_months = 5318;

    @PluralsRes
    public static final int mp_seller_years = 5319;

    @PluralsRes
    public static final int mp_wishlist_total = 5320;

    @PluralsRes
    public static final int mpay_pin_validation_error_msg = 5321;

    @PluralsRes
    public static final int mss_product_total_items = 5322;

    @PluralsRes
    public static final int mss_select_packaging_amount = 5323;

    @PluralsRes
    public static final int mtrl_badge_content_description = 5324;

    @PluralsRes
    public static final int piece = 5325;

    @PluralsRes
    public static final int qualifio_teaser_qualified_title = 5326;

    @PluralsRes
    public static final int qualifio_won_dialog_rounds_detailed_description = 5327;

    @PluralsRes
    public static final int serving = 5328;

    @PluralsRes
    public static final int shopping_history_item_count = 5329;

    @PluralsRes
    public static final int shopping_history_points = 5330;

    @PluralsRes
    public static final int won_points_title = 5331;
  }

  /**
   * The shown string ids run from 8575 to 8639, one apart and in the same name order. That gives
   * 65 entries; for example, yes is 8637 and your_opinion is 8638.
   */
  public static final class string {
    /**
     * Marks the value as a string resource, so lint can report it when it is passed where a
     * plurals or menu id is expected.
     */
    @StringRes
    public static final int wallet_personalizecard_nameplaceholder = 8575;

    @StringRes
    public static final int wallet_personalizecard_nametitle = 8576;

    @StringRes
    public static final int wallet_personalizecard_setasmaincard = 8577;

    @StringRes
    public static final int wallet_personalizecard_title = 8578;

    @StringRes
    public static final int wallet_recentpurchasetipcard_button = 8579;

    @StringRes
    public static final int wallet_recentpurchasetipcard_text = 8580;

    @StringRes
    public static final int wallet_recentpurchasetipcard_title = 8581;

    @StringRes
    public static final int wallet_savechangespopup_leavebutton = 8582;

    @StringRes
    public static final int wallet_savechangespopup_savebutton = 8583;

    @StringRes
    public static final int wallet_savechangespopup_text = 8584;

    @StringRes
    public static final int wallet_termsandconditionsmodal_button = 8585;

    @StringRes
    public static final int wallet_termsandconditionsmodal_text1 = 8586;

    @StringRes
    public static final int wallet_termsandconditionsmodal_text2 = 8587;

    @StringRes
    public static final int wallet_termsandconditionsmodal_title = 8588;

    @StringRes
    public static final int wednsday = 8589;

    @StringRes
    public static final int with_join_accept_privacy_and = 8590;

    @StringRes
    public static final int with_video = 8591;

    @StringRes
    public static final int wof_available_spins_text_ = 8592;

    @StringRes
    public static final int wof_dialog_text = 8593;

    @StringRes
    public static final int wof_game_empty_spins_message = 8594;

    @StringRes
    public static final int wof_game_not_found_error = 8595;

    @StringRes
    public static final int wof_help_info_title = 8596;

    @StringRes
    public static final int wof_onboarding_agree_button = 8597;

    @StringRes
    public static final int wof_short_onboarding_description = 8598;

    @StringRes
    public static final int wof_short_onboarding_terms_and_conditions = 8599;

    @StringRes
    public static final int wof_short_onboarding_terms_text = 8600;

    @StringRes
    public static final int wof_short_onboarding_title = 8601;

    @StringRes
    public static final int wof_spin_btn_text = 8602;

    @StringRes
    public static final int wof_spins_available = 8603;

    @StringRes
    public static final int wof_teaser_subtitle = 8604;

    @StringRes
    public static final int wof_teaser_subtitle_new = 8605;

    @StringRes
    public static final int wof_teaser_title = 8606;

    @StringRes
    public static final int wof_teaser_title_new = 8607;

    @StringRes
    public static final int wof_title_text = 8608;

    @StringRes
    public static final int wof_waiting_spin_info_text = 8609;

    @StringRes
    public static final int wof_won_dialog_button_text = 8610;

    @StringRes
    public static final int wof_won_dialog_title = 8611;

    @StringRes
    public static final int wof_won_good_luck_button_text = 8612;

    @StringRes
    public static final int wof_won_good_luck_description = 8613;

    @StringRes
    public static final int wof_won_good_luck_title = 8614;

    @StringRes
    public static final int wof_won_loyalty_points_button_text = 8615;

    @StringRes
    public static final int wof_won_loyalty_points_description = 8616;

    @StringRes
    public static final int wof_won_loyalty_points_title = 8617;

    @StringRes
    public static final int wof_won_marketplace_coupon_button_text = 8618;

    @StringRes
    public static final int wof_won_marketplace_coupon_description = 8619;

    @StringRes
    public static final int wof_won_marketplace_coupon_descrpition = 8620;

    @StringRes
    public static final int wof_won_marketplace_coupon_title = 8621;

    @StringRes
    public static final int wof_won_partner_benefit_button_text = 8622;

    @StringRes
    public static final int wof_won_partner_benefit_description = 8623;

    @StringRes
    public static final int wof_won_partner_benefit_title = 8624;

    @StringRes
    public static final int wof_won_stationary_coupon_button_text = 8625;

    @StringRes
    public static final int wof_won_stationary_coupon_descrpition = 8626;

    @StringRes
    public static final int wof_won_stationary_coupon_title = 8627;

    @StringRes
    public static final int won_coupon_button = 8628;

    @StringRes
    public static final int won_coupon_from_coupon_unlock = 8629;

    @StringRes
    public static final int won_coupon_from_daily_surprises = 8630;

    @StringRes
    public static final int won_coupon_from_wof = 8631;

    @StringRes
    public static final int won_coupon_text = 8632;

    @StringRes
    public static final int won_coupon_title = 8633;

    @StringRes
    public static final int won_points_text = 8634;

    @StringRes
    public static final int xtra_bottom_nav_title = 8635;

    @StringRes
    public static final int xtra_loyalty_button_icon_description = 8636;

    @StringRes
    public static final int yes = 8637;

    @StringRes
    public static final int your_opinion = 8638;

    @StringRes
    public static final int youtube_player_failed = 8639;
  }
}
