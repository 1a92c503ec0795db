package com.zalrelio.uicore;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;

/**
 * Resource identifier constants for the attr, array and anim resource groups.
 */
public final class R2 {

    /**
     * Every field here is a compile-time constant, so Java copies the number into each class that
     * reads it. Changing a value has no effect on callers that are already compiled until they are
     * rebuilt. Because these are constant expressions, they can be used as switch case labels and
     * as annotation arguments. Attr values run consecutively in name order from 1424 to 1514,
     * which makes 91 entries.
     */
    public final static class attr {

        @AttrRes
        public static final int touchRegionId = 1424;
        @AttrRes
        public static final int track = 1425;
        @AttrRes
        public static final int trackColor = 1426;
        @AttrRes
        public static final int trackColorActive = 1427;
        @AttrRes
        public static final int trackColorInactive = 1428;
        @AttrRes
        public static final int trackCornerRadius = 1429;
        @AttrRes
        public static final int trackDecoration = 1430;
        @AttrRes
        public static final int trackDecorationTint = 1431;
        @AttrRes
        public static final int trackDecorationTintMode = 1432;
        @AttrRes
        public static final int trackHeight = 1433;
        @AttrRes
        public static final int trackInsideCornerSize = 1434;
        @AttrRes
        public static final int trackStopIndicatorSize = 1435;
        @AttrRes
        public static final int trackThickness = 1436;
        @AttrRes
        public static final int trackTint = 1437;
        @AttrRes
        public static final int trackTintMode = 1438;
        @AttrRes
        public static final int transitionDisable = 1439;
        @AttrRes
        public static final int transitionEasing = 1440;
        @AttrRes
        public static final int transitionFlags = 1441;
        @AttrRes
        public static final int transitionPathRotate = 1442;
        @AttrRes
        public static final int transitionShapeAppearance = 1443;
        @AttrRes
        public static final int triggerId = 1444;
        @AttrRes
        public static final int triggerReceiver = 1445;
        @AttrRes
        public static final int triggerSlack = 1446;
        @AttrRes
        public static final int ttcIndex = 1447;
        @AttrRes
        public static final int uiCompass = 1448;
        @AttrRes
        public static final int uiMapToolbar = 1449;
        @AttrRes
        public static final int uiRotateGestures = 1450;
        @AttrRes
        public static final int uiScrollGestures = 1451;
        @AttrRes
        public static final int uiScrollGesturesDuringRotateOrZoom = 1452;
        @AttrRes
        public static final int uiTiltGestures = 1453;
        @AttrRes
        public static final int uiZoomControls = 1454;
        @AttrRes
        public static final int uiZoomGestures = 1455;
        @AttrRes
        public static final int updatesContinuously = 1456;
        @AttrRes
        public static final int uri = 1457;
        @AttrRes
        public static final int useCompatPadding = 1458;
        @AttrRes
        public static final int useDrawerArrowDrawable = 1459;
        @AttrRes
        public static final int useMaterialThemeColors = 1460;
        @AttrRes
        public static final int useSimpleSummaryProvider = 1461;
        @AttrRes
        public static final int useViewLifecycle = 1462;
        @AttrRes
        public static final int vBadgeBorderColor = 1463;
        @AttrRes
        public static final int vBadgeCount = 1464;
        @AttrRes
        public static final int vBadgeCountColor = 1465;
        @AttrRes
        public static final int vBadgeDependOnView = 1466;
        @AttrRes
        public static final int vBadgeFillColor = 1467;
        @AttrRes
        public static final int vBadgeFontSize = 1468;
        @AttrRes
        public static final int vBadgeGravity = 1469;
        @AttrRes
        public static final int vBadgePaddingRightLeft = 1470;
        @AttrRes
        public static final int vBadgePaddingTopBottom = 1471;
        @AttrRes
        public static final int vBadgeRadius = 1472;
        @AttrRes
        public static final int vBadgeRadiusThreeChars = 1473;
        @AttrRes
        public static final int vBadgeTextPadding = 1474;
        @AttrRes
        public static final int values = 1475;
        @AttrRes
        public static final int verticalOffset = 1476;
        @AttrRes
        public static final int verticalOffsetWithText = 1477;
        @AttrRes
        public static final int viewInflaterClass = 1478;
        @AttrRes
        public static final int visibilityMode = 1479;
        @AttrRes
        public static final int voiceIcon = 1480;
        @AttrRes
        public static final int warmth = 1481;
        @AttrRes
        public static final int waveDecay = 1482;
        @AttrRes
        public static final int waveOffset = 1483;
        @AttrRes
        public static final int wavePeriod = 1484;
        @AttrRes
        public static final int waveShape = 1485;
        @AttrRes
        public static final int waveVariesBy = 1486;
        @AttrRes
        public static final int widgetLayout = 1487;
        @AttrRes
        public static final int windowActionBar = 1488;
        @AttrRes
        public static final int windowActionBarOverlay = 1489;
        @AttrRes
        public static final int windowActionModeOverlay = 1490;
        @AttrRes
        public static final int windowFixedHeightMajor = 1491;
        @AttrRes
        public static final int windowFixedHeightMinor = 1492;
        @AttrRes
        public static final int windowFixedWidthMajor = 1493;
        @AttrRes
        public static final int windowFixedWidthMinor = 1494;
        @AttrRes
        public static final int windowMinWidthMajor = 1495;
        @AttrRes
        public static final int windowMinWidthMinor = 1496;
        @AttrRes
        public static final int windowNoTitle = 1497;
        @AttrRes
        public static final int windowSplashScreenAnimatedIcon = 1498;
        @AttrRes
        public static final int windowSplashScreenAnimationDuration = 1499;
        @AttrRes
        public static final int windowSplashScreenBackground = 1500;
        @AttrRes
        public static final int windowSplashScreenIconBackgroundColor = 1501;
        @AttrRes
        public static final int yc_bottomShow = 1502;
        @AttrRes
        public static final int yc_cornerRadius = 1503;
        @AttrRes
        public static final int yc_dx = 1504;
        @AttrRes
        public static final int yc_dy = 1505;
        @AttrRes
        public static final int yc_leftShow = 1506;
        @AttrRes
        public static final int yc_rightShow = 1507;
        @AttrRes
        public static final int yc_shadowColor = 1508;
        @AttrRes
        public static final int yc_shadowLimit = 1509;
        @AttrRes
        public static final int yc_topShow = 1510;
        @AttrRes
        public static final int yearSelectedStyle = 1511;
        @AttrRes
        public static final int yearStyle = 1512;
        @AttrRes
        public static final int yearTodayStyle = 1513;
        /**
         * zOrderOnTop holds the highest value in the whole class. No value in any group sits
         * between 65 and 1424.
         */
        @AttrRes
        public static final int zOrderOnTop = 1514;
    }


    /**
     * Anim values run consecutively in name order from 1 to 57. None of them is 0, which Android
     * treats as no resource (ID_NULL), so every entry here can be told apart from an unset id.
     */
    public final static class anim {

        /**
         * abc_fade_in holds the lowest value in the class, 1. Array values continue upward from
         * the end of this group.
         */
        @AnimRes
        public static final int abc_fade_in = 1;
        @AnimRes
        public static final int abc_fade_out = 2;
        @AnimRes
        public static final int abc_grow_fade_in_from_bottom = 3;
        @AnimRes
        public static final int abc_popup_enter = 4;
        @AnimRes
        public static final int abc_popup_exit = 5;
        @AnimRes
        public static final int abc_shrink_fade_out_from_bottom = 6;
        @AnimRes
        public static final int abc_slide_in_bottom = 7;
        @AnimRes
        public static final int abc_slide_in_top = 8;
        @AnimRes
        public static final int abc_slide_out_bottom = 9;
        @AnimRes
        public static final int abc_slide_out_top = 10;
        @AnimRes
        public static final int abc_tooltip_enter = 11;
        @AnimRes
        public static final int abc_tooltip_exit = 12;
        @AnimRes
        public static final int btn_checkbox_to_checked_box_inner_merged_animation = 13;
        @AnimRes
        public static final int btn_checkbox_to_checked_box_outer_merged_animation = 14;
        @AnimRes
        public static final int btn_checkbox_to_checked_icon_null_animation = 15;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 16;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 17;
        @AnimRes
        public static final int btn_checkbox_to_unchecked_icon_null_animation = 18;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_dot_group_animation = 19;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_ring_outer_animation = 20;
        @AnimRes
        public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 21;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_dot_group_animation = 22;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_ring_outer_animation = 23;
        @AnimRes
        public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 24;
        @AnimRes
        public static final int cubic_bezier_interpolator_type_33_33 = 25;
        @AnimRes
        public static final int cubic_bezier_interpolator_type_40_20 = 26;
        @AnimRes
        public static final int design_bottom_sheet_slide_in = 27;
        @AnimRes
        public static final int design_bottom_sheet_slide_out = 28;
        @AnimRes
        public static final int design_snackbar_in = 29;
        @AnimRes
        public static final int design_snackbar_out = 30;
        @AnimRes
        public static final int fragment_close_enter = 31;
        @AnimRes
        public static final int fragment_close_exit = 32;
        @AnimRes
        public static final int fragment_fade_enter = 33;
        @AnimRes
        public static final int fragment_fade_exit = 34;
        @AnimRes
        public static final int fragment_fast_out_extra_slow_in = 35;
        @AnimRes
        public static final int fragment_open_enter = 36;
        @AnimRes
        public static final int fragment_open_exit = 37;
        @AnimRes
        public static final int linear_indeterminate_line1_head_interpolator = 38;
        @AnimRes
        public static final int linear_indeterminate_line1_tail_interpolator = 39;
        @AnimRes
        public static final int linear_indeterminate_line2_head_interpolator = 40;
        @AnimRes
        public static final int linear_indeterminate_line2_tail_interpolator = 41;
        @AnimRes
        public static final int m3_bottom_sheet_slide_in = 42;
        @AnimRes
        public static final int m3_bottom_sheet_slide_out = 43;
        @AnimRes
        public static final int m3_motion_fade_enter = 44;
        @AnimRes
        public static final int m3_motion_fade_exit = 45;
        @AnimRes
        public static final int m3_side_sheet_enter_from_left = 46;
        @AnimRes
        public static final int m3_side_sheet_enter_from_right = 47;
        @AnimRes
        public static final int m3_side_sheet_exit_to_left = 48;
        @AnimRes
        public static final int m3_side_sheet_exit_to_right = 49;
        @AnimRes
        public static final int mtrl_bottom_sheet_slide_in = 50;
        @AnimRes
        public static final int mtrl_bottom_sheet_slide_out = 51;
        @AnimRes
        public static final int mtrl_card_lowers_interpolator = 52;
        @AnimRes
        public static final int pulse = 53;
        @AnimRes
        public static final int slide_in_right = 54;
        @AnimRes
        public static final int slide_out_left = 55;
        @AnimRes
        public static final int tooltip_enter = 56;
        @AnimRes
        public static final int tooltip_exit = 57;
    }


    /**
     * Array values pick up right where anim stops: the last anim entry is 57, so the first array
     * entry is 58, and the group ends at 65. Keep every value unique across all three groups, so
     * that a lookup by number never matches two names.
     */
    public final static class array {

        @ArrayRes
        public static final int huawei_module_network_services = 58;
        @ArrayRes
        public static final int loyalty_points_collection_methods_array = 59;
        @ArrayRes
        public static final int mp_condition_array = 60;
        @ArrayRes
        public static final int networkkit_httpdns_anycastip_array = 61;
        @ArrayRes
        public static final int salutation_array = 62;
        @ArrayRes
        public static final int share_onboarding = 63;
        @ArrayRes
        public static final int shoppinglist_color_app_2_0 = 64;
        /**
         * sort_by is the last array entry at 65. A new array entry placed after it in name order
         * would take 66, which no group in this class uses yet.
         */
        @ArrayRes
        public static final int sort_by = 65;
    }

}
