package com.zalrelio.uicore;

import androidx.annotation.StyleableRes;

/**
 * Holds only compile-time int constants. Java copies static final primitives with constant
 * initializers into every class that reads them. If a value here changes, each dependent class
 * must be recompiled, or it keeps the old number.
 */
public final class R2 {
    /**
     * Every field is static final with a literal initializer, so each one is a constant
     * expression. That lets it appear in annotation arguments and switch case labels, where an
     * ordinary field or method result would not compile.
     */
    public static final class styleable {
      @StyleableRes public static final int Constraint_layout_constraintBottom_toBottomOf = 11709;

      @StyleableRes public static final int Constraint_layout_constraintBottom_toTopOf = 11710;

      @StyleableRes public static final int Constraint_layout_constraintCircle = 11711;

      @StyleableRes public static final int Constraint_layout_constraintCircleAngle = 11712;

      @StyleableRes public static final int Constraint_layout_constraintCircleRadius = 11713;

      @StyleableRes public static final int Constraint_layout_constraintDimensionRatio = 11714;

      @StyleableRes public static final int Constraint_layout_constraintEnd_toEndOf = 11715;

      @StyleableRes public static final int Constraint_layout_constraintEnd_toStartOf = 11716;

      @StyleableRes public static final int Constraint_layout_constraintGuide_begin = 11717;

      @StyleableRes public static final int Constraint_layout_constraintGuide_end = 11718;

      @StyleableRes public static final int Constraint_layout_constraintGuide_percent = 11719;

      @StyleableRes public static final int Constraint_layout_constraintHeight_default = 11720;

      @StyleableRes public static final int Constraint_layout_constraintHeight_max = 11721;

      @StyleableRes public static final int Constraint_layout_constraintHeight_min = 11722;

      @StyleableRes public static final int Constraint_layout_constraintHeight_percent = 11723;

      @StyleableRes public static final int Constraint_layout_constraintHorizontal_bias = 11724;

      @StyleableRes public static final int Constraint_layout_constraintHorizontal_chainStyle = 11725;

      @StyleableRes public static final int Constraint_layout_constraintHorizontal_weight = 11726;

      @StyleableRes public static final int Constraint_layout_constraintLeft_creator = 11727;

      @StyleableRes public static final int Constraint_layout_constraintLeft_toLeftOf = 11728;

      @StyleableRes public static final int Constraint_layout_constraintLeft_toRightOf = 11729;

      @StyleableRes public static final int Constraint_layout_constraintRight_creator = 11730;

      @StyleableRes public static final int Constraint_layout_constraintRight_toLeftOf = 11731;

      @StyleableRes public static final int Constraint_layout_constraintRight_toRightOf = 11732;

      @StyleableRes public static final int Constraint_layout_constraintStart_toEndOf = 11733;

      @StyleableRes public static final int Constraint_layout_constraintStart_toStartOf = 11734;

      @StyleableRes public static final int Constraint_layout_constraintTag = 11735;

      @StyleableRes public static final int Constraint_layout_constraintTop_creator = 11736;

      @StyleableRes public static final int Constraint_layout_constraintTop_toBottomOf = 11737;

      @StyleableRes public static final int Constraint_layout_constraintTop_toTopOf = 11738;

      @StyleableRes public static final int Constraint_layout_constraintVertical_bias = 11739;

      @StyleableRes public static final int Constraint_layout_constraintVertical_chainStyle = 11740;

      @StyleableRes public static final int Constraint_layout_constraintVertical_weight = 11741;

      @StyleableRes public static final int Constraint_layout_constraintWidth_default = 11742;

      @StyleableRes public static final int Constraint_layout_constraintWidth_max = 11743;

      @StyleableRes public static final int Constraint_layout_constraintWidth_min = 11744;

      @StyleableRes public static final int Constraint_layout_constraintWidth_percent = 11745;

      @StyleableRes public static final int Constraint_layout_editor_absoluteX = 11746;

      @StyleableRes public static final int Constraint_layout_editor_absoluteY = 11747;

      @StyleableRes public static final int Constraint_layout_goneMarginBottom = 11748;

      @StyleableRes public static final int Constraint_layout_goneMarginEnd = 11749;

      @StyleableRes public static final int Constraint_layout_goneMarginLeft = 11750;

      @StyleableRes public static final int Constraint_layout_goneMarginRight = 11751;

      @StyleableRes public static final int Constraint_layout_goneMarginStart = 11752;

      @StyleableRes public static final int Constraint_layout_goneMarginTop = 11753;

      /**
       * These Constraint_ entries continue the numbering straight after
       * Constraint_layout_goneMarginTop (11753 to 11754). Grouping by name prefix does not mean a
       * separate number range.
       */
      @StyleableRes public static final int Constraint_motionProgress = 11754;

      @StyleableRes public static final int Constraint_motionStagger = 11755;

      @StyleableRes public static final int Constraint_pathMotionArc = 11756;

      @StyleableRes public static final int Constraint_pivotAnchor = 11757;

      @StyleableRes public static final int Constraint_transitionEasing = 11758;

      @StyleableRes public static final int Constraint_transitionPathRotate = 11759;

      @StyleableRes public static final int Constraint_visibilityMode = 11760;

      /**
       * There is a jump from 11760 to 11966 here. Values are not contiguous across groups, so no
       * entry's number can be computed from a neighbour's by adding an offset.
       */
      @StyleableRes public static final int CoordinatorLayout_Layout_android_layout_gravity = 11966;

      @StyleableRes public static final int CoordinatorLayout_Layout_layout_anchor = 11967;

      @StyleableRes public static final int CoordinatorLayout_Layout_layout_anchorGravity = 11968;

      @StyleableRes public static final int CoordinatorLayout_Layout_layout_behavior = 11969;

      @StyleableRes public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 11970;

      @StyleableRes public static final int CoordinatorLayout_Layout_layout_insetEdge = 11971;

      @StyleableRes public static final int CoordinatorLayout_Layout_layout_keyline = 11972;

      /**
       * CoordinatorLayout_keylines (11964) and statusBarBackground (11965) come after the
       * CoordinatorLayout_Layout_ block (11966 to 11972) in the listing but are numbered before
       * it. Declaration order follows the names, not the values, so do not assume the fields are
       * sorted by number.
       */
      @StyleableRes public static final int CoordinatorLayout_keylines = 11964;

      @StyleableRes public static final int CoordinatorLayout_statusBarBackground = 11965;

      @StyleableRes public static final int CustomAttribute_attributeName = 11973;

      @StyleableRes public static final int CustomAttribute_customBoolean = 11974;

      @StyleableRes public static final int CustomAttribute_customColorDrawableValue = 11975;

      @StyleableRes public static final int CustomAttribute_customColorValue = 11976;

      @StyleableRes public static final int CustomAttribute_customDimension = 11977;

      @StyleableRes public static final int CustomAttribute_customFloatValue = 11978;

      @StyleableRes public static final int CustomAttribute_customIntegerValue = 11979;

      @StyleableRes public static final int CustomAttribute_customPixelDimension = 11980;

      @StyleableRes public static final int CustomAttribute_customStringValue = 11981;

      @StyleableRes public static final int DdiButton_ads_scene = 11982;

      @StyleableRes public static final int DdiButton_iconSrc = 11983;

      /**
       * The double underscore is part of the name. References must spell it exactly, or the field
       * will not resolve.
       */
      @StyleableRes public static final int DefaultPagerIndicator__fillColor = 11984;

      @StyleableRes public static final int DefaultPagerIndicator__fillRadius = 11985;

      @StyleableRes public static final int DefaultPagerIndicator__pagerRadius = 11986;

      @StyleableRes public static final int DefaultPagerIndicator__pagerSpacing = 11987;

      @StyleableRes public static final int DefaultPagerIndicator__pagerStrokeColor = 11988;

      @StyleableRes public static final int DefaultPagerIndicator__pagerStrokeWidth = 11989;

      @StyleableRes public static final int DefaultPagerIndicator__spaceGabColor = 11990;

      @StyleableRes public static final int DesignTheme_bottomSheetDialogTheme = 11991;

      @StyleableRes public static final int DesignTheme_bottomSheetStyle = 11992;

      @StyleableRes public static final int DesignTheme_textColorError = 11993;

      /**
       * The _android_ form and the unprefixed form below are separate constants with different
       * values. For example, DialogPreference_android_dialogIcon is 11995 and
       * DialogPreference_dialogIcon is 12001. Using one in place of the other selects a different
       * entry.
       */
      @StyleableRes public static final int DialogFragmentNavigator_android_name = 11994;

      @StyleableRes public static final int DialogPreference_android_dialogIcon = 11995;

      @StyleableRes public static final int DialogPreference_android_dialogLayout = 11996;

      @StyleableRes public static final int DialogPreference_android_dialogMessage = 11997;

      @StyleableRes public static final int DialogPreference_android_dialogTitle = 11998;

      @StyleableRes public static final int DialogPreference_android_negativeButtonText = 11999;

      @StyleableRes public static final int DialogPreference_android_positiveButtonText = 12000;

      @StyleableRes public static final int DialogPreference_dialogIcon = 12001;

      @StyleableRes public static final int DialogPreference_dialogLayout = 12002;

      @StyleableRes public static final int DialogPreference_dialogMessage = 12003;

      @StyleableRes public static final int DialogPreference_dialogTitle = 12004;

      @StyleableRes public static final int DialogPreference_negativeButtonText = 12005;

      @StyleableRes public static final int DialogPreference_positiveButtonText = 12006;

      /**
       * Only two entries exist for this prefix, 12007 and 12008. An attribute not listed here has
       * no constant to reference.
       */
      @StyleableRes public static final int DotLoadingView__android_background = 12007;

      @StyleableRes public static final int DotLoadingView__dotColor = 12008;

      @StyleableRes public static final int DrawerArrowToggle_arrowHeadLength = 12009;

      @StyleableRes public static final int DrawerArrowToggle_arrowShaftLength = 12010;

      @StyleableRes public static final int DrawerArrowToggle_barLength = 12011;

      @StyleableRes public static final int DrawerArrowToggle_color = 12012;

      @StyleableRes public static final int DrawerArrowToggle_drawableSize = 12013;

      @StyleableRes public static final int DrawerArrowToggle_gapBetweenBars = 12014;

      @StyleableRes public static final int DrawerArrowToggle_spinBars = 12015;

      @StyleableRes public static final int DrawerArrowToggle_thickness = 12016;

      @StyleableRes public static final int DrawerLayout_elevation = 12017;

      @StyleableRes public static final int EditTextPreference_useSimpleSummaryProvider = 12018;

      /**
       * These Behavior_Layout entries (12026, 12027) are listed before the
       * ExtendedFloatingActionButton_ block (12019 to 12025) but numbered after it. Listing order
       * again differs from value order.
       */
      @StyleableRes public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 12026;

      @StyleableRes public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 12027;

      @StyleableRes public static final int ExtendedFloatingActionButton_collapsedSize = 12019;

      @StyleableRes public static final int ExtendedFloatingActionButton_elevation = 12020;

      @StyleableRes public static final int ExtendedFloatingActionButton_extendMotionSpec = 12021;

      @StyleableRes public static final int ExtendedFloatingActionButton_extendStrategy = 12022;

      @StyleableRes public static final int ExtendedFloatingActionButton_hideMotionSpec = 12023;

      @StyleableRes public static final int ExtendedFloatingActionButton_showMotionSpec = 12024;

      @StyleableRes public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 12025;

      /**
       * FloatingActionButton_Behavior_Layout_behavior_autoHide is 12045, the highest in its prefix
       * group, although it is listed first. The rest of the group runs 12028 to 12044.
       */
      @StyleableRes public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 12045;

      /**
       * FloatingActionButton_elevation (12032) and ExtendedFloatingActionButton_elevation (12020)
       * share a suffix but not a value. Each prefix has its own numbers, even for the same
       * attribute name.
       */
      @StyleableRes public static final int FloatingActionButton_android_enabled = 12028;

      @StyleableRes public static final int FloatingActionButton_backgroundTint = 12029;

      @StyleableRes public static final int FloatingActionButton_backgroundTintMode = 12030;

      @StyleableRes public static final int FloatingActionButton_borderWidth = 12031;

      @StyleableRes public static final int FloatingActionButton_elevation = 12032;

      @StyleableRes public static final int FloatingActionButton_ensureMinTouchTargetSize = 12033;

      @StyleableRes public static final int FloatingActionButton_fabCustomSize = 12034;

      @StyleableRes public static final int FloatingActionButton_fabSize = 12035;

      @StyleableRes public static final int FloatingActionButton_hideMotionSpec = 12036;

      @StyleableRes public static final int FloatingActionButton_hoveredFocusedTranslationZ = 12037;

      @StyleableRes public static final int FloatingActionButton_maxImageSize = 12038;

      @StyleableRes public static final int FloatingActionButton_pressedTranslationZ = 12039;

      @StyleableRes public static final int FloatingActionButton_rippleColor = 12040;

      @StyleableRes public static final int FloatingActionButton_shapeAppearance = 12041;

      @StyleableRes public static final int FloatingActionButton_shapeAppearanceOverlay = 12042;

      @StyleableRes public static final int FloatingActionButton_showMotionSpec = 12043;

      @StyleableRes public static final int FloatingActionButton_useCompatPadding = 12044;

      /**
       * FlowLayout has only itemSpacing and lineSpacing, at 12046 and 12047. These follow directly
       * after the last FloatingActionButton value.
       */
      @StyleableRes public static final int FlowLayout_itemSpacing = 12046;

      @StyleableRes public static final int FlowLayout_lineSpacing = 12047;

      /**
       * FontFamilyFont_ (12055 to 12064) is listed before FontFamily_ (12048 to 12054) but
       * numbered after it. Insert or reorder fields by name only, and never infer a value from
       * position.
       */
      @StyleableRes public static final int FontFamilyFont_android_font = 12055;

      @StyleableRes public static final int FontFamilyFont_android_fontStyle = 12056;

      @StyleableRes public static final int FontFamilyFont_android_fontVariationSettings = 12057;

      @StyleableRes public static final int FontFamilyFont_android_fontWeight = 12058;

      @StyleableRes public static final int FontFamilyFont_android_ttcIndex = 12059;

      /**
       * This unprefixed set mirrors the _android_ set above with different numbers, for example
       * 12060 here against 12055 for FontFamilyFont_android_font. Both must stay distinct.
       */
      @StyleableRes public static final int FontFamilyFont_font = 12060;

      @StyleableRes public static final int FontFamilyFont_fontStyle = 12061;

      @StyleableRes public static final int FontFamilyFont_fontVariationSettings = 12062;

      @StyleableRes public static final int FontFamilyFont_fontWeight = 12063;

      @StyleableRes public static final int FontFamilyFont_ttcIndex = 12064;

      @StyleableRes public static final int FontFamily_fontProviderAuthority = 12048;

      @StyleableRes public static final int FontFamily_fontProviderCerts = 12049;

      @StyleableRes public static final int FontFamily_fontProviderFetchStrategy = 12050;

      @StyleableRes public static final int FontFamily_fontProviderFetchTimeout = 12051;

      @StyleableRes public static final int FontFamily_fontProviderPackage = 12052;

      @StyleableRes public static final int FontFamily_fontProviderQuery = 12053;

      @StyleableRes public static final int FontFamily_fontProviderSystemFontFamily = 12054;

      @StyleableRes public static final int ForegroundLinearLayout_android_foreground = 12065;

      @StyleableRes public static final int ForegroundLinearLayout_android_foregroundGravity = 12066;

      @StyleableRes public static final int ForegroundLinearLayout_foregroundInsidePadding = 12067;

      /**
       * FragmentContainerView_ (12071, 12072) and FragmentNavigator_ (12073) are listed before
       * Fragment_ (12068 to 12070) but numbered after it.
       */
      @StyleableRes public static final int FragmentContainerView_android_name = 12071;

      @StyleableRes public static final int FragmentContainerView_android_tag = 12072;

      @StyleableRes public static final int FragmentNavigator_android_name = 12073;

      /**
       * Fragment_android_id, android_name and android_tag are numbered 12068 to 12070, lower than
       * the FragmentContainerView_ entries listed above them.
       */
      @StyleableRes public static final int Fragment_android_id = 12068;

      @StyleableRes public static final int Fragment_android_name = 12069;

      @StyleableRes public static final int Fragment_android_tag = 12070;

      @StyleableRes public static final int GradientColor_android_centerColor = 12074;

      @StyleableRes public static final int GradientColor_android_centerX = 12075;

      @StyleableRes public static final int GradientColor_android_centerY = 12076;

      @StyleableRes public static final int GradientColor_android_endColor = 12077;

      @StyleableRes public static final int GradientColor_android_endX = 12078;

      @StyleableRes public static final int GradientColor_android_endY = 12079;

      @StyleableRes public static final int GradientColor_android_gradientRadius = 12080;

      @StyleableRes public static final int GradientColor_android_startColor = 12081;

      @StyleableRes public static final int GradientColor_android_startX = 12082;

      @StyleableRes public static final int GradientColor_android_startY = 12083;

      @StyleableRes public static final int GradientColor_android_tileMode = 12084;

      @StyleableRes public static final int GradientColor_android_type = 12085;

      /**
       * GradientColorItem_ continues straight on from GradientColor_android_type (12085 to 12086).
       * These two entries hold the values 12086 and 12087.
       */
      @StyleableRes public static final int GradientColorItem_android_color = 12086;

      @StyleableRes public static final int GradientColorItem_android_offset = 12087;

      /**
       * The Hw prefixes run as one unbroken sequence from 12088 to 12106 across HwClickEffect,
       * HwFocusGradientLinearLayout and HwTranslateAnimation.
       */
      @StyleableRes public static final int HwClickEffect_hwBlurEffectEnable = 12088;

      @StyleableRes public static final int HwClickEffect_hwClickEffectAlpha = 12089;

      @StyleableRes public static final int HwClickEffect_hwClickEffectColor = 12090;

      @StyleableRes public static final int HwClickEffect_hwClickEffectCornerRadius = 12091;

      @StyleableRes public static final int HwClickEffect_hwClickEffectForceDoScaleAnim = 12092;

      @StyleableRes public static final int HwClickEffect_hwClickEffectMaxRecScale = 12093;

      @StyleableRes public static final int HwClickEffect_hwClickEffectMinRecScale = 12094;

      @StyleableRes public static final int HwFocusGradientLinearLayout_hwFocusGradientFocusedElevation = 12095;

      @StyleableRes public static final int HwFocusGradientLinearLayout_hwFocusGradientFocusedMaxScale = 12096;

      @StyleableRes public static final int HwFocusGradientLinearLayout_hwFocusGradientNormalElevation = 12097;

      @StyleableRes public static final int HwFocusGradientLinearLayout_hwFocusedElevationEnabled = 12098;

      @StyleableRes public static final int HwFocusGradientLinearLayout_hwFocusedGradientAnimEnabled = 12099;

      @StyleableRes public static final int HwFocusGradientLinearLayout_hwFocusedItemClickAnimEnabled = 12100;

      @StyleableRes public static final int HwFocusGradientLinearLayout_hwFocusedPathColor = 12101;

      @StyleableRes public static final int HwFocusGradientLinearLayout_hwFocusedScaleAnimEnabled = 12102;

      @StyleableRes public static final int HwTranslateAnimation_hwFromXDelta = 12103;

      @StyleableRes public static final int HwTranslateAnimation_hwFromYDelta = 12104;

      @StyleableRes public static final int HwTranslateAnimation_hwToXDelta = 12105;

      @StyleableRes public static final int HwTranslateAnimation_hwToYDelta = 12106;

      @StyleableRes public static final int ImageFilterView_altSrc = 12107;

      @StyleableRes public static final int ImageFilterView_brightness = 12108;

      @StyleableRes public static final int ImageFilterView_contrast = 12109;

      @StyleableRes public static final int ImageFilterView_crossfade = 12110;

      @StyleableRes public static final int ImageFilterView_overlay = 12111;

      @StyleableRes public static final int ImageFilterView_round = 12112;

      @StyleableRes public static final int ImageFilterView_roundPercent = 12113;

      @StyleableRes public static final int ImageFilterView_saturation = 12114;

      @StyleableRes public static final int ImageFilterView_warmth = 12115;

      @StyleableRes public static final int Insets_marginLeftSystemWindowInsets = 12116;

      @StyleableRes public static final int Insets_marginRightSystemWindowInsets = 12117;

      @StyleableRes public static final int Insets_marginTopSystemWindowInsets = 12118;

      @StyleableRes public static final int Insets_paddingBottomSystemWindowInsets = 12119;

      @StyleableRes public static final int Insets_paddingLeftSystemWindowInsets = 12120;

      @StyleableRes public static final int Insets_paddingRightSystemWindowInsets = 12121;

      @StyleableRes public static final int Insets_paddingStartSystemWindowInsets = 12122;

      @StyleableRes public static final int Insets_paddingTopSystemWindowInsets = 12123;

      /**
       * KeyAttribute_ and KeyCycle_ share many suffixes, such as android_alpha and framePosition,
       * but each prefix has its own value. For example, KeyAttribute_android_alpha is 12124 and
       * KeyCycle_android_alpha is 12142.
       */
      @StyleableRes public static final int KeyAttribute_android_alpha = 12124;

      @StyleableRes public static final int KeyAttribute_android_elevation = 12125;

      @StyleableRes public static final int KeyAttribute_android_rotation = 12126;

      @StyleableRes public static final int KeyAttribute_android_rotationX = 12127;

      @StyleableRes public static final int KeyAttribute_android_rotationY = 12128;

      @StyleableRes public static final int KeyAttribute_android_scaleX = 12129;

      @StyleableRes public static final int KeyAttribute_android_scaleY = 12130;

      @StyleableRes public static final int KeyAttribute_android_transformPivotX = 12131;

      @StyleableRes public static final int KeyAttribute_android_transformPivotY = 12132;

      @StyleableRes public static final int KeyAttribute_android_translationX = 12133;

      @StyleableRes public static final int KeyAttribute_android_translationY = 12134;

      @StyleableRes public static final int KeyAttribute_android_translationZ = 12135;

      /**
       * From here the unprefixed KeyAttribute_ entries follow the _android_ ones without a gap,
       * 12135 to 12136.
       */
      @StyleableRes public static final int KeyAttribute_curveFit = 12136;

      @StyleableRes public static final int KeyAttribute_framePosition = 12137;

      @StyleableRes public static final int KeyAttribute_motionProgress = 12138;

      @StyleableRes public static final int KeyAttribute_motionTarget = 12139;

      @StyleableRes public static final int KeyAttribute_transitionEasing = 12140;

      @StyleableRes public static final int KeyAttribute_transitionPathRotate = 12141;

      @StyleableRes public static final int KeyCycle_android_alpha = 12142;

      @StyleableRes public static final int KeyCycle_android_elevation = 12143;

      @StyleableRes public static final int KeyCycle_android_rotation = 12144;

      @StyleableRes public static final int KeyCycle_android_rotationX = 12145;

      @StyleableRes public static final int KeyCycle_android_rotationY = 12146;

      @StyleableRes public static final int KeyCycle_android_scaleX = 12147;

      @StyleableRes public static final int KeyCycle_android_scaleY = 12148;

      @StyleableRes public static final int KeyCycle_android_translationX = 12149;

      @StyleableRes public static final int KeyCycle_android_translationY = 12150;

      @StyleableRes public static final int KeyCycle_android_translationZ = 12151;

      /**
       * KeyCycle_ has four wave entries at the end (12158 to 12161) that KeyAttribute_ does not.
       * Only names declared here can be referenced.
       */
      @StyleableRes public static final int KeyCycle_curveFit = 12152;

      @StyleableRes public static final int KeyCycle_framePosition = 12153;

      @StyleableRes public static final int KeyCycle_motionProgress = 12154;

      @StyleableRes public static final int KeyCycle_motionTarget = 12155;

      @StyleableRes public static final int KeyCycle_transitionEasing = 12156;

      @StyleableRes public static final int KeyCycle_transitionPathRotate = 12157;

      @StyleableRes public static final int KeyCycle_waveOffset = 12158;

      @StyleableRes public static final int KeyCycle_wavePeriod = 12159;

      @StyleableRes public static final int KeyCycle_waveShape = 12160;

      @StyleableRes public static final int KeyCycle_waveVariesBy = 12161;

      /**
       * KeyPosition_ has six entries, numbered 12162 to 12167. KeyPosition_pathMotionArc (12167)
       * is a separate value from Constraint_pathMotionArc (11756).
       */
      @StyleableRes public static final int KeyPosition_curveFit = 12162;

      @StyleableRes public static final int KeyPosition_drawPath = 12163;

      @StyleableRes public static final int KeyPosition_framePosition = 12164;

      @StyleableRes public static final int KeyPosition_keyPositionType = 12165;

      @StyleableRes public static final int KeyPosition_motionTarget = 12166;

      @StyleableRes public static final int KeyPosition_pathMotionArc = 12167;
    }
}
