package com.zalrelio.uicore;

import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Every field below is a static final int set from a literal, so it is a compile-time constant
 * that gets copied into each class reading it. A caller built against 12946 keeps using 12946
 * until it is rebuilt, even after the number here changes. Because they are constant expressions,
 * these fields may also serve as annotation arguments and switch case labels. Two equal values in
 * one switch would then stop that switch from compiling.
 */
public final class R2 {
  public static final class styleable {
    /**
     * StyleableRes is an androidx annotation used by static checks. It neither alters nor
     * validates the value at run time. Both holders expose plain int, so a style constant passed
     * where a styleable one is expected still compiles, and only those checks can flag it.
     */
    @StyleableRes
    public static final int SwitchPreference_android_summaryOff = 12946;

    @StyleableRes
    public static final int SwitchPreference_android_summaryOn = 12947;

    @StyleableRes
    public static final int SwitchPreference_android_switchTextOff = 12948;

    @StyleableRes
    public static final int SwitchPreference_android_switchTextOn = 12949;

    @StyleableRes
    public static final int SwitchPreference_disableDependentsState = 12950;

    @StyleableRes
    public static final int SwitchPreference_summaryOff = 12951;

    @StyleableRes
    public static final int SwitchPreference_summaryOn = 12952;

    @StyleableRes
    public static final int SwitchPreference_switchTextOff = 12953;

    @StyleableRes
    public static final int SwitchPreference_switchTextOn = 12954;

    /**
     * No constant in this class takes the values 12955 through 12964, so the numbering jumps from
     * 12954 to 12965 here. Adding one to step between neighbours, or subtracting to count a span,
     * goes wrong across this point. For example, SwitchPreference_switchTextOn + 1 is 12955, which
     * names nothing declared here and is not TabItem_android_icon.
     */
    @StyleableRes
    public static final int TabItem_android_icon = 12965;

    @StyleableRes
    public static final int TabItem_android_layout = 12966;

    @StyleableRes
    public static final int TabItem_android_text = 12967;

    /**
     * TabLayout runs from 12968 to 12994, which is 27 values. TabItem (12965 to 12967) sits just
     * before it and shares the Tab prefix, but it is its own group.
     */
    @StyleableRes
    public static final int TabLayout_tabBackground = 12968;

    @StyleableRes
    public static final int TabLayout_tabContentStart = 12969;

    @StyleableRes
    public static final int TabLayout_tabGravity = 12970;

    @StyleableRes
    public static final int TabLayout_tabIconTint = 12971;

    @StyleableRes
    public static final int TabLayout_tabIconTintMode = 12972;

    @StyleableRes
    public static final int TabLayout_tabIndicator = 12973;

    @StyleableRes
    public static final int TabLayout_tabIndicatorAnimationDuration = 12974;

    @StyleableRes
    public static final int TabLayout_tabIndicatorAnimationMode = 12975;

    @StyleableRes
    public static final int TabLayout_tabIndicatorColor = 12976;

    @StyleableRes
    public static final int TabLayout_tabIndicatorFullWidth = 12977;

    @StyleableRes
    public static final int TabLayout_tabIndicatorGravity = 12978;

    @StyleableRes
    public static final int TabLayout_tabIndicatorHeight = 12979;

    @StyleableRes
    public static final int TabLayout_tabInlineLabel = 12980;

    @StyleableRes
    public static final int TabLayout_tabMaxWidth = 12981;

    @StyleableRes
    public static final int TabLayout_tabMinWidth = 12982;

    @StyleableRes
    public static final int TabLayout_tabMode = 12983;

    @StyleableRes
    public static final int TabLayout_tabPadding = 12984;

    @StyleableRes
    public static final int TabLayout_tabPaddingBottom = 12985;

    @StyleableRes
    public static final int TabLayout_tabPaddingEnd = 12986;

    @StyleableRes
    public static final int TabLayout_tabPaddingStart = 12987;

    @StyleableRes
    public static final int TabLayout_tabPaddingTop = 12988;

    @StyleableRes
    public static final int TabLayout_tabRippleColor = 12989;

    @StyleableRes
    public static final int TabLayout_tabSelectedTextAppearance = 12990;

    @StyleableRes
    public static final int TabLayout_tabSelectedTextColor = 12991;

    @StyleableRes
    public static final int TabLayout_tabTextAppearance = 12992;

    @StyleableRes
    public static final int TabLayout_tabTextColor = 12993;

    @StyleableRes
    public static final int TabLayout_tabUnboundedRipple = 12994;

    @StyleableRes
    public static final int TextAppearance_android_fontFamily = 12995;

    @StyleableRes
    public static final int TextAppearance_android_shadowColor = 12996;

    @StyleableRes
    public static final int TextAppearance_android_shadowDx = 12997;

    @StyleableRes
    public static final int TextAppearance_android_shadowDy = 12998;

    @StyleableRes
    public static final int TextAppearance_android_shadowRadius = 12999;

    @StyleableRes
    public static final int TextAppearance_android_textColor = 13000;

    @StyleableRes
    public static final int TextAppearance_android_textColorHint = 13001;

    @StyleableRes
    public static final int TextAppearance_android_textColorLink = 13002;

    @StyleableRes
    public static final int TextAppearance_android_textFontWeight = 13003;

    @StyleableRes
    public static final int TextAppearance_android_textSize = 13004;

    @StyleableRes
    public static final int TextAppearance_android_textStyle = 13005;

    @StyleableRes
    public static final int TextAppearance_android_typeface = 13006;

    /**
     * TextAppearance_fontFamily (13007) is a separate constant from
     * TextAppearance_android_fontFamily (12995), twelve values earlier. The same holds for
     * View_theme (13162) and View_android_theme (13159), so the android_ part of a name must be
     * kept when choosing a constant.
     */
    @StyleableRes
    public static final int TextAppearance_fontFamily = 13007;

    @StyleableRes
    public static final int TextAppearance_fontVariationSettings = 13008;

    @StyleableRes
    public static final int TextAppearance_textAllCaps = 13009;

    @StyleableRes
    public static final int TextAppearance_textLocale = 13010;

    /**
     * This single TextInputEditText constant (13011) directly precedes the TextInputLayout run
     * that starts at 13012. The two share a long prefix but are separate groups, and neither can
     * be reached from the other by name.
     */
    @StyleableRes
    public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 13011;

    /**
     * The TextInputLayout run covers 13012 to 13085, which is 74 consecutive values and the
     * largest group in this holder. Its first seven names carry the android_ part and come before
     * the rest.
     */
    @StyleableRes
    public static final int TextInputLayout_android_enabled = 13012;

    @StyleableRes
    public static final int TextInputLayout_android_hint = 13013;

    @StyleableRes
    public static final int TextInputLayout_android_maxEms = 13014;

    @StyleableRes
    public static final int TextInputLayout_android_maxWidth = 13015;

    @StyleableRes
    public static final int TextInputLayout_android_minEms = 13016;

    @StyleableRes
    public static final int TextInputLayout_android_minWidth = 13017;

    @StyleableRes
    public static final int TextInputLayout_android_textColorHint = 13018;

    @StyleableRes
    public static final int TextInputLayout_boxBackgroundColor = 13019;

    @StyleableRes
    public static final int TextInputLayout_boxBackgroundMode = 13020;

    @StyleableRes
    public static final int TextInputLayout_boxCollapsedPaddingTop = 13021;

    @StyleableRes
    public static final int TextInputLayout_boxCornerRadiusBottomEnd = 13022;

    @StyleableRes
    public static final int TextInputLayout_boxCornerRadiusBottomStart = 13023;

    @StyleableRes
    public static final int TextInputLayout_boxCornerRadiusTopEnd = 13024;

    @StyleableRes
    public static final int TextInputLayout_boxCornerRadiusTopStart = 13025;

    @StyleableRes
    public static final int TextInputLayout_boxStrokeColor = 13026;

    @StyleableRes
    public static final int TextInputLayout_boxStrokeErrorColor = 13027;

    @StyleableRes
    public static final int TextInputLayout_boxStrokeWidth = 13028;

    @StyleableRes
    public static final int TextInputLayout_boxStrokeWidthFocused = 13029;

    @StyleableRes
    public static final int TextInputLayout_counterEnabled = 13030;

    @StyleableRes
    public static final int TextInputLayout_counterMaxLength = 13031;

    @StyleableRes
    public static final int TextInputLayout_counterOverflowTextAppearance = 13032;

    @StyleableRes
    public static final int TextInputLayout_counterOverflowTextColor = 13033;

    @StyleableRes
    public static final int TextInputLayout_counterTextAppearance = 13034;

    @StyleableRes
    public static final int TextInputLayout_counterTextColor = 13035;

    @StyleableRes
    public static final int TextInputLayout_cursorColor = 13036;

    @StyleableRes
    public static final int TextInputLayout_cursorErrorColor = 13037;

    @StyleableRes
    public static final int TextInputLayout_endIconCheckable = 13038;

    @StyleableRes
    public static final int TextInputLayout_endIconContentDescription = 13039;

    @StyleableRes
    public static final int TextInputLayout_endIconDrawable = 13040;

    @StyleableRes
    public static final int TextInputLayout_endIconMinSize = 13041;

    @StyleableRes
    public static final int TextInputLayout_endIconMode = 13042;

    @StyleableRes
    public static final int TextInputLayout_endIconScaleType = 13043;

    @StyleableRes
    public static final int TextInputLayout_endIconTint = 13044;

    @StyleableRes
    public static final int TextInputLayout_endIconTintMode = 13045;

    @StyleableRes
    public static final int TextInputLayout_errorAccessibilityLiveRegion = 13046;

    @StyleableRes
    public static final int TextInputLayout_errorContentDescription = 13047;

    @StyleableRes
    public static final int TextInputLayout_errorEnabled = 13048;

    @StyleableRes
    public static final int TextInputLayout_errorIconDrawable = 13049;

    @StyleableRes
    public static final int TextInputLayout_errorIconTint = 13050;

    @StyleableRes
    public static final int TextInputLayout_errorIconTintMode = 13051;

    @StyleableRes
    public static final int TextInputLayout_errorTextAppearance = 13052;

    @StyleableRes
    public static final int TextInputLayout_errorTextColor = 13053;

    @StyleableRes
    public static final int TextInputLayout_expandedHintEnabled = 13054;

    @StyleableRes
    public static final int TextInputLayout_helperText = 13055;

    @StyleableRes
    public static final int TextInputLayout_helperTextEnabled = 13056;

    @StyleableRes
    public static final int TextInputLayout_helperTextTextAppearance = 13057;

    @StyleableRes
    public static final int TextInputLayout_helperTextTextColor = 13058;

    @StyleableRes
    public static final int TextInputLayout_hintAnimationEnabled = 13059;

    @StyleableRes
    public static final int TextInputLayout_hintEnabled = 13060;

    @StyleableRes
    public static final int TextInputLayout_hintTextAppearance = 13061;

    @StyleableRes
    public static final int TextInputLayout_hintTextColor = 13062;

    @StyleableRes
    public static final int TextInputLayout_passwordToggleContentDescription = 13063;

    @StyleableRes
    public static final int TextInputLayout_passwordToggleDrawable = 13064;

    @StyleableRes
    public static final int TextInputLayout_passwordToggleEnabled = 13065;

    @StyleableRes
    public static final int TextInputLayout_passwordToggleTint = 13066;

    @StyleableRes
    public static final int TextInputLayout_passwordToggleTintMode = 13067;

    @StyleableRes
    public static final int TextInputLayout_placeholderText = 13068;

    @StyleableRes
    public static final int TextInputLayout_placeholderTextAppearance = 13069;

    @StyleableRes
    public static final int TextInputLayout_placeholderTextColor = 13070;

    @StyleableRes
    public static final int TextInputLayout_prefixText = 13071;

    @StyleableRes
    public static final int TextInputLayout_prefixTextAppearance = 13072;

    @StyleableRes
    public static final int TextInputLayout_prefixTextColor = 13073;

    @StyleableRes
    public static final int TextInputLayout_shapeAppearance = 13074;

    @StyleableRes
    public static final int TextInputLayout_shapeAppearanceOverlay = 13075;

    @StyleableRes
    public static final int TextInputLayout_startIconCheckable = 13076;

    @StyleableRes
    public static final int TextInputLayout_startIconContentDescription = 13077;

    @StyleableRes
    public static final int TextInputLayout_startIconDrawable = 13078;

    @StyleableRes
    public static final int TextInputLayout_startIconMinSize = 13079;

    @StyleableRes
    public static final int TextInputLayout_startIconScaleType = 13080;

    @StyleableRes
    public static final int TextInputLayout_startIconTint = 13081;

    @StyleableRes
    public static final int TextInputLayout_startIconTintMode = 13082;

    @StyleableRes
    public static final int TextInputLayout_suffixText = 13083;

    @StyleableRes
    public static final int TextInputLayout_suffixTextAppearance = 13084;

    @StyleableRes
    public static final int TextInputLayout_suffixTextColor = 13085;

    /**
     * ThemeEnforcement holds three values, 13086 to 13088. It directly follows the last
     * TextInputLayout value, 13085, so the two groups touch with no spare number between them.
     */
    @StyleableRes
    public static final int ThemeEnforcement_android_textAppearance = 13086;

    @StyleableRes
    public static final int ThemeEnforcement_enforceMaterialTheme = 13087;

    @StyleableRes
    public static final int ThemeEnforcement_enforceTextAppearance = 13088;

    /**
     * Toolbar runs from 13089 to 13118, which is 30 values, in the same unbroken sequence as the
     * groups before and after it.
     */
    @StyleableRes
    public static final int Toolbar_android_gravity = 13089;

    @StyleableRes
    public static final int Toolbar_android_minHeight = 13090;

    @StyleableRes
    public static final int Toolbar_buttonGravity = 13091;

    @StyleableRes
    public static final int Toolbar_collapseContentDescription = 13092;

    @StyleableRes
    public static final int Toolbar_collapseIcon = 13093;

    @StyleableRes
    public static final int Toolbar_contentInsetEnd = 13094;

    @StyleableRes
    public static final int Toolbar_contentInsetEndWithActions = 13095;

    @StyleableRes
    public static final int Toolbar_contentInsetLeft = 13096;

    @StyleableRes
    public static final int Toolbar_contentInsetRight = 13097;

    @StyleableRes
    public static final int Toolbar_contentInsetStart = 13098;

    @StyleableRes
    public static final int Toolbar_contentInsetStartWithNavigation = 13099;

    @StyleableRes
    public static final int Toolbar_logo = 13100;

    @StyleableRes
    public static final int Toolbar_logoDescription = 13101;

    @StyleableRes
    public static final int Toolbar_maxButtonHeight = 13102;

    @StyleableRes
    public static final int Toolbar_menu = 13103;

    @StyleableRes
    public static final int Toolbar_navigationContentDescription = 13104;

    @StyleableRes
    public static final int Toolbar_navigationIcon = 13105;

    @StyleableRes
    public static final int Toolbar_popupTheme = 13106;

    @StyleableRes
    public static final int Toolbar_subtitle = 13107;

    @StyleableRes
    public static final int Toolbar_subtitleTextAppearance = 13108;

    @StyleableRes
    public static final int Toolbar_subtitleTextColor = 13109;

    @StyleableRes
    public static final int Toolbar_title = 13110;

    @StyleableRes
    public static final int Toolbar_titleMargin = 13111;

    @StyleableRes
    public static final int Toolbar_titleMarginBottom = 13112;

    @StyleableRes
    public static final int Toolbar_titleMarginEnd = 13113;

    @StyleableRes
    public static final int Toolbar_titleMarginStart = 13114;

    @StyleableRes
    public static final int Toolbar_titleMarginTop = 13115;

    /**
     * Toolbar_titleMargins (13116) and Toolbar_titleMargin (13111) differ by one letter but are
     * distinct constants five apart. Swapping one for the other compiles without complaint.
     */
    @StyleableRes
    public static final int Toolbar_titleMargins = 13116;

    @StyleableRes
    public static final int Toolbar_titleTextAppearance = 13117;

    @StyleableRes
    public static final int Toolbar_titleTextColor = 13118;

    @StyleableRes
    public static final int Tooltip_android_layout_margin = 13119;

    @StyleableRes
    public static final int Tooltip_android_minHeight = 13120;

    @StyleableRes
    public static final int Tooltip_android_minWidth = 13121;

    @StyleableRes
    public static final int Tooltip_android_padding = 13122;

    @StyleableRes
    public static final int Tooltip_android_text = 13123;

    @StyleableRes
    public static final int Tooltip_android_textAppearance = 13124;

    @StyleableRes
    public static final int Tooltip_android_textColor = 13125;

    @StyleableRes
    public static final int Tooltip_backgroundTint = 13126;

    @StyleableRes
    public static final int Tooltip_showMarker = 13127;

    /**
     * Transform (13128 to 13138) and Transition (13139 to 13149) are adjacent groups with similar
     * prefixes. Transition_android_id (13139) is the first Transition value, not a Transform one.
     */
    @StyleableRes
    public static final int Transform_android_elevation = 13128;

    @StyleableRes
    public static final int Transform_android_rotation = 13129;

    @StyleableRes
    public static final int Transform_android_rotationX = 13130;

    @StyleableRes
    public static final int Transform_android_rotationY = 13131;

    @StyleableRes
    public static final int Transform_android_scaleX = 13132;

    @StyleableRes
    public static final int Transform_android_scaleY = 13133;

    @StyleableRes
    public static final int Transform_android_transformPivotX = 13134;

    @StyleableRes
    public static final int Transform_android_transformPivotY = 13135;

    @StyleableRes
    public static final int Transform_android_translationX = 13136;

    @StyleableRes
    public static final int Transform_android_translationY = 13137;

    @StyleableRes
    public static final int Transform_android_translationZ = 13138;

    @StyleableRes
    public static final int Transition_android_id = 13139;

    @StyleableRes
    public static final int Transition_autoTransition = 13140;

    @StyleableRes
    public static final int Transition_constraintSetEnd = 13141;

    @StyleableRes
    public static final int Transition_constraintSetStart = 13142;

    @StyleableRes
    public static final int Transition_duration = 13143;

    @StyleableRes
    public static final int Transition_layoutDuringTransition = 13144;

    @StyleableRes
    public static final int Transition_motionInterpolator = 13145;

    @StyleableRes
    public static final int Transition_pathMotionArc = 13146;

    @StyleableRes
    public static final int Transition_staggered = 13147;

    @StyleableRes
    public static final int Transition_transitionDisable = 13148;

    @StyleableRes
    public static final int Transition_transitionFlags = 13149;

    @StyleableRes
    public static final int Variant_constraints = 13150;

    @StyleableRes
    public static final int Variant_region_heightLessThan = 13151;

    @StyleableRes
    public static final int Variant_region_heightMoreThan = 13152;

    @StyleableRes
    public static final int Variant_region_widthLessThan = 13153;

    @StyleableRes
    public static final int Variant_region_widthMoreThan = 13154;

    @StyleableRes
    public static final int VerificationEditText_character_padding = 13155;

    @StyleableRes
    public static final int VerificationEditText_space = 13156;

    @StyleableRes
    public static final int VerificationEditText_space_at_index = 13157;

    /**
     * View, ViewBackgroundHelper, ViewPager2 and ViewStubCompat are four separate groups despite
     * the shared prefix. The View group holds five values, 13158 to 13162, and ViewPager2 holds
     * one, 13166.
     */
    @StyleableRes
    public static final int View_android_focusable = 13158;

    @StyleableRes
    public static final int View_android_theme = 13159;

    @StyleableRes
    public static final int View_paddingEnd = 13160;

    @StyleableRes
    public static final int View_paddingStart = 13161;

    @StyleableRes
    public static final int View_theme = 13162;

    @StyleableRes
    public static final int ViewBackgroundHelper_android_background = 13163;

    @StyleableRes
    public static final int ViewBackgroundHelper_backgroundTint = 13164;

    @StyleableRes
    public static final int ViewBackgroundHelper_backgroundTintMode = 13165;

    @StyleableRes
    public static final int ViewPager2_android_orientation = 13166;

    @StyleableRes
    public static final int ViewStubCompat_android_id = 13167;

    @StyleableRes
    public static final int ViewStubCompat_android_inflatedId = 13168;

    @StyleableRes
    public static final int ViewStubCompat_android_layout = 13169;

    /**
     * coupon_view is the only group here whose name begins in lower case. It runs from 13170 to
     * 13190, which is 21 values, and closes this holder, so 13190 is the largest styleable value
     * declared.
     */
    @StyleableRes
    public static final int coupon_view_backgroundColor = 13170;

    @StyleableRes
    public static final int coupon_view_borderColor = 13171;

    @StyleableRes
    public static final int coupon_view_borderWidth = 13172;

    @StyleableRes
    public static final int coupon_view_buttonPosition = 13173;

    @StyleableRes
    public static final int coupon_view_cDividerColor = 13174;

    @StyleableRes
    public static final int coupon_view_cDividerDashGap = 13175;

    @StyleableRes
    public static final int coupon_view_cDividerDashLength = 13176;

    @StyleableRes
    public static final int coupon_view_cDividerPadding = 13177;

    @StyleableRes
    public static final int coupon_view_cDividerType = 13178;

    @StyleableRes
    public static final int coupon_view_cDividerWidth = 13179;

    @StyleableRes
    public static final int coupon_view_cShowDivider = 13180;

    @StyleableRes
    public static final int coupon_view_cornerRadius = 13181;

    @StyleableRes
    public static final int coupon_view_cornerType = 13182;

    @StyleableRes
    public static final int coupon_view_couponElevation = 13183;

    @StyleableRes
    public static final int coupon_view_iconBackgroundColor = 13184;

    @StyleableRes
    public static final int coupon_view_iconColor = 13185;

    @StyleableRes
    public static final int coupon_view_iconSize = 13186;

    @StyleableRes
    public static final int coupon_view_orientation = 13187;

    @StyleableRes
    public static final int coupon_view_scallopPositionPercent = 13188;

    @StyleableRes
    public static final int coupon_view_scallopRadius = 13189;

    @StyleableRes
    public static final int coupon_view_showBorder = 13190;
  }

  public static final class style {
    /**
     * StyleRes, like StyleableRes above, only guides static checks and leaves the int value
     * unchanged.
     */
    @StyleRes
    public static final int AlarmButtonProductDetailsShapeAppearance = 9878;

    @StyleRes
    public static final int AlarmButtonStyle = 9879;

    @StyleRes
    public static final int AlertDialogTheme = 9880;

    /**
     * AlertDialog_AppCompat (9881) and Base_AlertDialog_AppCompat (9897) are different constants
     * sixteen apart. Base_ is simply part of the field name, and Java resolves nothing from it.
     */
    @StyleRes
    public static final int AlertDialog_AppCompat = 9881;

    @StyleRes
    public static final int AlertDialog_AppCompat_Light = 9882;

    @StyleRes
    public static final int AndroidThemeColorAccentYellow = 9883;

    @StyleRes
    public static final int Animation_AppCompat_Dialog = 9884;

    @StyleRes
    public static final int Animation_AppCompat_DropDownUp = 9885;

    @StyleRes
    public static final int Animation_AppCompat_Tooltip = 9886;

    @StyleRes
    public static final int Animation_Design_BottomSheetDialog = 9887;

    /**
     * The Material3 side-sheet names (9889 to 9891) differ only in a trailing _Left or _Right.
     * Each is its own constant, and dropping the suffix selects 9889.
     */
    @StyleRes
    public static final int Animation_Material3_BottomSheetDialog = 9888;

    @StyleRes
    public static final int Animation_Material3_SideSheetDialog = 9889;

    @StyleRes
    public static final int Animation_Material3_SideSheetDialog_Left = 9890;

    @StyleRes
    public static final int Animation_Material3_SideSheetDialog_Right = 9891;

    @StyleRes
    public static final int Animation_MaterialComponents_BottomSheetDialog = 9892;

    @StyleRes
    public static final int AppTheme = 9893;

    @StyleRes
    public static final int BasePreferenceThemeOverlay = 9894;

    @StyleRes
    public static final int BaseTabLayout = 9895;

    @StyleRes
    public static final int BaseTabLayoutTextAppearance = 9896;

    @StyleRes
    public static final int Base_AlertDialog_AppCompat = 9897;

    @StyleRes
    public static final int Base_AlertDialog_AppCompat_Light = 9898;

    @StyleRes
    public static final int Base_Animation_AppCompat_Dialog = 9899;

    @StyleRes
    public static final int Base_Animation_AppCompat_DropDownUp = 9900;

    @StyleRes
    public static final int Base_Animation_AppCompat_Tooltip = 9901;

    @StyleRes
    public static final int Base_CardView = 9902;

    /**
     * Base_DialogWindowTitleBackground_AppCompat (9903) and Base_DialogWindowTitle_AppCompat
     * (9904) share the prefix Base_DialogWindowTitle but are distinct, adjacent constants. Mixing
     * them up compiles.
     */
    @StyleRes
    public static final int Base_DialogWindowTitleBackground_AppCompat = 9903;

    @StyleRes
    public static final int Base_DialogWindowTitle_AppCompat = 9904;

    /**
     * These three Base_MaterialAlertDialog names (9905 to 9907) differ only in their last part,
     * Icon, Panel or Text. They are three consecutive values.
     */
    @StyleRes
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 9905;

    @StyleRes
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 9906;

    @StyleRes
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 9907;

    /**
     * The Base_TextAppearance_AppCompat family starts at 9908. Body1, Body2, Button, Caption and
     * Display1 follow at 9909 through 9913, so 9913 is the largest style value declared.
     */
    @StyleRes
    public static final int Base_TextAppearance_AppCompat = 9908;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Body1 = 9909;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Body2 = 9910;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Button = 9911;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Caption = 9912;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display1 = 9913;
  }
}
