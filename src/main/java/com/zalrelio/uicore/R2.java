package com.zalrelio.uicore;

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
    }
}
