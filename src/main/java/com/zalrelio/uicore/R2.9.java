package com.zalrelio.uicore;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;

/**
 * Holds resource identifiers as static final int constants grouped by resource type in nested
 * classes. Each value is a compile-time constant, so the compiler copies it into every class that
 * reads it. Changing a number here therefore has no effect on callers until they are compiled
 * again. Being constant expressions, these values can also be used in switch case labels and as
 * annotation arguments, where non-constant fields are rejected. The suppression silences
 * unused-field warnings for entries that nothing references.
 */
@SuppressWarnings("unused")
public final class R2 {
  /**
   * Attribute identifiers 66 to 68. This range does not overlap the bool or color ranges below, so
   * within this class a number belongs to exactly one group.
   */
  public static final class attr {
    /**
     * The resource-type annotation only feeds static checks. Lint can then flag a value passed
     * where a different resource type is expected. It does not change the int, and the runtime
     * does not check it.
     */
    @AttrRes
    public static final int action = 66;

    @AttrRes
    public static final int actionBarDivider = 67;

    @AttrRes
    public static final int actionBarItemBackground = 68;
  }

  /**
   * Boolean resource identifiers form one contiguous run from 1515 to 1541. That is 1541 - 1515 +
   * 1 = 27 entries, with no gaps. Names are in sorted order and values rise by one per entry.
   * Adding a name in the middle while keeping that pattern means renumbering every later entry,
   * which again requires recompiling every caller.
   */
  public static final class bool {
    /**
     * Callers must read this as a bool resource. Lint uses the annotation to flag it being passed
     * to a color or attribute lookup instead.
     */
    @BoolRes
    public static final int abc_action_bar_embed_tabs = 1515;

    @BoolRes
    public static final int abc_allow_stacked_button_bar = 1516;

    @BoolRes
    public static final int abc_config_actionMenuItemAllCaps = 1517;

    @BoolRes
    public static final int abc_config_closeDialogWhenTouchOutside = 1518;

    @BoolRes
    public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 1519;

    @BoolRes
    public static final int config_materialPreferenceIconSpaceReserved = 1520;

    @BoolRes
    public static final int emui_stroke_enable = 1521;

    @BoolRes
    public static final int enable_system_alarm_service_default = 1522;

    @BoolRes
    public static final int enable_system_foreground_service_default = 1523;

    @BoolRes
    public static final int enable_system_job_service_default = 1524;

    /**
     * The typescale entries differ only in the size and weight words of the name. Each still gets
     * its own number, from 1525 to 1539, so none can stand in for another.
     */
    @BoolRes
    public static final int m3_sys_typescale_body_large_text_all_caps = 1525;

    @BoolRes
    public static final int m3_sys_typescale_body_medium_text_all_caps = 1526;

    @BoolRes
    public static final int m3_sys_typescale_body_small_text_all_caps = 1527;

    @BoolRes
    public static final int m3_sys_typescale_display_large_text_all_caps = 1528;

    @BoolRes
    public static final int m3_sys_typescale_display_medium_text_all_caps = 1529;

    @BoolRes
    public static final int m3_sys_typescale_display_small_text_all_caps = 1530;

    @BoolRes
    public static final int m3_sys_typescale_headline_large_text_all_caps = 1531;

    @BoolRes
    public static final int m3_sys_typescale_headline_medium_text_all_caps = 1532;

    @BoolRes
    public static final int m3_sys_typescale_headline_small_text_all_caps = 1533;

    @BoolRes
    public static final int m3_sys_typescale_label_large_text_all_caps = 1534;

    @BoolRes
    public static final int m3_sys_typescale_label_medium_text_all_caps = 1535;

    @BoolRes
    public static final int m3_sys_typescale_label_small_text_all_caps = 1536;

    @BoolRes
    public static final int m3_sys_typescale_title_large_text_all_caps = 1537;

    @BoolRes
    public static final int m3_sys_typescale_title_medium_text_all_caps = 1538;

    @BoolRes
    public static final int m3_sys_typescale_title_small_text_all_caps = 1539;

    @BoolRes
    public static final int mtrl_btn_textappearance_all_caps = 1540;

    /**
     * This is the last bool value, 1541. A new bool name sorting after it would take 1542, which
     * does not reach the color range starting at 2840.
     */
    @BoolRes
    public static final int workmanager_test_configuration = 1541;
  }

  /**
   * Color resource identifiers form one contiguous run from 2840 to 3096. That is 3096 - 2840 + 1
   * = 257 entries. The values follow the names in plain text sort order, not in the numeric order
   * of any suffix.
   */
  public static final class color {
    /**
     * Callers must read this as a color resource. The annotation lets lint flag its use where a
     * bool or attribute identifier is expected.
     */
    @ColorRes
    public static final int material_dynamic_primary70 = 2840;

    @ColorRes
    public static final int material_dynamic_primary80 = 2841;

    @ColorRes
    public static final int material_dynamic_primary90 = 2842;

    @ColorRes
    public static final int material_dynamic_primary95 = 2843;

    @ColorRes
    public static final int material_dynamic_primary99 = 2844;

    @ColorRes
    public static final int material_dynamic_secondary0 = 2845;

    @ColorRes
    public static final int material_dynamic_secondary10 = 2846;

    /**
     * Text sorting places the suffix 100 right after 10, before 20. So secondary10 = 2846,
     * secondary100 = 2847 and secondary20 = 2848. Code that steps through the shades by adding to
     * an identifier would not visit them from light to dark.
     */
    @ColorRes
    public static final int material_dynamic_secondary100 = 2847;

    @ColorRes
    public static final int material_dynamic_secondary20 = 2848;

    @ColorRes
    public static final int material_dynamic_secondary30 = 2849;

    @ColorRes
    public static final int material_dynamic_secondary40 = 2850;

    @ColorRes
    public static final int material_dynamic_secondary50 = 2851;

    @ColorRes
    public static final int material_dynamic_secondary60 = 2852;

    @ColorRes
    public static final int material_dynamic_secondary70 = 2853;

    @ColorRes
    public static final int material_dynamic_secondary80 = 2854;

    @ColorRes
    public static final int material_dynamic_secondary90 = 2855;

    @ColorRes
    public static final int material_dynamic_secondary95 = 2856;

    @ColorRes
    public static final int material_dynamic_secondary99 = 2857;

    @ColorRes
    public static final int material_dynamic_tertiary0 = 2858;

    @ColorRes
    public static final int material_dynamic_tertiary10 = 2859;

    @ColorRes
    public static final int material_dynamic_tertiary100 = 2860;

    @ColorRes
    public static final int material_dynamic_tertiary20 = 2861;

    @ColorRes
    public static final int material_dynamic_tertiary30 = 2862;

    @ColorRes
    public static final int material_dynamic_tertiary40 = 2863;

    @ColorRes
    public static final int material_dynamic_tertiary50 = 2864;

    @ColorRes
    public static final int material_dynamic_tertiary60 = 2865;

    @ColorRes
    public static final int material_dynamic_tertiary70 = 2866;

    @ColorRes
    public static final int material_dynamic_tertiary80 = 2867;

    @ColorRes
    public static final int material_dynamic_tertiary90 = 2868;

    @ColorRes
    public static final int material_dynamic_tertiary95 = 2869;

    @ColorRes
    public static final int material_dynamic_tertiary99 = 2870;

    /**
     * Same sort rule here: grey_100 = 2871, grey_300 = 2872, grey_50 = 2873. The smallest suffix,
     * 50, gets the highest number of the three. Comparing these identifiers numerically says
     * nothing about shade order.
     */
    @ColorRes
    public static final int material_grey_100 = 2871;

    @ColorRes
    public static final int material_grey_300 = 2872;

    @ColorRes
    public static final int material_grey_50 = 2873;

    @ColorRes
    public static final int material_grey_600 = 2874;

    @ColorRes
    public static final int material_grey_800 = 2875;

    @ColorRes
    public static final int material_grey_850 = 2876;

    @ColorRes
    public static final int material_grey_900 = 2877;

    @ColorRes
    public static final int material_harmonized_color_error = 2878;

    @ColorRes
    public static final int material_harmonized_color_error_container = 2879;

    @ColorRes
    public static final int material_harmonized_color_on_error = 2880;

    @ColorRes
    public static final int material_harmonized_color_on_error_container = 2881;

    @ColorRes
    public static final int material_on_background_disabled = 2882;

    @ColorRes
    public static final int material_on_background_emphasis_high_type = 2883;

    @ColorRes
    public static final int material_on_background_emphasis_medium = 2884;

    @ColorRes
    public static final int material_on_primary_disabled = 2885;

    @ColorRes
    public static final int material_on_primary_emphasis_high_type = 2886;

    @ColorRes
    public static final int material_on_primary_emphasis_medium = 2887;

    @ColorRes
    public static final int material_on_surface_disabled = 2888;

    @ColorRes
    public static final int material_on_surface_emphasis_high_type = 2889;

    @ColorRes
    public static final int material_on_surface_emphasis_medium = 2890;

    @ColorRes
    public static final int material_on_surface_stroke = 2891;

    /**
     * The double underscore in this name is kept as it stands. Referring to it with a single
     * underscore would be a different, undeclared field and would not compile.
     */
    @ColorRes
    public static final int material_personalized__highlighted_text = 2892;

    @ColorRes
    public static final int material_personalized__highlighted_text_inverse = 2893;

    @ColorRes
    public static final int material_personalized_color_background = 2894;

    @ColorRes
    public static final int material_personalized_color_control_activated = 2895;

    @ColorRes
    public static final int material_personalized_color_control_highlight = 2896;

    @ColorRes
    public static final int material_personalized_color_control_normal = 2897;

    @ColorRes
    public static final int material_personalized_color_error = 2898;

    @ColorRes
    public static final int material_personalized_color_error_container = 2899;

    @ColorRes
    public static final int material_personalized_color_on_background = 2900;

    @ColorRes
    public static final int material_personalized_color_on_error = 2901;

    @ColorRes
    public static final int material_personalized_color_on_error_container = 2902;

    @ColorRes
    public static final int material_personalized_color_on_primary = 2903;

    @ColorRes
    public static final int material_personalized_color_on_primary_container = 2904;

    @ColorRes
    public static final int material_personalized_color_on_secondary = 2905;

    @ColorRes
    public static final int material_personalized_color_on_secondary_container = 2906;

    @ColorRes
    public static final int material_personalized_color_on_surface = 2907;

    @ColorRes
    public static final int material_personalized_color_on_surface_inverse = 2908;

    @ColorRes
    public static final int material_personalized_color_on_surface_variant = 2909;

    @ColorRes
    public static final int material_personalized_color_on_tertiary = 2910;

    @ColorRes
    public static final int material_personalized_color_on_tertiary_container = 2911;

    @ColorRes
    public static final int material_personalized_color_outline = 2912;

    @ColorRes
    public static final int material_personalized_color_outline_variant = 2913;

    @ColorRes
    public static final int material_personalized_color_primary = 2914;

    @ColorRes
    public static final int material_personalized_color_primary_container = 2915;

    @ColorRes
    public static final int material_personalized_color_primary_inverse = 2916;

    @ColorRes
    public static final int material_personalized_color_primary_text = 2917;

    @ColorRes
    public static final int material_personalized_color_primary_text_inverse = 2918;

    @ColorRes
    public static final int material_personalized_color_secondary = 2919;

    @ColorRes
    public static final int material_personalized_color_secondary_container = 2920;

    @ColorRes
    public static final int material_personalized_color_secondary_text = 2921;

    @ColorRes
    public static final int material_personalized_color_secondary_text_inverse = 2922;

    @ColorRes
    public static final int material_personalized_color_surface = 2923;

    @ColorRes
    public static final int material_personalized_color_surface_bright = 2924;

    @ColorRes
    public static final int material_personalized_color_surface_container = 2925;

    @ColorRes
    public static final int material_personalized_color_surface_container_high = 2926;

    @ColorRes
    public static final int material_personalized_color_surface_container_highest = 2927;

    @ColorRes
    public static final int material_personalized_color_surface_container_low = 2928;

    @ColorRes
    public static final int material_personalized_color_surface_container_lowest = 2929;

    @ColorRes
    public static final int material_personalized_color_surface_dim = 2930;

    @ColorRes
    public static final int material_personalized_color_surface_inverse = 2931;

    @ColorRes
    public static final int material_personalized_color_surface_variant = 2932;

    @ColorRes
    public static final int material_personalized_color_tertiary = 2933;

    @ColorRes
    public static final int material_personalized_color_tertiary_container = 2934;

    @ColorRes
    public static final int material_personalized_color_text_hint_foreground_inverse = 2935;

    @ColorRes
    public static final int material_personalized_color_text_primary_inverse = 2936;

    @ColorRes
    public static final int material_personalized_color_text_primary_inverse_disable_only = 2937;

    @ColorRes
    public static final int material_personalized_color_text_secondary_and_tertiary_inverse = 2938;

    @ColorRes
    public static final int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 2939;

    @ColorRes
    public static final int material_personalized_hint_foreground = 2940;

    @ColorRes
    public static final int material_personalized_hint_foreground_inverse = 2941;

    @ColorRes
    public static final int material_personalized_primary_inverse_text_disable_only = 2942;

    @ColorRes
    public static final int material_personalized_primary_text_disable_only = 2943;

    @ColorRes
    public static final int material_slider_active_tick_marks_color = 2944;

    @ColorRes
    public static final int material_slider_active_track_color = 2945;

    @ColorRes
    public static final int material_slider_halo_color = 2946;

    @ColorRes
    public static final int material_slider_inactive_tick_marks_color = 2947;

    @ColorRes
    public static final int material_slider_inactive_track_color = 2948;

    @ColorRes
    public static final int material_slider_thumb_color = 2949;

    @ColorRes
    public static final int material_timepicker_button_background = 2950;

    @ColorRes
    public static final int material_timepicker_button_stroke = 2951;

    @ColorRes
    public static final int material_timepicker_clock_text_color = 2952;

    @ColorRes
    public static final int material_timepicker_clockface = 2953;

    @ColorRes
    public static final int material_timepicker_modebutton_tint = 2954;

    @ColorRes
    public static final int more_tile_colors = 2955;

    @ColorRes
    public static final int mp_coupons_teaser_gradient_1 = 2956;

    @ColorRes
    public static final int mp_coupons_teaser_gradient_2 = 2957;

    @ColorRes
    public static final int mss2_checkout_background = 2958;

    @ColorRes
    public static final int mss2_preparation_loading_indicator_color = 2959;

    @ColorRes
    public static final int mss2_preparation_loading_indicator_track_color = 2960;

    @ColorRes
    public static final int mss_checkout_background_color = 2961;

    @ColorRes
    public static final int mss_checkout_text_color = 2962;

    @ColorRes
    public static final int mss_minus_pressed = 2963;

    @ColorRes
    public static final int mss_scanning_overlay_angle_border = 2964;

    @ColorRes
    public static final int mss_scanning_overlay_background = 2965;

    @ColorRes
    public static final int mss_scanning_overlay_rect_border = 2966;

    @ColorRes
    public static final int mtrl_bottom_nav_colored_item_tint = 2967;

    @ColorRes
    public static final int mtrl_bottom_nav_colored_ripple_color = 2968;

    @ColorRes
    public static final int mtrl_bottom_nav_item_tint = 2969;

    @ColorRes
    public static final int mtrl_bottom_nav_ripple_color = 2970;

    @ColorRes
    public static final int mtrl_btn_bg_color_selector = 2971;

    @ColorRes
    public static final int mtrl_btn_ripple_color = 2972;

    @ColorRes
    public static final int mtrl_btn_stroke_color_selector = 2973;

    @ColorRes
    public static final int mtrl_btn_text_btn_bg_color_selector = 2974;

    @ColorRes
    public static final int mtrl_btn_text_btn_ripple_color = 2975;

    @ColorRes
    public static final int mtrl_btn_text_color_disabled = 2976;

    @ColorRes
    public static final int mtrl_btn_text_color_selector = 2977;

    @ColorRes
    public static final int mtrl_btn_transparent_bg_color = 2978;

    @ColorRes
    public static final int mtrl_calendar_item_stroke_color = 2979;

    @ColorRes
    public static final int mtrl_calendar_selected_range = 2980;

    @ColorRes
    public static final int mtrl_card_view_foreground = 2981;

    @ColorRes
    public static final int mtrl_card_view_ripple = 2982;

    @ColorRes
    public static final int mtrl_chip_background_color = 2983;

    @ColorRes
    public static final int mtrl_chip_close_icon_tint = 2984;

    @ColorRes
    public static final int mtrl_chip_surface_color = 2985;

    @ColorRes
    public static final int mtrl_chip_text_color = 2986;

    @ColorRes
    public static final int mtrl_choice_chip_background_color = 2987;

    @ColorRes
    public static final int mtrl_choice_chip_ripple_color = 2988;

    @ColorRes
    public static final int mtrl_choice_chip_text_color = 2989;

    @ColorRes
    public static final int mtrl_error = 2990;

    @ColorRes
    public static final int mtrl_fab_bg_color_selector = 2991;

    @ColorRes
    public static final int mtrl_fab_icon_text_color_selector = 2992;

    @ColorRes
    public static final int mtrl_fab_ripple_color = 2993;

    @ColorRes
    public static final int mtrl_filled_background_color = 2994;

    @ColorRes
    public static final int mtrl_filled_icon_tint = 2995;

    @ColorRes
    public static final int mtrl_filled_stroke_color = 2996;

    @ColorRes
    public static final int mtrl_indicator_text_color = 2997;

    @ColorRes
    public static final int mtrl_navigation_bar_colored_item_tint = 2998;

    @ColorRes
    public static final int mtrl_navigation_bar_colored_ripple_color = 2999;

    /**
     * The run crosses from four to five digits here without a gap: 2999 just above, then 3000. Any
     * fixed-width formatting of these values must allow for both widths.
     */
    @ColorRes
    public static final int mtrl_navigation_bar_item_tint = 3000;

    @ColorRes
    public static final int mtrl_navigation_bar_ripple_color = 3001;

    @ColorRes
    public static final int mtrl_navigation_item_background_color = 3002;

    @ColorRes
    public static final int mtrl_navigation_item_icon_tint = 3003;

    @ColorRes
    public static final int mtrl_navigation_item_text_color = 3004;

    @ColorRes
    public static final int mtrl_on_primary_text_btn_text_color_selector = 3005;

    @ColorRes
    public static final int mtrl_on_surface_ripple_color = 3006;

    @ColorRes
    public static final int mtrl_outlined_icon_tint = 3007;

    @ColorRes
    public static final int mtrl_outlined_stroke_color = 3008;

    @ColorRes
    public static final int mtrl_popupmenu_overlay_color = 3009;

    @ColorRes
    public static final int mtrl_scrim_color = 3010;

    @ColorRes
    public static final int mtrl_switch_thumb_icon_tint = 3011;

    @ColorRes
    public static final int mtrl_switch_thumb_tint = 3012;

    @ColorRes
    public static final int mtrl_switch_track_decoration_tint = 3013;

    @ColorRes
    public static final int mtrl_switch_track_tint = 3014;

    @ColorRes
    public static final int mtrl_tabs_colored_ripple_color = 3015;

    @ColorRes
    public static final int mtrl_tabs_icon_color_selector = 3016;

    @ColorRes
    public static final int mtrl_tabs_icon_color_selector_colored = 3017;

    @ColorRes
    public static final int mtrl_tabs_legacy_text_color_selector = 3018;

    @ColorRes
    public static final int mtrl_tabs_ripple_color = 3019;

    @ColorRes
    public static final int mtrl_text_btn_text_color_selector = 3020;

    @ColorRes
    public static final int mtrl_textinput_default_box_stroke_color = 3021;

    @ColorRes
    public static final int mtrl_textinput_disabled_color = 3022;

    @ColorRes
    public static final int mtrl_textinput_filled_box_default_background_color = 3023;

    @ColorRes
    public static final int mtrl_textinput_focused_box_stroke_color = 3024;

    @ColorRes
    public static final int mtrl_textinput_hovered_box_stroke_color = 3025;

    @ColorRes
    public static final int notification_action_color_filter = 3026;

    @ColorRes
    public static final int notification_icon_bg_color = 3027;

    @ColorRes
    public static final int notification_material_background_media_default_color = 3028;

    @ColorRes
    public static final int notification_message_background_color = 3029;

    @ColorRes
    public static final int notification_message_title_color = 3030;

    @ColorRes
    public static final int opening_hours_background = 3031;

    @ColorRes
    public static final int preference_fallback_accent_color = 3032;

    @ColorRes
    public static final int price_text = 3033;

    @ColorRes
    public static final int price_text_day = 3034;

    @ColorRes
    public static final int primary_button_colors = 3035;

    @ColorRes
    public static final int primary_button_text_colors = 3036;

    @ColorRes
    public static final int primary_dark_material_dark = 3037;

    @ColorRes
    public static final int primary_dark_material_light = 3038;

    @ColorRes
    public static final int primary_material_dark = 3039;

    @ColorRes
    public static final int primary_material_light = 3040;

    @ColorRes
    public static final int primary_text_default_material_dark = 3041;

    @ColorRes
    public static final int primary_text_default_material_light = 3042;

    @ColorRes
    public static final int primary_text_disabled_material_dark = 3043;

    @ColorRes
    public static final int primary_text_disabled_material_light = 3044;

    @ColorRes
    public static final int progress = 3045;

    @ColorRes
    public static final int quantity_minus_color_selector = 3046;

    @ColorRes
    public static final int radiobutton_themeable_attribute_color = 3047;

    @ColorRes
    public static final int red_brown = 3048;

    @ColorRes
    public static final int ripple_material_dark = 3049;

    @ColorRes
    public static final int ripple_material_light = 3050;

    @ColorRes
    public static final int secondary_blue_50 = 3051;

    @ColorRes
    public static final int secondary_orange_50 = 3052;

    @ColorRes
    public static final int secondary_text_default_material_dark = 3053;

    @ColorRes
    public static final int secondary_text_default_material_light = 3054;

    @ColorRes
    public static final int secondary_text_disabled_material_dark = 3055;

    @ColorRes
    public static final int secondary_text_disabled_material_light = 3056;

    @ColorRes
    public static final int shady_blue = 3057;

    @ColorRes
    public static final int shopping_history_secondary_text = 3058;

    @ColorRes
    public static final int shopping_list_error_red_color = 3059;

    @ColorRes
    public static final int shopping_list_oci_dark_blue = 3060;

    @ColorRes
    public static final int shopping_list_oci_orange = 3061;

    @ColorRes
    public static final int shopping_list_oci_petrol = 3062;

    @ColorRes
    public static final int shopping_list_oci_purple = 3063;

    @ColorRes
    public static final int shopping_list_search_field_color = 3064;

    @ColorRes
    public static final int store_details_divider = 3065;

    @ColorRes
    public static final int success_green = 3066;

    @ColorRes
    public static final int success_grey = 3067;

    @ColorRes
    public static final int success_light = 3068;

    @ColorRes
    public static final int switch_thumb_disabled_material_dark = 3069;

    @ColorRes
    public static final int switch_thumb_disabled_material_light = 3070;

    @ColorRes
    public static final int switch_thumb_material_dark = 3071;

    @ColorRes
    public static final int switch_thumb_material_light = 3072;

    @ColorRes
    public static final int switch_thumb_normal_material_dark = 3073;

    @ColorRes
    public static final int switch_thumb_normal_material_light = 3074;

    @ColorRes
    public static final int test_color = 3075;

    @ColorRes
    public static final int test_mtrl_calendar_day = 3076;

    @ColorRes
    public static final int test_mtrl_calendar_day_selected = 3077;

    @ColorRes
    public static final int text_input_box_stroke_colors = 3078;

    @ColorRes
    public static final int tooltip_background_dark = 3079;

    @ColorRes
    public static final int tooltip_background_light = 3080;

    @ColorRes
    public static final int triangle_color = 3081;

    @ColorRes
    public static final int vector_tint_color = 3082;

    @ColorRes
    public static final int vector_tint_theme_color = 3083;

    /**
     * Only the name separates this entry from other colors. The number 3084 says nothing about the
     * color it refers to, so compare identifiers only for equality.
     */
    @ColorRes
    public static final int white = 3084;

    @ColorRes
    public static final int xtra_blue = 3085;

    @ColorRes
    public static final int xtra_blue_900 = 3086;

    @ColorRes
    public static final int xtra_blue_text_color = 3087;

    @ColorRes
    public static final int xtra_gradient_color_first = 3088;

    @ColorRes
    public static final int xtra_gradient_color_second = 3089;

    @ColorRes
    public static final int xtra_gradient_color_third = 3090;

    @ColorRes
    public static final int xtra_home_header_gradient_color_dark = 3091;

    @ColorRes
    public static final int xtra_home_header_gradient_color_first = 3092;

    @ColorRes
    public static final int xtra_home_header_gradient_color_fourth = 3093;

    @ColorRes
    public static final int xtra_home_header_gradient_color_second = 3094;

    @ColorRes
    public static final int xtra_home_header_gradient_color_third = 3095;

    /**
     * This is the last color value, 3096. It closes the color range, and nothing in this class
     * uses a higher number.
     */
    @ColorRes
    public static final int xtra_secondary_green = 3096;
  }
}
