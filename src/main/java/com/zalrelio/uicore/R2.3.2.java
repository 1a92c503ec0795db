package com.zalrelio.uicore;

import androidx.annotation.StyleableRes;

// Styleable resource id constants for the MaterialToolbar through RecyclerView attribute sets.
public final class R2 {
    /**
     * Each field is a static final int set from a literal, so Java treats it as a compile-time
     * constant and copies the number into every class that reads it. Changing a value here does
     * not reach classes compiled earlier until they are rebuilt as well. Being constants also lets
     * these fields serve as switch case labels and annotation arguments, where a plain int field
     * would not compile.
     */
    public static final class styleable {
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

        /**
         * The mock_ part is repeated inside each MockView name and is part of the field name.
         * Lookups must include it, just as the telltales_ part must be included for
         * MotionTelltales.
         */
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

        /**
         * MultiSelectListPreference_android_entries (11281) and MultiSelectListPreference_entries
         * (11283) differ, as do the two entryValues constants (11282 and 11284). A caller checking
         * only one of each pair misses the other.
         */
        @StyleableRes
        public static final int MultiSelectListPreference_android_entries = 11281;

        @StyleableRes
        public static final int MultiSelectListPreference_android_entryValues = 11282;

        @StyleableRes
        public static final int MultiSelectListPreference_entries = 11283;

        @StyleableRes
        public static final int MultiSelectListPreference_entryValues = 11284;

        /**
         * NavAction_android_id (11285) shares its suffix with MenuGroup_android_id (11220),
         * MenuItem_android_id (11233) and Navigator_android_id (11373), but each is a separate
         * number. The group prefix, not the suffix, decides which constant applies.
         */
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

        /**
         * NavigationBarView_backgroundTint, elevation, itemBackground and the other item
         * attributes have NavigationView counterparts with the same suffix but different numbers.
         * For example, NavigationBarView_elevation is 11315 and NavigationView_elevation is 11345.
         * The two sets are not interchangeable.
         */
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

        /**
         * NavigationRailView_headerLayout (11329) and NavigationView_headerLayout (11346) are
         * likewise distinct. So are the shapeAppearance constants of NavigationRailView,
         * NavigationView and NavigationBarActiveIndicator (11335, 11366, 11312).
         */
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

        /**
         * The name has two underscores after OfferLabelView and must be referenced exactly that
         * way. A single-underscore spelling names no field here and fails to compile.
         */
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

        /**
         * The PagerIndicatorLayout constants also carry a double underscore. They are separate
         * from the single-underscore PageIndicatorView constants above, whose names differ in both
         * prefix and separator.
         */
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

        /**
         * Preference_android_defaultValue (11408) and Preference_defaultValue (11424) are
         * different numbers, 11424 - 11408 = 16 apart. Every android_ attribute in the Preference
         * group has its own constant separate from the plain form, so code that handles one form
         * does not cover the other.
         */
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

        /**
         * The PreferenceFragmentCompat set repeats the four attribute names of PreferenceFragment,
         * each value 4 higher: allowDividerAfterLastItem is 11442 there and 11446 here. Code
         * written against one set does not match the other.
         */
        @StyleableRes
        public static final int PreferenceFragmentCompat_allowDividerAfterLastItem = 11446;

        @StyleableRes
        public static final int PreferenceFragmentCompat_android_divider = 11447;

        @StyleableRes
        public static final int PreferenceFragmentCompat_android_dividerHeight = 11448;

        @StyleableRes
        public static final int PreferenceFragmentCompat_android_layout = 11449;

        /**
         * PreferenceGroup_android_orderingFromXml (11450) and PreferenceGroup_orderingFromXml
         * (11452) are separate. PreferenceGroup_initialExpandedChildrenCount sits between them in
         * both name order and value.
         */
        @StyleableRes
        public static final int PreferenceGroup_android_orderingFromXml = 11450;

        @StyleableRes
        public static final int PreferenceGroup_initialExpandedChildrenCount = 11451;

        @StyleableRes
        public static final int PreferenceGroup_orderingFromXml = 11452;

        /**
         * PreferenceImageView_android_maxHeight (11453) and PreferenceImageView_maxHeight (11455)
         * are separate constants. The same holds for the two maxWidth fields (11454 and 11456).
         */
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

        /**
         * This is the highest value in the run. An entry added after it continues the run only if
         * it takes 11490.
         */
        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 11489;
    }
}
