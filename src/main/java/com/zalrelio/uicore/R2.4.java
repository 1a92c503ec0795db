package com.zalrelio.uicore;

import androidx.annotation.StyleableRes;

/**
 * Styleable attribute indices for preference, property set, recycler, search, shape,
 * shimmer, slider, snackbar, spinner, state and switch attributes.
 */
public final class R2 {

  /**
   * Every field here is a static final int set from a literal, so it is a compile-time constant
   * that javac copies into each class that reads it. Changing a value here does not reach callers
   * that are already compiled; they keep the old number until they are rebuilt. Being constant is
   * also what lets these names appear in annotation arguments and in switch case labels.
   */
  public static final class styleable {
    /**
     * Values go up by one from each declaration to the next inside a group and keep going up
     * across groups, and no value appears twice. If a value were repeated, two attributes would
     * share one slot, and two case labels with the same value in one switch would fail to compile.
     * The StyleableRes annotation lets lint flag a plain int passed where a styleable index is
     * expected, or one of these passed where some other resource kind is wanted.
     */
    @StyleableRes public static final int Preference_allowDividerAbove = 12666;
    @StyleableRes public static final int Preference_allowDividerBelow = 12667;
    /**
     * A name with android_ after the group refers to the attribute in the platform android
     * namespace. The same name without it, such as Preference_defaultValue further down, is a
     * separate index for the attribute of the same name outside that namespace. Each has its own
     * slot, so reading one says nothing about the other.
     */
    @StyleableRes public static final int Preference_android_defaultValue = 12668;
    @StyleableRes public static final int Preference_android_dependency = 12669;
    @StyleableRes public static final int Preference_android_enabled = 12670;
    @StyleableRes public static final int Preference_android_fragment = 12671;
    @StyleableRes public static final int Preference_android_icon = 12672;
    @StyleableRes public static final int Preference_android_iconSpaceReserved = 12673;
    @StyleableRes public static final int Preference_android_key = 12674;
    @StyleableRes public static final int Preference_android_layout = 12675;
    @StyleableRes public static final int Preference_android_order = 12676;
    @StyleableRes public static final int Preference_android_persistent = 12677;
    @StyleableRes public static final int Preference_android_selectable = 12678;
    @StyleableRes public static final int Preference_android_shouldDisableView = 12679;
    @StyleableRes public static final int Preference_android_singleLineTitle = 12680;
    @StyleableRes public static final int Preference_android_summary = 12681;
    @StyleableRes public static final int Preference_android_title = 12682;
    @StyleableRes public static final int Preference_android_widgetLayout = 12683;
    @StyleableRes public static final int Preference_defaultValue = 12684;
    @StyleableRes public static final int Preference_dependency = 12685;
    @StyleableRes public static final int Preference_enableCopying = 12686;
    @StyleableRes public static final int Preference_enabled = 12687;
    @StyleableRes public static final int Preference_fragment = 12688;
    @StyleableRes public static final int Preference_icon = 12689;
    @StyleableRes public static final int Preference_iconSpaceReserved = 12690;
    @StyleableRes public static final int Preference_isPreferenceVisible = 12691;
    @StyleableRes public static final int Preference_key = 12692;
    @StyleableRes public static final int Preference_layout = 12693;
    @StyleableRes public static final int Preference_order = 12694;
    @StyleableRes public static final int Preference_persistent = 12695;
    @StyleableRes public static final int Preference_selectable = 12696;
    @StyleableRes public static final int Preference_shouldDisableView = 12697;
    @StyleableRes public static final int Preference_singleLineTitle = 12698;
    @StyleableRes public static final int Preference_summary = 12699;
    @StyleableRes public static final int Preference_title = 12700;
    @StyleableRes public static final int Preference_widgetLayout = 12701;
    /**
     * The numbering jumps from 12701 to 12723 here, so one group's first index is not always one
     * past the previous group's last index. Never work out an index by offsetting from another
     * group's constant; always use the constant for that exact name.
     */
    @StyleableRes public static final int PreferenceTheme_preferenceCategoryTitleTextColor = 12723;
    @StyleableRes public static final int PreferenceTheme_preferenceFragmentCompatStyle = 12724;
    @StyleableRes public static final int PreferenceTheme_preferenceFragmentListStyle = 12725;
    @StyleableRes public static final int PreferenceTheme_preferenceFragmentStyle = 12726;
    @StyleableRes public static final int PreferenceTheme_preferenceInformationStyle = 12727;
    @StyleableRes public static final int PreferenceTheme_preferenceScreenStyle = 12728;
    @StyleableRes public static final int PreferenceTheme_preferenceStyle = 12729;
    @StyleableRes public static final int PreferenceTheme_preferenceTheme = 12730;
    @StyleableRes public static final int PreferenceTheme_seekBarPreferenceStyle = 12731;
    @StyleableRes public static final int PreferenceTheme_switchPreferenceCompatStyle = 12732;
    @StyleableRes public static final int PreferenceTheme_switchPreferenceStyle = 12733;
    @StyleableRes public static final int PropertySet_android_alpha = 12734;
    @StyleableRes public static final int PropertySet_android_visibility = 12735;
    @StyleableRes public static final int PropertySet_layout_constraintTag = 12736;
    @StyleableRes public static final int PropertySet_motionProgress = 12737;
    @StyleableRes public static final int PropertySet_visibilityMode = 12738;
    @StyleableRes public static final int RadialViewGroup_materialCircleRadius = 12739;
    @StyleableRes public static final int RangeSlider_minSeparation = 12740;
    @StyleableRes public static final int RangeSlider_values = 12741;
    @StyleableRes public static final int RecycleListView_paddingBottomNoButtons = 12742;
    @StyleableRes public static final int RecycleListView_paddingTopNoTitle = 12743;
    @StyleableRes public static final int RecyclerView_android_clipToPadding = 12744;
    @StyleableRes public static final int RecyclerView_android_descendantFocusability = 12745;
    @StyleableRes public static final int RecyclerView_android_orientation = 12746;
    @StyleableRes public static final int RecyclerView_fastScrollEnabled = 12747;
    @StyleableRes public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 12748;
    @StyleableRes public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 12749;
    @StyleableRes public static final int RecyclerView_fastScrollVerticalThumbDrawable = 12750;
    @StyleableRes public static final int RecyclerView_fastScrollVerticalTrackDrawable = 12751;
    @StyleableRes public static final int RecyclerView_layoutManager = 12752;
    @StyleableRes public static final int RecyclerView_reverseLayout = 12753;
    @StyleableRes public static final int RecyclerView_spanCount = 12754;
    @StyleableRes public static final int RecyclerView_stackFromEnd = 12755;
    @StyleableRes public static final int RotateLoading_loading_color = 12756;
    @StyleableRes public static final int RotateLoading_loading_width = 12757;
    @StyleableRes public static final int RotateLoading_shadow_position = 12758;
    @StyleableRes public static final int ScrimInsetsFrameLayout_insetForeground = 12759;
    /**
     * Here the group part of the name holds an underscore itself, "ScrollingViewBehavior_Layout".
     * Splitting a field name at its first underscore therefore does not reliably separate the
     * group from the attribute.
     */
    @StyleableRes public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 12760;
    @StyleableRes public static final int SearchBar_android_hint = 12761;
    @StyleableRes public static final int SearchBar_android_text = 12762;
    @StyleableRes public static final int SearchBar_android_textAppearance = 12763;
    @StyleableRes public static final int SearchBar_backgroundTint = 12764;
    @StyleableRes public static final int SearchBar_defaultMarginsEnabled = 12765;
    @StyleableRes public static final int SearchBar_defaultScrollFlagsEnabled = 12766;
    @StyleableRes public static final int SearchBar_elevation = 12767;
    @StyleableRes public static final int SearchBar_forceDefaultNavigationOnClickListener = 12768;
    /**
     * The same attribute name can appear under several groups with a different index each time.
     * hideNavigationIcon is 12769 under SearchBar and 12791 under SearchView. strokeColor is 12771
     * under SearchBar and 12838 under ShapeableImageView. An index only has meaning together with
     * its own group, so using one group's constant for another group reads the wrong slot.
     */
    @StyleableRes public static final int SearchBar_hideNavigationIcon = 12769;
    @StyleableRes public static final int SearchBar_navigationIconTint = 12770;
    @StyleableRes public static final int SearchBar_strokeColor = 12771;
    @StyleableRes public static final int SearchBar_strokeWidth = 12772;
    @StyleableRes public static final int SearchBar_tintNavigationIcon = 12773;
    @StyleableRes public static final int SearchView_android_focusable = 12774;
    @StyleableRes public static final int SearchView_android_hint = 12775;
    @StyleableRes public static final int SearchView_android_imeOptions = 12776;
    @StyleableRes public static final int SearchView_android_inputType = 12777;
    @StyleableRes public static final int SearchView_android_maxWidth = 12778;
    @StyleableRes public static final int SearchView_android_text = 12779;
    @StyleableRes public static final int SearchView_android_textAppearance = 12780;
    @StyleableRes public static final int SearchView_animateMenuItems = 12781;
    @StyleableRes public static final int SearchView_animateNavigationIcon = 12782;
    @StyleableRes public static final int SearchView_autoShowKeyboard = 12783;
    @StyleableRes public static final int SearchView_backHandlingEnabled = 12784;
    @StyleableRes public static final int SearchView_backgroundTint = 12785;
    @StyleableRes public static final int SearchView_closeIcon = 12786;
    @StyleableRes public static final int SearchView_commitIcon = 12787;
    @StyleableRes public static final int SearchView_defaultQueryHint = 12788;
    @StyleableRes public static final int SearchView_goIcon = 12789;
    @StyleableRes public static final int SearchView_headerLayout = 12790;
    @StyleableRes public static final int SearchView_hideNavigationIcon = 12791;
    @StyleableRes public static final int SearchView_iconifiedByDefault = 12792;
    @StyleableRes public static final int SearchView_layout = 12793;
    @StyleableRes public static final int SearchView_queryBackground = 12794;
    @StyleableRes public static final int SearchView_queryHint = 12795;
    @StyleableRes public static final int SearchView_searchHintIcon = 12796;
    @StyleableRes public static final int SearchView_searchIcon = 12797;
    @StyleableRes public static final int SearchView_searchPrefixText = 12798;
    @StyleableRes public static final int SearchView_submitBackground = 12799;
    @StyleableRes public static final int SearchView_suggestionRowLayout = 12800;
    @StyleableRes public static final int SearchView_useDrawerArrowDrawable = 12801;
    @StyleableRes public static final int SearchView_voiceIcon = 12802;
    @StyleableRes public static final int SeekBarPreference_adjustable = 12803;
    @StyleableRes public static final int SeekBarPreference_android_layout = 12804;
    @StyleableRes public static final int SeekBarPreference_android_max = 12805;
    @StyleableRes public static final int SeekBarPreference_min = 12806;
    @StyleableRes public static final int SeekBarPreference_seekBarIncrement = 12807;
    @StyleableRes public static final int SeekBarPreference_showSeekBarValue = 12808;
    @StyleableRes public static final int SeekBarPreference_updatesContinuously = 12809;
    @StyleableRes public static final int ShadowLayout_yc_bottomShow = 12810;
    @StyleableRes public static final int ShadowLayout_yc_cornerRadius = 12811;
    @StyleableRes public static final int ShadowLayout_yc_dx = 12812;
    @StyleableRes public static final int ShadowLayout_yc_dy = 12813;
    @StyleableRes public static final int ShadowLayout_yc_leftShow = 12814;
    @StyleableRes public static final int ShadowLayout_yc_rightShow = 12815;
    @StyleableRes public static final int ShadowLayout_yc_shadowColor = 12816;
    @StyleableRes public static final int ShadowLayout_yc_shadowLimit = 12817;
    @StyleableRes public static final int ShadowLayout_yc_topShow = 12818;
    @StyleableRes public static final int ShapeAppearance_cornerFamily = 12819;
    @StyleableRes public static final int ShapeAppearance_cornerFamilyBottomLeft = 12820;
    @StyleableRes public static final int ShapeAppearance_cornerFamilyBottomRight = 12821;
    @StyleableRes public static final int ShapeAppearance_cornerFamilyTopLeft = 12822;
    @StyleableRes public static final int ShapeAppearance_cornerFamilyTopRight = 12823;
    @StyleableRes public static final int ShapeAppearance_cornerSize = 12824;
    @StyleableRes public static final int ShapeAppearance_cornerSizeBottomLeft = 12825;
    @StyleableRes public static final int ShapeAppearance_cornerSizeBottomRight = 12826;
    @StyleableRes public static final int ShapeAppearance_cornerSizeTopLeft = 12827;
    @StyleableRes public static final int ShapeAppearance_cornerSizeTopRight = 12828;
    @StyleableRes public static final int ShapeableImageView_contentPadding = 12829;
    @StyleableRes public static final int ShapeableImageView_contentPaddingBottom = 12830;
    @StyleableRes public static final int ShapeableImageView_contentPaddingEnd = 12831;
    @StyleableRes public static final int ShapeableImageView_contentPaddingLeft = 12832;
    @StyleableRes public static final int ShapeableImageView_contentPaddingRight = 12833;
    @StyleableRes public static final int ShapeableImageView_contentPaddingStart = 12834;
    @StyleableRes public static final int ShapeableImageView_contentPaddingTop = 12835;
    @StyleableRes public static final int ShapeableImageView_shapeAppearance = 12836;
    @StyleableRes public static final int ShapeableImageView_shapeAppearanceOverlay = 12837;
    @StyleableRes public static final int ShapeableImageView_strokeColor = 12838;
    @StyleableRes public static final int ShapeableImageView_strokeWidth = 12839;
    @StyleableRes public static final int ShimmerFrameLayout_shimmer_auto_start = 12840;
    @StyleableRes public static final int ShimmerFrameLayout_shimmer_base_alpha = 12841;
    @StyleableRes public static final int ShimmerFrameLayout_shimmer_base_color = 12842;
    @StyleableRes public static final int ShimmerFrameLayout_shimmer_clip_to_children = 12843;
    @StyleableRes public static final int ShimmerFrameLayout_shimmer_colored = 12844;
    @StyleableRes public static final int ShimmerFrameLayout_shimmer_direction = 12845;
    @StyleableRes public static final int ShimmerFrameLayout_shimmer_dropoff = 12846;
    @StyleableRes public static final int ShimmerFrameLayout_shimmer_duration = 12847;
    @StyleableRes public static final int ShimmerFrameLayout_shimmer_fixed_height = 12848;
    @StyleableRes public static final int ShimmerFrameLayout_shimmer_fixed_width = 12849;
    @StyleableRes public static final int ShimmerFrameLayout_shimmer_height_ratio = 12850;
    @StyleableRes public static final int ShimmerFrameLayout_shimmer_highlight_alpha = 12851;
    @StyleableRes public static final int ShimmerFrameLayout_shimmer_highlight_color = 12852;
    @StyleableRes public static final int ShimmerFrameLayout_shimmer_intensity = 12853;
    @StyleableRes public static final int ShimmerFrameLayout_shimmer_repeat_count = 12854;
    @StyleableRes public static final int ShimmerFrameLayout_shimmer_repeat_delay = 12855;
    @StyleableRes public static final int ShimmerFrameLayout_shimmer_repeat_mode = 12856;
    @StyleableRes public static final int ShimmerFrameLayout_shimmer_shape = 12857;
    @StyleableRes public static final int ShimmerFrameLayout_shimmer_tilt = 12858;
    @StyleableRes public static final int ShimmerFrameLayout_shimmer_width_ratio = 12859;
    /**
     * This identifier has two underscores in a row. Callers must spell it exactly this way,
     * because the single-underscore form is a different name that is not declared here.
     */
    @StyleableRes public static final int ShoppingListAddButton__isIcon = 12860;
    /**
     * Like ScrollingViewBehavior_Layout above, this group name holds an underscore. That matters
     * to anything that splits these names by pattern.
     */
    @StyleableRes public static final int SideSheetBehavior_Layout_android_elevation = 12861;
    @StyleableRes public static final int SideSheetBehavior_Layout_android_maxHeight = 12862;
    @StyleableRes public static final int SideSheetBehavior_Layout_android_maxWidth = 12863;
    @StyleableRes public static final int SideSheetBehavior_Layout_backgroundTint = 12864;
    @StyleableRes public static final int SideSheetBehavior_Layout_behavior_draggable = 12865;
    @StyleableRes public static final int SideSheetBehavior_Layout_coplanarSiblingViewId = 12866;
    @StyleableRes public static final int SideSheetBehavior_Layout_shapeAppearance = 12867;
    @StyleableRes public static final int SideSheetBehavior_Layout_shapeAppearanceOverlay = 12868;
    @StyleableRes public static final int SignInButton_buttonSize = 12869;
    @StyleableRes public static final int SignInButton_colorScheme = 12870;
    @StyleableRes public static final int SignInButton_scopeUris = 12871;
    /**
     * Slider_android_enabled and Preference_android_enabled point to the same platform attribute
     * but are separate indices, 12872 and 12670. They belong to their own groups and cannot be
     * used in place of each other.
     */
    @StyleableRes public static final int Slider_android_enabled = 12872;
    @StyleableRes public static final int Slider_android_stepSize = 12873;
    @StyleableRes public static final int Slider_android_value = 12874;
    @StyleableRes public static final int Slider_android_valueFrom = 12875;
    @StyleableRes public static final int Slider_android_valueTo = 12876;
    @StyleableRes public static final int Slider_haloColor = 12877;
    @StyleableRes public static final int Slider_haloRadius = 12878;
    @StyleableRes public static final int Slider_labelBehavior = 12879;
    @StyleableRes public static final int Slider_labelStyle = 12880;
    @StyleableRes public static final int Slider_minTouchTargetSize = 12881;
    @StyleableRes public static final int Slider_thumbColor = 12882;
    @StyleableRes public static final int Slider_thumbElevation = 12883;
    @StyleableRes public static final int Slider_thumbHeight = 12884;
    @StyleableRes public static final int Slider_thumbRadius = 12885;
    @StyleableRes public static final int Slider_thumbStrokeColor = 12886;
    @StyleableRes public static final int Slider_thumbStrokeWidth = 12887;
    @StyleableRes public static final int Slider_thumbTrackGapSize = 12888;
    @StyleableRes public static final int Slider_thumbWidth = 12889;
    @StyleableRes public static final int Slider_tickColor = 12890;
    @StyleableRes public static final int Slider_tickColorActive = 12891;
    @StyleableRes public static final int Slider_tickColorInactive = 12892;
    @StyleableRes public static final int Slider_tickRadiusActive = 12893;
    @StyleableRes public static final int Slider_tickRadiusInactive = 12894;
    @StyleableRes public static final int Slider_tickVisible = 12895;
    @StyleableRes public static final int Slider_trackColor = 12896;
    @StyleableRes public static final int Slider_trackColorActive = 12897;
    @StyleableRes public static final int Slider_trackColorInactive = 12898;
    @StyleableRes public static final int Slider_trackHeight = 12899;
    @StyleableRes public static final int Slider_trackInsideCornerSize = 12900;
    @StyleableRes public static final int Slider_trackStopIndicatorSize = 12901;
    @StyleableRes public static final int Snackbar_snackbarButtonStyle = 12902;
    @StyleableRes public static final int Snackbar_snackbarStyle = 12903;
    @StyleableRes public static final int Snackbar_snackbarTextViewStyle = 12904;
    @StyleableRes public static final int SnackbarLayout_actionTextColorAlpha = 12905;
    @StyleableRes public static final int SnackbarLayout_android_maxWidth = 12906;
    @StyleableRes public static final int SnackbarLayout_animationMode = 12907;
    @StyleableRes public static final int SnackbarLayout_backgroundOverlayColorAlpha = 12908;
    @StyleableRes public static final int SnackbarLayout_backgroundTint = 12909;
    @StyleableRes public static final int SnackbarLayout_backgroundTintMode = 12910;
    @StyleableRes public static final int SnackbarLayout_elevation = 12911;
    @StyleableRes public static final int SnackbarLayout_maxActionInlineWidth = 12912;
    @StyleableRes public static final int SnackbarLayout_shapeAppearance = 12913;
    @StyleableRes public static final int SnackbarLayout_shapeAppearanceOverlay = 12914;
    @StyleableRes public static final int Spinner_android_dropDownWidth = 12915;
    @StyleableRes public static final int Spinner_android_entries = 12916;
    @StyleableRes public static final int Spinner_android_popupBackground = 12917;
    @StyleableRes public static final int Spinner_android_prompt = 12918;
    @StyleableRes public static final int Spinner_popupTheme = 12919;
    /**
     * State_android_id is the index of the platform id attribute within the State group only. It
     * is an attribute index, not a view id.
     */
    @StyleableRes public static final int State_android_id = 12920;
    @StyleableRes public static final int State_constraints = 12921;
    @StyleableRes public static final int StateListDrawable_android_constantSize = 12922;
    @StyleableRes public static final int StateListDrawable_android_dither = 12923;
    @StyleableRes public static final int StateListDrawable_android_enterFadeDuration = 12924;
    @StyleableRes public static final int StateListDrawable_android_exitFadeDuration = 12925;
    @StyleableRes public static final int StateListDrawable_android_variablePadding = 12926;
    @StyleableRes public static final int StateListDrawable_android_visible = 12927;
    @StyleableRes public static final int StateListDrawableItem_android_drawable = 12928;
    @StyleableRes public static final int StateSet_defaultState = 12929;
    @StyleableRes public static final int SwitchCompat_android_textOff = 12930;
    @StyleableRes public static final int SwitchCompat_android_textOn = 12931;
    @StyleableRes public static final int SwitchCompat_android_thumb = 12932;
    @StyleableRes public static final int SwitchCompat_showText = 12933;
    @StyleableRes public static final int SwitchCompat_splitTrack = 12934;
    @StyleableRes public static final int SwitchCompat_switchMinWidth = 12935;
    @StyleableRes public static final int SwitchCompat_switchPadding = 12936;
    @StyleableRes public static final int SwitchCompat_switchTextAppearance = 12937;
    @StyleableRes public static final int SwitchCompat_thumbTextPadding = 12938;
    @StyleableRes public static final int SwitchCompat_thumbTint = 12939;
    @StyleableRes public static final int SwitchCompat_thumbTintMode = 12940;
    @StyleableRes public static final int SwitchCompat_track = 12941;
    @StyleableRes public static final int SwitchCompat_trackTint = 12942;
    @StyleableRes public static final int SwitchCompat_trackTintMode = 12943;
    @StyleableRes public static final int SwitchMaterial_useMaterialThemeColors = 12944;
    /**
     * SwitchPreference and SwitchPreferenceCompat each declare android_disableDependentsState
     * under their own index, 12945 and 12955. Keep each with its own group when reading
     * attributes.
     */
    @StyleableRes public static final int SwitchPreference_android_disableDependentsState = 12945;
    /**
     * The numbering jumps again here, from 12945 to 12955. The rule above still holds: take every
     * index from its named constant, never from arithmetic on a neighbouring value.
     */
    @StyleableRes public static final int SwitchPreferenceCompat_android_disableDependentsState = 12955;
    @StyleableRes public static final int SwitchPreferenceCompat_android_summaryOff = 12956;
    @StyleableRes public static final int SwitchPreferenceCompat_android_summaryOn = 12957;
    @StyleableRes public static final int SwitchPreferenceCompat_android_switchTextOff = 12958;
    @StyleableRes public static final int SwitchPreferenceCompat_android_switchTextOn = 12959;
    /**
     * This app-namespace form and the android_ form at 12955 are separate slots. A value given
     * under one name does not show up under the other.
     */
    @StyleableRes public static final int SwitchPreferenceCompat_disableDependentsState = 12960;
    @StyleableRes public static final int SwitchPreferenceCompat_summaryOff = 12961;
    @StyleableRes public static final int SwitchPreferenceCompat_summaryOn = 12962;
    @StyleableRes public static final int SwitchPreferenceCompat_switchTextOff = 12963;
    @StyleableRes public static final int SwitchPreferenceCompat_switchTextOn = 12964;
  }
}
