package com.zalrelio.uicore;
import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;

/**
 * Every field here is a static final int with a constant initializer, so each is a compile-time
 * constant. That lets it appear where Java demands constants, such as annotation arguments and
 * switch case labels. The value is inlined into every class that reads it, so changing a number
 * only takes effect once those callers are recompiled too.
 */
public final class R2 {
    /**
     * The id values run 4191 to 4199, with no gaps and no repeats. They are far below the integer
     * and layout ranges, so no id collides with another constant in this file. If two of them ever
     * shared a value, a switch using both as case labels would fail to compile with a duplicate
     * label.
     */
    public static final class id {

         /**
          * Within each nested class, the numbers follow the sorted order of the field names, not
          * the order they are written in. Uppercase names sort before lowercase ones, so
          * BOTTOM_END gets 4191 even though NO_DEBUG is declared first with 4193.
          */
         @IdRes
         public static final  int NO_DEBUG = 4193;


         @IdRes

         public static final  int SHOW_ALL = 4194;


        @IdRes public static final  int SHOW_PATH = 4195;


         @IdRes
         public static final  int SHOW_PROGRESS = 4196;

        /**
         * The lowest id value sits here, in the middle of the declarations. Nothing in this file
         * depends on declaration order, so fields can be moved around without renumbering.
         */
        @IdRes
         public static final  int BOTTOM_END = 4191;

        @IdRes
        public static final  int BOTTOM_START = 4192;


        /**
         * This is the only lowercase name in the id set, so it sorts after every uppercase name
         * and takes the top value, 4199. That holds even though it is declared before TOP_END
         * (4197) and TOP_START (4198).
         */
        @IdRes
        public static final  int accelerate = 4199;



        @IdRes
        public static final  int TOP_END = 4197;

        @IdRes
        public static final  int TOP_START = 4198;

    }
    /**
     * The integer values run 4999 to 5074 with no gaps. Counting both ends, that is 5074 - 4999 +
     * 1 = 76 constants. Any new entry has to keep every value in this file unique, or switch
     * statements that mix these constants can no longer compile.
     */
    public static final class integer {


        @IntegerRes
        public static final  int abc_config_activityDefaultDur = 4999;

        @IntegerRes
        public static final  int abc_config_activityShortDur = 5000;

        @IntegerRes
        public static final  int app_bar_elevation_anim_duration = 5001;

        @IntegerRes
        public static final  int bottom_sheet_slide_duration = 5002;

        @IntegerRes
        public static final  int cancel_button_image_alpha = 5003;

        @IntegerRes
        public static final  int config_tooltipAnimTime = 5004;

        @IntegerRes
        public static final  int default_icon_animation_duration = 5005;

        @IntegerRes
        public static final  int design_snackbar_text_max_lines = 5006;

        @IntegerRes
        public static final  int design_tab_indicator_anim_duration_ms = 5007;

        @IntegerRes
        public static final  int google_play_services_version = 5008;

        @IntegerRes
        public static final  int hide_password_duration = 5009;

        @IntegerRes
        public static final  int m3_badge_max_number = 5010;

        @IntegerRes
        public static final  int m3_btn_anim_delay_ms = 5011;

        @IntegerRes
        public static final  int m3_btn_anim_duration_ms = 5012;

        @IntegerRes
        public static final  int m3_card_anim_delay_ms = 5013;

        @IntegerRes
        public static final  int m3_card_anim_duration_ms = 5014;

        @IntegerRes
        public static final  int m3_chip_anim_duration = 5015;

        @IntegerRes
        public static final  int m3_sys_motion_duration_extra_long1 = 5016;

        @IntegerRes
        public static final  int m3_sys_motion_duration_extra_long2 = 5017;

        @IntegerRes
        public static final  int m3_sys_motion_duration_extra_long3 = 5018;

        @IntegerRes
        public static final  int m3_sys_motion_duration_extra_long4 = 5019;

        @IntegerRes
        public static final  int m3_sys_motion_duration_long1 = 5020;

        @IntegerRes
        public static final  int m3_sys_motion_duration_long2 = 5021;

        @IntegerRes
        public static final  int m3_sys_motion_duration_long3 = 5022;

        @IntegerRes
        public static final  int m3_sys_motion_duration_long4 = 5023;

        @IntegerRes
        public static final  int m3_sys_motion_duration_medium1 = 5024;

        @IntegerRes
        public static final  int m3_sys_motion_duration_medium2 = 5025;

        @IntegerRes
        public static final  int m3_sys_motion_duration_medium3 = 5026;

        @IntegerRes
        public static final  int m3_sys_motion_duration_medium4 = 5027;

        @IntegerRes
        public static final  int m3_sys_motion_duration_short1 = 5028;

        @IntegerRes
        public static final  int m3_sys_motion_duration_short2 = 5029;

        @IntegerRes
        public static final  int m3_sys_motion_duration_short3 = 5030;

        @IntegerRes
        public static final  int m3_sys_motion_duration_short4 = 5031;

        @IntegerRes
        public static final  int m3_sys_motion_path = 5032;

        /**
         * The fields ending in corner_family follow the same rule as the rest of this class. Their
         * numbers rise strictly with the name, 5033 through 5041, and the m3c_ entry after them
         * continues at 5042.
         */
        @IntegerRes
        public static final  int m3_sys_shape_corner_extra_large_corner_family = 5033;

        @IntegerRes
        public static final  int m3_sys_shape_corner_extra_small_corner_family = 5034;

        @IntegerRes
        public static final  int m3_sys_shape_corner_full_corner_family = 5035;

        @IntegerRes
        public static final  int m3_sys_shape_corner_large_corner_family = 5036;

        @IntegerRes
        public static final  int m3_sys_shape_corner_medium_corner_family = 5037;

        @IntegerRes
        public static final  int m3_sys_shape_corner_small_corner_family = 5038;

        @IntegerRes
        public static final  int m3_sys_shape_large_corner_family = 5039;

        @IntegerRes
        public static final  int m3_sys_shape_medium_corner_family = 5040;

        @IntegerRes
        public static final  int m3_sys_shape_small_corner_family = 5041;

        @IntegerRes
        public static final  int m3c_window_layout_in_display_cutout_mode = 5042;

        @IntegerRes
        public static final  int material_motion_duration_long_1 = 5043;

        @IntegerRes
        public static final  int material_motion_duration_long_2 = 5044;

        @IntegerRes
        public static final  int material_motion_duration_medium_1 = 5045;

        @IntegerRes
        public static final  int material_motion_duration_medium_2 = 5046;

        @IntegerRes
        public static final  int material_motion_duration_short_1 = 5047;

        @IntegerRes
        public static final  int material_motion_duration_short_2 = 5048;

        @IntegerRes
        public static final  int material_motion_path = 5049;

        @IntegerRes
        public static final  int mtrl_badge_max_character_count = 5050;

        @IntegerRes
        public static final  int mtrl_btn_anim_delay_ms = 5051;

        @IntegerRes
        public static final  int mtrl_btn_anim_duration_ms = 5052;

        @IntegerRes
        public static final  int mtrl_calendar_header_orientation = 5053;

        @IntegerRes
        public static final  int mtrl_calendar_selection_text_lines = 5054;

        @IntegerRes
        public static final  int mtrl_calendar_year_selector_span = 5055;

        @IntegerRes
        public static final  int mtrl_card_anim_delay_ms = 5056;

        @IntegerRes
        public static final  int mtrl_card_anim_duration_ms = 5057;

        @IntegerRes
        public static final  int mtrl_chip_anim_duration = 5058;

        @IntegerRes
        public static final  int mtrl_switch_thumb_motion_duration = 5059;

        @IntegerRes
        public static final  int mtrl_switch_thumb_post_morphing_duration = 5060;

        @IntegerRes
        public static final  int mtrl_switch_thumb_pre_morphing_duration = 5061;

        @IntegerRes
        public static final  int mtrl_switch_thumb_pressed_duration = 5062;

        @IntegerRes
        public static final  int mtrl_switch_thumb_viewport_center_coordinate = 5063;

        @IntegerRes
        public static final  int mtrl_switch_thumb_viewport_size = 5064;

        @IntegerRes
        public static final  int mtrl_switch_track_viewport_height = 5065;

        @IntegerRes
        public static final  int mtrl_switch_track_viewport_width = 5066;

        @IntegerRes
        public static final  int mtrl_tab_indicator_anim_duration_ms = 5067;

        @IntegerRes
        public static final  int mtrl_view_gone = 5068;

        @IntegerRes
        public static final  int mtrl_view_invisible = 5069;

        @IntegerRes
        public static final  int mtrl_view_visible = 5070;

        @IntegerRes
        public static final  int preferences_detail_pane_weight = 5071;

        @IntegerRes
        public static final  int preferences_header_pane_weight = 5072;

        @IntegerRes
        public static final  int show_password_duration = 5073;

        /**
         * This is the top of the integer range, 5074. The layout range starts at exactly 5075, so
         * the two sets sit back to back with no free value between them.
         */
        @IntegerRes
        public static final  int status_bar_notification_info_maxnum = 5074;

    }
    /**
     * The layout values run 5075 to 5290, which is 5290 - 5075 + 1 = 216 constants, again in
     * sorted name order. Because this range starts right after the integer range, adding an
     * integer constant above 5074 would collide with the first layout value.
     */
    public static final class layout {

        @LayoutRes
        public static final  int abc_action_bar_title_item = 5075;

        @LayoutRes
        public static final  int abc_action_bar_up_container = 5076;

        @LayoutRes
        public static final  int abc_action_menu_item_layout = 5077;

        @LayoutRes
        public static final  int abc_action_menu_layout = 5078;

        @LayoutRes
        public static final  int abc_action_mode_bar = 5079;

        @LayoutRes
        public static final  int abc_action_mode_close_item_material = 5080;

        @LayoutRes
        public static final  int abc_activity_chooser_view = 5081;

        @LayoutRes
        public static final  int abc_activity_chooser_view_list_item = 5082;

        @LayoutRes
        public static final  int abc_alert_dialog_button_bar_material = 5083;

        @LayoutRes
        public static final  int abc_alert_dialog_material = 5084;

        @LayoutRes
        public static final  int abc_alert_dialog_title_material = 5085;

        @LayoutRes
        public static final  int abc_cascading_menu_item_layout = 5086;

        @LayoutRes
        public static final  int abc_dialog_title_material = 5087;

        @LayoutRes
        public static final  int abc_expanded_menu_layout = 5088;

        @LayoutRes
        public static final  int abc_list_menu_item_checkbox = 5089;

        @LayoutRes
        public static final  int abc_list_menu_item_icon = 5090;

        @LayoutRes
        public static final  int abc_list_menu_item_layout = 5091;

        @LayoutRes
        public static final  int abc_list_menu_item_radio = 5092;

        @LayoutRes
        public static final  int abc_popup_menu_header_item_layout = 5093;

        @LayoutRes
        public static final  int abc_popup_menu_item_layout = 5094;

        @LayoutRes
        public static final  int abc_screen_content_include = 5095;

        @LayoutRes
        public static final  int abc_screen_simple = 5096;

        @LayoutRes
        public static final  int abc_screen_simple_overlay_action_mode = 5097;

        @LayoutRes
        public static final  int abc_screen_toolbar = 5098;

        @LayoutRes
        public static final  int abc_search_dropdown_item_icons_2line = 5099;

        @LayoutRes
        public static final  int abc_search_view = 5100;

        @LayoutRes
        public static final  int abc_select_dialog_material = 5101;

        @LayoutRes
        public static final  int abc_tooltip = 5102;

        /**
         * Names here keep their exact spelling and case. Lookups by name, and the sorted order
         * that fixes each number, both depend on the characters as written, so renaming a field
         * can change where its value falls.
         */
        @LayoutRes
        public static final  int activity_endisable_service = 5103;

        @LayoutRes
        public static final  int amu_info_window = 5104;

        @LayoutRes
        public static final  int amu_text_bubble = 5105;

        @LayoutRes
        public static final  int amu_webview = 5106;

        @LayoutRes
        public static final  int announcement_dialog = 5107;

        @LayoutRes
        public static final  int announcement_dialog_item = 5108;

        @LayoutRes
        public static final  int browser_actions_context_menu_page = 5109;

        @LayoutRes
        public static final  int browser_actions_context_menu_row = 5110;

        @LayoutRes
        public static final  int card_teaser = 5111;

        @LayoutRes
        public static final  int copy_toast_layout = 5112;

        @LayoutRes
        public static final  int coupons_teaser_image = 5113;

        @LayoutRes
        public static final  int custom_dialog = 5114;

        @LayoutRes
        public static final  int design_bottom_navigation_item = 5115;

        @LayoutRes
        public static final  int design_bottom_sheet_dialog = 5116;

        @LayoutRes
        public static final  int design_layout_snackbar = 5117;

        @LayoutRes
        public static final  int design_layout_snackbar_include = 5118;

        @LayoutRes
        public static final  int design_layout_tab_icon = 5119;

        @LayoutRes
        public static final  int design_layout_tab_text = 5120;

        @LayoutRes
        public static final  int design_menu_item_action_area = 5121;

        @LayoutRes
        public static final  int design_navigation_item = 5122;

        @LayoutRes
        public static final  int design_navigation_item_header = 5123;

        @LayoutRes
        public static final  int design_navigation_item_separator = 5124;

        @LayoutRes
        public static final  int design_navigation_item_subheader = 5125;

        @LayoutRes
        public static final  int design_navigation_menu = 5126;

        @LayoutRes
        public static final  int design_navigation_menu_item = 5127;

        @LayoutRes
        public static final  int design_text_input_end_icon = 5128;

        @LayoutRes
        public static final  int design_text_input_password_icon = 5129;

        @LayoutRes
        public static final  int design_text_input_start_icon = 5130;

        @LayoutRes
        public static final  int expand_button = 5131;

        @LayoutRes
        public static final  int filter_chip_item = 5132;

        @LayoutRes
        public static final  int filter_chip_view = 5133;

        @LayoutRes
        public static final  int fragment_share_sheet = 5134;

        @LayoutRes
        public static final  int help_dialog = 5135;

        @LayoutRes
        public static final  int help_page_layout = 5136;

        @LayoutRes
        public static final  int hms_download_progress = 5137;

        @LayoutRes
        public static final  int hms_map_empty_layout_sdk = 5138;

        @LayoutRes
        public static final  int home_store_view = 5139;

        @LayoutRes
        public static final  int huawei_google_map_view = 5140;

        @LayoutRes
        public static final  int hwpush_trans_activity = 5141;

        @LayoutRes
        public static final  int image_frame = 5142;

        @LayoutRes
        public static final  int ime_base_split_test_activity = 5143;

        @LayoutRes
        public static final  int ime_secondary_split_test_activity = 5144;

        @LayoutRes
        public static final  int info_dialog = 5145;

        @LayoutRes
        public static final  int info_view = 5146;

        @LayoutRes
        public static final  int info_view_product_details = 5147;

        @LayoutRes
        public static final  int item_quantity_dialog = 5148;

        @LayoutRes
        public static final  int item_search_history = 5149;

        @LayoutRes
        public static final  int layout_card_loyalty_price_labels_view = 5150;

        @LayoutRes
        public static final  int layout_card_price_labels_view = 5151;

        @LayoutRes
        public static final  int layout_loyalty_label_view_product_details = 5152;

        @LayoutRes
        public static final  int layout_pdp_snackbar = 5153;

        @LayoutRes
        public static final  int layout_price_label_view_product_details = 5154;

        @LayoutRes
        public static final  int layout_product_card_view = 5155;

        @LayoutRes
        public static final  int loading_anima_view = 5156;

        @LayoutRes
        public static final  int login_uicore_activity = 5157;

        @LayoutRes
        public static final  int loyalty_price_label_view = 5158;

        @LayoutRes
        public static final  int m3_alert_dialog = 5159;

        @LayoutRes
        public static final  int m3_alert_dialog_actions = 5160;

        @LayoutRes
        public static final  int m3_alert_dialog_title = 5161;

        @LayoutRes
        public static final  int m3_auto_complete_simple_item = 5162;

        @LayoutRes
        public static final  int m3_side_sheet_dialog = 5163;

        @LayoutRes
        public static final  int map_cluster_icon = 5164;

        @LayoutRes
        public static final  int material_chip_input_combo = 5165;

        @LayoutRes
        public static final  int material_clock_display = 5166;

        @LayoutRes
        public static final  int material_clock_display_divider = 5167;

        @LayoutRes
        public static final  int material_clock_period_toggle = 5168;

        @LayoutRes
        public static final  int material_clock_period_toggle_land = 5169;

        @LayoutRes
        public static final  int material_clockface_textview = 5170;

        @LayoutRes
        public static final  int material_clockface_view = 5171;

        @LayoutRes
        public static final  int material_radial_view_group = 5172;

        @LayoutRes
        public static final  int material_textinput_timepicker = 5173;

        @LayoutRes
        public static final  int material_time_chip = 5174;

        @LayoutRes
        public static final  int material_time_input = 5175;

        @LayoutRes
        public static final  int material_timepicker = 5176;

        @LayoutRes
        public static final  int material_timepicker_dialog = 5177;

        @LayoutRes
        public static final  int material_timepicker_textinput_display = 5178;

        @LayoutRes
        public static final  int mtrl_alert_dialog = 5179;

        @LayoutRes
        public static final  int mtrl_alert_dialog_actions = 5180;

        @LayoutRes
        public static final  int mtrl_alert_dialog_title = 5181;

        @LayoutRes
        public static final  int mtrl_alert_select_dialog_item = 5182;

        @LayoutRes
        public static final  int mtrl_alert_select_dialog_multichoice = 5183;

        @LayoutRes
        public static final  int mtrl_alert_select_dialog_singlechoice = 5184;

        @LayoutRes
        public static final  int mtrl_auto_complete_simple_item = 5185;

        @LayoutRes
        public static final  int mtrl_calendar_day = 5186;

        @LayoutRes
        public static final  int mtrl_calendar_day_of_week = 5187;

        @LayoutRes
        public static final  int mtrl_calendar_days_of_week = 5188;

        @LayoutRes
        public static final  int mtrl_calendar_horizontal = 5189;

        @LayoutRes
        public static final  int mtrl_calendar_month = 5190;

        @LayoutRes
        public static final  int mtrl_calendar_month_labeled = 5191;

        @LayoutRes
        public static final  int mtrl_calendar_month_navigation = 5192;

        @LayoutRes
        public static final  int mtrl_calendar_months = 5193;

        @LayoutRes
        public static final  int mtrl_calendar_vertical = 5194;

        @LayoutRes
        public static final  int mtrl_calendar_year = 5195;

        @LayoutRes
        public static final  int mtrl_layout_snackbar = 5196;

        @LayoutRes
        public static final  int mtrl_layout_snackbar_include = 5197;

        @LayoutRes
        public static final  int mtrl_navigation_rail_item = 5198;

        @LayoutRes
        public static final  int mtrl_picker_actions = 5199;

        @LayoutRes
        public static final  int mtrl_picker_dialog = 5200;

        @LayoutRes
        public static final  int mtrl_picker_fullscreen = 5201;

        @LayoutRes
        public static final  int mtrl_picker_header_dialog = 5202;

        @LayoutRes
        public static final  int mtrl_picker_header_fullscreen = 5203;

        @LayoutRes
        public static final  int mtrl_picker_header_selection_text = 5204;

        @LayoutRes
        public static final  int mtrl_picker_header_title_text = 5205;

        @LayoutRes
        public static final  int mtrl_picker_header_toggle = 5206;

        @LayoutRes
        public static final  int mtrl_picker_text_input_date = 5207;

        @LayoutRes
        public static final  int mtrl_picker_text_input_date_range = 5208;

        @LayoutRes
        public static final  int mtrl_search_bar = 5209;

        @LayoutRes
        public static final  int mtrl_search_view = 5210;

        @LayoutRes
        public static final  int notification_action = 5211;

        @LayoutRes
        public static final  int notification_action_tombstone = 5212;

        @LayoutRes
        public static final  int notification_info_view = 5213;

        @LayoutRes
        public static final  int notification_layout = 5214;

        @LayoutRes
        public static final  int notification_media_action = 5215;

        @LayoutRes
        public static final  int notification_media_cancel_action = 5216;

        @LayoutRes
        public static final  int notification_template_big_media = 5217;

        @LayoutRes
        public static final  int notification_template_big_media_custom = 5218;

        @LayoutRes
        public static final  int notification_template_big_media_narrow = 5219;

        @LayoutRes
        public static final  int notification_template_big_media_narrow_custom = 5220;

        @LayoutRes
        public static final  int notification_template_custom_big = 5221;

        @LayoutRes
        public static final  int notification_template_icon_group = 5222;

        @LayoutRes
        public static final  int notification_template_lines_media = 5223;

        @LayoutRes
        public static final  int notification_template_media = 5224;

        @LayoutRes
        public static final  int notification_template_media_custom = 5225;

        @LayoutRes
        public static final  int notification_template_part_chronometer = 5226;

        @LayoutRes
        public static final  int notification_template_part_time = 5227;

        @LayoutRes
        public static final  int offer_show_more_tile_view = 5228;

        @LayoutRes
        public static final  int paging_fragment = 5229;

        @LayoutRes
        public static final  int preference = 5230;

        @LayoutRes
        public static final  int preference_category = 5231;

        @LayoutRes
        public static final  int preference_category_material = 5232;

        @LayoutRes
        public static final  int preference_dialog_edittext = 5233;

        @LayoutRes
        public static final  int preference_dropdown = 5234;

        @LayoutRes
        public static final  int preference_dropdown_material = 5235;

        @LayoutRes
        public static final  int preference_information = 5236;

        @LayoutRes
        public static final  int preference_information_material = 5237;

        @LayoutRes
        public static final  int preference_list_fragment = 5238;

        @LayoutRes
        public static final  int preference_material = 5239;

        @LayoutRes
        public static final  int preference_recyclerview = 5240;

        @LayoutRes
        public static final  int preference_widget_checkbox = 5241;

        @LayoutRes
        public static final  int preference_widget_seekbar = 5242;

        @LayoutRes
        public static final  int preference_widget_seekbar_material = 5243;

        @LayoutRes
        public static final  int preference_widget_switch = 5244;

        @LayoutRes
        public static final  int preference_widget_switch_compat = 5245;

        @LayoutRes
        public static final  int price_label_view = 5246;

        @LayoutRes
        public static final  int product_label_alcoholic_offers = 5247;

        @LayoutRes
        public static final  int product_label_alcoholic_offers_ui = 5248;

        @LayoutRes
        public static final  int product_label_energy_drink_offers = 5249;

        @LayoutRes
        public static final  int product_label_energy_drinks_offers_ui = 5250;

        @LayoutRes
        public static final  int product_label_view = 5251;

        @LayoutRes
        public static final  int product_label_view_details_ui = 5252;

        @LayoutRes
        public static final  int qr_card_customer_info_layout = 5253;

        @LayoutRes
        public static final  int qr_card_view = 5254;

        @LayoutRes
        public static final  int rating_group_view = 5255;

        @LayoutRes
        public static final  int right_icon_view = 5256;

        @LayoutRes
        public static final  int select_dialog_item_material = 5257;

        @LayoutRes
        public static final  int select_dialog_multichoice_material = 5258;

        @LayoutRes
        public static final  int select_dialog_singlechoice_material = 5259;

        @LayoutRes
        public static final  int show_more_tile_view = 5260;

        @LayoutRes
        public static final  int splash_screen_view = 5261;

        @LayoutRes
        public static final  int split_screen_teaser = 5262;

        @LayoutRes
        public static final  int split_screen_teaser_fb = 5263;

        @LayoutRes
        public static final  int support_simple_spinner_dropdown_item = 5264;

        @LayoutRes
        public static final  int teaser_paging = 5265;

        @LayoutRes
        public static final  int teaser_paging_card = 5266;

        /**
         * The fields starting with test_ are ordinary constants like every other layout entry. The
         * shown code gives them no separate range; they simply take 5267 to 5276 in name order.
         */
        @LayoutRes
        public static final  int test_action_chip = 5267;

        @LayoutRes
        public static final  int test_chip_zero_corner_radius = 5268;

        @LayoutRes
        public static final  int test_design_checkbox = 5269;

        @LayoutRes
        public static final  int test_design_radiobutton = 5270;

        @LayoutRes
        public static final  int test_navigation_bar_item_layout = 5271;

        @LayoutRes
        public static final  int test_reflow_chipgroup = 5272;

        @LayoutRes
        public static final  int test_toolbar = 5273;

        @LayoutRes
        public static final  int test_toolbar_custom_background = 5274;

        @LayoutRes
        public static final  int test_toolbar_elevation = 5275;

        @LayoutRes
        public static final  int test_toolbar_surface = 5276;

        @LayoutRes
        public static final  int text_view_with_line_height_from_appearance = 5277;

        @LayoutRes
        public static final  int text_view_with_line_height_from_layout = 5278;

        @LayoutRes
        public static final  int text_view_with_line_height_from_style = 5279;

        @LayoutRes
        public static final  int text_view_with_theme_line_height = 5280;

        @LayoutRes
        public static final  int text_view_without_line_height = 5281;

        @LayoutRes
        public static final  int toolbar = 5282;

        @LayoutRes
        public static final  int toolbar_core = 5283;

        @LayoutRes
        public static final  int tooltip = 5284;

        @LayoutRes
        public static final  int upsdk_app_dl_progress_dialog = 5285;

        @LayoutRes
        public static final  int upsdk_ota_update_view = 5286;

        /**
         * Names such as snakbar are used as written. Correcting the spelling would change the sort
         * position and the identifier any caller refers to, so it is not a cosmetic change.
         */
        @LayoutRes
        public static final  int view_action_snakbar_item = 5287;

        @LayoutRes
        public static final  int view_default_snakbar_item = 5288;

        @LayoutRes
        public static final  int view_no_internet_connection = 5289;

        /**
         * This is the highest value in the file, 5290. Anything that treats these constants as one
         * unique set, for example switch labels or map keys keyed by the int, relies on no other
         * class reusing a number from 4191 to 5290.
         */
        @LayoutRes
        public static final  int view_snackbar = 5290;

    }
}
