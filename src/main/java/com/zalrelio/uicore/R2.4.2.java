package com.zalrelio.uicore;
import androidx.annotation.StyleableRes;

/**
 * Holds only int constants in nested classes. Since every field is public static final and set
 * from a literal, each one is a compile-time constant: it can appear in annotation arguments and
 * switch case labels, and other classes copy its value in when they compile. After changing a
 * number here, recompile every class that uses it, or those classes keep the old value.
 */
public final class R2 {

    /**
     * Each styleable group owns an unbroken run of values, and the groups follow one another with
     * no gaps, covering 11490 through 11758. Groups are ordered by name in case-sensitive order.
     * Keep both the runs and the group order unbroken when adding or removing an entry.
     */
    public static final class styleable {

        /**
         * This is the first value in the class. The last is TextInputLayout_boxStrokeErrorColor at
         * 11758, so the class spans 269 distinct ints.
         */
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 11490;
        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 11491;
        @StyleableRes
        public static final int RecyclerView_layoutManager = 11492;
        @StyleableRes
        public static final int RecyclerView_reverseLayout = 11493;
        @StyleableRes
        public static final int RecyclerView_spanCount = 11494;
        @StyleableRes
        public static final int RecyclerView_stackFromEnd = 11495;
        @StyleableRes
        public static final int RotateLoading_loading_color = 11496;
        @StyleableRes
        public static final int RotateLoading_loading_width = 11497;
        @StyleableRes
        public static final int RotateLoading_shadow_position = 11498;
        @StyleableRes
        public static final int ScrimInsetsFrameLayout_insetForeground = 11499;
        /**
         * This group has one entry, so the next group begins right after it. SearchBar starts at
         * 11501.
         */
        @StyleableRes
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 11500;
        /**
         * Within a group, values follow the ascending order of the attribute suffix, not the order
         * in which the fields are written. "android_hint" sorts before "android_text", so hint
         * holds 11501 and text holds 11502, even though text is written first.
         */
        @StyleableRes
        public static final int SearchBar_android_text = 11502;
        @StyleableRes
        public static final int SearchBar_android_hint = 11501;
        @StyleableRes
        public static final int SearchBar_android_textAppearance = 11503;
        @StyleableRes
        public static final int SearchBar_backgroundTint = 11504;
        @StyleableRes
        public static final int SearchBar_defaultMarginsEnabled = 11505;
        @StyleableRes
        public static final int SearchBar_defaultScrollFlagsEnabled = 11506;
        @StyleableRes
        public static final int SearchBar_elevation = 11507;
        @StyleableRes
        public static final int SearchBar_forceDefaultNavigationOnClickListener = 11508;
        @StyleableRes
        public static final int SearchBar_hideNavigationIcon = 11509;
        @StyleableRes
        public static final int SearchBar_navigationIconTint = 11510;
        @StyleableRes
        public static final int SearchBar_strokeColor = 11511;
        @StyleableRes
        public static final int SearchBar_strokeWidth = 11512;
        @StyleableRes
        public static final int SearchBar_tintNavigationIcon = 11513;
        /**
         * This group holds seven android_ entries, 11514 to 11520, in suffix order: focusable,
         * hint, imeOptions, inputType, maxWidth, text, textAppearance. The unprefixed entries
         * follow from 11521. Reordering these fields must not change their values.
         */
        @StyleableRes
        public static final int SearchView_android_focusable = 11514;
        @StyleableRes
        public static final int SearchView_android_maxWidth = 11518;
        @StyleableRes
        public static final int SearchView_android_text = 11519;
        @StyleableRes
        public static final int SearchView_android_textAppearance = 11520;
        @StyleableRes
        public static final int SearchView_android_hint = 11515;
        @StyleableRes
        public static final int SearchView_android_inputType = 11517;
        @StyleableRes
        public static final int SearchView_android_imeOptions = 11516;
        @StyleableRes
        public static final int SearchView_animateMenuItems = 11521;
        @StyleableRes
        public static final int SearchView_animateNavigationIcon = 11522;
        @StyleableRes
        public static final int SearchView_autoShowKeyboard = 11523;
        @StyleableRes
        public static final int SearchView_backHandlingEnabled = 11524;
        @StyleableRes
        public static final int SearchView_backgroundTint = 11525;
        @StyleableRes
        public static final int SearchView_closeIcon = 11526;
        @StyleableRes
        public static final int SearchView_commitIcon = 11527;
        @StyleableRes
        public static final int SearchView_defaultQueryHint = 11528;
        @StyleableRes
        public static final int SearchView_goIcon = 11529;
        @StyleableRes
        public static final int SearchView_headerLayout = 11530;
        @StyleableRes
        public static final int SearchView_hideNavigationIcon = 11531;
        @StyleableRes
        public static final int SearchView_iconifiedByDefault = 11532;
        @StyleableRes
        public static final int SearchView_layout = 11533;
        @StyleableRes
        public static final int SearchView_queryBackground = 11534;
        @StyleableRes
        public static final int SearchView_queryHint = 11535;
        @StyleableRes
        public static final int SearchView_searchHintIcon = 11536;
        @StyleableRes
        public static final int SearchView_searchIcon = 11537;
        @StyleableRes
        public static final int SearchView_searchPrefixText = 11538;
        @StyleableRes
        public static final int SearchView_submitBackground = 11539;
        @StyleableRes
        public static final int SearchView_suggestionRowLayout = 11540;
        @StyleableRes
        public static final int SearchView_useDrawerArrowDrawable = 11541;
        @StyleableRes
        public static final int SearchView_voiceIcon = 11542;
        /**
         * The sort uses the whole suffix, so an unprefixed name can come before android_ names.
         * "adjustable" sorts before "android_layout", which puts SeekBarPreference_adjustable at
         * 11543, the start of this group's run.
         */
        @StyleableRes
        public static final int SeekBarPreference_android_layout = 11544;
        @StyleableRes
        public static final int SeekBarPreference_android_max = 11545;
        @StyleableRes
        public static final int SeekBarPreference_adjustable = 11543;
        @StyleableRes
        public static final int SeekBarPreference_min = 11546;
        @StyleableRes
        public static final int SeekBarPreference_seekBarIncrement = 11547;
        @StyleableRes
        public static final int SeekBarPreference_showSeekBarValue = 11548;
        @StyleableRes
        public static final int SeekBarPreference_updatesContinuously = 11549;
        /**
         * The ShapeAppearance group comes before ShapeableImageView because the comparison is
         * case-sensitive. Uppercase 'A' sorts before lowercase 'a', so 11550 to 11559 go here and
         * 11560 to 11570 go to ShapeableImageView.
         */
        @StyleableRes
        public static final int ShapeAppearance_cornerFamily = 11550;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 11551;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomRight = 11552;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopLeft = 11553;
        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopRight = 11554;
        @StyleableRes
        public static final int ShapeAppearance_cornerSize = 11555;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeBottomLeft = 11556;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeBottomRight = 11557;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeTopLeft = 11558;
        @StyleableRes
        public static final int ShapeAppearance_cornerSizeTopRight = 11559;
        @StyleableRes
        public static final int ShapeableImageView_contentPadding = 11560;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingBottom = 11561;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingEnd = 11562;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingLeft = 11563;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingRight = 11564;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingStart = 11565;
        @StyleableRes
        public static final int ShapeableImageView_contentPaddingTop = 11566;
        @StyleableRes
        public static final int ShapeableImageView_shapeAppearance = 11567;
        @StyleableRes
        public static final int ShapeableImageView_shapeAppearanceOverlay = 11568;
        @StyleableRes
        public static final int ShapeableImageView_strokeColor = 11569;
        @StyleableRes
        public static final int ShapeableImageView_strokeWidth = 11570;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_auto_start = 11571;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_base_alpha = 11572;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_base_color = 11573;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_clip_to_children = 11574;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_colored = 11575;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_direction = 11576;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_dropoff = 11577;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_duration = 11578;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_fixed_height = 11579;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_fixed_width = 11580;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_height_ratio = 11581;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_highlight_alpha = 11582;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_highlight_color = 11583;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_intensity = 11584;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_repeat_count = 11585;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_repeat_delay = 11586;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_repeat_mode = 11587;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_shape = 11588;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_tilt = 11589;
        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_width_ratio = 11590;
        /**
         * This group holds a single value. The name is kept exactly as it stands, double
         * underscore included, because callers refer to it by that name.
         */
        @StyleableRes
        public static final int ShoppingListAddButton__isIcon = 11591;
        /**
         * The three android_ entries sort as elevation 11592, maxHeight 11593, maxWidth 11594.
         * backgroundTint follows at 11595, because "android_" sorts before "backgroundTint".
         */
        @StyleableRes
        public static final int SideSheetBehavior_Layout_android_elevation = 11592;
        @StyleableRes
        public static final int SideSheetBehavior_Layout_android_maxWidth = 11594;
        @StyleableRes
        public static final int SideSheetBehavior_Layout_android_maxHeight = 11593;
        @StyleableRes
        public static final int SideSheetBehavior_Layout_backgroundTint = 11595;
        @StyleableRes
        public static final int SideSheetBehavior_Layout_behavior_draggable = 11596;
        @StyleableRes
        public static final int SideSheetBehavior_Layout_coplanarSiblingViewId = 11597;
        @StyleableRes
        public static final int SideSheetBehavior_Layout_shapeAppearance = 11598;
        @StyleableRes
        public static final int SideSheetBehavior_Layout_shapeAppearanceOverlay = 11599;
        @StyleableRes
        public static final int SignInButton_buttonSize = 11600;
        @StyleableRes
        public static final int SignInButton_colorScheme = 11601;
        @StyleableRes
        public static final int SignInButton_scopeUris = 11602;
        @StyleableRes
        public static final int Slider_android_enabled = 11603;
        @StyleableRes
        public static final int Slider_android_value = 11605;
        @StyleableRes
        public static final int Slider_android_stepSize = 11604;
        @StyleableRes
        public static final int Slider_android_valueFrom = 11606;
        @StyleableRes
        public static final int Slider_android_valueTo = 11607;
        @StyleableRes
        public static final int Slider_haloColor = 11608;
        @StyleableRes
        public static final int Slider_haloRadius = 11609;
        @StyleableRes
        public static final int Slider_labelBehavior = 11610;
        @StyleableRes
        public static final int Slider_labelStyle = 11611;
        @StyleableRes
        public static final int Slider_minTouchTargetSize = 11612;
        @StyleableRes
        public static final int Slider_thumbColor = 11613;
        @StyleableRes
        public static final int Slider_thumbElevation = 11614;
        @StyleableRes
        public static final int Slider_thumbHeight = 11615;
        @StyleableRes
        public static final int Slider_thumbRadius = 11616;
        @StyleableRes
        public static final int Slider_thumbStrokeColor = 11617;
        @StyleableRes
        public static final int Slider_thumbStrokeWidth = 11618;
        @StyleableRes
        public static final int Slider_thumbTrackGapSize = 11619;
        @StyleableRes
        public static final int Slider_thumbWidth = 11620;
        @StyleableRes
        public static final int Slider_tickColor = 11621;
        @StyleableRes
        public static final int Slider_tickColorActive = 11622;
        @StyleableRes
        public static final int Slider_tickColorInactive = 11623;
        @StyleableRes
        public static final int Slider_tickRadiusActive = 11624;
        @StyleableRes
        public static final int Slider_tickRadiusInactive = 11625;
        @StyleableRes
        public static final int Slider_tickVisible = 11626;
        @StyleableRes
        public static final int Slider_trackColor = 11627;
        @StyleableRes
        public static final int Slider_trackColorActive = 11628;
        @StyleableRes
        public static final int Slider_trackColorInactive = 11629;
        @StyleableRes
        public static final int Slider_trackHeight = 11630;
        @StyleableRes
        public static final int Slider_trackInsideCornerSize = 11631;
        @StyleableRes
        public static final int Slider_trackStopIndicatorSize = 11632;
        @StyleableRes
        public static final int Snackbar_snackbarButtonStyle = 11633;
        @StyleableRes
        public static final int Snackbar_snackbarStyle = 11634;
        @StyleableRes
        public static final int Snackbar_snackbarTextViewStyle = 11635;
        /**
         * As with SeekBarPreference, an unprefixed name leads here. "actionTextColorAlpha" (11636)
         * sorts before "android_maxWidth" (11637), which sorts before "animationMode" (11638).
         */
        @StyleableRes
        public static final int SnackbarLayout_android_maxWidth = 11637;
        @StyleableRes
        public static final int SnackbarLayout_actionTextColorAlpha = 11636;
        @StyleableRes
        public static final int SnackbarLayout_animationMode = 11638;
        @StyleableRes
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 11639;
        @StyleableRes
        public static final int SnackbarLayout_backgroundTint = 11640;
        @StyleableRes
        public static final int SnackbarLayout_backgroundTintMode = 11641;
        @StyleableRes
        public static final int SnackbarLayout_elevation = 11642;
        @StyleableRes
        public static final int SnackbarLayout_maxActionInlineWidth = 11643;
        @StyleableRes
        public static final int SnackbarLayout_shapeAppearance = 11644;
        @StyleableRes
        public static final int SnackbarLayout_shapeAppearanceOverlay = 11645;
        /**
         * The four android_ entries span 11646 to 11649 in suffix order, so dropDownWidth gets the
         * lowest value although it is written last. popupTheme follows at 11650.
         */
        @StyleableRes
        public static final int Spinner_android_entries = 11647;
        @StyleableRes
        public static final int Spinner_android_popupBackground = 11648;
        @StyleableRes
        public static final int Spinner_android_prompt = 11649;
        @StyleableRes
        public static final int Spinner_android_dropDownWidth = 11646;
        @StyleableRes
        public static final int Spinner_popupTheme = 11650;
        @StyleableRes
        public static final int State_android_id = 11651;
        @StyleableRes
        public static final int State_constraints = 11652;
        @StyleableRes
        public static final int StateListDrawable_android_constantSize = 11653;
        @StyleableRes
        public static final int StateListDrawable_android_dither = 11654;
        @StyleableRes
        public static final int StateListDrawable_android_enterFadeDuration = 11655;
        @StyleableRes
        public static final int StateListDrawable_android_exitFadeDuration = 11656;
        @StyleableRes
        public static final int StateListDrawable_android_variablePadding = 11657;
        @StyleableRes
        public static final int StateListDrawable_android_visible = 11658;
        @StyleableRes
        public static final int StateListDrawableItem_android_drawable = 11659;
        @StyleableRes
        public static final int StateSet_defaultState = 11660;
        @StyleableRes
        public static final int SwitchCompat_android_textOn = 11662;
        @StyleableRes
        public static final int SwitchCompat_android_textOff = 11661;
        @StyleableRes
        public static final int SwitchCompat_android_thumb = 11663;
        @StyleableRes
        public static final int SwitchCompat_showText = 11664;
        @StyleableRes
        public static final int SwitchCompat_splitTrack = 11665;
        @StyleableRes
        public static final int SwitchCompat_switchMinWidth = 11666;
        @StyleableRes
        public static final int SwitchCompat_switchPadding = 11667;
        @StyleableRes
        public static final int SwitchCompat_switchTextAppearance = 11668;
        @StyleableRes
        public static final int SwitchCompat_thumbTextPadding = 11669;
        @StyleableRes
        public static final int SwitchCompat_thumbTint = 11670;
        @StyleableRes
        public static final int SwitchCompat_thumbTintMode = 11671;
        @StyleableRes
        public static final int SwitchCompat_track = 11672;
        @StyleableRes
        public static final int SwitchCompat_trackTint = 11673;
        @StyleableRes
        public static final int SwitchCompat_trackTintMode = 11674;
        @StyleableRes
        public static final int SwitchMaterial_useMaterialThemeColors = 11675;
        @StyleableRes
        public static final int SwitchPreference_android_summaryOn = 11678;
        @StyleableRes
        public static final int SwitchPreference_android_summaryOff = 11677;
        @StyleableRes
        public static final int SwitchPreference_android_switchTextOn = 11680;
        @StyleableRes
        public static final int SwitchPreference_android_switchTextOff = 11679;
        /**
         * android_disableDependentsState (11676) and disableDependentsState (11681) are separate
         * entries with separate values. The same holds for each android_ summary and switchText
         * pair in this group. They must not be merged or made to share a value.
         */
        @StyleableRes
        public static final int SwitchPreference_android_disableDependentsState = 11676;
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
        /**
         * This group repeats the SwitchPreference suffix layout ten values higher, 11686 to 11695.
         * Both groups have the same suffixes, and the numbers come only from the sort order, so
         * the offset between matching names is always 10.
         */
        @StyleableRes
        public static final int SwitchPreferenceCompat_android_summaryOn = 11688;
        @StyleableRes
        public static final int SwitchPreferenceCompat_android_summaryOff = 11687;
        @StyleableRes
        public static final int SwitchPreferenceCompat_android_switchTextOn = 11690;
        @StyleableRes
        public static final int SwitchPreferenceCompat_android_switchTextOff = 11689;
        @StyleableRes
        public static final int SwitchPreferenceCompat_android_disableDependentsState = 11686;
        @StyleableRes
        public static final int SwitchPreferenceCompat_disableDependentsState = 11691;
        @StyleableRes
        public static final int SwitchPreferenceCompat_summaryOff = 11692;
        @StyleableRes
        public static final int SwitchPreferenceCompat_summaryOn = 11693;
        @StyleableRes
        public static final int SwitchPreferenceCompat_switchTextOff = 11694;
        @StyleableRes
        public static final int SwitchPreferenceCompat_switchTextOn = 11695;
        /**
         * icon 11696, layout 11697 and text 11698 follow suffix order. The fields are written in a
         * different order here as well.
         */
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
        /**
         * The android_ entries in this group run from fontFamily at 11726 to typeface at 11737 in
         * suffix order. For example, textSize is written first but holds 11735, because
         * "textFontWeight" (11734) sorts before it. The unprefixed fontFamily (11738) is a
         * separate entry from android_fontFamily.
         */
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
        /**
         * The seven android_ entries are 11743 to 11749 in suffix order: enabled, hint, maxEms,
         * maxWidth, minEms, minWidth, textColorHint. The box attributes start at 11750.
         */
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
        /**
         * This is the highest value in the class. A new entry whose group sorts after
         * TextInputLayout would take 11759 to keep the range unbroken.
         */
        @StyleableRes
        public static final int TextInputLayout_boxStrokeErrorColor = 11758;
    }
}
