package com.zalrelio.uicore;

import androidx.annotation.AnimRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.AttrRes;
import androidx.annotation.BoolRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.IdRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Every field in this class is a static final int with a constant initializer, so Java treats it
 * as a compile-time constant. That lets it appear in annotation arguments and switch labels, and
 * it also means each value is copied into the callers' class files when they compile. If a number
 * here changes, code compiled against the old number keeps the old one until it is rebuilt.
 */
public final class R2 {

    /**
     * Names follow the pattern Group_attribute, and values rise by exactly one per field from
     * 11180 to 11425, which is 246 entries. No two fields share a value, so one number identifies
     * one entry across all groups. Values do not restart at zero for each group: the first
     * AppCompatTheme entry is 11297, not 0.
     */
    public static final class styleable {
        /**
         * The ActionBar group runs from 11180 to 11208, which is 29 consecutive entries. Fields
         * are ordered by group name first and then by attribute name. Inserting a field anywhere
         * would push every later value up by one, and callers built earlier would silently point
         * at a different entry.
         */
        @StyleableRes
        public static final int ActionBar_background = 11180;
        @StyleableRes
        public static final int ActionBar_backgroundSplit = 11181;
        @StyleableRes
        public static final int ActionBar_backgroundStacked = 11182;
        @StyleableRes
        public static final int ActionBar_contentInsetEnd = 11183;
        @StyleableRes
        public static final int ActionBar_contentInsetEndWithActions = 11184;
        @StyleableRes
        public static final int ActionBar_contentInsetLeft = 11185;
        @StyleableRes
        public static final int ActionBar_contentInsetRight = 11186;
        @StyleableRes
        public static final int ActionBar_contentInsetStart = 11187;
        @StyleableRes
        public static final int ActionBar_contentInsetStartWithNavigation = 11188;
        @StyleableRes
        public static final int ActionBar_customNavigationLayout = 11189;
        @StyleableRes
        public static final int ActionBar_displayOptions = 11190;
        @StyleableRes
        public static final int ActionBar_divider = 11191;
        @StyleableRes
        public static final int ActionBar_elevation = 11192;
        @StyleableRes
        public static final int ActionBar_height = 11193;
        @StyleableRes
        public static final int ActionBar_hideOnContentScroll = 11194;
        @StyleableRes
        public static final int ActionBar_homeAsUpIndicator = 11195;
        @StyleableRes
        public static final int ActionBar_homeLayout = 11196;
        @StyleableRes
        public static final int ActionBar_icon = 11197;
        @StyleableRes
        public static final int ActionBar_indeterminateProgressStyle = 11198;
        @StyleableRes
        public static final int ActionBar_itemPadding = 11199;
        @StyleableRes
        public static final int ActionBar_logo = 11200;
        @StyleableRes
        public static final int ActionBar_navigationMode = 11201;
        @StyleableRes
        public static final int ActionBar_popupTheme = 11202;
        @StyleableRes
        public static final int ActionBar_progressBarPadding = 11203;
        @StyleableRes
        public static final int ActionBar_progressBarStyle = 11204;
        @StyleableRes
        public static final int ActionBar_subtitle = 11205;
        @StyleableRes
        public static final int ActionBar_subtitleTextStyle = 11206;
        @StyleableRes
        public static final int ActionBar_title = 11207;
        @StyleableRes
        public static final int ActionBar_titleTextStyle = 11208;
        /**
         * This sits after ActionBar_titleTextStyle even though "ActionBarLayout" sorts before
         * "ActionBar_" as plain text. That placement shows the order is by group, with a whole
         * group kept together, rather than by the full field name.
         */
        @StyleableRes
        public static final int ActionBarLayout_android_layout_gravity = 11209;
        /**
         * The android_ prefix marks an attribute in the platform android namespace. It is a
         * separate entry with its own number, distinct from any same-named attribute without the
         * prefix.
         */
        @StyleableRes
        public static final int ActionMenuItemView_android_minWidth = 11210;
        /**
         * ActionMode repeats several names from ActionBar, such as background, height and
         * titleTextStyle, but under its own group and numbers. The two are not interchangeable,
         * for example ActionBar_height is 11193 while ActionMode_height is 11214.
         */
        @StyleableRes
        public static final int ActionMode_background = 11211;
        @StyleableRes
        public static final int ActionMode_backgroundSplit = 11212;
        @StyleableRes
        public static final int ActionMode_closeItemLayout = 11213;
        @StyleableRes
        public static final int ActionMode_height = 11214;
        @StyleableRes
        public static final int ActionMode_subtitleTextStyle = 11215;
        @StyleableRes
        public static final int ActionMode_titleTextStyle = 11216;
        @StyleableRes
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 11217;
        @StyleableRes
        public static final int ActivityChooserView_initialActivityCount = 11218;
        /**
         * ActivityNavigator mixes one android_ entry (name) with unprefixed ones. The android_
         * entry still sorts among the others by its full attribute name, "android_name", which
         * lands between "action" and "data".
         */
        @StyleableRes
        public static final int ActivityNavigator_action = 11219;
        @StyleableRes
        public static final int ActivityNavigator_android_name = 11220;
        @StyleableRes
        public static final int ActivityNavigator_data = 11221;
        @StyleableRes
        public static final int ActivityNavigator_dataPattern = 11222;
        @StyleableRes
        public static final int ActivityNavigator_targetPackage = 11223;
        @StyleableRes
        public static final int AlertDialog_android_layout = 11224;
        @StyleableRes
        public static final int AlertDialog_buttonIconDimen = 11225;
        @StyleableRes
        public static final int AlertDialog_buttonPanelSideLayout = 11226;
        @StyleableRes
        public static final int AlertDialog_listItemLayout = 11227;
        @StyleableRes
        public static final int AlertDialog_listLayout = 11228;
        @StyleableRes
        public static final int AlertDialog_multiChoiceItemLayout = 11229;
        @StyleableRes
        public static final int AlertDialog_showTitle = 11230;
        @StyleableRes
        public static final int AlertDialog_singleChoiceItemLayout = 11231;
        /**
         * The next three groups share the AnimatedStateListDrawable stem but are distinct groups.
         * They run 11232–11237, 11238–11239 and 11240–11243, each a contiguous block.
         */
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 11232;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_dither = 11233;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 11234;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 11235;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 11236;
        @StyleableRes
        public static final int AnimatedStateListDrawableCompat_android_visible = 11237;
        @StyleableRes
        public static final int AnimatedStateListDrawableItem_android_drawable = 11238;
        @StyleableRes
        public static final int AnimatedStateListDrawableItem_android_id = 11239;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_drawable = 11240;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_fromId = 11241;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_reversible = 11242;
        @StyleableRes
        public static final int AnimatedStateListDrawableTransition_android_toId = 11243;
        /**
         * AppBarLayout_elevation (11247) is a separate entry from ActionBar_elevation (11192).
         * Lookups must use the constant of the group being read.
         */
        @StyleableRes
        public static final int AppBarLayout_android_background = 11244;
        @StyleableRes
        public static final int AppBarLayout_android_keyboardNavigationCluster = 11245;
        @StyleableRes
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 11246;
        @StyleableRes
        public static final int AppBarLayout_elevation = 11247;
        @StyleableRes
        public static final int AppBarLayout_expanded = 11248;
        @StyleableRes
        public static final int AppBarLayout_liftOnScroll = 11249;
        @StyleableRes
        public static final int AppBarLayout_liftOnScrollColor = 11250;
        @StyleableRes
        public static final int AppBarLayout_liftOnScrollTargetViewId = 11251;
        @StyleableRes
        public static final int AppBarLayout_statusBarForeground = 11252;
        /**
         * AppBarLayoutStates comes before AppBarLayout_Layout because the group names are compared
         * character by character with case and underscore significant: 'S' sorts before '_'. The
         * state_ entries are a group of their own, 11253–11256.
         */
        @StyleableRes
        public static final int AppBarLayoutStates_state_collapsed = 11253;
        @StyleableRes
        public static final int AppBarLayoutStates_state_collapsible = 11254;
        @StyleableRes
        public static final int AppBarLayoutStates_state_liftable = 11255;
        @StyleableRes
        public static final int AppBarLayoutStates_state_lifted = 11256;
        /**
         * The group name here is AppBarLayout_Layout, so the attribute part begins at layout_.
         * Splitting the field name at the first underscore would give the wrong group.
         */
        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollEffect = 11257;
        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollFlags = 11258;
        @StyleableRes
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 11259;
        /**
         * Both the android_src entry and the srcCompat entry exist for this group, each with its
         * own value. Code reading one does not see the other.
         */
        @StyleableRes
        public static final int AppCompatImageView_android_src = 11260;
        @StyleableRes
        public static final int AppCompatImageView_srcCompat = 11261;
        @StyleableRes
        public static final int AppCompatImageView_tint = 11262;
        @StyleableRes
        public static final int AppCompatImageView_tintMode = 11263;
        @StyleableRes
        public static final int AppCompatSeekBar_android_thumb = 11264;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMark = 11265;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTint = 11266;
        @StyleableRes
        public static final int AppCompatSeekBar_tickMarkTintMode = 11267;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableBottom = 11268;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableEnd = 11269;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableLeft = 11270;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableRight = 11271;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableStart = 11272;
        @StyleableRes
        public static final int AppCompatTextHelper_android_drawableTop = 11273;
        @StyleableRes
        public static final int AppCompatTextHelper_android_textAppearance = 11274;
        /**
         * AppCompatTextView and AppCompatTextHelper each hold an android_textAppearance entry,
         * 11275 and 11274. They are separate constants despite the matching attribute name.
         */
        @StyleableRes
        public static final int AppCompatTextView_android_textAppearance = 11275;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeMaxTextSize = 11276;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeMinTextSize = 11277;
        @StyleableRes
        public static final int AppCompatTextView_autoSizePresetSizes = 11278;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeStepGranularity = 11279;
        @StyleableRes
        public static final int AppCompatTextView_autoSizeTextType = 11280;
        @StyleableRes
        public static final int AppCompatTextView_drawableBottomCompat = 11281;
        /**
         * The Compat-suffixed drawable entries, 11281–11288, are distinct from the
         * android_drawable* entries of AppCompatTextHelper, 11268–11273.
         */
        @StyleableRes
        public static final int AppCompatTextView_drawableEndCompat = 11282;
        @StyleableRes
        public static final int AppCompatTextView_drawableLeftCompat = 11283;
        @StyleableRes
        public static final int AppCompatTextView_drawableRightCompat = 11284;
        @StyleableRes
        public static final int AppCompatTextView_drawableStartCompat = 11285;
        @StyleableRes
        public static final int AppCompatTextView_drawableTint = 11286;
        @StyleableRes
        public static final int AppCompatTextView_drawableTintMode = 11287;
        @StyleableRes
        public static final int AppCompatTextView_drawableTopCompat = 11288;
        @StyleableRes
        public static final int AppCompatTextView_emojiCompatEnabled = 11289;
        @StyleableRes
        public static final int AppCompatTextView_firstBaselineToTopHeight = 11290;
        @StyleableRes
        public static final int AppCompatTextView_fontFamily = 11291;
        @StyleableRes
        public static final int AppCompatTextView_fontVariationSettings = 11292;
        @StyleableRes
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 11293;
        @StyleableRes
        public static final int AppCompatTextView_lineHeight = 11294;
        @StyleableRes
        public static final int AppCompatTextView_textAllCaps = 11295;
        @StyleableRes
        public static final int AppCompatTextView_textLocale = 11296;
        /**
         * AppCompatTheme is the largest group, running from 11297 to 11423, which is 127 entries.
         * Any insertion within it shifts the two BackgroundStyle values that follow.
         */
        @StyleableRes
        public static final int AppCompatTheme_actionBarDivider = 11297;
        @StyleableRes
        public static final int AppCompatTheme_actionBarItemBackground = 11298;
        @StyleableRes
        public static final int AppCompatTheme_actionBarPopupTheme = 11299;
        @StyleableRes
        public static final int AppCompatTheme_actionBarSize = 11300;
        @StyleableRes
        public static final int AppCompatTheme_actionBarSplitStyle = 11301;
        @StyleableRes
        public static final int AppCompatTheme_actionBarStyle = 11302;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabBarStyle = 11303;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabStyle = 11304;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTabTextStyle = 11305;
        @StyleableRes
        public static final int AppCompatTheme_actionBarTheme = 11306;
        @StyleableRes
        public static final int AppCompatTheme_actionBarWidgetTheme = 11307;
        @StyleableRes
        public static final int AppCompatTheme_actionButtonStyle = 11308;
        @StyleableRes
        public static final int AppCompatTheme_actionDropDownStyle = 11309;
        @StyleableRes
        public static final int AppCompatTheme_actionMenuTextAppearance = 11310;
        @StyleableRes
        public static final int AppCompatTheme_actionMenuTextColor = 11311;
        @StyleableRes
        public static final int AppCompatTheme_actionModeBackground = 11312;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 11313;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCloseContentDescription = 11314;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCloseDrawable = 11315;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCopyDrawable = 11316;
        @StyleableRes
        public static final int AppCompatTheme_actionModeCutDrawable = 11317;
        @StyleableRes
        public static final int AppCompatTheme_actionModeFindDrawable = 11318;
        @StyleableRes
        public static final int AppCompatTheme_actionModePasteDrawable = 11319;
        @StyleableRes
        public static final int AppCompatTheme_actionModePopupWindowStyle = 11320;
        @StyleableRes
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 11321;
        @StyleableRes
        public static final int AppCompatTheme_actionModeShareDrawable = 11322;
        @StyleableRes
        public static final int AppCompatTheme_actionModeSplitBackground = 11323;
        @StyleableRes
        public static final int AppCompatTheme_actionModeStyle = 11324;
        @StyleableRes
        public static final int AppCompatTheme_actionModeTheme = 11325;
        @StyleableRes
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 11326;
        @StyleableRes
        public static final int AppCompatTheme_actionOverflowButtonStyle = 11327;
        @StyleableRes
        public static final int AppCompatTheme_actionOverflowMenuStyle = 11328;
        @StyleableRes
        public static final int AppCompatTheme_activityChooserViewStyle = 11329;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 11330;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogCenterButtons = 11331;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogStyle = 11332;
        @StyleableRes
        public static final int AppCompatTheme_alertDialogTheme = 11333;
        @StyleableRes
        public static final int AppCompatTheme_android_windowAnimationStyle = 11334;
        /**
         * The android_ theme entries appear in alphabetical position among the unprefixed ones
         * rather than in a separate block, so they are not grouped by namespace.
         */
        @StyleableRes
        public static final int AppCompatTheme_android_windowIsFloating = 11335;
        @StyleableRes
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 11336;
        @StyleableRes
        public static final int AppCompatTheme_borderlessButtonStyle = 11337;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarButtonStyle = 11338;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 11339;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 11340;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 11341;
        @StyleableRes
        public static final int AppCompatTheme_buttonBarStyle = 11342;
        @StyleableRes
        public static final int AppCompatTheme_buttonStyle = 11343;
        @StyleableRes
        public static final int AppCompatTheme_buttonStyleSmall = 11344;
        @StyleableRes
        public static final int AppCompatTheme_checkboxStyle = 11345;
        @StyleableRes
        public static final int AppCompatTheme_checkedTextViewStyle = 11346;
        @StyleableRes
        public static final int AppCompatTheme_colorAccent = 11347;
        @StyleableRes
        public static final int AppCompatTheme_colorBackgroundFloating = 11348;
        @StyleableRes
        public static final int AppCompatTheme_colorButtonNormal = 11349;
        @StyleableRes
        public static final int AppCompatTheme_colorControlActivated = 11350;
        @StyleableRes
        public static final int AppCompatTheme_colorControlHighlight = 11351;
        @StyleableRes
        public static final int AppCompatTheme_colorControlNormal = 11352;
        @StyleableRes
        public static final int AppCompatTheme_colorError = 11353;
        @StyleableRes
        public static final int AppCompatTheme_colorPrimary = 11354;
        @StyleableRes
        public static final int AppCompatTheme_colorPrimaryDark = 11355;
        @StyleableRes
        public static final int AppCompatTheme_colorSwitchThumbNormal = 11356;
        @StyleableRes
        public static final int AppCompatTheme_controlBackground = 11357;
        @StyleableRes
        public static final int AppCompatTheme_dialogCornerRadius = 11358;
        @StyleableRes
        public static final int AppCompatTheme_dialogPreferredPadding = 11359;
        @StyleableRes
        public static final int AppCompatTheme_dialogTheme = 11360;
        @StyleableRes
        public static final int AppCompatTheme_dividerHorizontal = 11361;
        @StyleableRes
        public static final int AppCompatTheme_dividerVertical = 11362;
        /**
         * Case matters in the ordering. dropDownListViewStyle comes before
         * dropdownListPreferredItemHeight because an uppercase 'D' sorts before a lowercase 'd'.
         */
        @StyleableRes
        public static final int AppCompatTheme_dropDownListViewStyle = 11363;
        @StyleableRes
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 11364;
        @StyleableRes
        public static final int AppCompatTheme_editTextBackground = 11365;
        @StyleableRes
        public static final int AppCompatTheme_editTextColor = 11366;
        @StyleableRes
        public static final int AppCompatTheme_editTextStyle = 11367;
        /**
         * This entry has the same attribute name as ActionBar_homeAsUpIndicator (11195) but a
         * different value, 11368. The name alone does not identify the entry.
         */
        @StyleableRes
        public static final int AppCompatTheme_homeAsUpIndicator = 11368;
        @StyleableRes
        public static final int AppCompatTheme_imageButtonStyle = 11369;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 11370;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 11371;
        @StyleableRes
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 11372;
        @StyleableRes
        public static final int AppCompatTheme_listDividerAlertDialog = 11373;
        @StyleableRes
        public static final int AppCompatTheme_listMenuViewStyle = 11374;
        @StyleableRes
        public static final int AppCompatTheme_listPopupWindowStyle = 11375;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeight = 11376;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 11377;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 11378;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 11379;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 11380;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 11381;
        @StyleableRes
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 11382;
        @StyleableRes
        public static final int AppCompatTheme_panelBackground = 11383;
        @StyleableRes
        public static final int AppCompatTheme_panelMenuListTheme = 11384;
        @StyleableRes
        public static final int AppCompatTheme_panelMenuListWidth = 11385;
        @StyleableRes
        public static final int AppCompatTheme_popupMenuStyle = 11386;
        @StyleableRes
        public static final int AppCompatTheme_popupWindowStyle = 11387;
        @StyleableRes
        public static final int AppCompatTheme_radioButtonStyle = 11388;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyle = 11389;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyleIndicator = 11390;
        @StyleableRes
        public static final int AppCompatTheme_ratingBarStyleSmall = 11391;
        @StyleableRes
        public static final int AppCompatTheme_searchViewStyle = 11392;
        @StyleableRes
        public static final int AppCompatTheme_seekBarStyle = 11393;
        /**
         * These two are separate entries from the BackgroundStyle selectableItemBackground
         * entries, 11424 and 11425, at the end of the class.
         */
        @StyleableRes
        public static final int AppCompatTheme_selectableItemBackground = 11394;
        @StyleableRes
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 11395;
        @StyleableRes
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 11396;
        @StyleableRes
        public static final int AppCompatTheme_spinnerStyle = 11397;
        @StyleableRes
        public static final int AppCompatTheme_switchStyle = 11398;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 11399;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItem = 11400;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 11401;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceListItemSmall = 11402;
        @StyleableRes
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 11403;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 11404;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 11405;
        @StyleableRes
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 11406;
        @StyleableRes
        public static final int AppCompatTheme_textColorAlertDialogListItem = 11407;
        @StyleableRes
        public static final int AppCompatTheme_textColorSearchUrl = 11408;
        @StyleableRes
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 11409;
        @StyleableRes
        public static final int AppCompatTheme_toolbarStyle = 11410;
        @StyleableRes
        public static final int AppCompatTheme_tooltipForegroundColor = 11411;
        @StyleableRes
        public static final int AppCompatTheme_tooltipFrameBackground = 11412;
        @StyleableRes
        public static final int AppCompatTheme_viewInflaterClass = 11413;
        @StyleableRes
        public static final int AppCompatTheme_windowActionBar = 11414;
        @StyleableRes
        public static final int AppCompatTheme_windowActionBarOverlay = 11415;
        @StyleableRes
        public static final int AppCompatTheme_windowActionModeOverlay = 11416;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedHeightMajor = 11417;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedHeightMinor = 11418;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedWidthMajor = 11419;
        @StyleableRes
        public static final int AppCompatTheme_windowFixedWidthMinor = 11420;
        @StyleableRes
        public static final int AppCompatTheme_windowMinWidthMajor = 11421;
        @StyleableRes
        public static final int AppCompatTheme_windowMinWidthMinor = 11422;
        @StyleableRes
        public static final int AppCompatTheme_windowNoTitle = 11423;
        /**
         * This group holds both the android_ and the unprefixed selectableItemBackground, one
         * number apart. They are two different attributes and must not be swapped. 11425 is the
         * highest value in the class.
         */
        @StyleableRes
        public static final int BackgroundStyle_android_selectableItemBackground = 11424;
        @StyleableRes
        public static final int BackgroundStyle_selectableItemBackground = 11425;
        @StyleableRes
        public static final int Constraint_layout_constraintBottom_toBottomOf = 11709;
        @StyleableRes
        public static final int Constraint_layout_constraintBottom_toTopOf = 11710;
        @StyleableRes
        public static final int Constraint_layout_constraintCircle = 11711;
        @StyleableRes
        public static final int Constraint_layout_constraintCircleAngle = 11712;
        @StyleableRes
        public static final int Constraint_layout_constraintCircleRadius = 11713;
        @StyleableRes
        public static final int Constraint_layout_constraintDimensionRatio = 11714;
        @StyleableRes
        public static final int Constraint_layout_constraintEnd_toEndOf = 11715;
        @StyleableRes
        public static final int Constraint_layout_constraintEnd_toStartOf = 11716;
        @StyleableRes
        public static final int Constraint_layout_constraintGuide_begin = 11717;
        @StyleableRes
        public static final int Constraint_layout_constraintGuide_end = 11718;
        @StyleableRes
        public static final int Constraint_layout_constraintGuide_percent = 11719;
        @StyleableRes
        public static final int Constraint_layout_constraintHeight_default = 11720;
        @StyleableRes
        public static final int Constraint_layout_constraintHeight_max = 11721;
        @StyleableRes
        public static final int Constraint_layout_constraintHeight_min = 11722;
        @StyleableRes
        public static final int Constraint_layout_constraintHeight_percent = 11723;
        @StyleableRes
        public static final int Constraint_layout_constraintHorizontal_bias = 11724;
        @StyleableRes
        public static final int Constraint_layout_constraintHorizontal_chainStyle = 11725;
        @StyleableRes
        public static final int Constraint_layout_constraintHorizontal_weight = 11726;
        @StyleableRes
        public static final int Constraint_layout_constraintLeft_creator = 11727;
        @StyleableRes
        public static final int Constraint_layout_constraintLeft_toLeftOf = 11728;
        @StyleableRes
        public static final int Constraint_layout_constraintLeft_toRightOf = 11729;
        @StyleableRes
        public static final int Constraint_layout_constraintRight_creator = 11730;
        @StyleableRes
        public static final int Constraint_layout_constraintRight_toLeftOf = 11731;
        @StyleableRes
        public static final int Constraint_layout_constraintRight_toRightOf = 11732;
        @StyleableRes
        public static final int Constraint_layout_constraintStart_toEndOf = 11733;
        @StyleableRes
        public static final int Constraint_layout_constraintStart_toStartOf = 11734;
        @StyleableRes
        public static final int Constraint_layout_constraintTag = 11735;
        @StyleableRes
        public static final int Constraint_layout_constraintTop_creator = 11736;
        @StyleableRes
        public static final int Constraint_layout_constraintTop_toBottomOf = 11737;
        @StyleableRes
        public static final int Constraint_layout_constraintTop_toTopOf = 11738;
        @StyleableRes
        public static final int Constraint_layout_constraintVertical_bias = 11739;
        @StyleableRes
        public static final int Constraint_layout_constraintVertical_chainStyle = 11740;
        @StyleableRes
        public static final int Constraint_layout_constraintVertical_weight = 11741;
        @StyleableRes
        public static final int Constraint_layout_constraintWidth_default = 11742;
        @StyleableRes
        public static final int Constraint_layout_constraintWidth_max = 11743;
        @StyleableRes
        public static final int Constraint_layout_constraintWidth_min = 11744;
        @StyleableRes
        public static final int Constraint_layout_constraintWidth_percent = 11745;
        @StyleableRes
        public static final int Constraint_layout_editor_absoluteX = 11746;
        @StyleableRes
        public static final int Constraint_layout_editor_absoluteY = 11747;
        @StyleableRes
        public static final int Constraint_layout_goneMarginBottom = 11748;
        @StyleableRes
        public static final int Constraint_layout_goneMarginEnd = 11749;
        @StyleableRes
        public static final int Constraint_layout_goneMarginLeft = 11750;
        @StyleableRes
        public static final int Constraint_layout_goneMarginRight = 11751;
        @StyleableRes
        public static final int Constraint_layout_goneMarginStart = 11752;
        @StyleableRes
        public static final int Constraint_layout_goneMarginTop = 11753;
        @StyleableRes
        public static final int Constraint_motionProgress = 11754;
        @StyleableRes
        public static final int Constraint_motionStagger = 11755;
        @StyleableRes
        public static final int Constraint_pathMotionArc = 11756;
        @StyleableRes
        public static final int Constraint_pivotAnchor = 11757;
        @StyleableRes
        public static final int Constraint_transitionEasing = 11758;
        @StyleableRes
        public static final int Constraint_transitionPathRotate = 11759;
        @StyleableRes
        public static final int Constraint_visibilityMode = 11760;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 11966;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_anchor = 11967;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 11968;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_behavior = 11969;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 11970;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 11971;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_keyline = 11972;
        @StyleableRes
        public static final int CoordinatorLayout_keylines = 11964;
        @StyleableRes
        public static final int CoordinatorLayout_statusBarBackground = 11965;
        @StyleableRes
        public static final int CustomAttribute_attributeName = 11973;
        @StyleableRes
        public static final int CustomAttribute_customBoolean = 11974;
        @StyleableRes
        public static final int CustomAttribute_customColorDrawableValue = 11975;
        @StyleableRes
        public static final int CustomAttribute_customColorValue = 11976;
        @StyleableRes
        public static final int CustomAttribute_customDimension = 11977;
        @StyleableRes
        public static final int CustomAttribute_customFloatValue = 11978;
        @StyleableRes
        public static final int CustomAttribute_customIntegerValue = 11979;
        @StyleableRes
        public static final int CustomAttribute_customPixelDimension = 11980;
        @StyleableRes
        public static final int CustomAttribute_customStringValue = 11981;
        @StyleableRes
        public static final int DdiButton_ads_scene = 11982;
        @StyleableRes
        public static final int DdiButton_iconSrc = 11983;
        @StyleableRes
        public static final int DefaultPagerIndicator__fillColor = 11984;
        @StyleableRes
        public static final int DefaultPagerIndicator__fillRadius = 11985;
        @StyleableRes
        public static final int DefaultPagerIndicator__pagerRadius = 11986;
        @StyleableRes
        public static final int DefaultPagerIndicator__pagerSpacing = 11987;
        @StyleableRes
        public static final int DefaultPagerIndicator__pagerStrokeColor = 11988;
        @StyleableRes
        public static final int DefaultPagerIndicator__pagerStrokeWidth = 11989;
        @StyleableRes
        public static final int DefaultPagerIndicator__spaceGabColor = 11990;
        @StyleableRes
        public static final int DesignTheme_bottomSheetDialogTheme = 11991;
        @StyleableRes
        public static final int DesignTheme_bottomSheetStyle = 11992;
        @StyleableRes
        public static final int DesignTheme_textColorError = 11993;
        @StyleableRes
        public static final int DialogFragmentNavigator_android_name = 11994;
        @StyleableRes
        public static final int DialogPreference_android_dialogIcon = 11995;
        @StyleableRes
        public static final int DialogPreference_android_dialogLayout = 11996;
        @StyleableRes
        public static final int DialogPreference_android_dialogMessage = 11997;
        @StyleableRes
        public static final int DialogPreference_android_dialogTitle = 11998;
        @StyleableRes
        public static final int DialogPreference_android_negativeButtonText = 11999;
        @StyleableRes
        public static final int DialogPreference_android_positiveButtonText = 12000;
        @StyleableRes
        public static final int DialogPreference_dialogIcon = 12001;
        @StyleableRes
        public static final int DialogPreference_dialogLayout = 12002;
        @StyleableRes
        public static final int DialogPreference_dialogMessage = 12003;
        @StyleableRes
        public static final int DialogPreference_dialogTitle = 12004;
        @StyleableRes
        public static final int DialogPreference_negativeButtonText = 12005;
        @StyleableRes
        public static final int DialogPreference_positiveButtonText = 12006;
        @StyleableRes
        public static final int DotLoadingView__android_background = 12007;
        @StyleableRes
        public static final int DotLoadingView__dotColor = 12008;
        @StyleableRes
        public static final int DrawerArrowToggle_arrowHeadLength = 12009;
        @StyleableRes
        public static final int DrawerArrowToggle_arrowShaftLength = 12010;
        @StyleableRes
        public static final int DrawerArrowToggle_barLength = 12011;
        @StyleableRes
        public static final int DrawerArrowToggle_color = 12012;
        @StyleableRes
        public static final int DrawerArrowToggle_drawableSize = 12013;
        @StyleableRes
        public static final int DrawerArrowToggle_gapBetweenBars = 12014;
        @StyleableRes
        public static final int DrawerArrowToggle_spinBars = 12015;
        @StyleableRes
        public static final int DrawerArrowToggle_thickness = 12016;
        @StyleableRes
        public static final int DrawerLayout_elevation = 12017;
        @StyleableRes
        public static final int EditTextPreference_useSimpleSummaryProvider = 12018;
        @StyleableRes
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 12026;
        @StyleableRes
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 12027;
        @StyleableRes
        public static final int ExtendedFloatingActionButton_collapsedSize = 12019;
        @StyleableRes
        public static final int ExtendedFloatingActionButton_elevation = 12020;
        @StyleableRes
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 12021;
        @StyleableRes
        public static final int ExtendedFloatingActionButton_extendStrategy = 12022;
        @StyleableRes
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 12023;
        @StyleableRes
        public static final int ExtendedFloatingActionButton_showMotionSpec = 12024;
        @StyleableRes
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 12025;
        @StyleableRes
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 12045;
        @StyleableRes
        public static final int FloatingActionButton_android_enabled = 12028;
        @StyleableRes
        public static final int FloatingActionButton_backgroundTint = 12029;
        @StyleableRes
        public static final int FloatingActionButton_backgroundTintMode = 12030;
        @StyleableRes
        public static final int FloatingActionButton_borderWidth = 12031;
        @StyleableRes
        public static final int FloatingActionButton_elevation = 12032;
        @StyleableRes
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 12033;
        @StyleableRes
        public static final int FloatingActionButton_fabCustomSize = 12034;
        @StyleableRes
        public static final int FloatingActionButton_fabSize = 12035;
        @StyleableRes
        public static final int FloatingActionButton_hideMotionSpec = 12036;
        @StyleableRes
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 12037;
        @StyleableRes
        public static final int FloatingActionButton_maxImageSize = 12038;
        @StyleableRes
        public static final int FloatingActionButton_pressedTranslationZ = 12039;
        @StyleableRes
        public static final int FloatingActionButton_rippleColor = 12040;
        @StyleableRes
        public static final int FloatingActionButton_shapeAppearance = 12041;
        @StyleableRes
        public static final int FloatingActionButton_shapeAppearanceOverlay = 12042;
        @StyleableRes
        public static final int FloatingActionButton_showMotionSpec = 12043;
        @StyleableRes
        public static final int FloatingActionButton_useCompatPadding = 12044;
        @StyleableRes
        public static final int FlowLayout_itemSpacing = 12046;
        @StyleableRes
        public static final int FlowLayout_lineSpacing = 12047;
        @StyleableRes
        public static final int FontFamilyFont_android_font = 12055;
        @StyleableRes
        public static final int FontFamilyFont_android_fontStyle = 12056;
        @StyleableRes
        public static final int FontFamilyFont_android_fontVariationSettings = 12057;
        @StyleableRes
        public static final int FontFamilyFont_android_fontWeight = 12058;
        @StyleableRes
        public static final int FontFamilyFont_android_ttcIndex = 12059;
        @StyleableRes
        public static final int FontFamilyFont_font = 12060;
        @StyleableRes
        public static final int FontFamilyFont_fontStyle = 12061;
        @StyleableRes
        public static final int FontFamilyFont_fontVariationSettings = 12062;
        @StyleableRes
        public static final int FontFamilyFont_fontWeight = 12063;
        @StyleableRes
        public static final int FontFamilyFont_ttcIndex = 12064;
        @StyleableRes
        public static final int FontFamily_fontProviderAuthority = 12048;
        @StyleableRes
        public static final int FontFamily_fontProviderCerts = 12049;
        @StyleableRes
        public static final int FontFamily_fontProviderFetchStrategy = 12050;
        @StyleableRes
        public static final int FontFamily_fontProviderFetchTimeout = 12051;
        @StyleableRes
        public static final int FontFamily_fontProviderPackage = 12052;
        @StyleableRes
        public static final int FontFamily_fontProviderQuery = 12053;
        @StyleableRes
        public static final int FontFamily_fontProviderSystemFontFamily = 12054;
        @StyleableRes
        public static final int ForegroundLinearLayout_android_foreground = 12065;
        @StyleableRes
        public static final int ForegroundLinearLayout_android_foregroundGravity = 12066;
        @StyleableRes
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 12067;
        @StyleableRes
        public static final int FragmentContainerView_android_name = 12071;
        @StyleableRes
        public static final int FragmentContainerView_android_tag = 12072;
        @StyleableRes
        public static final int FragmentNavigator_android_name = 12073;
        @StyleableRes
        public static final int Fragment_android_id = 12068;
        @StyleableRes
        public static final int Fragment_android_name = 12069;
        @StyleableRes
        public static final int Fragment_android_tag = 12070;
        @StyleableRes
        public static final int GradientColor_android_centerColor = 12074;
        @StyleableRes
        public static final int GradientColor_android_centerX = 12075;
        @StyleableRes
        public static final int GradientColor_android_centerY = 12076;
        @StyleableRes
        public static final int GradientColor_android_endColor = 12077;
        @StyleableRes
        public static final int GradientColor_android_endX = 12078;
        @StyleableRes
        public static final int GradientColor_android_endY = 12079;
        @StyleableRes
        public static final int GradientColor_android_gradientRadius = 12080;
        @StyleableRes
        public static final int GradientColor_android_startColor = 12081;
        @StyleableRes
        public static final int GradientColor_android_startX = 12082;
        @StyleableRes
        public static final int GradientColor_android_startY = 12083;
        @StyleableRes
        public static final int GradientColor_android_tileMode = 12084;
        @StyleableRes
        public static final int GradientColor_android_type = 12085;
        @StyleableRes
        public static final int GradientColorItem_android_color = 12086;
        @StyleableRes
        public static final int GradientColorItem_android_offset = 12087;
        @StyleableRes
        public static final int HwClickEffect_hwBlurEffectEnable = 12088;
        @StyleableRes
        public static final int HwClickEffect_hwClickEffectAlpha = 12089;
        @StyleableRes
        public static final int HwClickEffect_hwClickEffectColor = 12090;
        @StyleableRes
        public static final int HwClickEffect_hwClickEffectCornerRadius = 12091;
        @StyleableRes
        public static final int HwClickEffect_hwClickEffectForceDoScaleAnim = 12092;
        @StyleableRes
        public static final int HwClickEffect_hwClickEffectMaxRecScale = 12093;
        @StyleableRes
        public static final int HwClickEffect_hwClickEffectMinRecScale = 12094;
        @StyleableRes
        public static final int HwFocusGradientLinearLayout_hwFocusGradientFocusedElevation = 12095;
        @StyleableRes
        public static final int HwFocusGradientLinearLayout_hwFocusGradientFocusedMaxScale = 12096;
        @StyleableRes
        public static final int HwFocusGradientLinearLayout_hwFocusGradientNormalElevation = 12097;
        @StyleableRes
        public static final int HwFocusGradientLinearLayout_hwFocusedElevationEnabled = 12098;
        @StyleableRes
        public static final int HwFocusGradientLinearLayout_hwFocusedGradientAnimEnabled = 12099;
        @StyleableRes
        public static final int HwFocusGradientLinearLayout_hwFocusedItemClickAnimEnabled = 12100;
        @StyleableRes
        public static final int HwFocusGradientLinearLayout_hwFocusedPathColor = 12101;
        @StyleableRes
        public static final int HwFocusGradientLinearLayout_hwFocusedScaleAnimEnabled = 12102;
        @StyleableRes
        public static final int HwTranslateAnimation_hwFromXDelta = 12103;
        @StyleableRes
        public static final int HwTranslateAnimation_hwFromYDelta = 12104;
        @StyleableRes
        public static final int HwTranslateAnimation_hwToXDelta = 12105;
        @StyleableRes
        public static final int HwTranslateAnimation_hwToYDelta = 12106;
        @StyleableRes
        public static final int ImageFilterView_altSrc = 12107;
        @StyleableRes
        public static final int ImageFilterView_brightness = 12108;
        @StyleableRes
        public static final int ImageFilterView_contrast = 12109;
        @StyleableRes
        public static final int ImageFilterView_crossfade = 12110;
        @StyleableRes
        public static final int ImageFilterView_overlay = 12111;
        @StyleableRes
        public static final int ImageFilterView_round = 12112;
        @StyleableRes
        public static final int ImageFilterView_roundPercent = 12113;
        @StyleableRes
        public static final int ImageFilterView_saturation = 12114;
        @StyleableRes
        public static final int ImageFilterView_warmth = 12115;
        @StyleableRes
        public static final int Insets_marginLeftSystemWindowInsets = 12116;
        @StyleableRes
        public static final int Insets_marginRightSystemWindowInsets = 12117;
        @StyleableRes
        public static final int Insets_marginTopSystemWindowInsets = 12118;
        @StyleableRes
        public static final int Insets_paddingBottomSystemWindowInsets = 12119;
        @StyleableRes
        public static final int Insets_paddingLeftSystemWindowInsets = 12120;
        @StyleableRes
        public static final int Insets_paddingRightSystemWindowInsets = 12121;
        @StyleableRes
        public static final int Insets_paddingStartSystemWindowInsets = 12122;
        @StyleableRes
        public static final int Insets_paddingTopSystemWindowInsets = 12123;
        @StyleableRes
        public static final int KeyAttribute_android_alpha = 12124;
        @StyleableRes
        public static final int KeyAttribute_android_elevation = 12125;
        @StyleableRes
        public static final int KeyAttribute_android_rotation = 12126;
        @StyleableRes
        public static final int KeyAttribute_android_rotationX = 12127;
        @StyleableRes
        public static final int KeyAttribute_android_rotationY = 12128;
        @StyleableRes
        public static final int KeyAttribute_android_scaleX = 12129;
        @StyleableRes
        public static final int KeyAttribute_android_scaleY = 12130;
        @StyleableRes
        public static final int KeyAttribute_android_transformPivotX = 12131;
        @StyleableRes
        public static final int KeyAttribute_android_transformPivotY = 12132;
        @StyleableRes
        public static final int KeyAttribute_android_translationX = 12133;
        @StyleableRes
        public static final int KeyAttribute_android_translationY = 12134;
        @StyleableRes
        public static final int KeyAttribute_android_translationZ = 12135;
        @StyleableRes
        public static final int KeyAttribute_curveFit = 12136;
        @StyleableRes
        public static final int KeyAttribute_framePosition = 12137;
        @StyleableRes
        public static final int KeyAttribute_motionProgress = 12138;
        @StyleableRes
        public static final int KeyAttribute_motionTarget = 12139;
        @StyleableRes
        public static final int KeyAttribute_transitionEasing = 12140;
        @StyleableRes
        public static final int KeyAttribute_transitionPathRotate = 12141;
        @StyleableRes
        public static final int KeyCycle_android_alpha = 12142;
        @StyleableRes
        public static final int KeyCycle_android_elevation = 12143;
        @StyleableRes
        public static final int KeyCycle_android_rotation = 12144;
        @StyleableRes
        public static final int KeyCycle_android_rotationX = 12145;
        @StyleableRes
        public static final int KeyCycle_android_rotationY = 12146;
        @StyleableRes
        public static final int KeyCycle_android_scaleX = 12147;
        @StyleableRes
        public static final int KeyCycle_android_scaleY = 12148;
        @StyleableRes
        public static final int KeyCycle_android_translationX = 12149;
        @StyleableRes
        public static final int KeyCycle_android_translationY = 12150;
        @StyleableRes
        public static final int KeyCycle_android_translationZ = 12151;
        @StyleableRes
        public static final int KeyCycle_curveFit = 12152;
        @StyleableRes
        public static final int KeyCycle_framePosition = 12153;
        @StyleableRes
        public static final int KeyCycle_motionProgress = 12154;
        @StyleableRes
        public static final int KeyCycle_motionTarget = 12155;
        @StyleableRes
        public static final int KeyCycle_transitionEasing = 12156;
        @StyleableRes
        public static final int KeyCycle_transitionPathRotate = 12157;
        @StyleableRes
        public static final int KeyCycle_waveOffset = 12158;
        @StyleableRes
        public static final int KeyCycle_wavePeriod = 12159;
        @StyleableRes
        public static final int KeyCycle_waveShape = 12160;
        @StyleableRes
        public static final int KeyCycle_waveVariesBy = 12161;
        @StyleableRes
        public static final int KeyPosition_curveFit = 12162;
        @StyleableRes
        public static final int KeyPosition_drawPath = 12163;
        @StyleableRes
        public static final int KeyPosition_framePosition = 12164;
        @StyleableRes
        public static final int KeyPosition_keyPositionType = 12165;
        @StyleableRes
        public static final int KeyPosition_motionTarget = 12166;
        @StyleableRes
        public static final int KeyPosition_pathMotionArc = 12167;
        @StyleableRes
        public static final int KeyPosition_percentHeight = 10908;
        @StyleableRes
        public static final int KeyPosition_percentWidth = 10909;
        @StyleableRes
        public static final int KeyPosition_percentX = 10910;
        @StyleableRes
        public static final int KeyPosition_percentY = 10911;
        @StyleableRes
        public static final int KeyPosition_sizePercent = 10912;
        @StyleableRes
        public static final int KeyPosition_transitionEasing = 10913;
        @StyleableRes
        public static final int KeyTimeCycle_android_alpha = 10914;
        @StyleableRes
        public static final int KeyTimeCycle_android_elevation = 10915;
        @StyleableRes
        public static final int KeyTimeCycle_android_rotation = 10916;
        @StyleableRes
        public static final int KeyTimeCycle_android_rotationX = 10917;
        @StyleableRes
        public static final int KeyTimeCycle_android_rotationY = 10918;
        @StyleableRes
        public static final int KeyTimeCycle_android_scaleX = 10919;
        @StyleableRes
        public static final int KeyTimeCycle_android_scaleY = 10920;
        @StyleableRes
        public static final int KeyTimeCycle_android_translationX = 10921;
        @StyleableRes
        public static final int KeyTimeCycle_android_translationY = 10922;
        @StyleableRes
        public static final int KeyTimeCycle_android_translationZ = 10923;
        @StyleableRes
        public static final int KeyTimeCycle_curveFit = 10924;
        @StyleableRes
        public static final int KeyTimeCycle_framePosition = 10925;
        @StyleableRes
        public static final int KeyTimeCycle_motionProgress = 10926;
        @StyleableRes
        public static final int KeyTimeCycle_motionTarget = 10927;
        @StyleableRes
        public static final int KeyTimeCycle_transitionEasing = 10928;
        @StyleableRes
        public static final int KeyTimeCycle_transitionPathRotate = 10929;
        @StyleableRes
        public static final int KeyTimeCycle_waveDecay = 10930;
        @StyleableRes
        public static final int KeyTimeCycle_waveOffset = 10931;
        @StyleableRes
        public static final int KeyTimeCycle_wavePeriod = 10932;
        @StyleableRes
        public static final int KeyTimeCycle_waveShape = 10933;
        @StyleableRes
        public static final int KeyTrigger_framePosition = 10934;
        @StyleableRes
        public static final int KeyTrigger_motionTarget = 10935;
        @StyleableRes
        public static final int KeyTrigger_motion_postLayoutCollision = 10936;
        @StyleableRes
        public static final int KeyTrigger_motion_triggerOnCollision = 10937;
        @StyleableRes
        public static final int KeyTrigger_onCross = 10938;
        @StyleableRes
        public static final int KeyTrigger_onNegativeCross = 10939;
        @StyleableRes
        public static final int KeyTrigger_onPositiveCross = 10940;
        @StyleableRes
        public static final int KeyTrigger_triggerId = 10941;
        @StyleableRes
        public static final int KeyTrigger_triggerReceiver = 10942;
        @StyleableRes
        public static final int KeyTrigger_triggerSlack = 10943;
        @StyleableRes
        public static final int Layout_android_layout_height = 10944;
        @StyleableRes
        public static final int Layout_android_layout_marginBottom = 10945;
        @StyleableRes
        public static final int Layout_android_layout_marginEnd = 10946;
        @StyleableRes
        public static final int Layout_android_layout_marginLeft = 10947;
        @StyleableRes
        public static final int Layout_android_layout_marginRight = 10948;
        @StyleableRes
        public static final int Layout_android_layout_marginStart = 10949;
        @StyleableRes
        public static final int Layout_android_layout_marginTop = 10950;
        @StyleableRes
        public static final int Layout_android_layout_width = 10951;
        @StyleableRes
        public static final int Layout_android_orientation = 10952;
        @StyleableRes
        public static final int Layout_barrierAllowsGoneWidgets = 10953;
        @StyleableRes
        public static final int Layout_barrierDirection = 10954;
        @StyleableRes
        public static final int Layout_barrierMargin = 10955;
        @StyleableRes
        public static final int Layout_chainUseRtl = 10956;
        @StyleableRes
        public static final int Layout_constraint_referenced_ids = 10957;
        @StyleableRes
        public static final int Layout_layout_constrainedHeight = 10958;
        @StyleableRes
        public static final int Layout_layout_constrainedWidth = 0;
        @StyleableRes
        public static final int Layout_layout_constraintBaseline_creator = 0;
        @StyleableRes
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 0;
        @StyleableRes
        public static final int Layout_layout_constraintBottom_creator = 0;
        @StyleableRes
        public static final int Layout_layout_constraintBottom_toBottomOf = 0;
        @StyleableRes
        public static final int Layout_layout_constraintBottom_toTopOf = 0;
        @StyleableRes
        public static final int Layout_layout_constraintCircle = 0;
        @StyleableRes
        public static final int Layout_layout_constraintCircleAngle = 0;
        @StyleableRes
        public static final int Layout_layout_constraintCircleRadius = 0;
        @StyleableRes
        public static final int Layout_layout_constraintDimensionRatio = 0;
        @StyleableRes
        public static final int Layout_layout_constraintEnd_toEndOf = 0;
        @StyleableRes
        public static final int Layout_layout_constraintEnd_toStartOf = 0;
        @StyleableRes
        public static final int Layout_layout_constraintGuide_begin = 0;
        @StyleableRes
        public static final int Layout_layout_constraintGuide_end = 0;
        @StyleableRes
        public static final int Layout_layout_constraintGuide_percent = 0;
        @StyleableRes
        public static final int Layout_layout_constraintHeight_default = 0;
        @StyleableRes
        public static final int Layout_layout_constraintHeight_max = 0;
        @StyleableRes
        public static final int Layout_layout_constraintHeight_min = 0;
        @StyleableRes
        public static final int Layout_layout_constraintHeight_percent = 0;
        @StyleableRes
        public static final int Layout_layout_constraintHorizontal_bias = 0;
        @StyleableRes
        public static final int Layout_layout_constraintHorizontal_chainStyle = 0;
        @StyleableRes
        public static final int Layout_layout_constraintHorizontal_weight = 0;
        @StyleableRes
        public static final int Layout_layout_constraintLeft_creator = 0;
        @StyleableRes
        public static final int Layout_layout_constraintLeft_toLeftOf = 0;
        @StyleableRes
        public static final int Layout_layout_constraintLeft_toRightOf = 0;
        @StyleableRes
        public static final int Layout_layout_constraintRight_creator = 0;
        @StyleableRes
        public static final int Layout_layout_constraintRight_toLeftOf = 0;
        @StyleableRes
        public static final int Layout_layout_constraintRight_toRightOf = 0;
        @StyleableRes
        public static final int Layout_layout_constraintStart_toEndOf = 0;
        @StyleableRes
        public static final int Layout_layout_constraintStart_toStartOf = 0;
        @StyleableRes
        public static final int Layout_layout_constraintTop_creator = 0;
        @StyleableRes
        public static final int Layout_layout_constraintTop_toBottomOf = 0;
        @StyleableRes
        public static final int Layout_layout_constraintTop_toTopOf = 0;
        @StyleableRes
        public static final int Layout_layout_constraintVertical_bias = 0;
        @StyleableRes
        public static final int Layout_layout_constraintVertical_chainStyle = 0;
        @StyleableRes
        public static final int Layout_layout_constraintVertical_weight = 0;
        @StyleableRes
        public static final int Layout_layout_constraintWidth_default = 0;
        @StyleableRes
        public static final int Layout_layout_constraintWidth_max = 0;
        @StyleableRes
        public static final int Layout_layout_constraintWidth_min = 0;
        @StyleableRes
        public static final int Layout_layout_constraintWidth_percent = 0;
        @StyleableRes
        public static final int Layout_layout_editor_absoluteX = 0;
        @StyleableRes
        public static final int Layout_layout_editor_absoluteY = 0;
        @StyleableRes
        public static final int Layout_layout_goneMarginBottom = 0;
        @StyleableRes
        public static final int Layout_layout_goneMarginEnd = 0;
        @StyleableRes
        public static final int Layout_layout_goneMarginLeft = 0;
        @StyleableRes
        public static final int Layout_layout_goneMarginRight = 0;
        @StyleableRes
        public static final int Layout_layout_goneMarginStart = 0;
        @StyleableRes
        public static final int Layout_layout_goneMarginTop = 0;
        @StyleableRes
        public static final int Layout_maxHeight = 0;
        @StyleableRes
        public static final int Layout_maxWidth = 0;
        @StyleableRes
        public static final int Layout_minHeight = 0;
        @StyleableRes
        public static final int Layout_minWidth = 0;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 0;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_height = 0;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 0;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_width = 0;
        @StyleableRes
        public static final int LinearLayoutCompat_android_baselineAligned = 0;
        @StyleableRes
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 0;
        @StyleableRes
        public static final int LinearLayoutCompat_android_gravity = 0;
        @StyleableRes
        public static final int LinearLayoutCompat_android_orientation = 0;
        @StyleableRes
        public static final int LinearLayoutCompat_android_weightSum = 0;
        @StyleableRes
        public static final int LinearLayoutCompat_divider = 0;
        @StyleableRes
        public static final int LinearLayoutCompat_dividerPadding = 0;
        @StyleableRes
        public static final int LinearLayoutCompat_measureWithLargestChild = 0;
        @StyleableRes
        public static final int LinearLayoutCompat_showDividers = 0;
        @StyleableRes
        public static final int LinearProgressIndicator_indeterminateAnimationType = 0;
        @StyleableRes
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 0;
        @StyleableRes
        public static final int LinearProgressIndicator_trackStopIndicatorSize = 0;
        @StyleableRes
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 0;
        @StyleableRes
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 0;
        @StyleableRes
        public static final int ListPreference_android_entries = 0;
        @StyleableRes
        public static final int ListPreference_android_entryValues = 0;
        @StyleableRes
        public static final int ListPreference_entries = 0;
        @StyleableRes
        public static final int ListPreference_entryValues = 0;
        @StyleableRes
        public static final int ListPreference_useSimpleSummaryProvider = 0;
        @StyleableRes
        public static final int LoadingImageView_circleCrop = 0;
        @StyleableRes
        public static final int LoadingImageView_imageAspectRatio = 0;
        @StyleableRes
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        @StyleableRes
        public static final int LottieAnimationView_lottie_applyOpacityToLayers = 0;
        @StyleableRes
        public static final int LottieAnimationView_lottie_applyShadowToLayers = 0;
        @StyleableRes
        public static final int LottieAnimationView_lottie_asyncUpdates = 0;
        @StyleableRes
        public static final int LottieAnimationView_lottie_autoPlay = 0;
        @StyleableRes
        public static final int LottieAnimationView_lottie_cacheComposition = 0;
        @StyleableRes
        public static final int LottieAnimationView_lottie_clipTextToBoundingBox = 0;
        @StyleableRes
        public static final int LottieAnimationView_lottie_clipToCompositionBounds = 0;
        @StyleableRes
        public static final int LottieAnimationView_lottie_colorFilter = 0;
        @StyleableRes
        public static final int LottieAnimationView_lottie_defaultFontFileExtension = 0;
        @StyleableRes
        public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 0;
        @StyleableRes
        public static final int LottieAnimationView_lottie_fallbackRes = 0;
        @StyleableRes
        public static final int LottieAnimationView_lottie_fileName = 0;
        @StyleableRes
        public static final int LottieAnimationView_lottie_ignoreDisabledSystemAnimations = 0;
        @StyleableRes
        public static final int LottieAnimationView_lottie_imageAssetsFolder = 0;
        @StyleableRes
        public static final int LottieAnimationView_lottie_loop = 0;
        @StyleableRes
        public static final int LottieAnimationView_lottie_progress = 0;
        @StyleableRes
        public static final int LottieAnimationView_lottie_rawRes = 0;
        @StyleableRes
        public static final int LottieAnimationView_lottie_renderMode = 0;
        @StyleableRes
        public static final int LottieAnimationView_lottie_repeatCount = 0;
        @StyleableRes
        public static final int LottieAnimationView_lottie_repeatMode = 0;
        @StyleableRes
        public static final int LottieAnimationView_lottie_speed = 0;
        @StyleableRes
        public static final int LottieAnimationView_lottie_url = 0;
        @StyleableRes
        public static final int LottieAnimationView_lottie_useCompositionFrameRate = 0;
        @StyleableRes
        public static final int MapAttrs_ambientEnabled = 0;
        @StyleableRes
        public static final int MapAttrs_backgroundColor = 0;
        @StyleableRes
        public static final int MapAttrs_cameraBearing = 0;
        @StyleableRes
        public static final int MapAttrs_cameraMaxZoomPreference = 0;
        @StyleableRes
        public static final int MapAttrs_cameraMinZoomPreference = 0;
        @StyleableRes
        public static final int MapAttrs_cameraTargetLat = 0;
        @StyleableRes
        public static final int MapAttrs_cameraTargetLng = 0;
        @StyleableRes
        public static final int MapAttrs_cameraTilt = 0;
        @StyleableRes
        public static final int MapAttrs_cameraZoom = 0;
        @StyleableRes
        public static final int MapAttrs_dark = 0;
        @StyleableRes
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 0;
        @StyleableRes
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 0;
        @StyleableRes
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 0;
        @StyleableRes
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 0;
        @StyleableRes
        public static final int MapAttrs_liteMode = 0;
        @StyleableRes
        public static final int MapAttrs_mapColorScheme = 0;
        @StyleableRes
        public static final int MapAttrs_mapId = 0;
        @StyleableRes
        public static final int MapAttrs_mapType = 0;
        @StyleableRes
        public static final int MapAttrs_previewId = 0;
        @StyleableRes
        public static final int MapAttrs_styleEnable = 0;
        @StyleableRes
        public static final int MapAttrs_styleId = 0;
        @StyleableRes
        public static final int MapAttrs_uiCompass = 0;
        @StyleableRes
        public static final int MapAttrs_uiMapToolbar = 0;
        @StyleableRes
        public static final int MapAttrs_uiRotateGestures = 0;
        @StyleableRes
        public static final int MapAttrs_uiScrollGestures = 0;
        @StyleableRes
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 0;
        @StyleableRes
        public static final int MapAttrs_uiTiltGestures = 0;
        @StyleableRes
        public static final int MapAttrs_uiZoomControls = 0;
        @StyleableRes
        public static final int MapAttrs_uiZoomGestures = 0;
        @StyleableRes
        public static final int MapAttrs_useViewLifecycle = 0;
        @StyleableRes
        public static final int MapAttrs_zOrderOnTop = 0;
        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 0;
        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogButtonSpacerVisibility = 0;
        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 0;
        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 0;
        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 0;
        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 0;
        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetBottom = 0;
        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetEnd = 0;
        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetStart = 0;
        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetTop = 0;
        @StyleableRes
        public static final int MaterialAlertDialog_backgroundTint = 0;
        @StyleableRes
        public static final int MaterialAutoCompleteTextView_android_inputType = 0;
        @StyleableRes
        public static final int MaterialAutoCompleteTextView_android_popupElevation = 0;
        @StyleableRes
        public static final int MaterialAutoCompleteTextView_dropDownBackgroundTint = 0;
        @StyleableRes
        public static final int MaterialAutoCompleteTextView_simpleItemLayout = 0;
        @StyleableRes
        public static final int MaterialAutoCompleteTextView_simpleItemSelectedColor = 0;
        @StyleableRes
        public static final int MaterialAutoCompleteTextView_simpleItemSelectedRippleColor = 0;
        @StyleableRes
        public static final int MaterialAutoCompleteTextView_simpleItems = 0;
        @StyleableRes
        public static final int MaterialButtonToggleGroup_android_enabled = 0;
        @StyleableRes
        public static final int MaterialButtonToggleGroup_checkedButton = 0;
        @StyleableRes
        public static final int MaterialButtonToggleGroup_selectionRequired = 0;
        @StyleableRes
        public static final int MaterialButtonToggleGroup_singleSelection = 0;
        @StyleableRes
        public static final int MaterialButton__bBackgroundColor = 0;
        @StyleableRes
        public static final int MaterialButton__bCornerRadius = 0;
        @StyleableRes
        public static final int MaterialButton__bElevation = 0;
        @StyleableRes
        public static final int MaterialButton__bText = 0;
        @StyleableRes
        public static final int MaterialButton__bTextAllCaps = 0;
        @StyleableRes
        public static final int MaterialButton__bTextColor = 0;
        @StyleableRes
        public static final int MaterialButton_android_background = 0;
        @StyleableRes
        public static final int MaterialButton_android_checkable = 0;
        @StyleableRes
        public static final int MaterialButton_android_insetBottom = 0;
        @StyleableRes
        public static final int MaterialButton_android_insetLeft = 0;
        @StyleableRes
        public static final int MaterialButton_android_insetRight = 0;
        @StyleableRes
        public static final int MaterialButton_android_insetTop = 0;
        @StyleableRes
        public static final int MaterialButton_backgroundTint = 0;
        @StyleableRes
        public static final int MaterialButton_backgroundTintMode = 0;
        @StyleableRes
        public static final int MaterialButton_cornerRadius = 0;
        @StyleableRes
        public static final int MaterialButton_elevation = 0;
        @StyleableRes
        public static final int MaterialButton_icon = 0;
        @StyleableRes
        public static final int MaterialButton_iconGravity = 0;
        @StyleableRes
        public static final int MaterialButton_iconPadding = 0;
        @StyleableRes
        public static final int MaterialButton_iconSize = 0;
        @StyleableRes
        public static final int MaterialButton_iconTint = 0;
        @StyleableRes
        public static final int MaterialButton_iconTintMode = 0;
        @StyleableRes
        public static final int MaterialButton_rippleColor = 0;
        @StyleableRes
        public static final int MaterialButton_shapeAppearance = 0;
        @StyleableRes
        public static final int MaterialButton_shapeAppearanceOverlay = 0;
        @StyleableRes
        public static final int MaterialButton_strokeColor = 0;
        @StyleableRes
        public static final int MaterialButton_strokeWidth = 0;
        @StyleableRes
        public static final int MaterialButton_toggleCheckedStateOnClick = 0;
        @StyleableRes
        public static final int MaterialCalendarItem_android_insetBottom = 0;
        @StyleableRes
        public static final int MaterialCalendarItem_android_insetLeft = 0;
        @StyleableRes
        public static final int MaterialCalendarItem_android_insetRight = 0;
        @StyleableRes
        public static final int MaterialCalendarItem_android_insetTop = 0;
        @StyleableRes
        public static final int MaterialCalendarItem_itemFillColor = 0;
        @StyleableRes
        public static final int MaterialCalendarItem_itemShapeAppearance = 0;
        @StyleableRes
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 0;
        @StyleableRes
        public static final int MaterialCalendarItem_itemStrokeColor = 0;
        @StyleableRes
        public static final int MaterialCalendarItem_itemStrokeWidth = 0;
        @StyleableRes
        public static final int MaterialCalendarItem_itemTextColor = 0;
        @StyleableRes
        public static final int MaterialCalendar_android_windowFullscreen = 0;
        @StyleableRes
        public static final int MaterialCalendar_backgroundTint = 0;
        @StyleableRes
        public static final int MaterialCalendar_dayInvalidStyle = 0;
        @StyleableRes
        public static final int MaterialCalendar_daySelectedStyle = 0;
        @StyleableRes
        public static final int MaterialCalendar_dayStyle = 0;
        @StyleableRes
        public static final int MaterialCalendar_dayTodayStyle = 0;
        @StyleableRes
        public static final int MaterialCalendar_nestedScrollable = 0;
        @StyleableRes
        public static final int MaterialCalendar_rangeFillColor = 0;
        @StyleableRes
        public static final int MaterialCalendar_yearSelectedStyle = 0;
        @StyleableRes
        public static final int MaterialCalendar_yearStyle = 0;
        @StyleableRes
        public static final int MaterialToolbar_logoAdjustViewBounds = 11213;
        @StyleableRes
        public static final int MaterialToolbar_logoScaleType = 11214;
        @StyleableRes
        public static final int MaterialToolbar_navigationIconTint = 11215;
        @StyleableRes
        public static final int MaterialToolbar_subtitleCentered = 11216;
        @StyleableRes
        public static final int MaterialToolbar_titleCentered = 11217;
        @StyleableRes
        public static final int MenuGroup_android_checkableBehavior = 11218;
        @StyleableRes
        public static final int MenuGroup_android_enabled = 11219;
        @StyleableRes
        public static final int MenuGroup_android_id = 11220;
        @StyleableRes
        public static final int MenuGroup_android_menuCategory = 11221;
        @StyleableRes
        public static final int MenuGroup_android_orderInCategory = 11222;
        @StyleableRes
        public static final int MenuGroup_android_visible = 11223;
        @StyleableRes
        public static final int MenuItem_actionLayout = 11224;
        @StyleableRes
        public static final int MenuItem_actionProviderClass = 11225;
        @StyleableRes
        public static final int MenuItem_actionViewClass = 11226;
        @StyleableRes
        public static final int MenuItem_alphabeticModifiers = 11227;
        @StyleableRes
        public static final int MenuItem_android_alphabeticShortcut = 11228;
        @StyleableRes
        public static final int MenuItem_android_checkable = 11229;
        @StyleableRes
        public static final int MenuItem_android_checked = 11230;
        @StyleableRes
        public static final int MenuItem_android_enabled = 11231;
        @StyleableRes
        public static final int MenuItem_android_icon = 11232;
        @StyleableRes
        public static final int MenuItem_android_id = 11233;
        @StyleableRes
        public static final int MenuItem_android_menuCategory = 11234;
        @StyleableRes
        public static final int MenuItem_android_numericShortcut = 11235;
        @StyleableRes
        public static final int MenuItem_android_onClick = 11236;
        @StyleableRes
        public static final int MenuItem_android_orderInCategory = 11237;
        @StyleableRes
        public static final int MenuItem_android_title = 11238;
        @StyleableRes
        public static final int MenuItem_android_titleCondensed = 11239;
        @StyleableRes
        public static final int MenuItem_android_visible = 11240;
        @StyleableRes
        public static final int MenuItem_contentDescription = 11241;
        @StyleableRes
        public static final int MenuItem_iconTint = 11242;
        @StyleableRes
        public static final int MenuItem_iconTintMode = 11243;
        @StyleableRes
        public static final int MenuItem_numericModifiers = 11244;
        @StyleableRes
        public static final int MenuItem_showAsAction = 11245;
        @StyleableRes
        public static final int MenuItem_tooltipText = 11246;
        @StyleableRes
        public static final int MenuView_android_headerBackground = 11247;
        @StyleableRes
        public static final int MenuView_android_horizontalDivider = 11248;
        @StyleableRes
        public static final int MenuView_android_itemBackground = 11249;
        @StyleableRes
        public static final int MenuView_android_itemIconDisabledAlpha = 11250;
        @StyleableRes
        public static final int MenuView_android_itemTextAppearance = 11251;
        @StyleableRes
        public static final int MenuView_android_verticalDivider = 11252;
        @StyleableRes
        public static final int MenuView_android_windowAnimationStyle = 11253;
        @StyleableRes
        public static final int MenuView_preserveIconSpacing = 11254;
        @StyleableRes
        public static final int MenuView_subMenuArrow = 11255;
        @StyleableRes
        public static final int MockView_mock_diagonalsColor = 11256;
        @StyleableRes
        public static final int MockView_mock_label = 11257;
        @StyleableRes
        public static final int MockView_mock_labelBackgroundColor = 11258;
        @StyleableRes
        public static final int MockView_mock_labelColor = 11259;
        @StyleableRes
        public static final int MockView_mock_showDiagonals = 11260;
        @StyleableRes
        public static final int MockView_mock_showLabel = 11261;
        @StyleableRes
        public static final int Motion_animate_relativeTo = 11262;
        @StyleableRes
        public static final int Motion_drawPath = 11263;
        @StyleableRes
        public static final int Motion_motionPathRotate = 11264;
        @StyleableRes
        public static final int Motion_motionStagger = 11265;
        @StyleableRes
        public static final int Motion_pathMotionArc = 11266;
        @StyleableRes
        public static final int Motion_transitionEasing = 11267;
        @StyleableRes
        public static final int MotionHelper_onHide = 11268;
        @StyleableRes
        public static final int MotionHelper_onShow = 11269;
        @StyleableRes
        public static final int MotionLayout_applyMotionScene = 11270;
        @StyleableRes
        public static final int MotionLayout_currentState = 11271;
        @StyleableRes
        public static final int MotionLayout_layoutDescription = 11272;
        @StyleableRes
        public static final int MotionLayout_motionDebug = 11273;
        @StyleableRes
        public static final int MotionLayout_motionProgress = 11274;
        @StyleableRes
        public static final int MotionLayout_showPaths = 11275;
        @StyleableRes
        public static final int MotionScene_defaultDuration = 11276;
        @StyleableRes
        public static final int MotionScene_layoutDuringTransition = 11277;
        @StyleableRes
        public static final int MotionTelltales_telltales_tailColor = 11278;
        @StyleableRes
        public static final int MotionTelltales_telltales_tailScale = 11279;
        @StyleableRes
        public static final int MotionTelltales_telltales_velocityMode = 11280;
        @StyleableRes
        public static final int MultiSelectListPreference_android_entries = 11281;
        @StyleableRes
        public static final int MultiSelectListPreference_android_entryValues = 11282;
        @StyleableRes
        public static final int MultiSelectListPreference_entries = 11283;
        @StyleableRes
        public static final int MultiSelectListPreference_entryValues = 11284;
        @StyleableRes
        public static final int NavAction_android_id = 11285;
        @StyleableRes
        public static final int NavAction_destination = 11286;
        @StyleableRes
        public static final int NavAction_enterAnim = 11287;
        @StyleableRes
        public static final int NavAction_exitAnim = 11288;
        @StyleableRes
        public static final int NavAction_launchSingleTop = 11289;
        @StyleableRes
        public static final int NavAction_popEnterAnim = 11290;
        @StyleableRes
        public static final int NavAction_popExitAnim = 11291;
        @StyleableRes
        public static final int NavAction_popUpTo = 11292;
        @StyleableRes
        public static final int NavAction_popUpToInclusive = 11293;
        @StyleableRes
        public static final int NavAction_popUpToSaveState = 11294;
        @StyleableRes
        public static final int NavAction_restoreState = 11295;
        @StyleableRes
        public static final int NavArgument_android_defaultValue = 11296;
        @StyleableRes
        public static final int NavArgument_android_name = 11297;
        @StyleableRes
        public static final int NavArgument_argType = 11298;
        @StyleableRes
        public static final int NavArgument_nullable = 11299;
        @StyleableRes
        public static final int NavDeepLink_action = 11300;
        @StyleableRes
        public static final int NavDeepLink_android_autoVerify = 11301;
        @StyleableRes
        public static final int NavDeepLink_mimeType = 11302;
        @StyleableRes
        public static final int NavDeepLink_uri = 11303;
        @StyleableRes
        public static final int NavGraphNavigator_startDestination = 11304;
        @StyleableRes
        public static final int NavHost_navGraph = 11305;
        @StyleableRes
        public static final int NavHostFragment_defaultNavHost = 11306;
        @StyleableRes
        public static final int NavInclude_graph = 11307;
        @StyleableRes
        public static final int NavigationBarActiveIndicator_android_color = 11308;
        @StyleableRes
        public static final int NavigationBarActiveIndicator_android_height = 11309;
        @StyleableRes
        public static final int NavigationBarActiveIndicator_android_width = 11310;
        @StyleableRes
        public static final int NavigationBarActiveIndicator_marginHorizontal = 11311;
        @StyleableRes
        public static final int NavigationBarActiveIndicator_shapeAppearance = 11312;
        @StyleableRes
        public static final int NavigationBarView_activeIndicatorLabelPadding = 11313;
        @StyleableRes
        public static final int NavigationBarView_backgroundTint = 11314;
        @StyleableRes
        public static final int NavigationBarView_elevation = 11315;
        @StyleableRes
        public static final int NavigationBarView_itemActiveIndicatorStyle = 11316;
        @StyleableRes
        public static final int NavigationBarView_itemBackground = 11317;
        @StyleableRes
        public static final int NavigationBarView_itemIconSize = 11318;
        @StyleableRes
        public static final int NavigationBarView_itemIconTint = 11319;
        @StyleableRes
        public static final int NavigationBarView_itemPaddingBottom = 11320;
        @StyleableRes
        public static final int NavigationBarView_itemPaddingTop = 11321;
        @StyleableRes
        public static final int NavigationBarView_itemRippleColor = 11322;
        @StyleableRes
        public static final int NavigationBarView_itemTextAppearanceActive = 11323;
        @StyleableRes
        public static final int NavigationBarView_itemTextAppearanceActiveBoldEnabled = 11324;
        @StyleableRes
        public static final int NavigationBarView_itemTextAppearanceInactive = 11325;
        @StyleableRes
        public static final int NavigationBarView_itemTextColor = 11326;
        @StyleableRes
        public static final int NavigationBarView_labelVisibilityMode = 11327;
        @StyleableRes
        public static final int NavigationBarView_menu = 11328;
        @StyleableRes
        public static final int NavigationRailView_headerLayout = 11329;
        @StyleableRes
        public static final int NavigationRailView_itemMinHeight = 11330;
        @StyleableRes
        public static final int NavigationRailView_menuGravity = 11331;
        @StyleableRes
        public static final int NavigationRailView_paddingBottomSystemWindowInsets = 11332;
        @StyleableRes
        public static final int NavigationRailView_paddingStartSystemWindowInsets = 11333;
        @StyleableRes
        public static final int NavigationRailView_paddingTopSystemWindowInsets = 11334;
        @StyleableRes
        public static final int NavigationRailView_shapeAppearance = 11335;
        @StyleableRes
        public static final int NavigationRailView_shapeAppearanceOverlay = 11336;
        @StyleableRes
        public static final int NavigationView_android_background = 11337;
        @StyleableRes
        public static final int NavigationView_android_fitsSystemWindows = 11338;
        @StyleableRes
        public static final int NavigationView_android_layout_gravity = 11339;
        @StyleableRes
        public static final int NavigationView_android_maxWidth = 11340;
        @StyleableRes
        public static final int NavigationView_bottomInsetScrimEnabled = 11341;
        @StyleableRes
        public static final int NavigationView_dividerInsetEnd = 11342;
        @StyleableRes
        public static final int NavigationView_dividerInsetStart = 11343;
        @StyleableRes
        public static final int NavigationView_drawerLayoutCornerSize = 11344;
        @StyleableRes
        public static final int NavigationView_elevation = 11345;
        @StyleableRes
        public static final int NavigationView_headerLayout = 11346;
        @StyleableRes
        public static final int NavigationView_itemBackground = 11347;
        @StyleableRes
        public static final int NavigationView_itemHorizontalPadding = 11348;
        @StyleableRes
        public static final int NavigationView_itemIconPadding = 11349;
        @StyleableRes
        public static final int NavigationView_itemIconSize = 11350;
        @StyleableRes
        public static final int NavigationView_itemIconTint = 11351;
        @StyleableRes
        public static final int NavigationView_itemMaxLines = 11352;
        @StyleableRes
        public static final int NavigationView_itemRippleColor = 11353;
        @StyleableRes
        public static final int NavigationView_itemShapeAppearance = 11354;
        @StyleableRes
        public static final int NavigationView_itemShapeAppearanceOverlay = 11355;
        @StyleableRes
        public static final int NavigationView_itemShapeFillColor = 11356;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetBottom = 11357;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetEnd = 11358;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetStart = 11359;
        @StyleableRes
        public static final int NavigationView_itemShapeInsetTop = 11360;
        @StyleableRes
        public static final int NavigationView_itemTextAppearance = 11361;
        @StyleableRes
        public static final int NavigationView_itemTextAppearanceActiveBoldEnabled = 11362;
        @StyleableRes
        public static final int NavigationView_itemTextColor = 11363;
        @StyleableRes
        public static final int NavigationView_itemVerticalPadding = 11364;
        @StyleableRes
        public static final int NavigationView_menu = 11365;
        @StyleableRes
        public static final int NavigationView_shapeAppearance = 11366;
        @StyleableRes
        public static final int NavigationView_shapeAppearanceOverlay = 11367;
        @StyleableRes
        public static final int NavigationView_subheaderColor = 11368;
        @StyleableRes
        public static final int NavigationView_subheaderInsetEnd = 11369;
        @StyleableRes
        public static final int NavigationView_subheaderInsetStart = 11370;
        @StyleableRes
        public static final int NavigationView_subheaderTextAppearance = 11371;
        @StyleableRes
        public static final int NavigationView_topInsetScrimEnabled = 11372;
        @StyleableRes
        public static final int Navigator_android_id = 11373;
        @StyleableRes
        public static final int Navigator_android_label = 11374;
        @StyleableRes
        public static final int Navigator_route = 11375;
        @StyleableRes
        public static final int OfferLabelView__campaignLogoPosition = 11376;
        @StyleableRes
        public static final int OnClick_clickAction = 11377;
        @StyleableRes
        public static final int OnClick_targetId = 11378;
        @StyleableRes
        public static final int OnSwipe_dragDirection = 11379;
        @StyleableRes
        public static final int OnSwipe_dragScale = 11380;
        @StyleableRes
        public static final int OnSwipe_dragThreshold = 11381;
        @StyleableRes
        public static final int OnSwipe_limitBoundsTo = 11382;
        @StyleableRes
        public static final int OnSwipe_maxAcceleration = 11383;
        @StyleableRes
        public static final int OnSwipe_maxVelocity = 11384;
        @StyleableRes
        public static final int OnSwipe_moveWhenScrollAtTop = 11385;
        @StyleableRes
        public static final int OnSwipe_nestedScrollFlags = 11386;
        @StyleableRes
        public static final int OnSwipe_onTouchUp = 11387;
        @StyleableRes
        public static final int OnSwipe_touchAnchorId = 11388;
        @StyleableRes
        public static final int OnSwipe_touchAnchorSide = 11389;
        @StyleableRes
        public static final int OnSwipe_touchRegionId = 11390;
        @StyleableRes
        public static final int PageIndicatorView_dotColor = 11391;
        @StyleableRes
        public static final int PageIndicatorView_dotMargin = 11392;
        @StyleableRes
        public static final int PageIndicatorView_dotMarginBottom = 11393;
        @StyleableRes
        public static final int PageIndicatorView_dotMarginLeft = 11394;
        @StyleableRes
        public static final int PageIndicatorView_dotMarginRight = 11395;
        @StyleableRes
        public static final int PageIndicatorView_dotMarginTop = 11396;
        @StyleableRes
        public static final int PagerIndicatorLayout__bottomPadding = 11397;
        @StyleableRes
        public static final int PagerIndicatorLayout__leftPadding = 11398;
        @StyleableRes
        public static final int PagerIndicatorLayout__rightPadding = 11399;
        @StyleableRes
        public static final int PagerIndicatorLayout__spacing = 11400;
        @StyleableRes
        public static final int PagerIndicatorLayout__topPadding = 11401;
        @StyleableRes
        public static final int PopupWindow_android_popupAnimationStyle = 11402;
        @StyleableRes
        public static final int PopupWindow_android_popupBackground = 11403;
        @StyleableRes
        public static final int PopupWindow_overlapAnchor = 11404;
        @StyleableRes
        public static final int PopupWindowBackgroundState_state_above_anchor = 11405;
        @StyleableRes
        public static final int Preference_allowDividerAbove = 11406;
        @StyleableRes
        public static final int Preference_allowDividerBelow = 11407;
        @StyleableRes
        public static final int Preference_android_defaultValue = 11408;
        @StyleableRes
        public static final int Preference_android_dependency = 11409;
        @StyleableRes
        public static final int Preference_android_enabled = 11410;
        @StyleableRes
        public static final int Preference_android_fragment = 11411;
        @StyleableRes
        public static final int Preference_android_icon = 11412;
        @StyleableRes
        public static final int Preference_android_iconSpaceReserved = 11413;
        @StyleableRes
        public static final int Preference_android_key = 11414;
        @StyleableRes
        public static final int Preference_android_layout = 11415;
        @StyleableRes
        public static final int Preference_android_order = 11416;
        @StyleableRes
        public static final int Preference_android_persistent = 11417;
        @StyleableRes
        public static final int Preference_android_selectable = 11418;
        @StyleableRes
        public static final int Preference_android_shouldDisableView = 11419;
        @StyleableRes
        public static final int Preference_android_singleLineTitle = 11420;
        @StyleableRes
        public static final int Preference_android_summary = 11421;
        @StyleableRes
        public static final int Preference_android_title = 11422;
        @StyleableRes
        public static final int Preference_android_widgetLayout = 11423;
        @StyleableRes
        public static final int Preference_defaultValue = 11424;
        @StyleableRes
        public static final int Preference_dependency = 11425;
        @StyleableRes
        public static final int Preference_enableCopying = 11426;
        @StyleableRes
        public static final int Preference_enabled = 11427;
        @StyleableRes
        public static final int Preference_fragment = 11428;
        @StyleableRes
        public static final int Preference_icon = 11429;
        @StyleableRes
        public static final int Preference_iconSpaceReserved = 11430;
        @StyleableRes
        public static final int Preference_isPreferenceVisible = 11431;
        @StyleableRes
        public static final int Preference_key = 11432;
        @StyleableRes
        public static final int Preference_layout = 11433;
        @StyleableRes
        public static final int Preference_order = 11434;
        @StyleableRes
        public static final int Preference_persistent = 11435;
        @StyleableRes
        public static final int Preference_selectable = 11436;
        @StyleableRes
        public static final int Preference_shouldDisableView = 11437;
        @StyleableRes
        public static final int Preference_singleLineTitle = 11438;
        @StyleableRes
        public static final int Preference_summary = 11439;
        @StyleableRes
        public static final int Preference_title = 11440;
        @StyleableRes
        public static final int Preference_widgetLayout = 11441;
        @StyleableRes
        public static final int PreferenceFragment_allowDividerAfterLastItem = 11442;
        @StyleableRes
        public static final int PreferenceFragment_android_divider = 11443;
        @StyleableRes
        public static final int PreferenceFragment_android_dividerHeight = 11444;
        @StyleableRes
        public static final int PreferenceFragment_android_layout = 11445;
        @StyleableRes
        public static final int PreferenceFragmentCompat_allowDividerAfterLastItem = 11446;
        @StyleableRes
        public static final int PreferenceFragmentCompat_android_divider = 11447;
        @StyleableRes
        public static final int PreferenceFragmentCompat_android_dividerHeight = 11448;
        @StyleableRes
        public static final int PreferenceFragmentCompat_android_layout = 11449;
        @StyleableRes
        public static final int PreferenceGroup_android_orderingFromXml = 11450;
        @StyleableRes
        public static final int PreferenceGroup_initialExpandedChildrenCount = 11451;
        @StyleableRes
        public static final int PreferenceGroup_orderingFromXml = 11452;
        @StyleableRes
        public static final int PreferenceImageView_android_maxHeight = 11453;
        @StyleableRes
        public static final int PreferenceImageView_android_maxWidth = 11454;
        @StyleableRes
        public static final int PreferenceImageView_maxHeight = 11455;
        @StyleableRes
        public static final int PreferenceImageView_maxWidth = 11456;
        @StyleableRes
        public static final int PreferenceTheme_checkBoxPreferenceStyle = 11457;
        @StyleableRes
        public static final int PreferenceTheme_dialogPreferenceStyle = 11458;
        @StyleableRes
        public static final int PreferenceTheme_dropdownPreferenceStyle = 11459;
        @StyleableRes
        public static final int PreferenceTheme_editTextPreferenceStyle = 11460;
        @StyleableRes
        public static final int PreferenceTheme_preferenceCategoryStyle = 11461;
        @StyleableRes
        public static final int PreferenceTheme_preferenceCategoryTitleTextAppearance = 11462;
        @StyleableRes
        public static final int PreferenceTheme_preferenceCategoryTitleTextColor = 11463;
        @StyleableRes
        public static final int PreferenceTheme_preferenceFragmentCompatStyle = 11464;
        @StyleableRes
        public static final int PreferenceTheme_preferenceFragmentListStyle = 11465;
        @StyleableRes
        public static final int PreferenceTheme_preferenceFragmentStyle = 11466;
        @StyleableRes
        public static final int PreferenceTheme_preferenceInformationStyle = 11467;
        @StyleableRes
        public static final int PreferenceTheme_preferenceScreenStyle = 11468;
        @StyleableRes
        public static final int PreferenceTheme_preferenceStyle = 11469;
        @StyleableRes
        public static final int PreferenceTheme_preferenceTheme = 11470;
        @StyleableRes
        public static final int PreferenceTheme_seekBarPreferenceStyle = 11471;
        @StyleableRes
        public static final int PreferenceTheme_switchPreferenceCompatStyle = 11472;
        @StyleableRes
        public static final int PreferenceTheme_switchPreferenceStyle = 11473;
        @StyleableRes
        public static final int PropertySet_android_alpha = 11474;
        @StyleableRes
        public static final int PropertySet_android_visibility = 11475;
        @StyleableRes
        public static final int PropertySet_layout_constraintTag = 11476;
        @StyleableRes
        public static final int PropertySet_motionProgress = 11477;
        @StyleableRes
        public static final int PropertySet_visibilityMode = 11478;
        @StyleableRes
        public static final int RadialViewGroup_materialCircleRadius = 11479;
        @StyleableRes
        public static final int RangeSlider_minSeparation = 11480;
        @StyleableRes
        public static final int RangeSlider_values = 11481;
        @StyleableRes
        public static final int RecycleListView_paddingBottomNoButtons = 11482;
        @StyleableRes
        public static final int RecycleListView_paddingTopNoTitle = 11483;
        @StyleableRes
        public static final int RecyclerView_android_clipToPadding = 11484;
        @StyleableRes
        public static final int RecyclerView_android_descendantFocusability = 11485;
        @StyleableRes
        public static final int RecyclerView_android_orientation = 11486;
        @StyleableRes
        public static final int RecyclerView_fastScrollEnabled = 11487;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 11488;
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 11489;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 12750;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 12751;
        @StyleableRes
        public static final int RecyclerView_layoutManager = 12752;
        @StyleableRes
        public static final int RecyclerView_reverseLayout = 12753;
        @StyleableRes
        public static final int RecyclerView_spanCount = 12754;
        @StyleableRes
        public static final int RecyclerView_stackFromEnd = 12755;
        @StyleableRes
        public static final int RotateLoading_loading_color = 12756;
        @StyleableRes
        public static final int RotateLoading_loading_width = 12757;
        @StyleableRes
        public static final int RotateLoading_shadow_position = 12758;
        @StyleableRes
        public static final int ScrimInsetsFrameLayout_insetForeground = 12759;
        @StyleableRes
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 12760;
        @StyleableRes
        public static final int SearchBar_android_hint = 12761;
        @StyleableRes
        public static final int SearchBar_android_text = 12762;
        @StyleableRes
        public static final int SearchBar_android_textAppearance = 12763;
        @StyleableRes
        public static final int SearchBar_backgroundTint = 12764;
        @StyleableRes
        public static final int SearchBar_defaultMarginsEnabled = 12765;
        @StyleableRes
        public static final int SearchBar_defaultScrollFlagsEnabled = 12766;
        @StyleableRes
        public static final int SearchBar_elevation = 12767;
        @StyleableRes
        public static final int SearchBar_forceDefaultNavigationOnClickListener = 12768;
        @StyleableRes
        public static final int SearchBar_hideNavigationIcon = 12769;
        @StyleableRes
        public static final int SearchBar_navigationIconTint = 12770;
        @StyleableRes
        public static final int SearchBar_strokeColor = 12771;
        @StyleableRes
        public static final int SearchBar_strokeWidth = 12772;
        @StyleableRes
        public static final int SearchBar_tintNavigationIcon = 12773;
        @StyleableRes
        public static final int SearchView_android_focusable = 12774;
        @StyleableRes
        public static final int SearchView_android_hint = 12775;
        @StyleableRes
        public static final int SearchView_android_imeOptions = 12776;
        @StyleableRes
        public static final int SearchView_android_inputType = 12777;
        @StyleableRes
        public static final int SearchView_android_maxWidth = 12778;
        @StyleableRes
        public static final int SearchView_android_text = 12779;
        @StyleableRes
        public static final int SearchView_android_textAppearance = 12780;
        @StyleableRes
        public static final int SearchView_animateMenuItems = 12781;
        @StyleableRes
        public static final int SearchView_animateNavigationIcon = 12782;
        @StyleableRes
        public static final int SearchView_autoShowKeyboard = 12783;
        @StyleableRes
        public static final int SearchView_backHandlingEnabled = 12784;
        @StyleableRes
        public static final int SearchView_backgroundTint = 12785;
        @StyleableRes
        public static final int SearchView_closeIcon = 12786;
        @StyleableRes
        public static final int SearchView_commitIcon = 12787;
        @StyleableRes
        public static final int SearchView_defaultQueryHint = 12788;
        @StyleableRes
        public static final int SearchView_goIcon = 12789;
        @StyleableRes
        public static final int SearchView_headerLayout = 12790;
        @StyleableRes
        public static final int SearchView_hideNavigationIcon = 12791;
        @StyleableRes
        public static final int SearchView_iconifiedByDefault = 12792;
        @StyleableRes
        public static final int SearchView_layout = 12793;
        @StyleableRes
        public static final int SearchView_queryBackground = 12794;
        @StyleableRes
        public static final int SearchView_queryHint = 12795;
        @StyleableRes
        public static final int SearchView_searchHintIcon = 12796;
        @StyleableRes
        public static final int SearchView_searchIcon = 12797;
        @StyleableRes
        public static final int SearchView_searchPrefixText = 12798;
        @StyleableRes
        public static final int SearchView_submitBackground = 12799;
        @StyleableRes
        public static final int SearchView_suggestionRowLayout = 12800;
        @StyleableRes
        public static final int SearchView_useDrawerArrowDrawable = 12801;
        @StyleableRes
        public static final int SearchView_voiceIcon = 12802;
        @StyleableRes
        public static final int SeekBarPreference_adjustable = 12803;
        @StyleableRes
        public static final int SeekBarPreference_android_layout = 12804;
        @StyleableRes
        public static final int SeekBarPreference_android_max = 12805;
        @StyleableRes
        public static final int SeekBarPreference_min = 12806;
        @StyleableRes
        public static final int SeekBarPreference_seekBarIncrement = 12807;
        @StyleableRes
        public static final int SeekBarPreference_showSeekBarValue = 12808;
        @StyleableRes
        public static final int SeekBarPreference_updatesContinuously = 12809;
        @StyleableRes
        public static final int ShadowLayout_yc_bottomShow = 12810;
        @StyleableRes
        public static final int ShadowLayout_yc_cornerRadius = 12811;
        @StyleableRes
        public static final int ShadowLayout_yc_dx = 12812;
        @StyleableRes
        public static final int ShadowLayout_yc_dy = 12813;
        @StyleableRes
        public static final int ShadowLayout_yc_leftShow = 12814;
        @StyleableRes
        public static final int ShadowLayout_yc_rightShow = 12815;
        @StyleableRes
        public static final int ShadowLayout_yc_shadowColor = 12816;
        @StyleableRes
        public static final int ShadowLayout_yc_shadowLimit = 12817;
        @StyleableRes
        public static final int ShadowLayout_yc_topShow = 12818;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamily = 12819;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 12820;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomRight = 12821;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopLeft = 12822;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopRight = 12823;
        @StyleableRes
        public static final int ShapeAppearance_cornerSize = 12824;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeBottomLeft = 12825;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeBottomRight = 12826;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeTopLeft = 12827;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeTopRight = 12828;
        @StyleableRes
        public static final int ShapeableImageView_contentPadding = 12829;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingBottom = 12830;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingEnd = 12831;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingLeft = 12832;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingRight = 12833;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingStart = 12834;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingTop = 12835;
        @StyleableRes
        public static final int ShapeableImageView_shapeAppearance = 12836;
        @StyleableRes
        public static final int ShapeableImageView_shapeAppearanceOverlay = 12837;
        @StyleableRes
        public static final int ShapeableImageView_strokeColor = 12838;
        @StyleableRes
        public static final int ShapeableImageView_strokeWidth = 12839;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_auto_start = 12840;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_base_alpha = 12841;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_base_color = 12842;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_clip_to_children = 12843;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_colored = 12844;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_direction = 12845;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_dropoff = 12846;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_duration = 12847;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_fixed_height = 12848;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_fixed_width = 12849;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_height_ratio = 12850;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_highlight_alpha = 12851;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_highlight_color = 12852;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_intensity = 12853;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_repeat_count = 12854;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_repeat_delay = 12855;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_repeat_mode = 12856;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_shape = 12857;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_tilt = 12858;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_width_ratio = 12859;
        @StyleableRes
        public static final int ShoppingListAddButton__isIcon = 12860;
        @StyleableRes
        public static final int SideSheetBehavior_Layout_android_elevation = 12861;
        @StyleableRes
        public static final int SideSheetBehavior_Layout_android_maxHeight = 12862;
        @StyleableRes
        public static final int SideSheetBehavior_Layout_android_maxWidth = 12863;
        @StyleableRes
        public static final int SideSheetBehavior_Layout_backgroundTint = 12864;
        @StyleableRes
        public static final int SideSheetBehavior_Layout_behavior_draggable = 12865;
        @StyleableRes
        public static final int SideSheetBehavior_Layout_coplanarSiblingViewId = 12866;
        @StyleableRes
        public static final int SideSheetBehavior_Layout_shapeAppearance = 12867;
        @StyleableRes
        public static final int SideSheetBehavior_Layout_shapeAppearanceOverlay = 12868;
        @StyleableRes
        public static final int SignInButton_buttonSize = 12869;
        @StyleableRes
        public static final int SignInButton_colorScheme = 12870;
        @StyleableRes
        public static final int SignInButton_scopeUris = 12871;
        @StyleableRes
        public static final int Slider_android_enabled = 12872;
        @StyleableRes
        public static final int Slider_android_stepSize = 12873;
        @StyleableRes
        public static final int Slider_android_value = 12874;
        @StyleableRes
        public static final int Slider_android_valueFrom = 12875;
        @StyleableRes
        public static final int Slider_android_valueTo = 12876;
        @StyleableRes
        public static final int Slider_haloColor = 12877;
        @StyleableRes
        public static final int Slider_haloRadius = 12878;
        @StyleableRes
        public static final int Slider_labelBehavior = 12879;
        @StyleableRes
        public static final int Slider_labelStyle = 12880;
        @StyleableRes
        public static final int Slider_minTouchTargetSize = 12881;
        @StyleableRes
        public static final int Slider_thumbColor = 12882;
        @StyleableRes
        public static final int Slider_thumbElevation = 12883;
        @StyleableRes
        public static final int Slider_thumbHeight = 12884;
        @StyleableRes
        public static final int Slider_thumbRadius = 12885;
        @StyleableRes
        public static final int Slider_thumbStrokeColor = 12886;
        @StyleableRes
        public static final int Slider_thumbStrokeWidth = 12887;
        @StyleableRes
        public static final int Slider_thumbTrackGapSize = 12888;
        @StyleableRes
        public static final int Slider_thumbWidth = 12889;
        @StyleableRes
        public static final int Slider_tickColor = 12890;
        @StyleableRes
        public static final int Slider_tickColorActive = 12891;
        @StyleableRes
        public static final int Slider_tickColorInactive = 12892;
        @StyleableRes
        public static final int Slider_tickRadiusActive = 12893;
        @StyleableRes
        public static final int Slider_tickRadiusInactive = 12894;
        @StyleableRes
        public static final int Slider_tickVisible = 12895;
        @StyleableRes
        public static final int Slider_trackColor = 12896;
        @StyleableRes
        public static final int Slider_trackColorActive = 12897;
        @StyleableRes
        public static final int Slider_trackColorInactive = 12898;
        @StyleableRes
        public static final int Slider_trackHeight = 12899;
        @StyleableRes
        public static final int Slider_trackInsideCornerSize = 12900;
        @StyleableRes
        public static final int Slider_trackStopIndicatorSize = 12901;
        @StyleableRes
        public static final int Snackbar_snackbarButtonStyle = 12902;
        @StyleableRes
        public static final int Snackbar_snackbarStyle = 12903;
        @StyleableRes
        public static final int Snackbar_snackbarTextViewStyle = 12904;
        @StyleableRes
        public static final int SnackbarLayout_actionTextColorAlpha = 12905;
        @StyleableRes
        public static final int SnackbarLayout_android_maxWidth = 12906;
        @StyleableRes
        public static final int SnackbarLayout_animationMode = 12907;
        @StyleableRes
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 12908;
        @StyleableRes
        public static final int SnackbarLayout_backgroundTint = 12909;
        @StyleableRes
        public static final int SnackbarLayout_backgroundTintMode = 12910;
        @StyleableRes
        public static final int SnackbarLayout_elevation = 12911;
        @StyleableRes
        public static final int SnackbarLayout_maxActionInlineWidth = 12912;
        @StyleableRes
        public static final int SnackbarLayout_shapeAppearance = 12913;
        @StyleableRes
        public static final int SnackbarLayout_shapeAppearanceOverlay = 12914;
        @StyleableRes
        public static final int Spinner_android_dropDownWidth = 12915;
        @StyleableRes
        public static final int Spinner_android_entries = 12916;
        @StyleableRes
        public static final int Spinner_android_popupBackground = 12917;
        @StyleableRes
        public static final int Spinner_android_prompt = 12918;
        @StyleableRes
        public static final int Spinner_popupTheme = 12919;
        @StyleableRes
        public static final int State_android_id = 12920;
        @StyleableRes
        public static final int State_constraints = 12921;
        @StyleableRes
        public static final int StateListDrawable_android_constantSize = 12922;
        @StyleableRes
        public static final int StateListDrawable_android_dither = 12923;
        @StyleableRes
        public static final int StateListDrawable_android_enterFadeDuration = 12924;
        @StyleableRes
        public static final int StateListDrawable_android_exitFadeDuration = 12925;
        @StyleableRes
        public static final int StateListDrawable_android_variablePadding = 12926;
        @StyleableRes
        public static final int StateListDrawable_android_visible = 12927;
        @StyleableRes
        public static final int StateListDrawableItem_android_drawable = 12928;
        @StyleableRes
        public static final int StateSet_defaultState = 12929;
        @StyleableRes
        public static final int SwitchCompat_android_textOff = 12930;
        @StyleableRes
        public static final int SwitchCompat_android_textOn = 12931;
        @StyleableRes
        public static final int SwitchCompat_android_thumb = 12932;
        @StyleableRes
        public static final int SwitchCompat_showText = 12933;
        @StyleableRes
        public static final int SwitchCompat_splitTrack = 12934;
        @StyleableRes
        public static final int SwitchCompat_switchMinWidth = 12935;
        @StyleableRes
        public static final int SwitchCompat_switchPadding = 12936;
        @StyleableRes
        public static final int SwitchCompat_switchTextAppearance = 12937;
        @StyleableRes
        public static final int SwitchCompat_thumbTextPadding = 12938;
        @StyleableRes
        public static final int SwitchCompat_thumbTint = 12939;
        @StyleableRes
        public static final int SwitchCompat_thumbTintMode = 12940;
        @StyleableRes
        public static final int SwitchCompat_track = 12941;
        @StyleableRes
        public static final int SwitchCompat_trackTint = 12942;
        @StyleableRes
        public static final int SwitchCompat_trackTintMode = 12943;
        @StyleableRes
        public static final int SwitchMaterial_useMaterialThemeColors = 12944;
        @StyleableRes
        public static final int SwitchPreference_android_disableDependentsState = 12945;
        @StyleableRes
        public static final int SwitchPreferenceCompat_android_disableDependentsState = 12955;
        @StyleableRes
        public static final int SwitchPreferenceCompat_android_summaryOff = 12956;
        @StyleableRes
        public static final int SwitchPreferenceCompat_android_summaryOn = 12957;
        @StyleableRes
        public static final int SwitchPreferenceCompat_android_switchTextOff = 12958;
        @StyleableRes
        public static final int SwitchPreferenceCompat_android_switchTextOn = 12959;
        @StyleableRes
        public static final int SwitchPreferenceCompat_disableDependentsState = 12960;
        @StyleableRes
        public static final int SwitchPreferenceCompat_summaryOff = 12961;
        @StyleableRes
        public static final int SwitchPreferenceCompat_summaryOn = 12962;
        @StyleableRes
        public static final int SwitchPreferenceCompat_switchTextOff = 12963;
        @StyleableRes
        public static final int SwitchPreferenceCompat_switchTextOn = 12964;
        @StyleableRes
        public static final int SwitchPreference_android_summaryOn = 11678;
        @StyleableRes
        public static final int SwitchPreference_android_summaryOff = 11677;
        @StyleableRes
        public static final int SwitchPreference_android_switchTextOn = 11680;
        @StyleableRes
        public static final int SwitchPreference_android_switchTextOff = 11679;
        @StyleableRes
        public static final int SwitchPreference_disableDependentsState = 11681;
        @StyleableRes
        public static final int SwitchPreference_summaryOff = 11682;
        @StyleableRes
        public static final int SwitchPreference_summaryOn = 11683;
        @StyleableRes
        public static final int SwitchPreference_switchTextOff = 11684;
        @StyleableRes
        public static final int SwitchPreference_switchTextOn = 11685;
        @StyleableRes
        public static final int TabItem_android_text = 11698;
        @StyleableRes
        public static final int TabItem_android_icon = 11696;
        @StyleableRes
        public static final int TabItem_android_layout = 11697;
        @StyleableRes
        public static final int TabLayout_tabBackground = 11699;
        @StyleableRes
        public static final int TabLayout_tabContentStart = 11700;
        @StyleableRes
        public static final int TabLayout_tabGravity = 11701;
        @StyleableRes
        public static final int TabLayout_tabIconTint = 11702;
        @StyleableRes
        public static final int TabLayout_tabIconTintMode = 11703;
        @StyleableRes
        public static final int TabLayout_tabIndicator = 11704;
        @StyleableRes
        public static final int TabLayout_tabIndicatorAnimationDuration = 11705;
        @StyleableRes
        public static final int TabLayout_tabIndicatorAnimationMode = 11706;
        @StyleableRes
        public static final int TabLayout_tabIndicatorColor = 11707;
        @StyleableRes
        public static final int TabLayout_tabIndicatorFullWidth = 11708;
        @StyleableRes
        public static final int TabLayout_tabIndicatorGravity = 11709;
        @StyleableRes
        public static final int TabLayout_tabIndicatorHeight = 11710;
        @StyleableRes
        public static final int TabLayout_tabInlineLabel = 11711;
        @StyleableRes
        public static final int TabLayout_tabMaxWidth = 11712;
        @StyleableRes
        public static final int TabLayout_tabMinWidth = 11713;
        @StyleableRes
        public static final int TabLayout_tabMode = 11714;
        @StyleableRes
        public static final int TabLayout_tabPadding = 11715;
        @StyleableRes
        public static final int TabLayout_tabPaddingBottom = 11716;
        @StyleableRes
        public static final int TabLayout_tabPaddingEnd = 11717;
        @StyleableRes
        public static final int TabLayout_tabPaddingStart = 11718;
        @StyleableRes
        public static final int TabLayout_tabPaddingTop = 11719;
        @StyleableRes
        public static final int TabLayout_tabRippleColor = 11720;
        @StyleableRes
        public static final int TabLayout_tabSelectedTextAppearance = 11721;
        @StyleableRes
        public static final int TabLayout_tabSelectedTextColor = 11722;
        @StyleableRes
        public static final int TabLayout_tabTextAppearance = 11723;
        @StyleableRes
        public static final int TabLayout_tabTextColor = 11724;
        @StyleableRes
        public static final int TabLayout_tabUnboundedRipple = 11725;
        @StyleableRes
        public static final int TextAppearance_android_textSize = 11735;
        @StyleableRes
        public static final int TextAppearance_android_typeface = 11737;
        @StyleableRes
        public static final int TextAppearance_android_fontFamily = 11726;
        @StyleableRes
        public static final int TextAppearance_android_textColor = 11731;
        @StyleableRes
        public static final int TextAppearance_android_textColorHint = 11732;
        @StyleableRes
        public static final int TextAppearance_android_textColorLink = 11733;
        @StyleableRes
        public static final int TextAppearance_android_textStyle = 11736;
        @StyleableRes
        public static final int TextAppearance_android_textFontWeight = 11734;
        @StyleableRes
        public static final int TextAppearance_android_shadowColor = 11727;
        @StyleableRes
        public static final int TextAppearance_android_shadowDx = 11728;
        @StyleableRes
        public static final int TextAppearance_android_shadowDy = 11729;
        @StyleableRes
        public static final int TextAppearance_android_shadowRadius = 11730;
        @StyleableRes
        public static final int TextAppearance_fontFamily = 11738;
        @StyleableRes
        public static final int TextAppearance_fontVariationSettings = 11739;
        @StyleableRes
        public static final int TextAppearance_textAllCaps = 11740;
        @StyleableRes
        public static final int TextAppearance_textLocale = 11741;
        @StyleableRes
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 11742;
        @StyleableRes
        public static final int TextInputLayout_android_textColorHint = 11749;
        @StyleableRes
        public static final int TextInputLayout_android_hint = 11744;
        @StyleableRes
        public static final int TextInputLayout_android_enabled = 11743;
        @StyleableRes
        public static final int TextInputLayout_android_minWidth = 11748;
        @StyleableRes
        public static final int TextInputLayout_android_maxWidth = 11746;
        @StyleableRes
        public static final int TextInputLayout_android_minEms = 11747;
        @StyleableRes
        public static final int TextInputLayout_android_maxEms = 11745;
        @StyleableRes
        public static final int TextInputLayout_boxBackgroundColor = 11750;
        @StyleableRes
        public static final int TextInputLayout_boxBackgroundMode = 11751;
        @StyleableRes
        public static final int TextInputLayout_boxCollapsedPaddingTop = 11752;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 11753;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 11754;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 11755;
        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusTopStart = 11756;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeColor = 11757;
        @StyleableRes
        public static final int TextInputLayout_boxStrokeErrorColor = 11758;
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
        @StyleableRes
        public static final int ThemeEnforcement_android_textAppearance = 13086;
        @StyleableRes
        public static final int ThemeEnforcement_enforceMaterialTheme = 13087;
        @StyleableRes
        public static final int ThemeEnforcement_enforceTextAppearance = 13088;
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
        @StyleableRes
        public static final int Badge_autoAdjustToWithinGrandparentBounds = 10193;
        @StyleableRes
        public static final int Badge_backgroundColor = 10194;
        @StyleableRes
        public static final int Badge_badgeGravity = 10195;
        @StyleableRes
        public static final int Badge_badgeHeight = 10196;
        @StyleableRes
        public static final int Badge_badgeRadius = 10197;
        @StyleableRes
        public static final int Badge_badgeShapeAppearance = 10198;
        @StyleableRes
        public static final int Badge_badgeShapeAppearanceOverlay = 10199;
        @StyleableRes
        public static final int Badge_badgeText = 10200;
        @StyleableRes
        public static final int Badge_badgeTextAppearance = 10201;
        @StyleableRes
        public static final int Badge_badgeTextColor = 10202;
        @StyleableRes
        public static final int Badge_badgeVerticalPadding = 10203;
        @StyleableRes
        public static final int Badge_badgeWidePadding = 10204;
        @StyleableRes
        public static final int Badge_badgeWidth = 10205;
        @StyleableRes
        public static final int Badge_badgeWithTextHeight = 10206;
        @StyleableRes
        public static final int Badge_badgeWithTextRadius = 10207;
        @StyleableRes
        public static final int Badge_badgeWithTextShapeAppearance = 10208;
        @StyleableRes
        public static final int Badge_badgeWithTextShapeAppearanceOverlay = 10209;
        @StyleableRes
        public static final int Badge_badgeWithTextWidth = 10210;
        @StyleableRes
        public static final int Badge_horizontalOffset = 10211;
        @StyleableRes
        public static final int Badge_horizontalOffsetWithText = 10212;
        @StyleableRes
        public static final int Badge_largeFontVerticalOffsetAdjustment = 10213;
        @StyleableRes
        public static final int Badge_maxCharacterCount = 10214;
        @StyleableRes
        public static final int Badge_maxNumber = 10215;
        @StyleableRes
        public static final int Badge_number = 10216;
        @StyleableRes
        public static final int Badge_offsetAlignmentMode = 10217;
        @StyleableRes
        public static final int Badge_verticalOffset = 10218;
        @StyleableRes
        public static final int Badge_verticalOffsetWithText = 10219;
        @StyleableRes
        public static final int BadgeIconLayout__vBadgeFillColor = 10224;
        @StyleableRes
        public static final int BadgeIconLayout__vBadgeFontSize = 10225;
        @StyleableRes
        public static final int BadgeIconLayout__vBadgeGravity = 10226;
        @StyleableRes
        public static final int BadgeIconLayout__vBadgePaddingRightLeft = 10227;
        @StyleableRes
        public static final int BadgeIconLayout__vBadgePaddingTopBottom = 10228;
        @StyleableRes
        public static final int BadgeIconLayout__vBadgeRadius = 10229;
        @StyleableRes
        public static final int BadgeIconLayout__vBadgeRadiusThreeChars = 10230;
        @StyleableRes
        public static final int BadgeIconLayout__vBadgeTextPadding = 10231;
        @StyleableRes
        public static final int BaseProgressIndicator_android_indeterminate = 10232;
        @StyleableRes
        public static final int BaseProgressIndicator_hideAnimationBehavior = 10233;
        @StyleableRes
        public static final int BaseProgressIndicator_indicatorColor = 10234;
        @StyleableRes
        public static final int BaseProgressIndicator_indicatorTrackGapSize = 10235;
        @StyleableRes
        public static final int BaseProgressIndicator_minHideDelay = 10236;
        @StyleableRes
        public static final int BaseProgressIndicator_showAnimationBehavior = 10237;
        @StyleableRes
        public static final int BaseProgressIndicator_showDelay = 10238;
        @StyleableRes
        public static final int BaseProgressIndicator_trackColor = 10239;
        @StyleableRes
        public static final int BaseProgressIndicator_trackCornerRadius = 10240;
        @StyleableRes
        public static final int BaseProgressIndicator_trackThickness = 10241;
        @StyleableRes
        public static final int BlurView_blurOverlayColor = 10242;
        @StyleableRes
        public static final int BottomAppBar_addElevationShadow = 10243;
        @StyleableRes
        public static final int BottomAppBar_backgroundTint = 10244;
        @StyleableRes
        public static final int BottomAppBar_elevation = 10245;
        @StyleableRes
        public static final int BottomAppBar_fabAlignmentMode = 10246;
        @StyleableRes
        public static final int BottomAppBar_fabAlignmentModeEndMargin = 10247;
        @StyleableRes
        public static final int BottomAppBar_fabAnchorMode = 10248;
        @StyleableRes
        public static final int BottomAppBar_fabAnimationMode = 10249;
        @StyleableRes
        public static final int BottomAppBar_fabCradleMargin = 10250;
        @StyleableRes
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 10251;
        @StyleableRes
        public static final int BottomAppBar_fabCradleVerticalOffset = 10252;
        @StyleableRes
        public static final int BottomAppBar_hideOnScroll = 10253;
        @StyleableRes
        public static final int BottomAppBar_menuAlignmentMode = 10254;
        @StyleableRes
        public static final int BottomAppBar_navigationIconTint = 10255;
        @StyleableRes
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 10256;
        @StyleableRes
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 10257;
        @StyleableRes
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 10258;
        @StyleableRes
        public static final int BottomAppBar_removeEmbeddedFabElevation = 10259;
        @StyleableRes
        public static final int BottomNavigationView_android_minHeight = 10260;
        @StyleableRes
        public static final int BottomNavigationView_compatShadowEnabled = 10261;
        @StyleableRes
        public static final int BottomNavigationView_elevation = 10262;
        @StyleableRes
        public static final int BottomNavigationView_itemBackground = 10263;
        @StyleableRes
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 10264;
        @StyleableRes
        public static final int BottomNavigationView_itemIconTint = 10265;
        @StyleableRes
        public static final int BottomNavigationView_itemTextColor = 10266;
        @StyleableRes
        public static final int BottomNavigationView_menu = 10267;
        @StyleableRes
        public static final int BottomNavigationView_shapeAppearance = 10268;
        @StyleableRes
        public static final int BottomNavigationView_shapeAppearanceOverlay = 10269;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_android_elevation = 10270;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_android_maxHeight = 10271;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_android_maxWidth = 10272;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_backgroundTint = 10273;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 10274;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 10275;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 10276;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 10277;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 10278;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 10279;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 10280;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_significantVelocityThreshold = 10281;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 10282;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 10283;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_marginLeftSystemWindowInsets = 10284;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_marginRightSystemWindowInsets = 10285;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_marginTopSystemWindowInsets = 10286;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 10287;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 10288;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 10289;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 10290;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 10291;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 10292;
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_shouldRemoveExpandedCorners = 10293;
        @StyleableRes
        public static final int ButtonBarLayout_allowStacking = 10294;
        @StyleableRes
        public static final int Capability_queryPatterns = 10295;
        @StyleableRes
        public static final int Capability_shortcutMatchRequired = 10296;
        @StyleableRes
        public static final int CardView_android_minHeight = 10297;
        @StyleableRes
        public static final int CardView_android_minWidth = 10298;
        @StyleableRes
        public static final int CardView_cardBackgroundColor = 10299;
        @StyleableRes
        public static final int CardView_cardCornerRadius = 10300;
        @StyleableRes
        public static final int CardView_cardElevation = 10301;
        @StyleableRes
        public static final int CardView_cardMaxElevation = 10302;
        @StyleableRes
        public static final int CardView_cardPreventCornerOverlap = 10303;
        @StyleableRes
        public static final int CardView_cardUseCompatPadding = 10304;
        @StyleableRes
        public static final int CardView_contentPadding = 10305;
        @StyleableRes
        public static final int CardView_contentPaddingBottom = 10306;
        @StyleableRes
        public static final int CardView_contentPaddingLeft = 10307;
        @StyleableRes
        public static final int CardView_contentPaddingRight = 10308;
        @StyleableRes
        public static final int CardView_contentPaddingTop = 10309;
        @StyleableRes
        public static final int Carousel_carousel_alignment = 10310;
        @StyleableRes
        public static final int CheckBoxPreference_android_disableDependentsState = 10311;
        @StyleableRes
        public static final int CheckBoxPreference_android_summaryOff = 10312;
        @StyleableRes
        public static final int CheckBoxPreference_android_summaryOn = 10313;
        @StyleableRes
        public static final int CheckBoxPreference_disableDependentsState = 10314;
        @StyleableRes
        public static final int CheckBoxPreference_summaryOff = 10315;
        @StyleableRes
        public static final int CheckBoxPreference_summaryOn = 10316;
        @StyleableRes
        public static final int CheckedTextView_android_checkMark = 10317;
        @StyleableRes
        public static final int CheckedTextView_checkMarkCompat = 10318;
        @StyleableRes
        public static final int CheckedTextView_checkMarkTint = 10319;
        @StyleableRes
        public static final int CheckedTextView_checkMarkTintMode = 10320;
        @StyleableRes
        public static final int Chip_android_checkable = 10321;
        @StyleableRes
        public static final int Chip_android_ellipsize = 10322;
        @StyleableRes
        public static final int Chip_android_maxWidth = 10323;
        @StyleableRes
        public static final int Chip_android_text = 10324;
        @StyleableRes
        public static final int Chip_android_textAppearance = 10325;
        @StyleableRes
        public static final int Chip_android_textColor = 10326;
        @StyleableRes
        public static final int Chip_android_textSize = 10327;
        @StyleableRes
        public static final int Chip_checkedIcon = 10328;
        @StyleableRes
        public static final int Chip_checkedIconEnabled = 10329;
        @StyleableRes
        public static final int Chip_checkedIconTint = 10330;
        @StyleableRes
        public static final int Chip_checkedIconVisible = 10331;
        @StyleableRes
        public static final int Chip_chipBackgroundColor = 10332;
        @StyleableRes
        public static final int Chip_chipCornerRadius = 10333;
        @StyleableRes
        public static final int Chip_chipEndPadding = 10334;
        @StyleableRes
        public static final int Chip_chipIcon = 10335;
        @StyleableRes
        public static final int Chip_chipIconEnabled = 10336;
        @StyleableRes
        public static final int Chip_chipIconSize = 10337;
        @StyleableRes
        public static final int Chip_chipIconTint = 10338;
        @StyleableRes
        public static final int Chip_chipIconVisible = 10339;
        @StyleableRes
        public static final int Chip_chipMinHeight = 10340;
        @StyleableRes
        public static final int Chip_chipMinTouchTargetSize = 10341;
        @StyleableRes
        public static final int Chip_chipStartPadding = 10342;
        @StyleableRes
        public static final int Chip_chipStrokeColor = 10343;
        @StyleableRes
        public static final int Chip_chipStrokeWidth = 10344;
        @StyleableRes
        public static final int Chip_chipSurfaceColor = 10345;
        @StyleableRes
        public static final int Chip_closeIcon = 10346;
        @StyleableRes
        public static final int Chip_closeIconEnabled = 10347;
        @StyleableRes
        public static final int Chip_closeIconEndPadding = 10348;
        @StyleableRes
        public static final int Chip_closeIconSize = 10349;
        @StyleableRes
        public static final int Chip_closeIconStartPadding = 10350;
        @StyleableRes
        public static final int Chip_closeIconTint = 10351;
        @StyleableRes
        public static final int Chip_closeIconVisible = 10352;
        @StyleableRes
        public static final int Chip_ensureMinTouchTargetSize = 10353;
        @StyleableRes
        public static final int Chip_hideMotionSpec = 10354;
        @StyleableRes
        public static final int Chip_iconEndPadding = 10355;
        @StyleableRes
        public static final int Chip_iconStartPadding = 10356;
        @StyleableRes
        public static final int Chip_rippleColor = 10357;
        @StyleableRes
        public static final int Chip_shapeAppearance = 10358;
        @StyleableRes
        public static final int Chip_shapeAppearanceOverlay = 10359;
        @StyleableRes
        public static final int Chip_showMotionSpec = 10360;
        @StyleableRes
        public static final int Chip_textEndPadding = 10361;
        @StyleableRes
        public static final int Chip_textStartPadding = 10362;
        @StyleableRes
        public static final int ChipGroup_checkedChip = 10363;
        @StyleableRes
        public static final int ChipGroup_chipSpacing = 10364;
        @StyleableRes
        public static final int ChipGroup_chipSpacingHorizontal = 10365;
        @StyleableRes
        public static final int ChipGroup_chipSpacingVertical = 10366;
        @StyleableRes
        public static final int ChipGroup_selectionRequired = 10367;
        @StyleableRes
        public static final int ChipGroup_singleLine = 10368;
        @StyleableRes
        public static final int ChipGroup_singleSelection = 10369;
        @StyleableRes
        public static final int CircularProgressIndicator_indicatorDirectionCircular = 10370;
        @StyleableRes
        public static final int CircularProgressIndicator_indicatorInset = 10371;
        @StyleableRes
        public static final int CircularProgressIndicator_indicatorSize = 10372;
        @StyleableRes
        public static final int ClockFaceView_clockFaceBackgroundColor = 10373;
        @StyleableRes
        public static final int ClockFaceView_clockNumberTextColor = 10374;
        @StyleableRes
        public static final int ClockHandView_clockHandColor = 10375;
        @StyleableRes
        public static final int ClockHandView_materialCircleRadius = 10376;
        @StyleableRes
        public static final int ClockHandView_selectorSize = 10377;
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 10402;
        @StyleableRes
        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 10403;
        @StyleableRes
        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 10378;
        @StyleableRes
        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 10379;
        @StyleableRes
        public static final int CollapsingToolbarLayout_collapsedTitleTextColor = 10380;
        @StyleableRes
        public static final int CollapsingToolbarLayout_contentScrim = 10381;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleGravity = 10382;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMargin = 10383;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 10384;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 10385;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 10386;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 10387;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 10388;
        @StyleableRes
        public static final int CollapsingToolbarLayout_expandedTitleTextColor = 10389;
        @StyleableRes
        public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 10390;
        @StyleableRes
        public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 10391;
        @StyleableRes
        public static final int CollapsingToolbarLayout_maxLines = 10392;
        @StyleableRes
        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 10393;
        @StyleableRes
        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 10394;
        @StyleableRes
        public static final int CollapsingToolbarLayout_statusBarScrim = 10395;
        @StyleableRes
        public static final int CollapsingToolbarLayout_title = 10396;
        @StyleableRes
        public static final int CollapsingToolbarLayout_titleCollapseMode = 10397;
        @StyleableRes
        public static final int CollapsingToolbarLayout_titleEnabled = 10398;
        @StyleableRes
        public static final int CollapsingToolbarLayout_titlePositionInterpolator = 10399;
        @StyleableRes
        public static final int CollapsingToolbarLayout_titleTextEllipsize = 10400;
        @StyleableRes
        public static final int CollapsingToolbarLayout_toolbarId = 10401;
        @StyleableRes
        public static final int ColorStateListItem_alpha = 10404;
        @StyleableRes
        public static final int ColorStateListItem_android_alpha = 10405;
        @StyleableRes
        public static final int ColorStateListItem_android_color = 10406;
        @StyleableRes
        public static final int ColorStateListItem_android_lStar = 10407;
        @StyleableRes
        public static final int ColorStateListItem_lStar = 10408;
        @StyleableRes
        public static final int CompoundButton_android_button = 10409;
        @StyleableRes
        public static final int CompoundButton_buttonCompat = 10410;
        @StyleableRes
        public static final int CompoundButton_buttonTint = 10411;
        @StyleableRes
        public static final int CompoundButton_buttonTintMode = 10412;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_elevation = 10522;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_maxHeight = 10523;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_maxWidth = 10524;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_minHeight = 10525;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_minWidth = 10526;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_orientation = 10527;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_padding = 10528;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_paddingBottom = 10529;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_paddingEnd = 10530;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_paddingLeft = 10531;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_paddingRight = 10532;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_paddingStart = 10533;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_paddingTop = 10534;
        @StyleableRes
        public static final int ConstraintLayout_Layout_android_visibility = 10535;
        @StyleableRes
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 10536;
        @StyleableRes
        public static final int ConstraintLayout_Layout_barrierDirection = 10537;
        @StyleableRes
        public static final int ConstraintLayout_Layout_barrierMargin = 10538;
        @StyleableRes
        public static final int ConstraintLayout_Layout_chainUseRtl = 10539;
        @StyleableRes
        public static final int ConstraintLayout_Layout_constraintSet = 10540;
        @StyleableRes
        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 10541;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 10542;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 10543;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 10544;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 10545;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 10546;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_horizontalBias = 10547;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_horizontalGap = 10548;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 10549;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 10550;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 10551;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 10552;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 10553;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 10554;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_verticalAlign = 10555;
        @StyleableRes
        public static final int ConstraintLayout_Layout_flow_verticalBias = 10556;
    }

    public static final class style {
        @StyleRes
        public static final int AlarmButtonProductDetailsShapeAppearance = 9878;
        @StyleRes
        public static final int AlarmButtonStyle = 9879;
        @StyleRes
        public static final int AlertDialogTheme = 9880;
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
        @StyleRes
        public static final int Base_DialogWindowTitleBackground_AppCompat = 9903;
        @StyleRes
        public static final int Base_DialogWindowTitle_AppCompat = 9904;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 9905;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 9906;
        @StyleRes
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 9907;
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
        @StyleRes
        public static final int AlertDialogButtonStyle = 8642;
        @StyleRes
        public static final int BCUi_Theme = 8657;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display2 = 8678;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display3 = 8679;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Display4 = 8680;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Headline = 8681;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Inverse = 8682;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large = 8683;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 8684;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 8685;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 8686;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium = 8687;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 8688;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Menu = 8689;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult = 8690;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 8691;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 8692;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small = 8693;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 8694;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead = 8695;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 8696;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title = 8697;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 8698;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Tooltip = 8699;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 8700;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 8701;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 8702;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 8703;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 8704;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 8705;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 8706;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 8707;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 8708;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 8709;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 8710;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 8711;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 8712;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 8713;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 8714;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 8715;
        @StyleRes
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 8716;
        @StyleRes
        public static final int Base_TextAppearance_Material3_LabelLarge = 8717;
        @StyleRes
        public static final int Base_TextAppearance_Material3_LabelMedium = 8718;
        @StyleRes
        public static final int Base_TextAppearance_Material3_LabelSmall = 8719;
        @StyleRes
        public static final int Base_TextAppearance_Material3_Search = 8720;
        @StyleRes
        public static final int Base_TextAppearance_Material3_TitleMedium = 8721;
        @StyleRes
        public static final int Base_TextAppearance_Material3_TitleSmall = 8722;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Badge = 8723;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Button = 8724;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 8725;
        @StyleRes
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 8726;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 8727;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 8728;
        @StyleRes
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 8729;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat = 8730;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 8731;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark = 8732;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 8733;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 8734;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 8735;
        @StyleRes
        public static final int Base_ThemeOverlay_AppCompat_Light = 8736;
        @StyleRes
        public static final int Base_ThemeOverlay_Material3_AutoCompleteTextView = 8737;
        @StyleRes
        public static final int Base_ThemeOverlay_Material3_BottomSheetDialog = 0;
        @StyleRes
        public static final int Base_ThemeOverlay_Material3_Dialog = 0;
        @StyleRes
        public static final int Base_ThemeOverlay_Material3_SideSheetDialog = 0;
        @StyleRes
        public static final int Base_ThemeOverlay_Material3_TextInputEditText = 0;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 0;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 0;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0;
        @StyleRes
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0;
        @StyleRes
        public static final int Base_Theme_AppCompat = 0;
        @StyleRes
        public static final int Base_Theme_AppCompat_CompactMenu = 0;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog = 0;
        @StyleRes
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 0;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_Alert = 0;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 0;
        @StyleRes
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 0;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light = 0;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 0;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog = 0;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 0;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 0;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 0;
        @StyleRes
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 0;
        @StyleRes
        public static final int Base_Theme_Material3_Dark = 0;
        @StyleRes
        public static final int Base_Theme_Material3_Dark_BottomSheetDialog = 0;
        @StyleRes
        public static final int Base_Theme_Material3_Dark_Dialog = 0;
        @StyleRes
        public static final int Base_Theme_Material3_Dark_DialogWhenLarge = 0;
        @StyleRes
        public static final int Base_Theme_Material3_Dark_Dialog_FixedSize = 0;
        @StyleRes
        public static final int Base_Theme_Material3_Dark_SideSheetDialog = 0;
        @StyleRes
        public static final int Base_Theme_Material3_Light = 0;
        @StyleRes
        public static final int Base_Theme_Material3_Light_BottomSheetDialog = 0;
        @StyleRes
        public static final int Base_Theme_Material3_Light_Dialog = 0;
        @StyleRes
        public static final int Base_Theme_Material3_Light_DialogWhenLarge = 0;
        @StyleRes
        public static final int Base_Theme_Material3_Light_Dialog_FixedSize = 0;
        @StyleRes
        public static final int Base_Theme_Material3_Light_SideSheetDialog = 0;
        @StyleRes
        public static final int Base_Theme_MaterialComponents = 0;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Bridge = 0;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_CompactMenu = 0;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog = 0;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 0;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 0;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 0;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 0;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 0;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light = 0;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 0;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 0;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 0;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 0;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 0;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 0;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 0;
        @StyleRes
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 0;
        @StyleRes
        public static final int Base_Theme_SplashScreen = 0;
        @StyleRes
        public static final int Base_Theme_SplashScreen_DayNight = 0;
        @StyleRes
        public static final int Base_Theme_SplashScreen_Light = 0;
        @StyleRes
        public static final int Base_Translucent = 0;
        @StyleRes
        public static final int Base_V11_ThemeOverlay_AppCompat_Dialog = 0;
        @StyleRes
        public static final int Base_V11_Theme_AppCompat_Dialog = 0;
        @StyleRes
        public static final int Base_V11_Theme_AppCompat_Light_Dialog = 0;
        @StyleRes
        public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView = 0;
        @StyleRes
        public static final int Base_V12_Widget_AppCompat_EditText = 0;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_Material3_BottomSheetDialog = 0;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_Material3_SideSheetDialog = 0;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 0;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 0;
        @StyleRes
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0;
        @StyleRes
        public static final int Base_V14_Theme_Material3_Dark = 0;
        @StyleRes
        public static final int Base_V14_Theme_Material3_Dark_BottomSheetDialog = 0;
        @StyleRes
        public static final int Base_V14_Theme_Material3_Dark_Dialog = 0;
        @StyleRes
        public static final int Base_V14_Theme_Material3_Dark_SideSheetDialog = 0;
        @StyleRes
        public static final int Base_V14_Theme_Material3_Light = 0;
        @StyleRes
        public static final int Base_V14_Theme_Material3_Light_BottomSheetDialog = 0;
        @StyleRes
        public static final int Base_V14_Theme_Material3_Light_Dialog = 0;
        @StyleRes
        public static final int Base_V14_Theme_Material3_Light_SideSheetDialog = 0;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents = 0;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 0;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 0;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 0;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light = 0;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 0;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 0;
        @StyleRes
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 0;
        @StyleRes
        public static final int Base_V14_Widget_Design_AppBarLayout = 0;
        @StyleRes
        public static final int Base_V14_Widget_MaterialComponents_AutoCompleteTextView = 0;
        @StyleRes
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 0;
        @StyleRes
        public static final int Base_V21_ThemeOverlay_Material3_BottomSheetDialog = 0;
        @StyleRes
        public static final int Base_V21_ThemeOverlay_Material3_SideSheetDialog = 0;
        @StyleRes
        public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 0;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat = 0;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Dialog = 0;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light = 0;
        @StyleRes
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 0;
        @StyleRes
        public static final int Base_V21_Theme_MaterialComponents = 0;
        @StyleRes
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 0;
        @StyleRes
        public static final int Base_V21_Theme_MaterialComponents_Light = 0;
        @StyleRes
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 0;
        @StyleRes
        public static final int Base_V21_Widget_Design_AppBarLayout = 0;
        @StyleRes
        public static final int Base_V22_Theme_AppCompat = 0;
        @StyleRes
        public static final int Base_V22_Theme_AppCompat_Light = 0;
        @StyleRes
        public static final int Base_V23_Theme_AppCompat = 0;
        @StyleRes
        public static final int Base_V23_Theme_AppCompat_Light = 0;
        @StyleRes
        public static final int Base_V24_Theme_Material3_Dark = 0;
        @StyleRes
        public static final int Base_V24_Theme_Material3_Dark_Dialog = 0;
        @StyleRes
        public static final int Base_V24_Theme_Material3_Light = 0;
        @StyleRes
        public static final int Base_V24_Theme_Material3_Light_Dialog = 0;
        @StyleRes
        public static final int Base_V26_Theme_AppCompat = 0;
        @StyleRes
        public static final int Base_V26_Theme_AppCompat_Light = 0;
        @StyleRes
        public static final int Base_V26_Widget_AppCompat_Toolbar = 0;
        @StyleRes
        public static final int Base_V26_Widget_Design_AppBarLayout = 0;
        @StyleRes
        public static final int Base_V28_Theme_AppCompat = 0;
        @StyleRes
        public static final int Base_V28_Theme_AppCompat_Light = 0;
        @StyleRes
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 0;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat = 0;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Dialog = 0;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Light = 0;
        @StyleRes
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 0;
        @StyleRes
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 0;
        @StyleRes
        public static final int Base_V7_Widget_AppCompat_EditText = 0;
        @StyleRes
        public static final int Base_V7_Widget_AppCompat_Toolbar = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActionMode = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_ActivityChooserView = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_ButtonBar = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Borderless = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Colored = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_Button_Small = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_EditText = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_ImageButton = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListMenuView = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListPopupWindow = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListView = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListView_DropDown = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_ListView_Menu = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_PopupMenu = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_PopupWindow = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_ProgressBar = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_RatingBar = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_RatingBar_Small = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_SearchView = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_SeekBar = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_Spinner = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_TextView = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_Toolbar = 0;
        @StyleRes
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 0;
        @StyleRes
        public static final int Base_Widget_Design_AppBarLayout = 0;
        @StyleRes
        public static final int Base_Widget_Design_TabLayout = 0;
        @StyleRes
        public static final int Base_Widget_Material3_ActionBar_Solid = 0;
        @StyleRes
        public static final int Base_Widget_Material3_ActionMode = 0;
        @StyleRes
        public static final int Base_Widget_Material3_BottomNavigationView = 0;
        @StyleRes
        public static final int Base_Widget_Material3_CardView = 0;
        @StyleRes
        public static final int Base_Widget_Material3_Chip = 0;
        @StyleRes
        public static final int Base_Widget_Material3_CollapsingToolbar = 0;
        @StyleRes
        public static final int Base_Widget_Material3_CompoundButton_CheckBox = 0;
        @StyleRes
        public static final int Base_Widget_Material3_CompoundButton_RadioButton = 0;
        @StyleRes
        public static final int Base_Widget_Material3_CompoundButton_Switch = 0;
        @StyleRes
        public static final int Base_Widget_Material3_ExtendedFloatingActionButton = 0;
        @StyleRes
        public static final int Base_Widget_Material3_ExtendedFloatingActionButton_Icon = 0;
        @StyleRes
        public static final int Base_Widget_Material3_FloatingActionButton = 0;
        @StyleRes
        public static final int Base_Widget_Material3_FloatingActionButton_Large = 0;
        @StyleRes
        public static final int Base_Widget_Material3_FloatingActionButton_Small = 0;
        @StyleRes
        public static final int Base_Widget_Material3_Light_ActionBar_Solid = 0;
        @StyleRes
        public static final int Base_Widget_Material3_MaterialCalendar_NavigationButton = 0;
        @StyleRes
        public static final int Base_Widget_Material3_Snackbar = 0;
        @StyleRes
        public static final int Base_Widget_Material3_TabLayout = 0;
        @StyleRes
        public static final int Base_Widget_Material3_TabLayout_OnSurface = 0;
        @StyleRes
        public static final int Base_Widget_Material3_TabLayout_Secondary = 0;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 0;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 0;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_Chip = 0;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 0;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 0;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu = 0;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 0;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 0;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 0;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_Slider = 0;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_Snackbar = 0;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 0;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 0;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_TextView = 0;
        @StyleRes
        public static final int Base_v21_Theme_SplashScreen = 0;
        @StyleRes
        public static final int Base_v21_Theme_SplashScreen_Light = 0;
        @StyleRes
        public static final int Base_v27_Theme_SplashScreen = 0;
        @StyleRes
        public static final int Base_v27_Theme_SplashScreen_Light = 0;
        @StyleRes
        public static final int BasicButtonStyle = 0;
        @StyleRes
        public static final int BottomNavigationStyle = 0;
        @StyleRes
        public static final int BottomSheetRoundedDialog = 0;
        @StyleRes
        public static final int BottomSheet_Rounded = 0;
        @StyleRes
        public static final int CardView = 0;
        @StyleRes
        public static final int CardView_Dark = 0;
        @StyleRes
        public static final int CardView_Light = 0;
        @StyleRes
        public static final int CheckBoxTheme = 0;
        @StyleRes
        public static final int CircleIconButton = 0;
        @StyleRes
        public static final int CollapsedAppBarTitle = 0;
        @StyleRes
        public static final int CustomDialog = 0;
        @StyleRes
        public static final int DatePickerCalendarTheme = 0;
    }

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
        @LayoutRes
        public static final int view_snackbar = 6160;
        @LayoutRes
        public static final int hms_download_progress = 5137;
        @LayoutRes
        public static final int layout_pdp_snackbar = 5153;
        @LayoutRes
        public static final int price_label_view = 5246;
        @LayoutRes
        public static final int product_label_alcoholic_offers = 5247;
        @LayoutRes
        public static final int product_label_energy_drink_offers = 5249;
        @LayoutRes
        public static final int product_label_view = 5251;
        @LayoutRes
        public static final int show_more_tile_view = 5260;
        @LayoutRes
        public static final int split_screen_teaser = 5262;
        @LayoutRes
        public static final int split_screen_teaser_fb = 5263;
        @LayoutRes
        public static final int upsdk_app_dl_progress_dialog = 5285;
        @LayoutRes
        public static final int upsdk_ota_update_view = 5286;
    }

    public static final class menu {
        @MenuRes
        public static final int example_menu = 6161;
        @MenuRes
        public static final int example_menu2 = 6162;
        @MenuRes
        public static final int shopping_list_action_overflow = 5293;
    }

    public static final class plurals {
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
        @PluralsRes
        public static final int xtra_k_card_activated_benefits_floating_button_text_plurals = 6201;
    }

    public static final class string {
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
        @StringRes
        public static final int youtube_player_failed = 9877;
        @StringRes
        public static final int emobility_scanqr_errortitle = 0;
        @StringRes
        public static final int emobility_scanqr_flashbutton = 0;
        @StringRes
        public static final int emobility_scanqr_invalidconnectorpopuppositivebutton = 0;
        @StringRes
        public static final int emobility_scanqr_invalidconnectorpopuptext = 0;
        @StringRes
        public static final int emobility_scanqr_invalidconnectorpopuptitle = 0;
        @StringRes
        public static final int emobility_scanqr_invalidpopuppositivebutton = 0;
        @StringRes
        public static final int emobility_scanqr_invalidpopuptext = 0;
        @StringRes
        public static final int emobility_scanqr_invalidpopuptitle = 0;
        @StringRes
        public static final int emobility_scanqr_occupiedpopuppositivebutton = 0;
        @StringRes
        public static final int emobility_scanqr_occupiedpopuptext = 0;
        @StringRes
        public static final int emobility_scanqr_occupiedpopuptitle = 0;
        @StringRes
        public static final int emobility_scanqr_offlinepopuppositivebutton = 0;
        @StringRes
        public static final int emobility_scanqr_offlinepopuptext = 0;
        @StringRes
        public static final int emobility_scanqr_offlinepopuptitle = 0;
        @StringRes
        public static final int emobility_scanqr_text = 0;
        @StringRes
        public static final int emobility_scanqr_title = 0;
        @StringRes
        public static final int emobility_search_emptydescription = 0;
        @StringRes
        public static final int emobility_search_emptytitle = 0;
        @StringRes
        public static final int emobility_search_negativebutton = 0;
        @StringRes
        public static final int emobility_search_resultstitle = 0;
        @StringRes
        public static final int emobility_search_searchbutton = 0;
        @StringRes
        public static final int emobility_stopconfirmation_negativebuttonandroid = 0;
        @StringRes
        public static final int emobility_stopconfirmation_negativebuttonios = 0;
        @StringRes
        public static final int emobility_stopconfirmation_positivebutton = 0;
        @StringRes
        public static final int emobility_stopconfirmation_title = 0;
        @StringRes
        public static final int emobility_technicalerrorplaceholder_postivebutton = 0;
        @StringRes
        public static final int emobility_technicalerrorplaceholder_text = 0;
        @StringRes
        public static final int emobility_technicalerrorplaceholder_title = 0;
        @StringRes
        public static final int emobility_technicalerrorplaceholder_versiontext = 0;
        @StringRes
        public static final int emobility_technicalerrorsnackbar_button = 0;
        @StringRes
        public static final int emobility_technicalerrorsnackbar_text = 0;
        @StringRes
        public static final int emobility_technicalerrorsnackbar_versiontext = 0;
        @StringRes
        public static final int emobility_terms = 0;
        @StringRes
        public static final int emobility_unplug_description = 0;
        @StringRes
        public static final int emobility_unplug_descriptionerror = 0;
        @StringRes
        public static final int emobility_unplug_manualbutton = 0;
        @StringRes
        public static final int emobility_unplug_positivebutton = 0;
        @StringRes
        public static final int emobility_unplug_title = 0;
        @StringRes
        public static final int emobility_update_description = 0;
        @StringRes
        public static final int emobility_update_positivebutton = 0;
        @StringRes
        public static final int emobility_update_title = 0;
        @StringRes
        public static final int emobility_usernotconnected_description = 0;
        @StringRes
        public static final int emobility_usernotconnected_navtitle = 0;
        @StringRes
        public static final int emobility_usernotconnected_positivebutton = 0;
        @StringRes
        public static final int emobility_usernotconnected_title = 0;
        @StringRes
        public static final int emobility_writecode_emptyerrorcode = 0;
        @StringRes
        public static final int emobility_writecode_invaliderrorcode = 0;
        @StringRes
        public static final int emobility_writecode_labelcode = 0;
        @StringRes
        public static final int emobility_writecode_occupiedcode = 0;
        @StringRes
        public static final int emobility_writecode_offlinecode = 0;
        @StringRes
        public static final int emobility_writecode_placeholdercode = 0;
        @StringRes
        public static final int emobility_writecode_positivebutton = 0;
        @StringRes
        public static final int emobility_writecode_title = 0;
        @StringRes
        public static final int emobilty_blue_code_confirming_payment_about = 0;
        @StringRes
        public static final int emobilty_blue_code_confirming_payment_text = 0;
        @StringRes
        public static final int emobilty_blue_code_confirming_payment_title = 0;
        @StringRes
        public static final int emobilty_usernotconnected_description = 0;
        @StringRes
        public static final int emobilty_usernotconnected_navtitle = 0;
        @StringRes
        public static final int emobilty_usernotconnected_positivebutton = 0;
        @StringRes
        public static final int emobilty_usernotconnected_title = 0;
        @StringRes
        public static final int empty_state_activated_coupons = 0;
        @StringRes
        public static final int ending_soon_coupons = 0;
        @StringRes
        public static final int error_a11y_label = 0;
        @StringRes
        public static final int error_coupon_re_tour_locked = 0;
        @StringRes
        public static final int error_empty_list_title = 0;
        @StringRes
        public static final int error_icon_content_description = 0;
        @StringRes
        public static final int error_not_enough_loyalty_points = 0;
        @StringRes
        public static final int existing_price = 0;
        @StringRes
        public static final int existing_price_comparison = 0;
        @StringRes
        public static final int expand_button_title = 0;
        @StringRes
        public static final int exposed_dropdown_menu_content_description = 0;
        @StringRes
        public static final int fab_transformation_scrim_behavior = 0;
        @StringRes
        public static final int fab_transformation_sheet_behavior = 0;
        @StringRes
        public static final int facebook_app_id = 0;
        @StringRes
        public static final int failed_leaflet_loading = 0;
        @StringRes
        public static final int fallback_menu_item_copy_link = 0;
        @StringRes
        public static final int fallback_menu_item_open_in_browser = 0;
        @StringRes
        public static final int fallback_menu_item_share_link = 0;
        @StringRes
        public static final int faq = 0;
        @StringRes
        public static final int faq_splitscreen_content_marketplace = 0;
        @StringRes
        public static final int faq_splitscreen_content_stationary = 0;
        @StringRes
        public static final int faq_splitscreen_page_title = 0;
        @StringRes
        public static final int faq_splitscreen_subtitle_marketplace = 0;
        @StringRes
        public static final int faq_splitscreen_subtitle_stationary = 0;
        @StringRes
        public static final int faq_splitscreen_title = 0;
        @StringRes
        public static final int faq_splitscreen_title_marketplace = 0;
        @StringRes
        public static final int faq_splitscreen_title_stationary = 0;
        @StringRes
        public static final int fat_unit = 0;
        @StringRes
        public static final int fcm_fallback_notification_channel_label = 0;
        @StringRes
        public static final int feature_no_internet_connection = 0;
        @StringRes
        public static final int feature_requires_permission = 0;
        @StringRes
        public static final int feedback = 0;
        @StringRes
        public static final int feedback_choose_smiley = 0;
        @StringRes
        public static final int feedback_contact = 0;
        @StringRes
        public static final int feedback_email = 0;
        @StringRes
        public static final int feedback_email_subject = 0;
        @StringRes
        public static final int feedback_rate = 0;
        @StringRes
        public static final int feedback_send = 0;
        @StringRes
        public static final int feedback_sent = 0;
        @StringRes
        public static final int feedback_sent_failed_service_unavailable = 0;
        @StringRes
        public static final int feedback_store = 0;
        @StringRes
        public static final int fifteen_minutes = 0;
        @StringRes
        public static final int filter_for_service_counter = 0;
        @StringRes
        public static final int filter_more_properties = 0;
        @StringRes
        public static final int first_x_customers_error_message = 0;
        @StringRes
        public static final int fish = 0;
        @StringRes
        public static final int fixed_price = 0;
        @StringRes
        public static final int food_intolerances = 0;
        @StringRes
        public static final int fri = 0;
        @StringRes
        public static final int friday = 0;
        @StringRes
        public static final int from = 0;
        @StringRes
        public static final int gas_kl = 0;
        @StringRes
        public static final int general_error_title = 0;
        @StringRes
        public static final int get_card = 0;
        @StringRes
        public static final int get_discount_code = 0;
        @StringRes
        public static final int gluten_free = 0;
        @StringRes
        public static final int goToZalrelio = 0;
        @StringRes
        public static final int gourmet = 0;
        @StringRes
        public static final int gramm = 0;
        @StringRes
        public static final int groceries_text = 0;
        @StringRes
        public static final int gross = 0;
        @StringRes
        public static final int half_price = 0;
        @StringRes
        public static final int header_message_default = 0;
        @StringRes
        public static final int help_and_contact = 0;
        @StringRes
        public static final int hide_bottom_view_on_scroll_behavior = 0;
        @StringRes
        public static final int hint_shopping_list_name = 0;
        @StringRes
        public static final int hits = 0;
        @StringRes
        public static final int hms_abort = 0;
        @StringRes
        public static final int hms_abort_message = 0;
        @StringRes
        public static final int hms_apk_not_installed_hints = 0;
        @StringRes
        public static final int hms_bindfaildlg_message = 0;
        @StringRes
        public static final int hms_bindfaildlg_title = 0;
        @StringRes
        public static final int hms_cancel = 0;
        @StringRes
        public static final int hms_check_failure = 0;
        @StringRes
        public static final int hms_checking = 0;
        @StringRes
        public static final int hms_confirm = 0;
        @StringRes
        public static final int hms_download_failure = 0;
        @StringRes
        public static final int hms_download_no_space = 0;
        @StringRes
        public static final int hms_download_retry = 0;
        @StringRes
        public static final int hms_downloading_loading = 0;
        @StringRes
        public static final int hms_install = 0;
        @StringRes
        public static final int hms_install_message = 0;
        @StringRes
        public static final int hms_is_spoof = 0;
        @StringRes
        public static final int hms_push_channel = 0;
        @StringRes
        public static final int hms_retry = 0;
        @StringRes
        public static final int hms_spoof_hints = 0;
        @StringRes
        public static final int hms_update = 0;
        @StringRes
        public static final int hms_update_continue = 0;
        @StringRes
        public static final int hms_update_message = 0;
        @StringRes
        public static final int hms_update_message_new = 0;
        @StringRes
        public static final int hms_update_nettype = 0;
        @StringRes
        public static final int hms_update_title = 0;
        @StringRes
        public static final int home = 0;
        @StringRes
        public static final int home_click_reserve_coachmark = 0;
        @StringRes
        public static final int home_click_reserve_service_title = 0;
        @StringRes
        public static final int home_current_offers = 0;
        @StringRes
        public static final int home_label = 0;
        @StringRes
        public static final int home_marketing_dialog_cta_btn_text = 0;
        @StringRes
        public static final int home_marketing_dialog_data_protections_link_text = 0;
        @StringRes
        public static final int home_marketing_dialog_data_protections_url = 0;
        @StringRes
        public static final int home_marketing_dialog_header_text = 0;
        @StringRes
        public static final int home_marketing_dialog_terms_and_conditions = 0;
        @StringRes
        public static final int home_marketing_dialog_terms_and_conditions_link_text = 0;
        @StringRes
        public static final int home_marketing_dialog_terms_and_conditions_url = 0;
        @StringRes
        public static final int home_marketing_dialog_text = 0;
        @StringRes
        public static final int home_mpay_service_title = 0;
        @StringRes
        public static final int home_mss_service_title = 0;
        @StringRes
        public static final int home_my_media_service_title = 0;
        @StringRes
        public static final int home_offers_category_teaser_loyalty_store = 0;
        @StringRes
        public static final int home_offers_category_teaser_show_more = 0;
        @StringRes
        public static final int home_offers_category_teaser_title = 0;
        @StringRes
        public static final int home_personal_greeting = 0;
        @StringRes
        public static final int home_shopping_list_service_title = 0;
        @StringRes
        public static final int home_slider_service_badge_new = 0;
        @StringRes
        public static final int home_store_closed_subtitle = 0;
        @StringRes
        public static final int home_store_closed_title = 0;
        @StringRes
        public static final int home_store_set_successfully = 0;
        @StringRes
        public static final int home_store_title = 0;
        @StringRes
        public static final int home_sub_header = 0;
        @StringRes
        public static final int how_to_send_invitcode = 0;
        @StringRes
        public static final int hr_country_loyalty_discount_text = 0;
        @StringRes
        public static final int ic_app_arrow_down = 0;
        @StringRes
        public static final int ic_app_arrow_left = 0;
        @StringRes
        public static final int ic_app_arrow_right = 0;
        @StringRes
        public static final int ic_app_arrow_up = 0;
        @StringRes
        public static final int ic_app_check = 0;
        @StringRes
        public static final int ic_app_close = 0;
        @StringRes
        public static final int ic_app_color = 0;
        @StringRes
        public static final int ic_app_crm_booklet = 0;
        @StringRes
        public static final int ic_app_crm_card = 0;
        @StringRes
        public static final int ic_app_crm_card_without_zalrelio_text = 0;
        @StringRes
        public static final int ic_app_detail = 0;
        @StringRes
        public static final int ic_app_filter = 0;
        @StringRes
        public static final int ic_app_flash = 0;
        @StringRes
        public static final int ic_app_flash_on = 0;
        @StringRes
        public static final int ic_app_gluten = 0;
        @StringRes
        public static final int ic_app_lactose = 0;
        @StringRes
        public static final int ic_app_list = 0;
        @StringRes
        public static final int ic_app_logo_zalrelio = 0;
        @StringRes
        public static final int ic_app_pen = 0;
        @StringRes
        public static final int ic_app_person_add = 0;
        @StringRes
        public static final int ic_app_plus = 0;
        @StringRes
        public static final int ic_app_plus_circle = 0;
        @StringRes
        public static final int ic_app_refresh = 0;
        @StringRes
        public static final int ic_app_scan_plus = 0;
        @StringRes
        public static final int ic_app_self_scanning = 0;
        @StringRes
        public static final int ic_app_settings = 0;
        @StringRes
        public static final int ic_app_trash = 0;
        @StringRes
        public static final int ic_app_vegan = 0;
        @StringRes
        public static final int ic_app_vegetarian = 0;
        @StringRes
        public static final int ic_app_wifi = 0;
        @StringRes
        public static final int ic_assortment_bell = 0;
        @StringRes
        public static final int ic_assortment_prospect = 0;
        @StringRes
        public static final int ic_category_meat = 0;
        @StringRes
        public static final int ic_category_tree = 0;
        @StringRes
        public static final int ic_crm_category_club = 0;
        @StringRes
        public static final int ic_crm_category_coupon = 0;
        @StringRes
        public static final int ic_crm_qr = 0;
        @StringRes
        public static final int ic_crm_scanner = 0;
        @StringRes
        public static final int ic_feedback_mail = 0;
        @StringRes
        public static final int ic_feedback_phone = 0;
        @StringRes
        public static final int ic_home_store_map = 0;
        @StringRes
        public static final int ic_info = 0;
        @StringRes
        public static final int ic_kl_smile_negative = 0;
        @StringRes
        public static final int ic_kl_smile_positive = 0;
        @StringRes
        public static final int ic_loading_frozen = 0;
        @StringRes
        public static final int ic_loading_fruits = 0;
        @StringRes
        public static final int ic_loading_hearth = 0;
        @StringRes
        public static final int ic_recipe_difficulty_1 = 0;
        @StringRes
        public static final int ic_recipe_difficulty_3 = 0;
        @StringRes
        public static final int ic_recipe_duration_1 = 0;
        @StringRes
        public static final int ic_recipe_duration_2 = 0;
        @StringRes
        public static final int ic_recipe_duration_3 = 0;
        @StringRes
        public static final int ic_recipe_duration_4 = 0;
        @StringRes
        public static final int ic_recipe_video = 0;
        @StringRes
        public static final int ic_selfscanning_cart = 0;
        @StringRes
        public static final int ic_service_bakery = 0;
        @StringRes
        public static final int ic_service_cheese = 0;
        @StringRes
        public static final int ic_service_echarging = 0;
        @StringRes
        public static final int ic_service_fish = 0;
        @StringRes
        public static final int ic_service_gasstation = 0;
        @StringRes
        public static final int ic_service_gourmetfood = 0;
        @StringRes
        public static final int ic_service_meat = 0;
        @StringRes
        public static final int ic_service_mobileselfscanning = 0;
        @StringRes
        public static final int ic_service_opened = 0;
        @StringRes
        public static final int ic_service_poultry = 0;
        @StringRes
        public static final int ic_service_sausage = 0;
        @StringRes
        public static final int ic_service_snackbar = 0;
        @StringRes
        public static final int ic_shopping_list_quantity = 0;
        @StringRes
        public static final int ic_shoppinglist_add = 0;
        @StringRes
        public static final int ic_shoppinglist_check = 0;
        @StringRes
        public static final int ic_shoppinglist_share = 0;
        @StringRes
        public static final int ic_store_filter = 0;
        @StringRes
        public static final int ic_store_homestore = 0;
        @StringRes
        public static final int ic_store_navigate = 0;
        @StringRes
        public static final int ic_tabbar_recipe = 0;
        @StringRes
        public static final int icon_content_description = 0;
        @StringRes
        public static final int image_description = 0;
        @StringRes
        public static final int imprint = 0;
        @StringRes
        public static final int imprint_email = 0;
        @StringRes
        public static final int imprint_phone = 0;
        @StringRes
        public static final int imprint_text_part_one = 0;
        @StringRes
        public static final int imprint_text_part_three = 0;
        @StringRes
        public static final int in_progress = 0;
        @StringRes
        public static final int indeterminate = 0;
        @StringRes
        public static final int information = 0;
        @StringRes
        public static final int ingredients = 0;
        @StringRes
        public static final int input_text_field_error = 0;
        @StringRes
        public static final int invitation = 0;
        @StringRes
        public static final int invitation_text = 0;
        @StringRes
        public static final int invite_failed_expired = 0;
        @StringRes
        public static final int invite_failed_used = 0;
        @StringRes
        public static final int invite_success_used = 0;
        @StringRes
        public static final int invitecode_no_owner = 0;
        @StringRes
        public static final int invitecode_shopping_list_sync_failed = 0;
        @StringRes
        public static final int item_view_role_description = 0;
        @StringRes
        public static final int k_card_activated_coupons_content_description = 0;
        @StringRes
        public static final int k_card_club_prices = 0;
        @StringRes
        public static final int k_card_content_description = 0;
        @StringRes
        public static final int k_card_ditial_receipts_label = 0;
        @StringRes
        public static final int k_card_number_text = 0;
        @StringRes
        public static final int k_card_print_receipt_label = 0;
        @StringRes
        public static final int k_card_privacy = 0;
        @StringRes
        public static final int k_card_terms = 0;
        @StringRes
        public static final int kapp_application_name = 0;
        @StringRes
        public static final int kapp_dialog_go_to_coupons = 0;
        @StringRes
        public static final int kaufand_pay = 0;
        @StringRes
        public static final int zalrelio_store_search = 0;
        @StringRes
        public static final int zalrelio_text = 0;
        @StringRes
        public static final int kilo_calorie_unit = 0;
        @StringRes
        public static final int kilo_joule_unit = 0;
        @StringRes
        public static final int label_BBY_000002 = 0;
        @StringRes
        public static final int label_BBY_000004 = 0;
        @StringRes
        public static final int label_BBY_000013 = 0;
        @StringRes
        public static final int label_BBY_000021 = 0;
        @StringRes
        public static final int label_BBY_000022 = 0;
        @StringRes
        public static final int label_BBY_fallback = 0;
        @StringRes
        public static final int label_aktion = 0;
        @StringRes
        public static final int label_aufdauerbillig = 0;
        @StringRes
        public static final int label_bonusbuy = 0;
        @StringRes
        public static final int label_legal_notice = 0;
        @StringRes
        public static final int label_mixOffer = 0;
        @StringRes
        public static final int label_publisher = 0;
        @StringRes
        public static final int label_solange_vorrat_reicht = 0;
        @StringRes
        public static final int label_sonderposten = 0;
        @StringRes
        public static final int lactose_free = 0;
        @StringRes
        public static final int language_selection_failure = 0;
        @StringRes
        public static final int language_selection_info = 0;
        @StringRes
        public static final int language_selection_success = 0;
        @StringRes
        public static final int language_selection_title = 0;
        @StringRes
        public static final int last_seen_clear_all = 0;
        @StringRes
        public static final int last_seen_clear_all_dialog_content = 0;
        @StringRes
        public static final int last_seen_clear_all_dialog_positive_button = 0;
        @StringRes
        public static final int last_seen_clear_all_dialog_title = 0;
        @StringRes
        public static final int last_seen_title = 0;
        @StringRes
        public static final int last_selected_store_title = 0;
        @StringRes
        public static final int leaflet = 0;
        @StringRes
        public static final int leaflet_a11y_overview = 0;
        @StringRes
        public static final int leaflet_a11y_share = 0;
        @StringRes
        public static final int leaflet_a11y_swipe_action = 0;
        @StringRes
        public static final int leaflet_a11y_thumbnail_tap = 0;
        @StringRes
        public static final int leaflet_home_title = 0;
        @StringRes
        public static final int leaflet_no_internet_connection_title = 0;
        @StringRes
        public static final int leaflet_no_internet_description = 0;
        @StringRes
        public static final int leaflet_no_internet_message = 0;
        @StringRes
        public static final int leaflet_no_internet_title = 0;
        @StringRes
        public static final int leaflet_no_internet_try_again = 0;
        @StringRes
        public static final int leaflet_offerstream_current_week = 0;
        @StringRes
        public static final int leaflet_offerstream_from = 0;
        @StringRes
        public static final int leaflet_overview = 0;
        @StringRes
        public static final int leaflet_teaser_valid = 0;
        @StringRes
        public static final int leave_list = 0;
        @StringRes
        public static final int leave_website = 0;
        @StringRes
        public static final int legal_accessibility_statement = 0;
        @StringRes
        public static final int legal_conditions_title = 0;
        @StringRes
        public static final int legal_conditions_url = 0;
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
    }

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
        @ColorRes
        public static final int colorAccent = 1632;
        @ColorRes
        public static final int colorPrimary = 1633;
        @ColorRes
        public static final int colorPrimaryDark = 1634;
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
        @ColorRes
        public static final int emui_accent_inverse_dark = 1713;
        @ColorRes
        public static final int id_fa_color_warning = 2307;
        @ColorRes
        public static final int id_fa_color_warning_dark = 2308;
        @ColorRes
        public static final int k_card_blue_secondary = 2309;
        @ColorRes
        public static final int k_card_expires_soon_label_background = 2310;
        @ColorRes
        public static final int k_card_payment_method_background = 2311;
        @ColorRes
        public static final int kis_FBK_blue = 2312;
        @ColorRes
        public static final int kis_black = 2313;
        @ColorRes
        public static final int kis_black_transparency_80 = 2314;
        @ColorRes
        public static final int kis_blue = 2315;
        @ColorRes
        public static final int kis_dark_grey = 2316;
        @ColorRes
        public static final int kis_dark_red = 2317;
        @ColorRes
        public static final int kis_divider_grey = 2318;
        @ColorRes
        public static final int kis_error_light_red = 2319;
        @ColorRes
        public static final int kis_error_red = 2320;
        @ColorRes
        public static final int kis_green = 2321;
        @ColorRes
        public static final int kis_high_light_grey = 2322;
        @ColorRes
        public static final int kis_highlight = 2323;
        @ColorRes
        public static final int kis_info_background_blue = 2324;
        @ColorRes
        public static final int kis_info_light_blue = 2325;
        @ColorRes
        public static final int kis_lighter_grey = 2326;
        @ColorRes
        public static final int kis_link_blue = 2327;
        @ColorRes
        public static final int kis_loyalty_blue = 2328;
        @ColorRes
        public static final int kis_loyalty_light_blue = 2329;
        @ColorRes
        public static final int kis_loyalty_yellow = 2330;
        @ColorRes
        public static final int kis_medium_grey = 2331;
        @ColorRes
        public static final int kis_menu_grey = 2332;
        @ColorRes
        public static final int kis_more_dark_grey = 2333;
        @ColorRes
        public static final int kis_more_menu_grey = 2334;
        @ColorRes
        public static final int kis_primary_black_400 = 2335;
        @ColorRes
        public static final int kis_red = 2336;
        @ColorRes
        public static final int kis_secondary_200 = 2337;
        @ColorRes
        public static final int kis_secondary_dark_grey = 2338;
        @ColorRes
        public static final int kis_secondary_dark_grey_transparency_50 = 2339;
        @ColorRes
        public static final int kis_secondary_dark_grey_transparency_75 = 2340;
        @ColorRes
        public static final int kis_secondary_darker_grey = 2341;
        @ColorRes
        public static final int kis_secondary_grey = 2342;
        @ColorRes
        public static final int kis_secondary_light_grey = 2343;
        @ColorRes
        public static final int kis_validity_yellow = 2344;
        @ColorRes
        public static final int kis_warning_yellow = 2345;
        @ColorRes
        public static final int kis_weak_white = 2346;
        @ColorRes
        public static final int kis_white = 2347;
        @ColorRes
        public static final int kis_white_transparency_65 = 2348;
        @ColorRes
        public static final int laser_green = 2349;
        @ColorRes
        public static final int light_brown = 2350;
        @ColorRes
        public static final int light_golden = 2351;
        @ColorRes
        public static final int loyalty_coupon_transparent = 2352;
        @ColorRes
        public static final int m3_appbar_overlay_color = 2353;
        @ColorRes
        public static final int m3_assist_chip_icon_tint_color = 2354;
        @ColorRes
        public static final int m3_assist_chip_stroke_color = 2355;
        @ColorRes
        public static final int m3_bottom_sheet_drag_handle_color = 2356;
        @ColorRes
        public static final int m3_button_background_color_selector = 2357;
        @ColorRes
        public static final int m3_button_foreground_color_selector = 2358;
        @ColorRes
        public static final int m3_button_outline_color_selector = 2359;
        @ColorRes
        public static final int m3_button_ripple_color = 2360;
        @ColorRes
        public static final int m3_button_ripple_color_selector = 2361;
        @ColorRes
        public static final int m3_calendar_item_disabled_text = 2362;
        @ColorRes
        public static final int m3_calendar_item_stroke_color = 2363;
        @ColorRes
        public static final int m3_card_foreground_color = 2364;
        @ColorRes
        public static final int m3_card_ripple_color = 2365;
        @ColorRes
        public static final int m3_card_stroke_color = 2366;
        @ColorRes
        public static final int m3_checkbox_button_icon_tint = 2367;
        @ColorRes
        public static final int m3_checkbox_button_tint = 2368;
        @ColorRes
        public static final int m3_chip_assist_text_color = 2369;
        @ColorRes
        public static final int m3_chip_background_color = 2370;
        @ColorRes
        public static final int m3_chip_ripple_color = 2371;
        @ColorRes
        public static final int m3_chip_stroke_color = 2372;
        @ColorRes
        public static final int m3_chip_text_color = 2373;
        @ColorRes
        public static final int m3_dark_default_color_primary_text = 2374;
        @ColorRes
        public static final int m3_dark_default_color_secondary_text = 2375;
        @ColorRes
        public static final int m3_dark_highlighted_text = 2376;
        @ColorRes
        public static final int m3_dark_hint_foreground = 2377;
        @ColorRes
        public static final int m3_dark_primary_text_disable_only = 2378;
        @ColorRes
        public static final int m3_default_color_primary_text = 2379;
        @ColorRes
        public static final int m3_default_color_secondary_text = 2380;
        @ColorRes
        public static final int m3_dynamic_dark_default_color_primary_text = 2381;
        @ColorRes
        public static final int m3_dynamic_dark_default_color_secondary_text = 2382;
        @ColorRes
        public static final int m3_dynamic_dark_highlighted_text = 2383;
        @ColorRes
        public static final int m3_dynamic_dark_hint_foreground = 2384;
        @ColorRes
        public static final int m3_dynamic_dark_primary_text_disable_only = 2385;
        @ColorRes
        public static final int m3_dynamic_default_color_primary_text = 2386;
        @ColorRes
        public static final int m3_dynamic_default_color_secondary_text = 2387;
        @ColorRes
        public static final int m3_dynamic_highlighted_text = 2388;
        @ColorRes
        public static final int m3_dynamic_hint_foreground = 2389;
        @ColorRes
        public static final int m3_dynamic_primary_text_disable_only = 2390;
        @ColorRes
        public static final int m3_efab_ripple_color_selector = 2391;
        @ColorRes
        public static final int m3_elevated_chip_background_color = 2392;
        @ColorRes
        public static final int m3_fab_efab_background_color_selector = 2393;
        @ColorRes
        public static final int m3_fab_efab_foreground_color_selector = 2394;
        @ColorRes
        public static final int m3_fab_ripple_color_selector = 2395;
        @ColorRes
        public static final int m3_filled_icon_button_container_color_selector = 2396;
        @ColorRes
        public static final int m3_highlighted_text = 2397;
        @ColorRes
        public static final int m3_hint_foreground = 2398;
        @ColorRes
        public static final int m3_icon_button_icon_color_selector = 2399;
        @ColorRes
        public static final int m3_navigation_bar_item_with_indicator_icon_tint = 2400;
        @ColorRes
        public static final int m3_navigation_bar_item_with_indicator_label_tint = 2401;
        @ColorRes
        public static final int m3_navigation_bar_ripple_color_selector = 2402;
        @ColorRes
        public static final int m3_navigation_item_background_color = 2403;
        @ColorRes
        public static final int m3_navigation_item_icon_tint = 2404;
        @ColorRes
        public static final int m3_navigation_item_ripple_color = 2405;
        @ColorRes
        public static final int m3_navigation_item_text_color = 2406;
        @ColorRes
        public static final int m3_navigation_rail_item_with_indicator_icon_tint = 2407;
        @ColorRes
        public static final int m3_navigation_rail_item_with_indicator_label_tint = 2408;
        @ColorRes
        public static final int m3_navigation_rail_ripple_color_selector = 2409;
        @ColorRes
        public static final int m3_popupmenu_overlay_color = 2410;
        @ColorRes
        public static final int m3_primary_text_disable_only = 2411;
        @ColorRes
        public static final int m3_radiobutton_button_tint = 2412;
        @ColorRes
        public static final int m3_radiobutton_ripple_tint = 2413;
        @ColorRes
        public static final int m3_ref_palette_black = 2414;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral0 = 2415;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral10 = 2416;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral100 = 2417;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral12 = 2418;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral17 = 2419;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral20 = 2420;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral22 = 2421;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral24 = 2422;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral30 = 2423;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral4 = 2424;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral40 = 2425;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral50 = 2426;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral6 = 2427;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral60 = 2428;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral70 = 2429;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral80 = 2430;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral87 = 2431;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral90 = 2432;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral92 = 2433;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral94 = 2434;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral95 = 2435;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral96 = 2436;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral98 = 2437;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral99 = 2438;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant0 = 2439;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant10 = 2440;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant100 = 2441;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant12 = 2442;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant17 = 2443;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant20 = 2444;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant22 = 2445;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant24 = 2446;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant30 = 2447;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant4 = 2448;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant40 = 2449;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant50 = 2450;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant6 = 2451;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant60 = 2452;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant70 = 2453;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant80 = 2454;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant87 = 2455;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant90 = 2456;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant92 = 2457;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant94 = 2458;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant95 = 2459;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant96 = 2460;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant98 = 2461;
        @ColorRes
        public static final int m3_ref_palette_dynamic_neutral_variant99 = 2462;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary0 = 2463;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary10 = 2464;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary100 = 2465;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary20 = 2466;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary30 = 2467;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary40 = 2468;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary50 = 2469;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary60 = 2470;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary70 = 2471;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary80 = 2472;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary90 = 2473;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary95 = 2474;
        @ColorRes
        public static final int m3_ref_palette_dynamic_primary99 = 2475;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary0 = 2476;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary10 = 2477;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary100 = 2478;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary20 = 2479;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary30 = 2480;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary40 = 2481;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary50 = 2482;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary60 = 2483;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary70 = 2484;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary80 = 2485;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary90 = 2486;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary95 = 2487;
        @ColorRes
        public static final int m3_ref_palette_dynamic_secondary99 = 2488;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary0 = 2489;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary10 = 2490;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary100 = 2491;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary20 = 2492;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary30 = 2493;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary40 = 2494;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary50 = 2495;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary60 = 2496;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary70 = 2497;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary80 = 2498;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary90 = 2499;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary95 = 2500;
        @ColorRes
        public static final int m3_ref_palette_dynamic_tertiary99 = 2501;
        @ColorRes
        public static final int m3_ref_palette_error0 = 2502;
        @ColorRes
        public static final int m3_ref_palette_error10 = 2503;
        @ColorRes
        public static final int m3_ref_palette_error100 = 2504;
        @ColorRes
        public static final int m3_ref_palette_error20 = 2505;
        @ColorRes
        public static final int m3_ref_palette_error30 = 2506;
        @ColorRes
        public static final int m3_ref_palette_error40 = 2507;
        @ColorRes
        public static final int m3_ref_palette_error50 = 2508;
        @ColorRes
        public static final int m3_ref_palette_error60 = 2509;
        @ColorRes
        public static final int m3_ref_palette_error70 = 2510;
        @ColorRes
        public static final int m3_ref_palette_error80 = 2511;
        @ColorRes
        public static final int m3_ref_palette_error90 = 2512;
        @ColorRes
        public static final int m3_ref_palette_error95 = 2513;
        @ColorRes
        public static final int m3_ref_palette_error99 = 2514;
        @ColorRes
        public static final int m3_ref_palette_neutral0 = 2515;
        @ColorRes
        public static final int m3_ref_palette_neutral10 = 2516;
        @ColorRes
        public static final int m3_ref_palette_neutral100 = 2517;
        @ColorRes
        public static final int m3_ref_palette_neutral12 = 2518;
        @ColorRes
        public static final int m3_ref_palette_neutral17 = 2519;
        @ColorRes
        public static final int m3_ref_palette_neutral20 = 2520;
        @ColorRes
        public static final int m3_ref_palette_neutral22 = 2521;
        @ColorRes
        public static final int m3_ref_palette_neutral24 = 2522;
        @ColorRes
        public static final int m3_ref_palette_neutral30 = 2523;
        @ColorRes
        public static final int m3_ref_palette_neutral4 = 2524;
        @ColorRes
        public static final int m3_ref_palette_neutral40 = 2525;
        @ColorRes
        public static final int m3_ref_palette_neutral50 = 2526;
        @ColorRes
        public static final int m3_ref_palette_neutral6 = 2527;
        @ColorRes
        public static final int m3_ref_palette_neutral60 = 2528;
        @ColorRes
        public static final int m3_ref_palette_neutral70 = 2529;
        @ColorRes
        public static final int m3_ref_palette_neutral80 = 2530;
        @ColorRes
        public static final int m3_ref_palette_neutral87 = 2531;
        @ColorRes
        public static final int m3_ref_palette_neutral90 = 2532;
        @ColorRes
        public static final int m3_ref_palette_neutral92 = 2533;
        @ColorRes
        public static final int m3_ref_palette_neutral94 = 2534;
        @ColorRes
        public static final int m3_ref_palette_neutral95 = 2535;
        @ColorRes
        public static final int m3_ref_palette_neutral96 = 2536;
        @ColorRes
        public static final int m3_ref_palette_neutral98 = 2537;
        @ColorRes
        public static final int m3_ref_palette_neutral99 = 2538;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant0 = 2539;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant10 = 2540;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant100 = 2541;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant20 = 2542;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant30 = 2543;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant40 = 2544;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant50 = 2545;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant60 = 2546;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant70 = 2547;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant80 = 2548;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant90 = 2549;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant95 = 2550;
        @ColorRes
        public static final int m3_ref_palette_neutral_variant99 = 2551;
        @ColorRes
        public static final int m3_ref_palette_primary0 = 2552;
        @ColorRes
        public static final int m3_ref_palette_primary10 = 2553;
        @ColorRes
        public static final int m3_ref_palette_primary100 = 2554;
        @ColorRes
        public static final int m3_ref_palette_primary20 = 2555;
        @ColorRes
        public static final int m3_ref_palette_primary30 = 2556;
        @ColorRes
        public static final int m3_ref_palette_primary40 = 2557;
        @ColorRes
        public static final int m3_ref_palette_primary50 = 2558;
        @ColorRes
        public static final int m3_ref_palette_primary60 = 2559;
        @ColorRes
        public static final int m3_ref_palette_primary70 = 2560;
        @ColorRes
        public static final int m3_ref_palette_primary80 = 2561;
        @ColorRes
        public static final int m3_ref_palette_primary90 = 2562;
        @ColorRes
        public static final int m3_ref_palette_primary95 = 2563;
        @ColorRes
        public static final int m3_ref_palette_primary99 = 2564;
        @ColorRes
        public static final int m3_ref_palette_secondary0 = 2565;
        @ColorRes
        public static final int m3_ref_palette_secondary10 = 2566;
        @ColorRes
        public static final int m3_ref_palette_secondary100 = 2567;
        @ColorRes
        public static final int m3_ref_palette_secondary20 = 2568;
        @ColorRes
        public static final int m3_ref_palette_secondary30 = 2569;
        @ColorRes
        public static final int m3_ref_palette_secondary40 = 2570;
        @ColorRes
        public static final int m3_ref_palette_secondary50 = 2571;
        @ColorRes
        public static final int m3_ref_palette_secondary60 = 2572;
        @ColorRes
        public static final int m3_ref_palette_secondary70 = 2573;
        @ColorRes
        public static final int m3_ref_palette_secondary80 = 2574;
        @ColorRes
        public static final int m3_ref_palette_secondary90 = 2575;
        @ColorRes
        public static final int m3_ref_palette_secondary95 = 2576;
        @ColorRes
        public static final int m3_ref_palette_secondary99 = 2577;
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
        @ColorRes
        public static final int xtra_secondary_green = 3096;
    }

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
        @DimenRes
        public static final int zhixuan_288 = 4321;
        @DimenRes
        public static final int zhixuan_32dp = 4322;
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
        @DimenRes
        public static final int zhixuan_98 = 4331;
    }

    public static final class attr {
        @AttrRes
        public static final int action = 66;
        @AttrRes
        public static final int actionBarDivider = 67;
        @AttrRes
        public static final int actionBarItemBackground = 68;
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
        @AttrRes
        public static final int zOrderOnTop = 1514;
        @AttrRes
        public static final int lottie_fileName = 843;
        @AttrRes
        public static final int lottie_ignoreDisabledSystemAnimations = 844;
        @AttrRes
        public static final int lottie_imageAssetsFolder = 845;
        @AttrRes
        public static final int lottie_loop = 846;
        @AttrRes
        public static final int lottie_progress = 847;
        @AttrRes
        public static final int lottie_rawRes = 848;
        @AttrRes
        public static final int lottie_renderMode = 849;
        @AttrRes
        public static final int lottie_repeatCount = 850;
        @AttrRes
        public static final int lottie_repeatMode = 851;
        @AttrRes
        public static final int lottie_speed = 852;
        @AttrRes
        public static final int lottie_url = 853;
        @AttrRes
        public static final int lottie_useCompositionFrameRate = 854;
        @AttrRes
        public static final int mapColorScheme = 855;
        @AttrRes
        public static final int mapId = 856;
        @AttrRes
        public static final int mapType = 857;
        @AttrRes
        public static final int marginHorizontal = 858;
        @AttrRes
        public static final int marginLeftSystemWindowInsets = 859;
        @AttrRes
        public static final int marginRightSystemWindowInsets = 860;
        @AttrRes
        public static final int marginTopSystemWindowInsets = 861;
        @AttrRes
        public static final int materialAlertDialogBodyTextStyle = 862;
        @AttrRes
        public static final int materialAlertDialogButtonSpacerVisibility = 863;
        @AttrRes
        public static final int materialAlertDialogTheme = 864;
        @AttrRes
        public static final int materialAlertDialogTitleIconStyle = 865;
        @AttrRes
        public static final int materialAlertDialogTitlePanelStyle = 866;
        @AttrRes
        public static final int materialAlertDialogTitleTextStyle = 867;
        @AttrRes
        public static final int materialButtonOutlinedStyle = 868;
        @AttrRes
        public static final int materialButtonStyle = 869;
        @AttrRes
        public static final int materialButtonToggleGroupStyle = 870;
        @AttrRes
        public static final int materialCalendarDay = 871;
        @AttrRes
        public static final int materialCalendarDayOfWeekLabel = 872;
        @AttrRes
        public static final int materialCalendarFullscreenTheme = 873;
        @AttrRes
        public static final int materialCalendarHeaderCancelButton = 874;
        @AttrRes
        public static final int materialCalendarHeaderConfirmButton = 875;
        @AttrRes
        public static final int materialCalendarHeaderDivider = 876;
        @AttrRes
        public static final int materialCalendarHeaderLayout = 877;
        @AttrRes
        public static final int materialCalendarHeaderSelection = 878;
        @AttrRes
        public static final int materialCalendarHeaderTitle = 879;
        @AttrRes
        public static final int materialCalendarHeaderToggleButton = 880;
        @AttrRes
        public static final int materialCalendarMonth = 881;
        @AttrRes
        public static final int materialCalendarMonthNavigationButton = 882;
        @AttrRes
        public static final int materialCalendarStyle = 883;
        @AttrRes
        public static final int materialCalendarTheme = 884;
        @AttrRes
        public static final int materialCalendarYearNavigationButton = 885;
        @AttrRes
        public static final int materialCardViewElevatedStyle = 886;
        @AttrRes
        public static final int materialCardViewFilledStyle = 887;
        @AttrRes
        public static final int materialCardViewOutlinedStyle = 888;
        @AttrRes
        public static final int materialCardViewStyle = 889;
        @AttrRes
        public static final int materialCircleRadius = 890;
        @AttrRes
        public static final int materialClockStyle = 891;
        @AttrRes
        public static final int materialDisplayDividerStyle = 892;
        @AttrRes
        public static final int materialDividerHeavyStyle = 893;
        @AttrRes
        public static final int materialDividerStyle = 894;
        @AttrRes
        public static final int materialIconButtonFilledStyle = 895;
        @AttrRes
        public static final int materialIconButtonFilledTonalStyle = 896;
        @AttrRes
        public static final int materialIconButtonOutlinedStyle = 897;
        @AttrRes
        public static final int materialIconButtonStyle = 898;
        @AttrRes
        public static final int materialSearchBarStyle = 899;
        @AttrRes
        public static final int materialSearchViewPrefixStyle = 900;
        @AttrRes
        public static final int materialSearchViewStyle = 901;
        @AttrRes
        public static final int materialSearchViewToolbarHeight = 902;
        @AttrRes
        public static final int materialSearchViewToolbarStyle = 903;
        @AttrRes
        public static final int materialSwitchStyle = 904;
        @AttrRes
        public static final int materialThemeOverlay = 905;
        @AttrRes
        public static final int materialTimePickerStyle = 906;
        @AttrRes
        public static final int materialTimePickerTheme = 907;
        @AttrRes
        public static final int materialTimePickerTitleStyle = 908;
        @AttrRes
        public static final int maxAcceleration = 909;
        @AttrRes
        public static final int maxActionInlineWidth = 910;
        @AttrRes
        public static final int maxButtonHeight = 911;
        @AttrRes
        public static final int maxCharacterCount = 912;
        @AttrRes
        public static final int maxHeight = 913;
        @AttrRes
        public static final int maxImageSize = 914;
        @AttrRes
        public static final int maxLines = 915;
        @AttrRes
        public static final int maxNumber = 916;
        @AttrRes
        public static final int maxVelocity = 917;
        @AttrRes
        public static final int maxWidth = 918;
        @AttrRes
        public static final int measureWithLargestChild = 919;
        @AttrRes
        public static final int menu = 920;
        @AttrRes
        public static final int menuAlignmentMode = 921;
        @AttrRes
        public static final int menuGravity = 922;
        @AttrRes
        public static final int mimeType = 923;
        @AttrRes
        public static final int min = 924;
        @AttrRes
        public static final int minHeight = 925;
        @AttrRes
        public static final int minHideDelay = 926;
        @AttrRes
        public static final int minSeparation = 927;
        @AttrRes
        public static final int minTouchTargetSize = 928;
        @AttrRes
        public static final int minWidth = 929;
        @AttrRes
        public static final int mock_diagonalsColor = 930;
        @AttrRes
        public static final int mock_label = 931;
        @AttrRes
        public static final int mock_labelBackgroundColor = 932;
        @AttrRes
        public static final int mock_labelColor = 933;
        @AttrRes
        public static final int mock_showDiagonals = 934;
        @AttrRes
        public static final int mock_showLabel = 935;
        @AttrRes
        public static final int motionDebug = 936;
        @AttrRes
        public static final int motionDurationExtraLong1 = 937;
        @AttrRes
        public static final int motionDurationExtraLong2 = 938;
        @AttrRes
        public static final int motionDurationExtraLong3 = 939;
        @AttrRes
        public static final int motionDurationExtraLong4 = 940;
        @AttrRes
        public static final int motionDurationLong1 = 941;
        @AttrRes
        public static final int motionDurationLong2 = 942;
        @AttrRes
        public static final int motionDurationLong3 = 943;
        @AttrRes
        public static final int motionDurationLong4 = 944;
        @AttrRes
        public static final int motionDurationMedium1 = 945;
        @AttrRes
        public static final int motionDurationMedium2 = 946;
        @AttrRes
        public static final int motionDurationMedium3 = 947;
        @AttrRes
        public static final int motionDurationMedium4 = 948;
        @AttrRes
        public static final int motionDurationShort1 = 949;
        @AttrRes
        public static final int motionDurationShort2 = 950;
        @AttrRes
        public static final int motionDurationShort3 = 951;
        @AttrRes
        public static final int motionDurationShort4 = 952;
        @AttrRes
        public static final int motionEasingAccelerated = 953;
        @AttrRes
        public static final int motionEasingDecelerated = 954;
        @AttrRes
        public static final int motionEasingEmphasized = 955;
        @AttrRes
        public static final int motionEasingEmphasizedAccelerateInterpolator = 956;
        @AttrRes
        public static final int motionEasingEmphasizedDecelerateInterpolator = 957;
        @AttrRes
        public static final int motionEasingEmphasizedInterpolator = 958;
        @AttrRes
        public static final int motionEasingLinear = 959;
        @AttrRes
        public static final int motionEasingLinearInterpolator = 960;
        @AttrRes
        public static final int motionEasingStandard = 961;
        @AttrRes
        public static final int motionEasingStandardAccelerateInterpolator = 962;
        @AttrRes
        public static final int motionEasingStandardDecelerateInterpolator = 963;
        @AttrRes
        public static final int motionEasingStandardInterpolator = 964;
        @AttrRes
        public static final int motionInterpolator = 965;
        @AttrRes
        public static final int motionPath = 966;
        @AttrRes
        public static final int motionPathRotate = 967;
        @AttrRes
        public static final int motionProgress = 968;
        @AttrRes
        public static final int motionStagger = 969;
        @AttrRes
        public static final int motionTarget = 970;
        @AttrRes
        public static final int motion_postLayoutCollision = 971;
        @AttrRes
        public static final int motion_triggerOnCollision = 972;
        @AttrRes
        public static final int moveWhenScrollAtTop = 973;
        @AttrRes
        public static final int multiChoiceItemLayout = 974;
        @AttrRes
        public static final int navGraph = 975;
        @AttrRes
        public static final int navigationContentDescription = 976;
        @AttrRes
        public static final int navigationIcon = 977;
        @AttrRes
        public static final int navigationIconTint = 978;
        @AttrRes
        public static final int navigationMode = 979;
        @AttrRes
        public static final int navigationRailStyle = 980;
        @AttrRes
        public static final int navigationViewStyle = 981;
        @AttrRes
        public static final int negativeButtonText = 982;
        @AttrRes
        public static final int nestedScrollFlags = 983;
        @AttrRes
        public static final int nestedScrollViewStyle = 984;
        @AttrRes
        public static final int nestedScrollable = 985;
        @AttrRes
        public static final int nullable = 986;
        @AttrRes
        public static final int number = 987;
        @AttrRes
        public static final int numericModifiers = 988;
        @AttrRes
        public static final int offsetAlignmentMode = 989;
        @AttrRes
        public static final int onCross = 990;
        @AttrRes
        public static final int onHide = 991;
        @AttrRes
        public static final int onNegativeCross = 992;
        @AttrRes
        public static final int onPositiveCross = 993;
        @AttrRes
        public static final int onShow = 994;
        @AttrRes
        public static final int onTouchUp = 995;
        @AttrRes
        public static final int order = 996;
        @AttrRes
        public static final int orderingFromXml = 997;
        @AttrRes
        public static final int orientation = 998;
        @AttrRes
        public static final int overlapAnchor = 999;
        @AttrRes
        public static final int overlay = 1000;
        @AttrRes
        public static final int paddingBottomNoButtons = 1001;
        @AttrRes
        public static final int paddingBottomSystemWindowInsets = 1002;
        @AttrRes
        public static final int paddingEnd = 1003;
        @AttrRes
        public static final int paddingLeftSystemWindowInsets = 1004;
        @AttrRes
        public static final int paddingRightSystemWindowInsets = 1005;
        @AttrRes
        public static final int paddingStart = 1006;
        @AttrRes
        public static final int paddingStartSystemWindowInsets = 1007;
        @AttrRes
        public static final int paddingTopNoTitle = 1008;
        @AttrRes
        public static final int paddingTopSystemWindowInsets = 1009;
        @AttrRes
        public static final int pagerRadius = 1010;
        @AttrRes
        public static final int pagerSpacing = 1011;
        @AttrRes
        public static final int pagerStrokeColor = 1012;
        @AttrRes
        public static final int pagerStrokeWidth = 1013;
        @AttrRes
        public static final int panelBackground = 1014;
        @AttrRes
        public static final int panelMenuListTheme = 1015;
        @AttrRes
        public static final int panelMenuListWidth = 1016;
        @AttrRes
        public static final int passwordToggleContentDescription = 1017;
        @AttrRes
        public static final int passwordToggleDrawable = 1018;
        @AttrRes
        public static final int passwordToggleEnabled = 1019;
        @AttrRes
        public static final int passwordToggleTint = 1020;
        @AttrRes
        public static final int passwordToggleTintMode = 1021;
        @AttrRes
        public static final int pathMotionArc = 1022;
        @AttrRes
        public static final int path_percent = 1023;
        @AttrRes
        public static final int percentHeight = 1024;
        @AttrRes
        public static final int percentWidth = 1025;
        @AttrRes
        public static final int percentX = 1026;
        @AttrRes
        public static final int percentY = 1027;
        @AttrRes
        public static final int perpendicularPath_percent = 1028;
        @AttrRes
        public static final int persistent = 1029;
        @AttrRes
        public static final int pivotAnchor = 1030;
        @AttrRes
        public static final int placeholderText = 1031;
        @AttrRes
        public static final int placeholderTextAppearance = 1032;
        @AttrRes
        public static final int placeholderTextColor = 1033;
        @AttrRes
        public static final int placeholder_emptyVisibility = 1034;
        @AttrRes
        public static final int popEnterAnim = 1035;
        @AttrRes
        public static final int popExitAnim = 1036;
        @AttrRes
        public static final int popUpTo = 1037;
        @AttrRes
        public static final int popUpToInclusive = 1038;
        @AttrRes
        public static final int popUpToSaveState = 1039;
        @AttrRes
        public static final int popupMenuBackground = 1040;
        @AttrRes
        public static final int popupMenuStyle = 1041;
        @AttrRes
        public static final int popupTheme = 1042;
        @AttrRes
        public static final int popupWindowStyle = 1043;
        @AttrRes
        public static final int positiveButtonText = 1044;
        @AttrRes
        public static final int postSplashScreenTheme = 1045;
        @AttrRes
        public static final int preferenceCategoryStyle = 1046;
        @AttrRes
        public static final int preferenceCategoryTitleTextAppearance = 1047;
        @AttrRes
        public static final int preferenceCategoryTitleTextColor = 1048;
        @AttrRes
        public static final int preferenceFragmentCompatStyle = 1049;
        @AttrRes
        public static final int preferenceFragmentListStyle = 1050;
        @AttrRes
        public static final int preferenceFragmentStyle = 1051;
        @AttrRes
        public static final int preferenceInformationStyle = 1052;
        @AttrRes
        public static final int preferenceScreenStyle = 1053;
        @AttrRes
        public static final int preferenceStyle = 1054;
        @AttrRes
        public static final int preferenceTheme = 1055;
        @AttrRes
        public static final int prefixText = 1056;
        @AttrRes
        public static final int prefixTextAppearance = 1057;
        @AttrRes
        public static final int prefixTextColor = 1058;
        @AttrRes
        public static final int preserveIconSpacing = 1059;
        @AttrRes
        public static final int pressedTranslationZ = 1060;
        @AttrRes
        public static final int previewId = 1061;
        @AttrRes
        public static final int progressBarPadding = 1062;
        @AttrRes
        public static final int progressBarStyle = 1063;
        @AttrRes
        public static final int queryBackground = 1064;
        @AttrRes
        public static final int queryHint = 1065;
        @AttrRes
        public static final int queryPatterns = 1066;
        @AttrRes
        public static final int radioButtonStyle = 1067;
        @AttrRes
        public static final int rangeFillColor = 1068;
        @AttrRes
        public static final int ratingBarStyle = 1069;
        @AttrRes
        public static final int ratingBarStyleIndicator = 1070;
        @AttrRes
        public static final int ratingBarStyleSmall = 1071;
        @AttrRes
        public static final int recyclerViewStyle = 1072;
        @AttrRes
        public static final int region_heightLessThan = 1073;
        @AttrRes
        public static final int region_heightMoreThan = 1074;
        @AttrRes
        public static final int region_widthLessThan = 1075;
        @AttrRes
        public static final int region_widthMoreThan = 1076;
        @AttrRes
        public static final int removeEmbeddedFabElevation = 1077;
        @AttrRes
        public static final int restoreState = 1078;
        @AttrRes
        public static final int reverseLayout = 1079;
        @AttrRes
        public static final int rightPadding = 1080;
        @AttrRes
        public static final int rippleColor = 1081;
        @AttrRes
        public static final int round = 1082;
        @AttrRes
        public static final int roundPercent = 1083;
        @AttrRes
        public static final int route = 1084;
        @AttrRes
        public static final int saturation = 1085;
        @AttrRes
        public static final int scallopPositionPercent = 1086;
        @AttrRes
        public static final int scallopRadius = 1087;
        @AttrRes
        public static final int scopeUris = 1088;
        @AttrRes
        public static final int scrimAnimationDuration = 1089;
        @AttrRes
        public static final int scrimBackground = 1090;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 1091;
        @AttrRes
        public static final int searchHintIcon = 1092;
        @AttrRes
        public static final int searchIcon = 1093;
        @AttrRes
        public static final int searchPrefixText = 1094;
        @AttrRes
        public static final int searchViewStyle = 1095;
        @AttrRes
        public static final int seekBarIncrement = 1096;
        @AttrRes
        public static final int seekBarPreferenceStyle = 1097;
        @AttrRes
        public static final int seekBarStyle = 1098;
        @AttrRes
        public static final int selectable = 1099;
        @AttrRes
        public static final int selectableItemBackground = 1100;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 1101;
        @AttrRes
        public static final int selectionRequired = 1102;
        @AttrRes
        public static final int selectorSize = 1103;
        @AttrRes
        public static final int shadow_position = 1104;
        @AttrRes
        public static final int shapeAppearance = 1105;
        @AttrRes
        public static final int shapeAppearanceCornerExtraLarge = 1106;
        @AttrRes
        public static final int shapeAppearanceCornerExtraSmall = 1107;
        @AttrRes
        public static final int shapeAppearanceCornerLarge = 1108;
        @AttrRes
        public static final int shapeAppearanceCornerMedium = 1109;
        @AttrRes
        public static final int shapeAppearanceCornerSmall = 1110;
        @AttrRes
        public static final int shapeAppearanceLargeComponent = 1111;
        @AttrRes
        public static final int shapeAppearanceMediumComponent = 1112;
        @AttrRes
        public static final int shapeAppearanceOverlay = 1113;
        @AttrRes
        public static final int shapeAppearanceSmallComponent = 1114;
        @AttrRes
        public static final int shapeCornerFamily = 1115;
        @AttrRes
        public static final int shimmer_auto_start = 1116;
        @AttrRes
        public static final int shimmer_base_alpha = 1117;
        @AttrRes
        public static final int shimmer_base_color = 1118;
        @AttrRes
        public static final int shimmer_clip_to_children = 1119;
        @AttrRes
        public static final int shimmer_colored = 1120;
        @AttrRes
        public static final int shimmer_direction = 1121;
        @AttrRes
        public static final int shimmer_dropoff = 1122;
        @AttrRes
        public static final int shimmer_duration = 1123;
        @AttrRes
        public static final int shimmer_fixed_height = 1124;
        @AttrRes
        public static final int shimmer_fixed_width = 1125;
        @AttrRes
        public static final int shimmer_height_ratio = 1126;
        @AttrRes
        public static final int shimmer_highlight_alpha = 1127;
        @AttrRes
        public static final int shimmer_highlight_color = 1128;
        @AttrRes
        public static final int shimmer_intensity = 1129;
        @AttrRes
        public static final int shimmer_repeat_count = 1130;
        @AttrRes
        public static final int shimmer_repeat_delay = 1131;
        @AttrRes
        public static final int shimmer_repeat_mode = 1132;
        @AttrRes
        public static final int shimmer_shape = 1133;
        @AttrRes
        public static final int shimmer_tilt = 1134;
        @AttrRes
        public static final int shimmer_width_ratio = 1135;
        @AttrRes
        public static final int shortcutMatchRequired = 1136;
        @AttrRes
        public static final int shouldDisableView = 1137;
        @AttrRes
        public static final int shouldRemoveExpandedCorners = 1138;
        @AttrRes
        public static final int showAnimationBehavior = 1139;
        @AttrRes
        public static final int showAsAction = 1140;
        @AttrRes
        public static final int showBorder = 1141;
        @AttrRes
        public static final int showDelay = 1142;
        @AttrRes
        public static final int showDividers = 1143;
        @AttrRes
        public static final int showMarker = 1144;
        @AttrRes
        public static final int showMotionSpec = 1145;
        @AttrRes
        public static final int showPaths = 1146;
        @AttrRes
        public static final int showSeekBarValue = 1147;
        @AttrRes
        public static final int showText = 1148;
        @AttrRes
        public static final int showTitle = 1149;
        @AttrRes
        public static final int shrinkMotionSpec = 1150;
        @AttrRes
        public static final int sideSheetDialogTheme = 1151;
        @AttrRes
        public static final int sideSheetModalStyle = 1152;
        @AttrRes
        public static final int simpleItemLayout = 1153;
        @AttrRes
        public static final int simpleItemSelectedColor = 1154;
        @AttrRes
        public static final int simpleItemSelectedRippleColor = 1155;
        @AttrRes
        public static final int simpleItems = 1156;
        @AttrRes
        public static final int singleChoiceItemLayout = 1157;
        @AttrRes
        public static final int singleLine = 1158;
        @AttrRes
        public static final int singleLineTitle = 1159;
        @AttrRes
        public static final int singleSelection = 1160;
        @AttrRes
        public static final int sizePercent = 1161;
        @AttrRes
        public static final int sliderStyle = 1162;
        @AttrRes
        public static final int snackbarButtonStyle = 1163;
        @AttrRes
        public static final int snackbarStyle = 1164;
        @AttrRes
        public static final int snackbarTextViewStyle = 1165;
        @AttrRes
        public static final int space = 1166;
        @AttrRes
        public static final int spaceGabColor = 1167;
        @AttrRes
        public static final int space_at_index = 1168;
        @AttrRes
        public static final int spacing = 1169;
        @AttrRes
        public static final int spanCount = 1170;
        @AttrRes
        public static final int spinBars = 1171;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 1172;
        @AttrRes
        public static final int spinnerStyle = 1173;
        @AttrRes
        public static final int splashScreenIconSize = 1174;
        @AttrRes
        public static final int splitTrack = 1175;
        @AttrRes
        public static final int srcCompat = 1176;
        @AttrRes
        public static final int stackFromEnd = 1177;
        @AttrRes
        public static final int staggered = 1178;
        @AttrRes
        public static final int startDestination = 1179;
        @AttrRes
        public static final int startIconCheckable = 1180;
        @AttrRes
        public static final int startIconContentDescription = 1181;
        @AttrRes
        public static final int startIconDrawable = 1182;
        @AttrRes
        public static final int startIconMinSize = 1183;
        @AttrRes
        public static final int startIconScaleType = 1184;
        @AttrRes
        public static final int startIconTint = 1185;
        @AttrRes
        public static final int startIconTintMode = 1186;
    }

    public static final class bool {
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
        @BoolRes
        public static final int workmanager_test_configuration = 1541;
    }

    public static final class id {
        @IdRes
        public static final int NO_DEBUG = 4193;
        @IdRes
        public static final int SHOW_ALL = 4194;
        @IdRes
        public static final int SHOW_PATH = 4195;
        @IdRes
        public static final int SHOW_PROGRESS = 4196;
        @IdRes
        public static final int BOTTOM_END = 4191;
        @IdRes
        public static final int BOTTOM_START = 4192;
        @IdRes
        public static final int accelerate = 4199;
        @IdRes
        public static final int TOP_END = 4197;
        @IdRes
        public static final int TOP_START = 4198;
        @IdRes
        public static final int text_discount = 4200;
        @IdRes
        public static final int text_label = 4201;
        @IdRes
        public static final int text_oldprice = 4202;
        @IdRes
        public static final int text_oldprice_eur = 4203;
        @IdRes
        public static final int text_price = 4204;
        @IdRes
        public static final int text_reduce = 4205;
        @IdRes
        public static final int text_reduced_percentage = 4206;
        @IdRes
        public static final int text_validity = 4207;
    }

    public static final class integer {
        @IntegerRes
        public static final int abc_config_activityDefaultDur = 4999;
        @IntegerRes
        public static final int abc_config_activityShortDur = 5000;
        @IntegerRes
        public static final int app_bar_elevation_anim_duration = 5001;
        @IntegerRes
        public static final int bottom_sheet_slide_duration = 5002;
        @IntegerRes
        public static final int cancel_button_image_alpha = 5003;
        @IntegerRes
        public static final int config_tooltipAnimTime = 5004;
        @IntegerRes
        public static final int default_icon_animation_duration = 5005;
        @IntegerRes
        public static final int design_snackbar_text_max_lines = 5006;
        @IntegerRes
        public static final int design_tab_indicator_anim_duration_ms = 5007;
        @IntegerRes
        public static final int google_play_services_version = 5008;
        @IntegerRes
        public static final int hide_password_duration = 5009;
        @IntegerRes
        public static final int m3_badge_max_number = 5010;
        @IntegerRes
        public static final int m3_btn_anim_delay_ms = 5011;
        @IntegerRes
        public static final int m3_btn_anim_duration_ms = 5012;
        @IntegerRes
        public static final int m3_card_anim_delay_ms = 5013;
        @IntegerRes
        public static final int m3_card_anim_duration_ms = 5014;
        @IntegerRes
        public static final int m3_chip_anim_duration = 5015;
        @IntegerRes
        public static final int m3_sys_motion_duration_extra_long1 = 5016;
        @IntegerRes
        public static final int m3_sys_motion_duration_extra_long2 = 5017;
        @IntegerRes
        public static final int m3_sys_motion_duration_extra_long3 = 5018;
        @IntegerRes
        public static final int m3_sys_motion_duration_extra_long4 = 5019;
        @IntegerRes
        public static final int m3_sys_motion_duration_long1 = 5020;
        @IntegerRes
        public static final int m3_sys_motion_duration_long2 = 5021;
        @IntegerRes
        public static final int m3_sys_motion_duration_long3 = 5022;
        @IntegerRes
        public static final int m3_sys_motion_duration_long4 = 5023;
        @IntegerRes
        public static final int m3_sys_motion_duration_medium1 = 5024;
        @IntegerRes
        public static final int m3_sys_motion_duration_medium2 = 5025;
        @IntegerRes
        public static final int m3_sys_motion_duration_medium3 = 5026;
        @IntegerRes
        public static final int m3_sys_motion_duration_medium4 = 5027;
        @IntegerRes
        public static final int m3_sys_motion_duration_short1 = 5028;
        @IntegerRes
        public static final int m3_sys_motion_duration_short2 = 5029;
        @IntegerRes
        public static final int m3_sys_motion_duration_short3 = 5030;
        @IntegerRes
        public static final int m3_sys_motion_duration_short4 = 5031;
        @IntegerRes
        public static final int m3_sys_motion_path = 5032;
        @IntegerRes
        public static final int m3_sys_shape_corner_extra_large_corner_family = 5033;
        @IntegerRes
        public static final int m3_sys_shape_corner_extra_small_corner_family = 5034;
        @IntegerRes
        public static final int m3_sys_shape_corner_full_corner_family = 5035;
        @IntegerRes
        public static final int m3_sys_shape_corner_large_corner_family = 5036;
        @IntegerRes
        public static final int m3_sys_shape_corner_medium_corner_family = 5037;
        @IntegerRes
        public static final int m3_sys_shape_corner_small_corner_family = 5038;
        @IntegerRes
        public static final int m3_sys_shape_large_corner_family = 5039;
        @IntegerRes
        public static final int m3_sys_shape_medium_corner_family = 5040;
        @IntegerRes
        public static final int m3_sys_shape_small_corner_family = 5041;
        @IntegerRes
        public static final int m3c_window_layout_in_display_cutout_mode = 5042;
        @IntegerRes
        public static final int material_motion_duration_long_1 = 5043;
        @IntegerRes
        public static final int material_motion_duration_long_2 = 5044;
        @IntegerRes
        public static final int material_motion_duration_medium_1 = 5045;
        @IntegerRes
        public static final int material_motion_duration_medium_2 = 5046;
        @IntegerRes
        public static final int material_motion_duration_short_1 = 5047;
        @IntegerRes
        public static final int material_motion_duration_short_2 = 5048;
        @IntegerRes
        public static final int material_motion_path = 5049;
        @IntegerRes
        public static final int mtrl_badge_max_character_count = 5050;
        @IntegerRes
        public static final int mtrl_btn_anim_delay_ms = 5051;
        @IntegerRes
        public static final int mtrl_btn_anim_duration_ms = 5052;
        @IntegerRes
        public static final int mtrl_calendar_header_orientation = 5053;
        @IntegerRes
        public static final int mtrl_calendar_selection_text_lines = 5054;
        @IntegerRes
        public static final int mtrl_calendar_year_selector_span = 5055;
        @IntegerRes
        public static final int mtrl_card_anim_delay_ms = 5056;
        @IntegerRes
        public static final int mtrl_card_anim_duration_ms = 5057;
        @IntegerRes
        public static final int mtrl_chip_anim_duration = 5058;
        @IntegerRes
        public static final int mtrl_switch_thumb_motion_duration = 5059;
        @IntegerRes
        public static final int mtrl_switch_thumb_post_morphing_duration = 5060;
        @IntegerRes
        public static final int mtrl_switch_thumb_pre_morphing_duration = 5061;
        @IntegerRes
        public static final int mtrl_switch_thumb_pressed_duration = 5062;
        @IntegerRes
        public static final int mtrl_switch_thumb_viewport_center_coordinate = 5063;
        @IntegerRes
        public static final int mtrl_switch_thumb_viewport_size = 5064;
        @IntegerRes
        public static final int mtrl_switch_track_viewport_height = 5065;
        @IntegerRes
        public static final int mtrl_switch_track_viewport_width = 5066;
        @IntegerRes
        public static final int mtrl_tab_indicator_anim_duration_ms = 5067;
        @IntegerRes
        public static final int mtrl_view_gone = 5068;
        @IntegerRes
        public static final int mtrl_view_invisible = 5069;
        @IntegerRes
        public static final int mtrl_view_visible = 5070;
        @IntegerRes
        public static final int preferences_detail_pane_weight = 5071;
        @IntegerRes
        public static final int preferences_header_pane_weight = 5072;
        @IntegerRes
        public static final int show_password_duration = 5073;
        @IntegerRes
        public static final int status_bar_notification_info_maxnum = 5074;
    }

    public static final class anim {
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

    public static final class array {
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
        @ArrayRes
        public static final int sort_by = 65;
    }
}
