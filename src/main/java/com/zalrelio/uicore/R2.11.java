package com.zalrelio.uicore;

import androidx.annotation.StyleableRes;

/**
 * Holds only int constants, grouped by resource type in nested classes. Because every field is
 * public static final with a literal value, each one is a compile-time constant. It can therefore
 * appear in annotation arguments and switch case labels, and its value is copied into any class
 * that uses it, so callers must be recompiled to see a changed value.
 */
public final class R2 {

  public static final class styleable {
    /**
     * The Badge entries are consecutive, running from 10193 to 10219 for 27 attributes, in
     * alphabetical order of the attribute name.
     */
    @StyleableRes public static final int Badge_autoAdjustToWithinGrandparentBounds = 10193;
    @StyleableRes public static final int Badge_backgroundColor = 10194;
    @StyleableRes public static final int Badge_badgeGravity = 10195;
    @StyleableRes public static final int Badge_badgeHeight = 10196;
    @StyleableRes public static final int Badge_badgeRadius = 10197;
    @StyleableRes public static final int Badge_badgeShapeAppearance = 10198;
    @StyleableRes public static final int Badge_badgeShapeAppearanceOverlay = 10199;
    @StyleableRes public static final int Badge_badgeText = 10200;
    @StyleableRes public static final int Badge_badgeTextAppearance = 10201;
    @StyleableRes public static final int Badge_badgeTextColor = 10202;
    @StyleableRes public static final int Badge_badgeVerticalPadding = 10203;
    @StyleableRes public static final int Badge_badgeWidePadding = 10204;
    @StyleableRes public static final int Badge_badgeWidth = 10205;
    @StyleableRes public static final int Badge_badgeWithTextHeight = 10206;
    @StyleableRes public static final int Badge_badgeWithTextRadius = 10207;
    @StyleableRes public static final int Badge_badgeWithTextShapeAppearance = 10208;
    @StyleableRes public static final int Badge_badgeWithTextShapeAppearanceOverlay = 10209;
    @StyleableRes public static final int Badge_badgeWithTextWidth = 10210;
    @StyleableRes public static final int Badge_horizontalOffset = 10211;
    @StyleableRes public static final int Badge_horizontalOffsetWithText = 10212;
    @StyleableRes public static final int Badge_largeFontVerticalOffsetAdjustment = 10213;
    @StyleableRes public static final int Badge_maxCharacterCount = 10214;
    @StyleableRes public static final int Badge_maxNumber = 10215;
    @StyleableRes public static final int Badge_number = 10216;
    @StyleableRes public static final int Badge_offsetAlignmentMode = 10217;
    @StyleableRes public static final int Badge_verticalOffset = 10218;
    @StyleableRes public static final int Badge_verticalOffsetWithText = 10219;
    /**
     * The numbering skips from 10219 to 10224 here, so 10220 to 10223 belong to no constant in
     * this class. Code that walks a range of these values must not treat the gap as a group
     * boundary or fill it in.
     */
    @StyleableRes public static final int BadgeIconLayout__vBadgeFillColor = 10224;
    @StyleableRes public static final int BadgeIconLayout__vBadgeFontSize = 10225;
    @StyleableRes public static final int BadgeIconLayout__vBadgeGravity = 10226;
    @StyleableRes public static final int BadgeIconLayout__vBadgePaddingRightLeft = 10227;
    @StyleableRes public static final int BadgeIconLayout__vBadgePaddingTopBottom = 10228;
    @StyleableRes public static final int BadgeIconLayout__vBadgeRadius = 10229;
    @StyleableRes public static final int BadgeIconLayout__vBadgeRadiusThreeChars = 10230;
    @StyleableRes public static final int BadgeIconLayout__vBadgeTextPadding = 10231;
    /**
     * An android_ infix marks an attribute from the platform namespace, kept as its own entry
     * alongside the group's other attributes. Here that is indeterminate, which sits before
     * hideAnimationBehavior.
     */
    @StyleableRes public static final int BaseProgressIndicator_android_indeterminate = 10232;
    @StyleableRes public static final int BaseProgressIndicator_hideAnimationBehavior = 10233;
    @StyleableRes public static final int BaseProgressIndicator_indicatorColor = 10234;
    @StyleableRes public static final int BaseProgressIndicator_indicatorTrackGapSize = 10235;
    @StyleableRes public static final int BaseProgressIndicator_minHideDelay = 10236;
    @StyleableRes public static final int BaseProgressIndicator_showAnimationBehavior = 10237;
    @StyleableRes public static final int BaseProgressIndicator_showDelay = 10238;
    @StyleableRes public static final int BaseProgressIndicator_trackColor = 10239;
    @StyleableRes public static final int BaseProgressIndicator_trackCornerRadius = 10240;
    @StyleableRes public static final int BaseProgressIndicator_trackThickness = 10241;
    @StyleableRes public static final int BlurView_blurOverlayColor = 10242;
    @StyleableRes public static final int BottomAppBar_addElevationShadow = 10243;
    @StyleableRes public static final int BottomAppBar_backgroundTint = 10244;
    @StyleableRes public static final int BottomAppBar_elevation = 10245;
    @StyleableRes public static final int BottomAppBar_fabAlignmentMode = 10246;
    @StyleableRes public static final int BottomAppBar_fabAlignmentModeEndMargin = 10247;
    @StyleableRes public static final int BottomAppBar_fabAnchorMode = 10248;
    @StyleableRes public static final int BottomAppBar_fabAnimationMode = 10249;
    @StyleableRes public static final int BottomAppBar_fabCradleMargin = 10250;
    @StyleableRes public static final int BottomAppBar_fabCradleRoundedCornerRadius = 10251;
    @StyleableRes public static final int BottomAppBar_fabCradleVerticalOffset = 10252;
    @StyleableRes public static final int BottomAppBar_hideOnScroll = 10253;
    @StyleableRes public static final int BottomAppBar_menuAlignmentMode = 10254;
    @StyleableRes public static final int BottomAppBar_navigationIconTint = 10255;
    @StyleableRes public static final int BottomAppBar_paddingBottomSystemWindowInsets = 10256;
    @StyleableRes public static final int BottomAppBar_paddingLeftSystemWindowInsets = 10257;
    @StyleableRes public static final int BottomAppBar_paddingRightSystemWindowInsets = 10258;
    @StyleableRes public static final int BottomAppBar_removeEmbeddedFabElevation = 10259;
    /**
     * The same attribute name gets a different constant in each group. For example, minHeight is
     * 10260 here, 10297 under CardView and 10525 under ConstraintLayout_Layout. An index is only
     * meaningful together with the group named by its prefix.
     */
    @StyleableRes public static final int BottomNavigationView_android_minHeight = 10260;
    @StyleableRes public static final int BottomNavigationView_compatShadowEnabled = 10261;
    @StyleableRes public static final int BottomNavigationView_elevation = 10262;
    @StyleableRes public static final int BottomNavigationView_itemBackground = 10263;
    @StyleableRes public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 10264;
    @StyleableRes public static final int BottomNavigationView_itemIconTint = 10265;
    @StyleableRes public static final int BottomNavigationView_itemTextColor = 10266;
    @StyleableRes public static final int BottomNavigationView_menu = 10267;
    @StyleableRes public static final int BottomNavigationView_shapeAppearance = 10268;
    @StyleableRes public static final int BottomNavigationView_shapeAppearanceOverlay = 10269;
    /**
     * BottomSheetBehavior_Layout is a single group, 10270 through 10293. Its android_ entries come
     * first, followed by the rest in alphabetical order.
     */
    @StyleableRes public static final int BottomSheetBehavior_Layout_android_elevation = 10270;
    @StyleableRes public static final int BottomSheetBehavior_Layout_android_maxHeight = 10271;
    @StyleableRes public static final int BottomSheetBehavior_Layout_android_maxWidth = 10272;
    @StyleableRes public static final int BottomSheetBehavior_Layout_backgroundTint = 10273;
    @StyleableRes public static final int BottomSheetBehavior_Layout_behavior_draggable = 10274;
    @StyleableRes public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 10275;
    @StyleableRes public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 10276;
    @StyleableRes public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 10277;
    @StyleableRes public static final int BottomSheetBehavior_Layout_behavior_hideable = 10278;
    @StyleableRes public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 10279;
    @StyleableRes public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 10280;
    @StyleableRes public static final int BottomSheetBehavior_Layout_behavior_significantVelocityThreshold = 10281;
    @StyleableRes public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 10282;
    @StyleableRes public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 10283;
    @StyleableRes public static final int BottomSheetBehavior_Layout_marginLeftSystemWindowInsets = 10284;
    @StyleableRes public static final int BottomSheetBehavior_Layout_marginRightSystemWindowInsets = 10285;
    @StyleableRes public static final int BottomSheetBehavior_Layout_marginTopSystemWindowInsets = 10286;
    @StyleableRes public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 10287;
    @StyleableRes public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 10288;
    @StyleableRes public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 10289;
    @StyleableRes public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 10290;
    @StyleableRes public static final int BottomSheetBehavior_Layout_shapeAppearance = 10291;
    @StyleableRes public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 10292;
    @StyleableRes public static final int BottomSheetBehavior_Layout_shouldRemoveExpandedCorners = 10293;
    @StyleableRes public static final int ButtonBarLayout_allowStacking = 10294;
    @StyleableRes public static final int Capability_queryPatterns = 10295;
    @StyleableRes public static final int Capability_shortcutMatchRequired = 10296;
    @StyleableRes public static final int CardView_android_minHeight = 10297;
    @StyleableRes public static final int CardView_android_minWidth = 10298;
    @StyleableRes public static final int CardView_cardBackgroundColor = 10299;
    @StyleableRes public static final int CardView_cardCornerRadius = 10300;
    @StyleableRes public static final int CardView_cardElevation = 10301;
    @StyleableRes public static final int CardView_cardMaxElevation = 10302;
    @StyleableRes public static final int CardView_cardPreventCornerOverlap = 10303;
    @StyleableRes public static final int CardView_cardUseCompatPadding = 10304;
    @StyleableRes public static final int CardView_contentPadding = 10305;
    @StyleableRes public static final int CardView_contentPaddingBottom = 10306;
    @StyleableRes public static final int CardView_contentPaddingLeft = 10307;
    @StyleableRes public static final int CardView_contentPaddingRight = 10308;
    @StyleableRes public static final int CardView_contentPaddingTop = 10309;
    @StyleableRes public static final int Carousel_carousel_alignment = 10310;
    /**
     * The platform and non-platform forms of the same attribute are separate entries with separate
     * values. For example, android_summaryOff is 10312 and summaryOff is 10315. Code reading one
     * form does not see a value set through the other.
     */
    @StyleableRes public static final int CheckBoxPreference_android_disableDependentsState = 10311;
    @StyleableRes public static final int CheckBoxPreference_android_summaryOff = 10312;
    @StyleableRes public static final int CheckBoxPreference_android_summaryOn = 10313;
    @StyleableRes public static final int CheckBoxPreference_disableDependentsState = 10314;
    @StyleableRes public static final int CheckBoxPreference_summaryOff = 10315;
    @StyleableRes public static final int CheckBoxPreference_summaryOn = 10316;
    @StyleableRes public static final int CheckedTextView_android_checkMark = 10317;
    @StyleableRes public static final int CheckedTextView_checkMarkCompat = 10318;
    @StyleableRes public static final int CheckedTextView_checkMarkTint = 10319;
    @StyleableRes public static final int CheckedTextView_checkMarkTintMode = 10320;
    @StyleableRes public static final int Chip_android_checkable = 10321;
    @StyleableRes public static final int Chip_android_ellipsize = 10322;
    @StyleableRes public static final int Chip_android_maxWidth = 10323;
    @StyleableRes public static final int Chip_android_text = 10324;
    @StyleableRes public static final int Chip_android_textAppearance = 10325;
    @StyleableRes public static final int Chip_android_textColor = 10326;
    @StyleableRes public static final int Chip_android_textSize = 10327;
    @StyleableRes public static final int Chip_checkedIcon = 10328;
    @StyleableRes public static final int Chip_checkedIconEnabled = 10329;
    @StyleableRes public static final int Chip_checkedIconTint = 10330;
    @StyleableRes public static final int Chip_checkedIconVisible = 10331;
    @StyleableRes public static final int Chip_chipBackgroundColor = 10332;
    @StyleableRes public static final int Chip_chipCornerRadius = 10333;
    @StyleableRes public static final int Chip_chipEndPadding = 10334;
    @StyleableRes public static final int Chip_chipIcon = 10335;
    @StyleableRes public static final int Chip_chipIconEnabled = 10336;
    @StyleableRes public static final int Chip_chipIconSize = 10337;
    @StyleableRes public static final int Chip_chipIconTint = 10338;
    @StyleableRes public static final int Chip_chipIconVisible = 10339;
    @StyleableRes public static final int Chip_chipMinHeight = 10340;
    @StyleableRes public static final int Chip_chipMinTouchTargetSize = 10341;
    @StyleableRes public static final int Chip_chipStartPadding = 10342;
    @StyleableRes public static final int Chip_chipStrokeColor = 10343;
    @StyleableRes public static final int Chip_chipStrokeWidth = 10344;
    @StyleableRes public static final int Chip_chipSurfaceColor = 10345;
    @StyleableRes public static final int Chip_closeIcon = 10346;
    @StyleableRes public static final int Chip_closeIconEnabled = 10347;
    @StyleableRes public static final int Chip_closeIconEndPadding = 10348;
    @StyleableRes public static final int Chip_closeIconSize = 10349;
    @StyleableRes public static final int Chip_closeIconStartPadding = 10350;
    @StyleableRes public static final int Chip_closeIconTint = 10351;
    @StyleableRes public static final int Chip_closeIconVisible = 10352;
    @StyleableRes public static final int Chip_ensureMinTouchTargetSize = 10353;
    @StyleableRes public static final int Chip_hideMotionSpec = 10354;
    @StyleableRes public static final int Chip_iconEndPadding = 10355;
    @StyleableRes public static final int Chip_iconStartPadding = 10356;
    @StyleableRes public static final int Chip_rippleColor = 10357;
    @StyleableRes public static final int Chip_shapeAppearance = 10358;
    @StyleableRes public static final int Chip_shapeAppearanceOverlay = 10359;
    @StyleableRes public static final int Chip_showMotionSpec = 10360;
    @StyleableRes public static final int Chip_textEndPadding = 10361;
    @StyleableRes public static final int Chip_textStartPadding = 10362;
    @StyleableRes public static final int ChipGroup_checkedChip = 10363;
    @StyleableRes public static final int ChipGroup_chipSpacing = 10364;
    @StyleableRes public static final int ChipGroup_chipSpacingHorizontal = 10365;
    @StyleableRes public static final int ChipGroup_chipSpacingVertical = 10366;
    @StyleableRes public static final int ChipGroup_selectionRequired = 10367;
    @StyleableRes public static final int ChipGroup_singleLine = 10368;
    @StyleableRes public static final int ChipGroup_singleSelection = 10369;
    @StyleableRes public static final int CircularProgressIndicator_indicatorDirectionCircular = 10370;
    @StyleableRes public static final int CircularProgressIndicator_indicatorInset = 10371;
    @StyleableRes public static final int CircularProgressIndicator_indicatorSize = 10372;
    @StyleableRes public static final int ClockFaceView_clockFaceBackgroundColor = 10373;
    @StyleableRes public static final int ClockFaceView_clockNumberTextColor = 10374;
    @StyleableRes public static final int ClockHandView_clockHandColor = 10375;
    @StyleableRes public static final int ClockHandView_materialCircleRadius = 10376;
    @StyleableRes public static final int ClockHandView_selectorSize = 10377;
    /**
     * Declaration order does not follow numeric order here. These two
     * CollapsingToolbarLayout_Layout entries (10402, 10403) sit above the CollapsingToolbarLayout
     * entries, which run from 10378 to 10401. Never assume a constant's value from its position,
     * or derive a neighbour by adding or subtracting 1 across a group boundary.
     */
    @StyleableRes public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 10402;
    @StyleableRes public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 10403;
    /**
     * The 24 CollapsingToolbarLayout entries cover 10378 through 10401 with no gaps. They take the
     * values just below the two _Layout entries declared above them.
     */
    @StyleableRes public static final int CollapsingToolbarLayout_collapsedTitleGravity = 10378;
    @StyleableRes public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 10379;
    @StyleableRes public static final int CollapsingToolbarLayout_collapsedTitleTextColor = 10380;
    @StyleableRes public static final int CollapsingToolbarLayout_contentScrim = 10381;
    @StyleableRes public static final int CollapsingToolbarLayout_expandedTitleGravity = 10382;
    @StyleableRes public static final int CollapsingToolbarLayout_expandedTitleMargin = 10383;
    @StyleableRes public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 10384;
    @StyleableRes public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 10385;
    @StyleableRes public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 10386;
    @StyleableRes public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 10387;
    @StyleableRes public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 10388;
    @StyleableRes public static final int CollapsingToolbarLayout_expandedTitleTextColor = 10389;
    @StyleableRes public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 10390;
    @StyleableRes public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 10391;
    @StyleableRes public static final int CollapsingToolbarLayout_maxLines = 10392;
    @StyleableRes public static final int CollapsingToolbarLayout_scrimAnimationDuration = 10393;
    @StyleableRes public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 10394;
    @StyleableRes public static final int CollapsingToolbarLayout_statusBarScrim = 10395;
    @StyleableRes public static final int CollapsingToolbarLayout_title = 10396;
    @StyleableRes public static final int CollapsingToolbarLayout_titleCollapseMode = 10397;
    @StyleableRes public static final int CollapsingToolbarLayout_titleEnabled = 10398;
    @StyleableRes public static final int CollapsingToolbarLayout_titlePositionInterpolator = 10399;
    @StyleableRes public static final int CollapsingToolbarLayout_titleTextEllipsize = 10400;
    @StyleableRes public static final int CollapsingToolbarLayout_toolbarId = 10401;
    /**
     * As with CheckBoxPreference, alpha (10404) and android_alpha (10405) are distinct entries,
     * and so are lStar (10408) and android_lStar (10407). Each has to be read on its own.
     */
    @StyleableRes public static final int ColorStateListItem_alpha = 10404;
    @StyleableRes public static final int ColorStateListItem_android_alpha = 10405;
    @StyleableRes public static final int ColorStateListItem_android_color = 10406;
    @StyleableRes public static final int ColorStateListItem_android_lStar = 10407;
    @StyleableRes public static final int ColorStateListItem_lStar = 10408;
    @StyleableRes public static final int CompoundButton_android_button = 10409;
    @StyleableRes public static final int CompoundButton_buttonCompat = 10410;
    @StyleableRes public static final int CompoundButton_buttonTint = 10411;
    @StyleableRes public static final int CompoundButton_buttonTintMode = 10412;
    /**
     * The numbering jumps from 10412 (CompoundButton_buttonTintMode) to 10522, leaving 109 values
     * (10413 to 10521) with no constant in this class. The ConstraintLayout_Layout entries then
     * continue consecutively up to 10556.
     */
    @StyleableRes public static final int ConstraintLayout_Layout_android_elevation = 10522;
    @StyleableRes public static final int ConstraintLayout_Layout_android_maxHeight = 10523;
    @StyleableRes public static final int ConstraintLayout_Layout_android_maxWidth = 10524;
    @StyleableRes public static final int ConstraintLayout_Layout_android_minHeight = 10525;
    @StyleableRes public static final int ConstraintLayout_Layout_android_minWidth = 10526;
    @StyleableRes public static final int ConstraintLayout_Layout_android_orientation = 10527;
    @StyleableRes public static final int ConstraintLayout_Layout_android_padding = 10528;
    @StyleableRes public static final int ConstraintLayout_Layout_android_paddingBottom = 10529;
    @StyleableRes public static final int ConstraintLayout_Layout_android_paddingEnd = 10530;
    @StyleableRes public static final int ConstraintLayout_Layout_android_paddingLeft = 10531;
    @StyleableRes public static final int ConstraintLayout_Layout_android_paddingRight = 10532;
    @StyleableRes public static final int ConstraintLayout_Layout_android_paddingStart = 10533;
    @StyleableRes public static final int ConstraintLayout_Layout_android_paddingTop = 10534;
    @StyleableRes public static final int ConstraintLayout_Layout_android_visibility = 10535;
    @StyleableRes public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 10536;
    @StyleableRes public static final int ConstraintLayout_Layout_barrierDirection = 10537;
    @StyleableRes public static final int ConstraintLayout_Layout_barrierMargin = 10538;
    @StyleableRes public static final int ConstraintLayout_Layout_chainUseRtl = 10539;
    @StyleableRes public static final int ConstraintLayout_Layout_constraintSet = 10540;
    /**
     * The attribute part of a name can itself contain underscores, as in
     * constraint_referenced_ids. Group names can also contain _Layout, so splitting a name on
     * underscores does not reliably recover the group and the attribute.
     */
    @StyleableRes public static final int ConstraintLayout_Layout_constraint_referenced_ids = 10541;
    @StyleableRes public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 10542;
    @StyleableRes public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 10543;
    @StyleableRes public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 10544;
    @StyleableRes public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 10545;
    @StyleableRes public static final int ConstraintLayout_Layout_flow_horizontalAlign = 10546;
    @StyleableRes public static final int ConstraintLayout_Layout_flow_horizontalBias = 10547;
    @StyleableRes public static final int ConstraintLayout_Layout_flow_horizontalGap = 10548;
    @StyleableRes public static final int ConstraintLayout_Layout_flow_horizontalStyle = 10549;
    @StyleableRes public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 10550;
    @StyleableRes public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 10551;
    @StyleableRes public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 10552;
    @StyleableRes public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 10553;
    @StyleableRes public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 10554;
    @StyleableRes public static final int ConstraintLayout_Layout_flow_verticalAlign = 10555;
    @StyleableRes public static final int ConstraintLayout_Layout_flow_verticalBias = 10556;
  }
}
