package com.zalrelio.uicore;

import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;

/**
 * Resource identifiers, grouped by resource type.
 */
public final class R2 {

    /**
     * Every field in this file is a public static final int set to a literal, so each is a
     * compile-time constant. The compiler copies the number into every class that reads it rather
     * than loading the field at run time. A class compiled against an older copy keeps the old
     * number until it is rebuilt, so all readers must be recompiled together whenever these values
     * change. Because they are constants, they are also legal wherever Java demands a constant
     * expression, such as annotation arguments and switch case labels; a non-final field would not
     * compile there.
     */
    public static final class layout {
    
        @LayoutRes
        public static final int abc_action_bar_title_item = 5939;
    
        @LayoutRes
        public static final int abc_action_bar_up_container = 5940;
    
        @LayoutRes
        public static final int abc_action_menu_item_layout = 5941;
    
        @LayoutRes
        public static final int abc_action_menu_layout = 5942;
    
        @LayoutRes
        public static final int abc_action_mode_bar = 5943;
    
        @LayoutRes
        public static final int abc_action_mode_close_item_material = 5944;
    
        @LayoutRes
        public static final int abc_activity_chooser_view = 5945;
    
        @LayoutRes
        public static final int abc_activity_chooser_view_list_item = 5946;
    
        @LayoutRes
        public static final int abc_alert_dialog_button_bar_material = 5947;
    
        @LayoutRes
        public static final int abc_alert_dialog_material = 5948;
    
        @LayoutRes
        public static final int abc_alert_dialog_title_material = 5949;
    
        @LayoutRes
        public static final int abc_cascading_menu_item_layout = 5950;
    
        @LayoutRes
        public static final int abc_dialog_title_material = 5951;
    
        @LayoutRes
        public static final int abc_expanded_menu_layout = 5952;
    
        @LayoutRes
        public static final int abc_list_menu_item_checkbox = 5953;
    
        @LayoutRes
        public static final int abc_list_menu_item_icon = 5954;
    
        @LayoutRes
        public static final int abc_list_menu_item_layout = 5955;
    
        @LayoutRes
        public static final int abc_list_menu_item_radio = 5956;
    
        @LayoutRes
        public static final int abc_popup_menu_header_item_layout = 5957;
    
        @LayoutRes
        public static final int abc_popup_menu_item_layout = 5958;
    
        @LayoutRes
        public static final int abc_screen_content_include = 5959;
    
        @LayoutRes
        public static final int abc_screen_simple = 5960;
    
        @LayoutRes
        public static final int abc_screen_simple_overlay_action_mode = 5961;
    
        @LayoutRes
        public static final int abc_screen_toolbar = 5962;
    
        @LayoutRes
        public static final int abc_search_dropdown_item_icons_2line = 5963;
    
        @LayoutRes
        public static final int abc_search_view = 5964;
    
        @LayoutRes
        public static final int abc_select_dialog_material = 5965;
    
        @LayoutRes
        public static final int abc_tooltip = 5966;
    
        /**
         * In each block the numbers rise by one in name order. abc_tooltip ends the abc_ run at
         * 5966, and this entry follows at 5967. Each number depends on the entry's position in
         * that order, not on its name alone, so code should read the field and never copy the
         * number.
         */
        @LayoutRes
        public static final int activity_endisable_service = 5967;
    
        @LayoutRes
        public static final int activity_main = 5968;
    
        @LayoutRes
        public static final int ads_buyinfo_layout = 5969;
    
        @LayoutRes
        public static final int ads_island_layout = 5970;
    
        @LayoutRes
        public static final int ads_saleinfo_layout = 5971;
    
        @LayoutRes
        public static final int ads_view_card_template = 5972;
    
        @LayoutRes
        public static final int ads_view_card_template_small = 5973;
    
        @LayoutRes
        public static final int ads_view_license_card_template = 5974;
    
        @LayoutRes
        public static final int ads_view_narrow_card_template = 5975;
    
        @LayoutRes
        public static final int ads_view_single_image_template = 5976;
    
        @LayoutRes
        public static final int ads_view_single_image_template_small = 5977;
    
        @LayoutRes
        public static final int amu_info_window = 5978;
    
        @LayoutRes
        public static final int amu_text_bubble = 5979;
    
        @LayoutRes
        public static final int amu_webview = 5980;
    
        @LayoutRes
        public static final int announcement_dialog = 5981;
    
        @LayoutRes
        public static final int announcement_dialog_item = 5982;
    
        @LayoutRes
        public static final int biocide_hint_message_layout = 5983;
    
        @LayoutRes
        public static final int browser_actions_context_menu_page = 5984;
    
        @LayoutRes
        public static final int browser_actions_context_menu_row = 5985;
    
        @LayoutRes
        public static final int card_teaser = 5986;
    
        @LayoutRes
        public static final int copy_toast_layout = 5987;
    
        @LayoutRes
        public static final int coupons_teaser_image = 5988;
    
        @LayoutRes
        public static final int custom_dialog = 5989;
    
        @LayoutRes
        public static final int design_bottom_navigation_item = 5990;
    
        @LayoutRes
        public static final int design_bottom_sheet_dialog = 5991;
    
        @LayoutRes
        public static final int design_layout_snackbar = 5992;
    
        @LayoutRes
        public static final int design_layout_snackbar_include = 5993;
    
        @LayoutRes
        public static final int design_layout_tab_icon = 5994;
    
        @LayoutRes
        public static final int design_layout_tab_text = 5995;
    
        @LayoutRes
        public static final int design_menu_item_action_area = 5996;
    
        @LayoutRes
        public static final int design_navigation_item = 5997;
    
        @LayoutRes
        public static final int design_navigation_item_header = 5998;
    
        @LayoutRes
        public static final int design_navigation_item_separator = 5999;
    
        @LayoutRes
        public static final int design_navigation_item_subheader = 6000;
    
        @LayoutRes
        public static final int design_navigation_menu = 6001;
    
        @LayoutRes
        public static final int design_navigation_menu_item = 6002;
    
        @LayoutRes
        public static final int design_text_input_end_icon = 6003;
    
        @LayoutRes
        public static final int design_text_input_password_icon = 6004;
    
        @LayoutRes
        public static final int design_text_input_start_icon = 6005;
    
        @LayoutRes
        public static final int expand_button = 6006;
    
        @LayoutRes
        public static final int filter_chip_item = 6007;
    
        @LayoutRes
        public static final int filter_chip_view = 6008;
    
        @LayoutRes
        public static final int fragment_share_sheet = 6009;
    
        @LayoutRes
        public static final int help_dialog = 6010;
    
        @LayoutRes
        public static final int help_page_layout = 6011;
    
        @LayoutRes
        public static final int hms_map_empty_layout_sdk = 6012;
    
        @LayoutRes
        public static final int home_store_view = 6013;
    
        @LayoutRes
        public static final int huawei_google_map_view = 6014;
    
        @LayoutRes
        public static final int hwpush_trans_activity = 6015;
    
        @LayoutRes
        public static final int image_frame = 6016;
    
        @LayoutRes
        public static final int ime_base_split_test_activity = 6017;
    
        @LayoutRes
        public static final int ime_secondary_split_test_activity = 6018;
    
        @LayoutRes
        public static final int info_dialog = 6019;
    
        @LayoutRes
        public static final int info_view = 6020;
    
        @LayoutRes
        public static final int info_view_product_details = 6021;
    
        @LayoutRes
        public static final int item_quantity_dialog = 6022;
    
        @LayoutRes
        public static final int item_search_history = 6023;
    
        @LayoutRes
        public static final int layout_card_loyalty_price_labels_view = 6024;
    
        @LayoutRes
        public static final int layout_card_price_labels_view = 6025;
    
        @LayoutRes
        public static final int layout_loyalty_label_view_product_details = 6026;
    
        @LayoutRes
        public static final int layout_price_label_view_product_details = 6027;
    
        @LayoutRes
        public static final int layout_product_card_view = 6028;
    
        @LayoutRes
        public static final int loading_anima_view = 6029;
    
        @LayoutRes
        public static final int login_uicore_activity = 6030;
    
        @LayoutRes
        public static final int loyalty_price_label_view = 6031;
    
        @LayoutRes
        public static final int m3_alert_dialog = 6032;
    
        @LayoutRes
        public static final int m3_alert_dialog_actions = 6033;
    
        @LayoutRes
        public static final int m3_alert_dialog_title = 6034;
    
        @LayoutRes
        public static final int m3_auto_complete_simple_item = 6035;
    
        @LayoutRes
        public static final int m3_side_sheet_dialog = 6036;
    
        @LayoutRes
        public static final int map_cluster_icon = 6037;
    
        @LayoutRes
        public static final int material_chip_input_combo = 6038;
    
        @LayoutRes
        public static final int material_clock_display = 6039;
    
        @LayoutRes
        public static final int material_clock_display_divider = 6040;
    
        @LayoutRes
        public static final int material_clock_period_toggle = 6041;
    
        @LayoutRes
        public static final int material_clock_period_toggle_land = 6042;
    
        @LayoutRes
        public static final int material_clockface_textview = 6043;
    
        @LayoutRes
        public static final int material_clockface_view = 6044;
    
        @LayoutRes
        public static final int material_radial_view_group = 6045;
    
        @LayoutRes
        public static final int material_textinput_timepicker = 6046;
    
        @LayoutRes
        public static final int material_time_chip = 6047;
    
        @LayoutRes
        public static final int material_time_input = 6048;
    
        @LayoutRes
        public static final int material_timepicker = 6049;
    
        @LayoutRes
        public static final int material_timepicker_dialog = 6050;
    
        @LayoutRes
        public static final int material_timepicker_textinput_display = 6051;
    
        @LayoutRes
        public static final int message_layout = 6052;
    
        @LayoutRes
        public static final int mtrl_alert_dialog = 6053;
    
        @LayoutRes
        public static final int mtrl_alert_dialog_actions = 6054;
    
        @LayoutRes
        public static final int mtrl_alert_dialog_title = 6055;
    
        @LayoutRes
        public static final int mtrl_alert_select_dialog_item = 6056;
    
        @LayoutRes
        public static final int mtrl_alert_select_dialog_multichoice = 6057;
    
        @LayoutRes
        public static final int mtrl_alert_select_dialog_singlechoice = 6058;
    
        @LayoutRes
        public static final int mtrl_auto_complete_simple_item = 6059;
    
        @LayoutRes
        public static final int mtrl_calendar_day = 6060;
    
        @LayoutRes
        public static final int mtrl_calendar_day_of_week = 6061;
    
        @LayoutRes
        public static final int mtrl_calendar_days_of_week = 6062;
    
        @LayoutRes
        public static final int mtrl_calendar_horizontal = 6063;
    
        @LayoutRes
        public static final int mtrl_calendar_month = 6064;
    
        @LayoutRes
        public static final int mtrl_calendar_month_labeled = 6065;
    
        @LayoutRes
        public static final int mtrl_calendar_month_navigation = 6066;
    
        @LayoutRes
        public static final int mtrl_calendar_months = 6067;
    
        @LayoutRes
        public static final int mtrl_calendar_vertical = 6068;
    
        @LayoutRes
        public static final int mtrl_calendar_year = 6069;
    
        @LayoutRes
        public static final int mtrl_layout_snackbar = 6070;
    
        @LayoutRes
        public static final int mtrl_layout_snackbar_include = 6071;
    
        @LayoutRes
        public static final int mtrl_navigation_rail_item = 6072;
    
        @LayoutRes
        public static final int mtrl_picker_actions = 6073;
    
        @LayoutRes
        public static final int mtrl_picker_dialog = 6074;
    
        @LayoutRes
        public static final int mtrl_picker_fullscreen = 6075;
    
        @LayoutRes
        public static final int mtrl_picker_header_dialog = 6076;
    
        @LayoutRes
        public static final int mtrl_picker_header_fullscreen = 6077;
    
        @LayoutRes
        public static final int mtrl_picker_header_selection_text = 6078;
    
        @LayoutRes
        public static final int mtrl_picker_header_title_text = 6079;
    
        @LayoutRes
        public static final int mtrl_picker_header_toggle = 6080;
    
        @LayoutRes
        public static final int mtrl_picker_text_input_date = 6081;
    
        @LayoutRes
        public static final int mtrl_picker_text_input_date_range = 6082;
    
        @LayoutRes
        public static final int mtrl_search_bar = 6083;
    
        @LayoutRes
        public static final int mtrl_search_view = 6084;
    
        @LayoutRes
        public static final int notification_action = 6085;
    
        @LayoutRes
        public static final int notification_action_tombstone = 6086;
    
        @LayoutRes
        public static final int notification_info_view = 6087;
    
        @LayoutRes
        public static final int notification_layout = 6088;
    
        @LayoutRes
        public static final int notification_media_action = 6089;
    
        @LayoutRes
        public static final int notification_media_cancel_action = 6090;
    
        @LayoutRes
        public static final int notification_template_big_media = 6091;
    
        @LayoutRes
        public static final int notification_template_big_media_custom = 6092;
    
        @LayoutRes
        public static final int notification_template_big_media_narrow = 6093;
    
        @LayoutRes
        public static final int notification_template_big_media_narrow_custom = 6094;
    
        @LayoutRes
        public static final int notification_template_custom_big = 6095;
    
        @LayoutRes
        public static final int notification_template_icon_group = 6096;
    
        @LayoutRes
        public static final int notification_template_lines_media = 6097;
    
        @LayoutRes
        public static final int notification_template_media = 6098;
    
        @LayoutRes
        public static final int notification_template_media_custom = 6099;
    
        @LayoutRes
        public static final int notification_template_part_chronometer = 6100;
    
        @LayoutRes
        public static final int notification_template_part_time = 6101;
    
        @LayoutRes
        public static final int offer_show_more_tile_view = 6102;
    
        @LayoutRes
        public static final int paging_fragment = 6103;
    
        @LayoutRes
        public static final int preference = 6104;
    
        @LayoutRes
        public static final int preference_category = 6105;
    
        @LayoutRes
        public static final int preference_category_material = 6106;
    
        @LayoutRes
        public static final int preference_dialog_edittext = 6107;
    
        @LayoutRes
        public static final int preference_dropdown = 6108;
    
        @LayoutRes
        public static final int preference_dropdown_material = 6109;
    
        @LayoutRes
        public static final int preference_information = 6110;
    
        @LayoutRes
        public static final int preference_information_material = 6111;
    
        @LayoutRes
        public static final int preference_list_fragment = 6112;
    
        @LayoutRes
        public static final int preference_material = 6113;
    
        @LayoutRes
        public static final int preference_recyclerview = 6114;
    
        @LayoutRes
        public static final int preference_widget_checkbox = 6115;
    
        @LayoutRes
        public static final int preference_widget_seekbar = 6116;
    
        @LayoutRes
        public static final int preference_widget_seekbar_material = 6117;
    
        @LayoutRes
        public static final int preference_widget_switch = 6118;
    
        @LayoutRes
        public static final int preference_widget_switch_compat = 6119;
    
        @LayoutRes
        public static final int product_label_alcoholic_offers_ui = 6120;
    
        @LayoutRes
        public static final int product_label_energy_drinks_offers_ui = 6121;
    
        @LayoutRes
        public static final int product_label_view_details_ui = 6122;
    
        @LayoutRes
        public static final int qr_card_customer_info_layout = 6123;
    
        @LayoutRes
        public static final int qr_card_view = 6124;
    
        @LayoutRes
        public static final int rating_group_view = 6125;
    
        @LayoutRes
        public static final int remote_layout = 6126;
    
        @LayoutRes
        public static final int right_icon_view = 6127;
    
        @LayoutRes
        public static final int select_dialog_item_material = 6128;
    
        @LayoutRes
        public static final int select_dialog_multichoice_material = 6129;
    
        @LayoutRes
        public static final int select_dialog_singlechoice_material = 6130;
    
        @LayoutRes
        public static final int splash_screen_view = 6131;
    
        @LayoutRes
        public static final int support_simple_spinner_dropdown_item = 6132;
    
        @LayoutRes
        public static final int teaser_paging = 6133;
    
        @LayoutRes
        public static final int teaser_paging_card = 6134;
    
        @LayoutRes
        public static final int test_action_chip = 6135;
    
        @LayoutRes
        public static final int test_chip_zero_corner_radius = 6136;
    
        @LayoutRes
        public static final int test_design_checkbox = 6137;
    
        @LayoutRes
        public static final int test_design_radiobutton = 6138;
    
        @LayoutRes
        public static final int test_exposed_dropdown_menu = 6139;
    
        @LayoutRes
        public static final int test_navigation_bar_item_layout = 6140;
    
        @LayoutRes
        public static final int test_reflow_chipgroup = 6141;
    
        @LayoutRes
        public static final int test_toolbar = 6142;
    
        @LayoutRes
        public static final int test_toolbar_custom_background = 6143;
    
        @LayoutRes
        public static final int test_toolbar_elevation = 6144;
    
        @LayoutRes
        public static final int test_toolbar_surface = 6145;
    
        @LayoutRes
        public static final int text_view_with_line_height_from_appearance = 6146;
    
        @LayoutRes
        public static final int text_view_with_line_height_from_layout = 6147;
    
        @LayoutRes
        public static final int text_view_with_line_height_from_style = 6148;
    
        /**
         * An underscore (0x5F) sorts before a lowercase letter, so
         * text_view_with_theme_line_height (6149) comes before text_view_without_line_height
         * (6150). The comparison is text_view_with_ against text_view_witho, and it is decided by
         * the underscore. Plurals follow the same rule: mp_wishlist_total (6189) precedes
         * mpay_pin_validation_error_msg (6190).
         */
        @LayoutRes
        public static final int text_view_with_theme_line_height = 6149;
    
        @LayoutRes
        public static final int text_view_without_line_height = 6150;
    
        @LayoutRes
        public static final int toast_pattern_dark = 6151;
    
        @LayoutRes
        public static final int toast_pattern_light = 6152;
    
        @LayoutRes
        public static final int toolbar = 6153;
    
        @LayoutRes
        public static final int toolbar_core = 6154;
    
        @LayoutRes
        public static final int tooltip = 6155;
    
        @LayoutRes
        public static final int view_action_snakbar_item = 6156;
    
        @LayoutRes
        public static final int view_default_snakbar_item = 6157;
    
        @LayoutRes
        public static final int view_no_internet_connection = 6158;
    
        @LayoutRes
        public static final int view_redirect_to_external_page = 6159;
    
        /**
         * This is the last layout entry. The layout block spans 5939 to 6160, 222 entries in all
         * (6160 − 5939 + 1), with the menu block starting at the next number.
         */
        @LayoutRes
        public static final int view_snackbar = 6160;
    }

    /**
     * The menu numbers continue straight on from the layouts. view_snackbar ends the layouts at
     * 6160, example_menu takes 6161 and example_menu2 takes 6162. A name that is a prefix of
     * another sorts first, which is why the bare name gets the lower value.
     */
    public static final class menu {
    
        @MenuRes
        public static final int example_menu = 6161;
    
        @MenuRes
        public static final int example_menu2 = 6162;
    }

    public static final class plurals {
    
    
        /**
         * Names are ordered by character code, not alphabetically ignoring case. A capital L sorts
         * before every lowercase letter, so Lokalise_plurals takes 6163, ahead of
         * coupons_activated_redesign at 6164. Changing only the case of a name can therefore move
         * it, and its number, within the block.
         */
        @PluralsRes
        public static final int Lokalise_plurals = 6163;
    
        @PluralsRes
        public static final int coupons_activated_redesign = 6164;
    
        @PluralsRes
        public static final int cup = 6165;
    
        @PluralsRes
        public static final int digital_receipt_bonus_loyalty_points = 6166;
    
        @PluralsRes
        public static final int disney_plus_abo_update_payment_option_success_notification_subtitle_plural = 6167;
    
        @PluralsRes
        public static final int disney_plus_payment_desc_at_least_points_explanation_plural = 6168;
    
        @PluralsRes
        public static final int disney_plus_payment_desc_fewer_than_points_explanation_plural = 6169;
    
        @PluralsRes
        public static final int disney_plus_payment_history_subtitle = 6170;
    
        @PluralsRes
        public static final int disney_plus_payment_plan_choosen_option_points = 6171;
    
        @PluralsRes
        public static final int earned_loyalty_points = 6172;
    
        @PluralsRes
        public static final int glass = 6173;
    
        @PluralsRes
        public static final int k_card_coupons_label = 6174;
    
        @PluralsRes
        public static final int loyalty_coupon_button_activate_points_plural = 6175;
    
        @PluralsRes
        public static final int loyalty_coupon_period_available_in_plural = 6176;
    
        @PluralsRes
        public static final int loyalty_coupon_period_only_x_days_left_plural = 6177;
    
        @PluralsRes
        public static final int mp_cart_checkout_now = 6178;
    
        @PluralsRes
        public static final int mp_checkout_header_text_other = 6179;
    
        @PluralsRes
        public static final int mp_checkout_header_text_vorkase = 6180;
    
        @PluralsRes
        public static final int mp_coupon_loyalty_points = 6181;
    
        @PluralsRes
        public static final int mp_coupon_loyalty_points_info = 6182;
    
        @PluralsRes
        public static final int mp_limited_stock = 6183;
    
        @PluralsRes
        public static final int mp_search_filter_product_available = 6184;
    
        @PluralsRes
        public static final int mp_search_product_available = 6185;
    
        @PluralsRes
        public static final int mp_seller_days = 6186;
    
        @PluralsRes
        public static final int mp_seller_months = 6187;
    
        @PluralsRes
        public static final int mp_seller_years = 6188;
    
        @PluralsRes
        public static final int mp_wishlist_total = 6189;
    
        @PluralsRes
        public static final int mpay_pin_validation_error_msg = 6190;
    
        @PluralsRes
        public static final int mss_product_total_items = 6191;
    
        @PluralsRes
        public static final int mss_select_packaging_amount = 6192;
    
        @PluralsRes
        public static final int mtrl_badge_content_description = 6193;
    
        @PluralsRes
        public static final int piece = 6194;
    
        @PluralsRes
        public static final int qualifio_teaser_qualified_title = 6195;
    
        @PluralsRes
        public static final int qualifio_won_dialog_rounds_detailed_description = 6196;
    
        @PluralsRes
        public static final int serving = 6197;
    
        @PluralsRes
        public static final int shopping_history_item_count = 6198;
    
        @PluralsRes
        public static final int shopping_history_points = 6199;
    
        @PluralsRes
        public static final int won_points_title = 6200;
    
        /**
         * This is the last plural entry. 6201 − 6163 + 1 gives the 39 entries of this block.
         */
        @PluralsRes
        public static final int xtra_k_card_activated_benefits_floating_button_text_plurals = 6201;
    }

    public static final class string {
    
        /**
         * The string entries start at 9841, far above the 6201 that closes the plurals block, and
         * then run without gaps to 9877 (37 entries). Across the blocks shown, no string value
         * equals a layout, menu or plural value, so one number names one entry of one type.
         */
        @StringRes
        public static final int xtra_more_benefits_empty_title = 9841;
    
        @StringRes
        public static final int xtra_more_button_text = 9842;
    
        @StringRes
        public static final int xtra_mp_coupon_points_progress_description = 9843;
    
        @StringRes
        public static final int xtra_partner_coupons_header = 9844;
    
        @StringRes
        public static final int xtra_points_coachmark = 9845;
    
        @StringRes
        public static final int xtra_product_slider_home_show_more_title = 9846;
    
        @StringRes
        public static final int xtra_products_coachmark = 9847;
    
        @StringRes
        public static final int xtra_products_empty_description = 9848;
    
        @StringRes
        public static final int xtra_products_empty_title = 9849;
    
        @StringRes
        public static final int xtra_products_headline = 9850;
    
        @StringRes
        public static final int xtra_products_product_tab_fallback_text = 9851;
    
        @StringRes
        public static final int xtra_products_slider_home_header_text = 9852;
    
        @StringRes
        public static final int xtra_products_title = 9853;
    
        @StringRes
        public static final int xtra_qualifio_try_again_dialog_description = 9854;
    
        @StringRes
        public static final int xtra_qualifio_tutorial_default_second_onboarding_description = 9855;
    
        @StringRes
        public static final int xtra_qualifio_tutorial_first_onboarding_description = 9856;
    
        @StringRes
        public static final int xtra_qualifio_won_loyalty_points_description = 9857;
    
        @StringRes
        public static final int xtra_qualifio_won_marketplace_coupon_descrpition = 9858;
    
        @StringRes
        public static final int xtra_qualifio_won_partner_benefit_description = 9859;
    
        @StringRes
        public static final int xtra_store_coupons_slider_home_header_text = 9860;
    
        @StringRes
        public static final int xtra_store_header_title = 9861;
    
        @StringRes
        public static final int xtra_tab_coachmark = 9862;
    
        @StringRes
        public static final int xtra_tab_coupons = 9863;
    
        @StringRes
        public static final int xtra_tab_more_benefits = 9864;
    
        @StringRes
        public static final int xtra_tab_products = 9865;
    
        @StringRes
        public static final int xtra_wof_available_spins_text = 9866;
    
        @StringRes
        public static final int xtra_wof_game_empty_spins_message = 9867;
    
        @StringRes
        public static final int xtra_wof_short_onboarding_description = 9868;
    
        @StringRes
        public static final int xtra_wof_won_loyalty_points_description = 9869;
    
        @StringRes
        public static final int xtra_wof_won_marketplace_coupon_description = 9870;
    
        @StringRes
        public static final int xtra_wof_won_partner_benefit_description = 9871;
    
        @StringRes
        public static final int xtra_wof_won_stationary_coupon_description = 9872;
    
        @StringRes
        public static final int xtra_won_coupon_from_daily_surprises = 9873;
    
        @StringRes
        public static final int xtra_won_coupon_from_wof = 9874;
    
        @StringRes
        public static final int yes = 9875;
    
        @StringRes
        public static final int your_opinion = 9876;
    
        /**
         * This is the last string entry. It closes the string block at 9877.
         */
        @StringRes
        public static final int youtube_player_failed = 9877;
    }
}
