package com.zalrelio.uicore;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

/**
 * Holds resource identifiers as static final int constants. Because each is a compile-time
 * constant, javac copies the literal into every class that reads it. A changed value only reaches
 * callers once they are recompiled. Being final is also what lets these names be used as
 * annotation arguments and switch case labels.
 */
public final class R2 {

    /**
     * The nested class names are lowercase so that call sites read R2.color.name, after the
     * resource type. Renaming this class or any field breaks every reference to it. Within this
     * class the values rise by one in listed order, from 1542 to 1713, which is 172 entries. None
     * repeats here, so each name maps to exactly one ID.
     */
    public static final class color {

        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 1542;

        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 1543;

        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 1544;

        @ColorRes
        public static final int abc_btn_colored_text_material = 1545;

        @ColorRes
        public static final int abc_color_highlight_material = 1546;

        @ColorRes
        public static final int abc_decor_view_status_guard = 1547;

        @ColorRes
        public static final int abc_decor_view_status_guard_light = 1548;

        @ColorRes
        public static final int abc_hint_foreground_material_dark = 1549;

        @ColorRes
        public static final int abc_hint_foreground_material_light = 1550;

        @ColorRes
        public static final int abc_input_method_navigation_guard = 1551;

        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 1552;

        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 1553;

        @ColorRes
        public static final int abc_primary_text_material_dark = 1554;

        @ColorRes
        public static final int abc_primary_text_material_light = 1555;

        @ColorRes
        public static final int abc_search_url_text = 1556;

        @ColorRes
        public static final int abc_search_url_text_normal = 1557;

        @ColorRes
        public static final int abc_search_url_text_pressed = 1558;

        @ColorRes
        public static final int abc_search_url_text_selected = 1559;

        @ColorRes
        public static final int abc_secondary_text_material_dark = 1560;

        @ColorRes
        public static final int abc_secondary_text_material_light = 1561;

        @ColorRes
        public static final int abc_tint_btn_checkable = 1562;

        @ColorRes
        public static final int abc_tint_default = 1563;

        @ColorRes
        public static final int abc_tint_edittext = 1564;

        @ColorRes
        public static final int abc_tint_seek_thumb = 1565;

        @ColorRes
        public static final int abc_tint_spinner = 1566;

        @ColorRes
        public static final int abc_tint_switch_track = 1567;

        @ColorRes
        public static final int accent_material_dark = 1568;

        @ColorRes
        public static final int accent_material_light = 1569;

        /**
         * The plain and _day forms are separate IDs, 1570 and 1571. Nothing in this class picks
         * one over the other. The variant is whichever constant the caller passes.
         */
        @ColorRes
        public static final int ads_activated = 1570;

        @ColorRes
        public static final int ads_activated_day = 1571;

        @ColorRes
        public static final int ads_color_primary = 1572;

        @ColorRes
        public static final int ads_color_primary_day = 1573;

        @ColorRes
        public static final int ads_view_card_bg = 1574;

        @ColorRes
        public static final int ads_view_card_bg_day = 1575;

        /**
         * The _day and _night entries are distinct IDs, 1576 and 1577. Choosing between them is
         * decided by which constant is referenced, not by this class.
         */
        @ColorRes
        public static final int ads_view_text_primary_day = 1576;

        @ColorRes
        public static final int ads_view_text_primary_night = 1577;

        @ColorRes
        public static final int ads_view_text_sub_day = 1578;

        @ColorRes
        public static final int ads_view_text_sub_night = 1579;

        @ColorRes
        public static final int androidx_core_ripple_material_light = 1580;

        @ColorRes
        public static final int androidx_core_secondary_text_default_material_light = 1581;

        /**
         * The avp entries come in _day and _night pairs with adjacent values. For example,
         * disable_bg is 1582 for day and 1583 for night. The pairing is by name only, and no code
         * here links the two.
         */
        @ColorRes
        public static final int avp_main_button_disable_bg_day = 1582;

        @ColorRes
        public static final int avp_main_button_disable_bg_night = 1583;

        @ColorRes
        public static final int avp_main_button_disable_text_day = 1584;

        @ColorRes
        public static final int avp_main_button_disable_text_night = 1585;

        @ColorRes
        public static final int avp_main_button_pressed_bg_day = 1586;

        @ColorRes
        public static final int avp_main_button_pressed_bg_night = 1587;

        @ColorRes
        public static final int avp_main_button_text_day = 1588;

        @ColorRes
        public static final int avp_main_button_text_night = 1589;

        @ColorRes
        public static final int avp_main_button_unpressed_bg_day = 1590;

        @ColorRes
        public static final int avp_main_button_unpressed_bg_night = 1591;

        @ColorRes
        public static final int avp_sub_button_disable_bg_day = 1592;

        @ColorRes
        public static final int avp_sub_button_disable_bg_night = 1593;

        @ColorRes
        public static final int avp_sub_button_disable_text_day = 1594;

        @ColorRes
        public static final int avp_sub_button_disable_text_night = 1595;

        @ColorRes
        public static final int avp_sub_button_pressed_bg_day = 1596;

        /**
         * This is the only _night entry in its group named pressed_mask_color rather than
         * pressed_bg. A caller looking for a night-time pressed background must use this name as
         * it stands.
         */
        @ColorRes
        public static final int avp_sub_button_pressed_mask_color_night = 1597;

        @ColorRes
        public static final int avp_sub_button_text_day = 1598;

        @ColorRes
        public static final int avp_sub_button_text_night = 1599;

        @ColorRes
        public static final int avp_sub_button_unpressed_bg_day = 1600;

        @ColorRes
        public static final int avp_sub_button_unpressed_bg_night = 1601;

        @ColorRes
        public static final int background = 1602;

        @ColorRes
        public static final int background_floating_material_dark = 1603;

        @ColorRes
        public static final int background_floating_material_light = 1604;

        @ColorRes
        public static final int background_material_dark = 1605;

        @ColorRes
        public static final int background_material_light = 1606;

        @ColorRes
        public static final int black = 1607;

        @ColorRes
        public static final int blue_darker = 1608;

        @ColorRes
        public static final int blue_light = 1609;

        @ColorRes
        public static final int blue_notification = 1610;

        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 1611;

        @ColorRes
        public static final int bright_foreground_disabled_material_light = 1612;

        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 1613;

        @ColorRes
        public static final int bright_foreground_inverse_material_light = 1614;

        @ColorRes
        public static final int bright_foreground_material_dark = 1615;

        @ColorRes
        public static final int bright_foreground_material_light = 1616;

        @ColorRes
        public static final int browser_actions_bg_grey = 1617;

        @ColorRes
        public static final int browser_actions_divider_color = 1618;

        @ColorRes
        public static final int browser_actions_text_color = 1619;

        @ColorRes
        public static final int browser_actions_title_color = 1620;

        @ColorRes
        public static final int button_material_dark = 1621;

        @ColorRes
        public static final int button_material_light = 1622;

        @ColorRes
        public static final int call_notification_answer_color = 1623;

        @ColorRes
        public static final int call_notification_decline_color = 1624;

        @ColorRes
        public static final int cardview_dark_background = 1625;

        @ColorRes
        public static final int cardview_light_background = 1626;

        @ColorRes
        public static final int cardview_shadow_end_color = 1627;

        @ColorRes
        public static final int cardview_shadow_start_color = 1628;

        @ColorRes
        public static final int check_box_color_selector = 1629;

        @ColorRes
        public static final int checkbox_themeable_attribute_color = 1630;

        @ColorRes
        public static final int coachmark_background = 1631;

        /**
         * colorAccent, colorPrimary and colorPrimaryDark use camel case, unlike the rest. They
         * sort before color_ names because uppercase letters order ahead of the underscore.
         * Callers must match the exact case.
         */
        @ColorRes
        public static final int colorAccent = 1632;

        @ColorRes
        public static final int colorPrimary = 1633;

        @ColorRes
        public static final int colorPrimaryDark = 1634;

        /**
         * The hex-like suffix is part of the name only. The field value, 1635, is an ID that must
         * be resolved to get a color. Nothing here ties the name to the color the resource
         * actually holds, so the two can drift apart without any error.
         */
        @ColorRes
        public static final int color_0A59F7 = 1635;

        @ColorRes
        public static final int color_14000000 = 1636;

        @ColorRes
        public static final int color_317AF7 = 1637;

        @ColorRes
        public static final int color_404040 = 1638;

        @ColorRes
        public static final int color_66000000 = 1639;

        @ColorRes
        public static final int color_661E1E1E = 1640;

        @ColorRes
        public static final int color_66FFFFFF = 1641;

        @ColorRes
        public static final int color_7F000000 = 1642;

        @ColorRes
        public static final int color_99000000 = 1643;

        @ColorRes
        public static final int color_99FFFFFF = 1644;

        @ColorRes
        public static final int color_E5000000 = 1645;

        @ColorRes
        public static final int color_E5FFFFFF = 1646;

        @ColorRes
        public static final int color_ffffff = 1647;

        @ColorRes
        public static final int common_google_signin_btn_text_dark = 1648;

        @ColorRes
        public static final int common_google_signin_btn_text_dark_default = 1649;

        @ColorRes
        public static final int common_google_signin_btn_text_dark_disabled = 1650;

        @ColorRes
        public static final int common_google_signin_btn_text_dark_focused = 1651;

        @ColorRes
        public static final int common_google_signin_btn_text_dark_pressed = 1652;

        @ColorRes
        public static final int common_google_signin_btn_text_light = 1653;

        @ColorRes
        public static final int common_google_signin_btn_text_light_default = 1654;

        @ColorRes
        public static final int common_google_signin_btn_text_light_disabled = 1655;

        @ColorRes
        public static final int common_google_signin_btn_text_light_focused = 1656;

        @ColorRes
        public static final int common_google_signin_btn_text_light_pressed = 1657;

        @ColorRes
        public static final int common_google_signin_btn_tint = 1658;

        @ColorRes
        public static final int coupon_num_green = 1659;

        @ColorRes
        public static final int dark_brown = 1660;

        @ColorRes
        public static final int dark_golden = 1661;

        @ColorRes
        public static final int dark_green = 1662;

        @ColorRes
        public static final int default_shadow_color = 1663;

        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 1664;

        @ColorRes
        public static final int design_box_stroke_color = 1665;

        @ColorRes
        public static final int design_dark_default_color_background = 1666;

        @ColorRes
        public static final int design_dark_default_color_error = 1667;

        @ColorRes
        public static final int design_dark_default_color_on_background = 1668;

        @ColorRes
        public static final int design_dark_default_color_on_error = 1669;

        @ColorRes
        public static final int design_dark_default_color_on_primary = 1670;

        @ColorRes
        public static final int design_dark_default_color_on_secondary = 1671;

        @ColorRes
        public static final int design_dark_default_color_on_surface = 1672;

        @ColorRes
        public static final int design_dark_default_color_primary = 1673;

        @ColorRes
        public static final int design_dark_default_color_primary_dark = 1674;

        @ColorRes
        public static final int design_dark_default_color_primary_variant = 1675;

        @ColorRes
        public static final int design_dark_default_color_secondary = 1676;

        @ColorRes
        public static final int design_dark_default_color_secondary_variant = 1677;

        @ColorRes
        public static final int design_dark_default_color_surface = 1678;

        @ColorRes
        public static final int design_default_color_background = 1679;

        @ColorRes
        public static final int design_default_color_error = 1680;

        @ColorRes
        public static final int design_default_color_on_background = 1681;

        @ColorRes
        public static final int design_default_color_on_error = 1682;

        @ColorRes
        public static final int design_default_color_on_primary = 1683;

        @ColorRes
        public static final int design_default_color_on_secondary = 1684;

        @ColorRes
        public static final int design_default_color_on_surface = 1685;

        @ColorRes
        public static final int design_default_color_primary = 1686;

        @ColorRes
        public static final int design_default_color_primary_dark = 1687;

        @ColorRes
        public static final int design_default_color_primary_variant = 1688;

        @ColorRes
        public static final int design_default_color_secondary = 1689;

        @ColorRes
        public static final int design_default_color_secondary_variant = 1690;

        @ColorRes
        public static final int design_default_color_surface = 1691;

        @ColorRes
        public static final int design_error = 1692;

        @ColorRes
        public static final int design_fab_shadow_end_color = 1693;

        @ColorRes
        public static final int design_fab_shadow_mid_color = 1694;

        @ColorRes
        public static final int design_fab_shadow_start_color = 1695;

        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 1696;

        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 1697;

        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 1698;

        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 1699;

        @ColorRes
        public static final int design_icon_tint = 1700;

        @ColorRes
        public static final int design_snackbar_background_color = 1701;

        @ColorRes
        public static final int design_tint_password_toggle = 1702;

        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 1703;

        @ColorRes
        public static final int dim_foreground_disabled_material_light = 1704;

        @ColorRes
        public static final int dim_foreground_material_dark = 1705;

        @ColorRes
        public static final int dim_foreground_material_light = 1706;

        @ColorRes
        public static final int editor_cursor_dark = 1707;

        @ColorRes
        public static final int editor_cursor_dark_emphasize = 1708;

        @ColorRes
        public static final int editor_cursor_light = 1709;

        @ColorRes
        public static final int emui_accent = 1710;

        @ColorRes
        public static final int emui_accent_dark = 1711;

        @ColorRes
        public static final int emui_accent_inverse = 1712;

        /**
         * This is the last color ID, 1713. Any entry added to this class needs a value that no
         * other field here already uses.
         */
        @ColorRes
        public static final int emui_accent_inverse_dark = 1713;

    }

    /**
     * These are dimension IDs, not sizes. Within this class the values rise by one in listed
     * order, from 4193 to 4331, which is 139 entries. They never overlap the color range of 1542
     * to 1713, so a color ID and a dimen ID are never the same number.
     */
    public static final class dimen {

        @DimenRes
        public static final int notification_subtext_size = 4193;

        @DimenRes
        public static final int notification_top_pad = 4194;

        @DimenRes
        public static final int notification_top_pad_large_text = 4195;

        @DimenRes
        public static final int offer_alarm_draw_view_width = 4196;

        @DimenRes
        public static final int offer_alarm_height = 4197;

        @DimenRes
        public static final int offer_alarm_item_decorator = 4198;

        @DimenRes
        public static final int offer_big_picture = 4199;

        @DimenRes
        public static final int offer_selection_image_height = 4200;

        @DimenRes
        public static final int offer_selection_image_width = 4201;

        @DimenRes
        public static final int offer_spacing = 4202;

        @DimenRes
        public static final int offer_spacing_bottom = 4203;

        @DimenRes
        public static final int offer_tile_xtra_height = 4204;

        @DimenRes
        public static final int offers_search_recycler_view_margin_top = 4205;

        @DimenRes
        public static final int offers_search_view_back_button_padding = 4206;

        @DimenRes
        public static final int offers_search_view_back_button_size = 4207;

        @DimenRes
        public static final int opt_in_text_size = 4208;

        @DimenRes
        public static final int padding_bottom_view_loyalty_card_button = 4209;

        /**
         * padding_l, padding_m, padding_s, padding_xl and padding_xs are separate IDs that happen
         * to sort together. Their values, 4210 to 4215, say nothing about the relative sizes of
         * the dimensions they name.
         */
        @DimenRes
        public static final int padding_l = 4210;

        @DimenRes
        public static final int padding_m = 4211;

        @DimenRes
        public static final int padding_opening_hours = 4212;

        @DimenRes
        public static final int padding_s = 4213;

        @DimenRes
        public static final int padding_xl = 4214;

        @DimenRes
        public static final int padding_xs = 4215;

        @DimenRes
        public static final int preference_dropdown_padding_start = 4216;

        @DimenRes
        public static final int preference_icon_minWidth = 4217;

        @DimenRes
        public static final int preference_seekbar_padding_horizontal = 4218;

        @DimenRes
        public static final int preference_seekbar_padding_vertical = 4219;

        @DimenRes
        public static final int preference_seekbar_value_minWidth = 4220;

        @DimenRes
        public static final int preferences_detail_width = 4221;

        @DimenRes
        public static final int preferences_header_width = 4222;

        @DimenRes
        public static final int price_label_details_view_normal = 4223;

        @DimenRes
        public static final int price_label_details_view_small = 4224;

        @DimenRes
        public static final int price_label_view_country_ro = 4225;

        @DimenRes
        public static final int price_label_view_normal = 4226;

        @DimenRes
        public static final int price_label_view_small = 4227;

        @DimenRes
        public static final int prices_container_margin = 4228;

        @DimenRes
        public static final int primary_btn_height = 4229;

        @DimenRes
        public static final int primary_btn_width = 4230;

        /**
         * The card height fields come in plain and _double_price forms with adjacent IDs, 4231 and
         * 4232. The choice between them lies with the caller.
         */
        @DimenRes
        public static final int product_item_card_height = 4231;

        @DimenRes
        public static final int product_item_card_height_double_price = 4232;

        @DimenRes
        public static final int product_item_card_height_shadow_offset = 4233;

        @DimenRes
        public static final int product_item_card_height_shadow_offset_double_price = 4234;

        @DimenRes
        public static final int product_item_card_width = 4235;

        @DimenRes
        public static final int product_label_fixed_text_size_card = 4236;

        @DimenRes
        public static final int product_label_text_size_details = 4237;

        @DimenRes
        public static final int product_selection_image_height_bonus_buy = 4238;

        @DimenRes
        public static final int product_selection_image_height_no_base_price = 4239;

        @DimenRes
        public static final int product_selection_image_height_polish_price_label = 4240;

        @DimenRes
        public static final int product_selection_image_width = 4241;

        @DimenRes
        public static final int product_view_pager_height = 4242;

        @DimenRes
        public static final int quantity_picker_item_size = 4243;

        @DimenRes
        public static final int quantity_picker_stroke_width = 4244;

        @DimenRes
        public static final int radio_button_height = 4245;

        /**
         * The IDs for radius_l, radius_m and radius_s run 4246, 4247, 4248. That order follows the
         * names, not the sizes of the resources.
         */
        @DimenRes
        public static final int radius_l = 4246;

        @DimenRes
        public static final int radius_m = 4247;

        @DimenRes
        public static final int radius_s = 4248;

        @DimenRes
        public static final int recipe_detail_image_height = 4249;

        @DimenRes
        public static final int shopping_list_dialog_padding_horizontal = 4250;

        @DimenRes
        public static final int shopping_list_dialog_padding_vertical = 4251;

        @DimenRes
        public static final int sliding_pane_detail_pane_width = 4252;

        @DimenRes
        public static final int small_highlight = 4253;

        @DimenRes
        public static final int small_normal = 4254;

        @DimenRes
        public static final int spacing = 4255;

        @DimenRes
        public static final int splashscreen_icon_mask_size_no_background = 4256;

        @DimenRes
        public static final int splashscreen_icon_mask_size_with_background = 4257;

        @DimenRes
        public static final int splashscreen_icon_mask_stroke_no_background = 4258;

        @DimenRes
        public static final int splashscreen_icon_mask_stroke_with_background = 4259;

        @DimenRes
        public static final int splashscreen_icon_size = 4260;

        @DimenRes
        public static final int splashscreen_icon_size_no_background = 4261;

        @DimenRes
        public static final int splashscreen_icon_size_with_background = 4262;

        @DimenRes
        public static final int store_button_bottom_margin = 4263;

        @DimenRes
        public static final int store_detail_scroll_view_padding = 4264;

        @DimenRes
        public static final int tablayout_elevation = 4265;

        @DimenRes
        public static final int tcard_bottom_margin = 4266;

        @DimenRes
        public static final int teasers_elevation = 4267;

        @DimenRes
        public static final int teasers_height_large_type = 4268;

        @DimenRes
        public static final int teasers_height_no_subtitle = 4269;

        @DimenRes
        public static final int teasers_height_no_text_area = 4270;

        @DimenRes
        public static final int teasers_height_only_title = 4271;

        @DimenRes
        public static final int teasers_horizontal_margin = 4272;

        @DimenRes
        public static final int teasers_radius = 4273;

        /**
         * Fields starting with test_ are ordinary constants like the rest. Nothing in this class
         * keeps them out of non-test code.
         */
        @DimenRes
        public static final int test_dimen = 4274;

        @DimenRes
        public static final int test_mtrl_calendar_day_cornerSize = 4275;

        @DimenRes
        public static final int test_navigation_bar_active_item_max_width = 4276;

        @DimenRes
        public static final int test_navigation_bar_active_item_min_width = 4277;

        @DimenRes
        public static final int test_navigation_bar_active_text_size = 4278;

        @DimenRes
        public static final int test_navigation_bar_elevation = 4279;

        @DimenRes
        public static final int test_navigation_bar_height = 4280;

        @DimenRes
        public static final int test_navigation_bar_icon_size = 4281;

        @DimenRes
        public static final int test_navigation_bar_item_max_width = 4282;

        @DimenRes
        public static final int test_navigation_bar_item_min_width = 4283;

        @DimenRes
        public static final int test_navigation_bar_label_padding = 4284;

        @DimenRes
        public static final int test_navigation_bar_shadow_height = 4285;

        @DimenRes
        public static final int test_navigation_bar_text_size = 4286;

        @DimenRes
        public static final int toast_margin_top = 4287;

        @DimenRes
        public static final int toast_min_height = 4288;

        @DimenRes
        public static final int toast_min_width = 4289;

        @DimenRes
        public static final int toast_padding_bottom = 4290;

        @DimenRes
        public static final int toast_padding_end = 4291;

        @DimenRes
        public static final int toast_padding_start = 4292;

        @DimenRes
        public static final int toast_padding_top = 4293;

        @DimenRes
        public static final int toolbar_collapsing_title_left = 4294;

        @DimenRes
        public static final int toolbar_height = 4295;

        @DimenRes
        public static final int toolbar_icon_margin = 4296;

        @DimenRes
        public static final int toolbar_title_height = 4297;

        @DimenRes
        public static final int toolbar_title_left = 4298;

        @DimenRes
        public static final int toolbar_title_textsize = 4299;

        @DimenRes
        public static final int tooltip_corner_radius = 4300;

        @DimenRes
        public static final int tooltip_horizontal_padding = 4301;

        @DimenRes
        public static final int tooltip_margin = 4302;

        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 4303;

        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 4304;

        @DimenRes
        public static final int tooltip_vertical_padding = 4305;

        @DimenRes
        public static final int tooltip_y_offset_non_touch = 4306;

        @DimenRes
        public static final int tooltip_y_offset_touch = 4307;

        @DimenRes
        public static final int touch_target_size = 4308;

        @DimenRes
        public static final int viewpager_current_item_horizontal_margin = 4309;

        @DimenRes
        public static final int viewpager_next_item_visible = 4310;

        @DimenRes
        public static final int won_coupon_view_dialog_width = 4311;

        @DimenRes
        public static final int xsmall_normal = 4312;

        @DimenRes
        public static final int xsmall_normal_fixed = 4313;

        /**
         * The dp suffix in the name is not checked against anything. The field holds the ID 4314,
         * not the number 10. Read the real size through Resources.
         */
        @DimenRes
        public static final int zhixuan_10dp = 4314;

        @DimenRes
        public static final int zhixuan_128dp = 4315;

        @DimenRes
        public static final int zhixuan_16dp = 4316;

        @DimenRes
        public static final int zhixuan_17dp = 4317;

        @DimenRes
        public static final int zhixuan_24dp = 4318;

        @DimenRes
        public static final int zhixuan_25dp = 4319;

        @DimenRes
        public static final int zhixuan_27dp = 4320;

        /**
         * Unlike its neighbours, this name has no dp suffix. Refer to it exactly as zhixuan_288.
         */
        @DimenRes
        public static final int zhixuan_288 = 4321;

        @DimenRes
        public static final int zhixuan_32dp = 4322;

        /**
         * The ID is 4323. The 344 in the name is not a value this code can use directly.
         */
        @DimenRes
        public static final int zhixuan_344dp = 4323;

        @DimenRes
        public static final int zhixuan_40dp = 4324;

        @DimenRes
        public static final int zhixuan_48dp = 4325;

        @DimenRes
        public static final int zhixuan_576dp = 4326;

        @DimenRes
        public static final int zhixuan_60dp = 4327;

        @DimenRes
        public static final int zhixuan_64dp = 4328;

        @DimenRes
        public static final int zhixuan_74dp = 4329;

        @DimenRes
        public static final int zhixuan_80dp = 4330;

        /**
         * Like zhixuan_288, this name carries no dp suffix. It is the last dimen ID, 4331, so a
         * new entry needs a value not already taken in this class.
         */
        @DimenRes
        public static final int zhixuan_98 = 4331;

    }
}
