package com.zalrelio.uicore;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Holds only int constants, grouped into nested classes by resource kind, and computes nothing at
 * runtime. Every field is static final and set from a literal, so Java treats it as a constant
 * expression. Other classes copy the number into their own bytecode when they are compiled. A
 * value changed here therefore reaches a caller only after that caller is recompiled too. The same
 * rule lets these fields appear as annotation arguments and switch case labels, where ordinary
 * fields are not accepted.
 */
public final class R2 {
  /**
   * Values in this class run from 11759 to 11921 and rise by exactly one per entry in declaration
   * order, with no gaps and no repeats. The style class below uses 8640 to 8737, so no number is
   * shared between the two classes. Any added entry has to keep every value distinct: two equal
   * constants used as case labels in one switch will not compile, and as map keys one would hide
   * the other.
   */
  public static final class styleable {
    @StyleableRes
    public static final int TextInputLayout_boxStrokeWidth = 11759;

    @StyleableRes
    public static final int TextInputLayout_boxStrokeWidthFocused = 11760;

    @StyleableRes
    public static final int TextInputLayout_counterEnabled = 11761;

    @StyleableRes
    public static final int TextInputLayout_counterMaxLength = 11762;

    @StyleableRes
    public static final int TextInputLayout_counterOverflowTextAppearance = 11763;

    @StyleableRes
    public static final int TextInputLayout_counterOverflowTextColor = 11764;

    @StyleableRes
    public static final int TextInputLayout_counterTextAppearance = 11765;

    @StyleableRes
    public static final int TextInputLayout_counterTextColor = 11766;

    @StyleableRes
    public static final int TextInputLayout_cursorColor = 11767;

    @StyleableRes
    public static final int TextInputLayout_cursorErrorColor = 11768;

    @StyleableRes
    public static final int TextInputLayout_endIconCheckable = 11769;

    @StyleableRes
    public static final int TextInputLayout_endIconContentDescription = 11770;

    @StyleableRes
    public static final int TextInputLayout_endIconDrawable = 11771;

    @StyleableRes
    public static final int TextInputLayout_endIconMinSize = 11772;

    @StyleableRes
    public static final int TextInputLayout_endIconMode = 11773;

    @StyleableRes
    public static final int TextInputLayout_endIconScaleType = 11774;

    @StyleableRes
    public static final int TextInputLayout_endIconTint = 11775;

    @StyleableRes
    public static final int TextInputLayout_endIconTintMode = 11776;

    @StyleableRes
    public static final int TextInputLayout_errorAccessibilityLiveRegion = 11777;

    @StyleableRes
    public static final int TextInputLayout_errorContentDescription = 11778;

    @StyleableRes
    public static final int TextInputLayout_errorEnabled = 11779;

    @StyleableRes
    public static final int TextInputLayout_errorIconDrawable = 11780;

    @StyleableRes
    public static final int TextInputLayout_errorIconTint = 11781;

    @StyleableRes
    public static final int TextInputLayout_errorIconTintMode = 11782;

    @StyleableRes
    public static final int TextInputLayout_errorTextAppearance = 11783;

    @StyleableRes
    public static final int TextInputLayout_errorTextColor = 11784;

    @StyleableRes
    public static final int TextInputLayout_expandedHintEnabled = 11785;

    @StyleableRes
    public static final int TextInputLayout_helperText = 11786;

    @StyleableRes
    public static final int TextInputLayout_helperTextEnabled = 11787;

    @StyleableRes
    public static final int TextInputLayout_helperTextTextAppearance = 11788;

    @StyleableRes
    public static final int TextInputLayout_helperTextTextColor = 11789;

    @StyleableRes
    public static final int TextInputLayout_hintAnimationEnabled = 11790;

    @StyleableRes
    public static final int TextInputLayout_hintEnabled = 11791;

    @StyleableRes
    public static final int TextInputLayout_hintTextAppearance = 11792;

    @StyleableRes
    public static final int TextInputLayout_hintTextColor = 11793;

    @StyleableRes
    public static final int TextInputLayout_passwordToggleContentDescription = 11794;

    @StyleableRes
    public static final int TextInputLayout_passwordToggleDrawable = 11795;

    @StyleableRes
    public static final int TextInputLayout_passwordToggleEnabled = 11796;

    @StyleableRes
    public static final int TextInputLayout_passwordToggleTint = 11797;

    @StyleableRes
    public static final int TextInputLayout_passwordToggleTintMode = 11798;

    @StyleableRes
    public static final int TextInputLayout_placeholderText = 11799;

    @StyleableRes
    public static final int TextInputLayout_placeholderTextAppearance = 11800;

    @StyleableRes
    public static final int TextInputLayout_placeholderTextColor = 11801;

    @StyleableRes
    public static final int TextInputLayout_prefixText = 11802;

    @StyleableRes
    public static final int TextInputLayout_prefixTextAppearance = 11803;

    @StyleableRes
    public static final int TextInputLayout_prefixTextColor = 11804;

    @StyleableRes
    public static final int TextInputLayout_shapeAppearance = 11805;

    @StyleableRes
    public static final int TextInputLayout_shapeAppearanceOverlay = 11806;

    @StyleableRes
    public static final int TextInputLayout_startIconCheckable = 11807;

    @StyleableRes
    public static final int TextInputLayout_startIconContentDescription = 11808;

    @StyleableRes
    public static final int TextInputLayout_startIconDrawable = 11809;

    @StyleableRes
    public static final int TextInputLayout_startIconMinSize = 11810;

    @StyleableRes
    public static final int TextInputLayout_startIconScaleType = 11811;

    @StyleableRes
    public static final int TextInputLayout_startIconTint = 11812;

    @StyleableRes
    public static final int TextInputLayout_startIconTintMode = 11813;

    @StyleableRes
    public static final int TextInputLayout_suffixText = 11814;

    @StyleableRes
    public static final int TextInputLayout_suffixTextAppearance = 11815;

    @StyleableRes
    public static final int TextInputLayout_suffixTextColor = 11816;

    /**
     * Each name is the group name, an underscore, then the attribute name. An android_ segment
     * marks an attribute from the android namespace, as with Toolbar_android_gravity beside the
     * plain Toolbar_buttonGravity.
     */
    @StyleableRes
    public static final int ThemeEnforcement_android_textAppearance = 11817;

    @StyleableRes
    public static final int ThemeEnforcement_enforceMaterialTheme = 11818;

    @StyleableRes
    public static final int ThemeEnforcement_enforceTextAppearance = 11819;

    @StyleableRes
    public static final int Toolbar_android_gravity = 11820;

    @StyleableRes
    public static final int Toolbar_android_minHeight = 11821;

    @StyleableRes
    public static final int Toolbar_buttonGravity = 11822;

    @StyleableRes
    public static final int Toolbar_collapseContentDescription = 11823;

    @StyleableRes
    public static final int Toolbar_collapseIcon = 11824;

    @StyleableRes
    public static final int Toolbar_contentInsetEnd = 11825;

    @StyleableRes
    public static final int Toolbar_contentInsetEndWithActions = 11826;

    @StyleableRes
    public static final int Toolbar_contentInsetLeft = 11827;

    @StyleableRes
    public static final int Toolbar_contentInsetRight = 11828;

    @StyleableRes
    public static final int Toolbar_contentInsetStart = 11829;

    @StyleableRes
    public static final int Toolbar_contentInsetStartWithNavigation = 11830;

    @StyleableRes
    public static final int Toolbar_logo = 11831;

    @StyleableRes
    public static final int Toolbar_logoDescription = 11832;

    @StyleableRes
    public static final int Toolbar_maxButtonHeight = 11833;

    @StyleableRes
    public static final int Toolbar_menu = 11834;

    @StyleableRes
    public static final int Toolbar_navigationContentDescription = 11835;

    @StyleableRes
    public static final int Toolbar_navigationIcon = 11836;

    @StyleableRes
    public static final int Toolbar_popupTheme = 11837;

    @StyleableRes
    public static final int Toolbar_subtitle = 11838;

    @StyleableRes
    public static final int Toolbar_subtitleTextAppearance = 11839;

    @StyleableRes
    public static final int Toolbar_subtitleTextColor = 11840;

    @StyleableRes
    public static final int Toolbar_title = 11841;

    @StyleableRes
    public static final int Toolbar_titleMargin = 11842;

    @StyleableRes
    public static final int Toolbar_titleMarginBottom = 11843;

    @StyleableRes
    public static final int Toolbar_titleMarginEnd = 11844;

    @StyleableRes
    public static final int Toolbar_titleMarginStart = 11845;

    @StyleableRes
    public static final int Toolbar_titleMarginTop = 11846;

    @StyleableRes
    public static final int Toolbar_titleMargins = 11847;

    @StyleableRes
    public static final int Toolbar_titleTextAppearance = 11848;

    @StyleableRes
    public static final int Toolbar_titleTextColor = 11849;

    @StyleableRes
    public static final int Tooltip_android_layout_margin = 11850;

    @StyleableRes
    public static final int Tooltip_android_minHeight = 11851;

    @StyleableRes
    public static final int Tooltip_android_minWidth = 11852;

    @StyleableRes
    public static final int Tooltip_android_padding = 11853;

    @StyleableRes
    public static final int Tooltip_android_text = 11854;

    @StyleableRes
    public static final int Tooltip_android_textAppearance = 11855;

    @StyleableRes
    public static final int Tooltip_android_textColor = 11856;

    @StyleableRes
    public static final int Tooltip_backgroundTint = 11857;

    @StyleableRes
    public static final int Tooltip_showMarker = 11858;

    @StyleableRes
    public static final int Transform_android_elevation = 11859;

    @StyleableRes
    public static final int Transform_android_rotation = 11860;

    @StyleableRes
    public static final int Transform_android_rotationX = 11861;

    @StyleableRes
    public static final int Transform_android_rotationY = 11862;

    @StyleableRes
    public static final int Transform_android_scaleX = 11863;

    @StyleableRes
    public static final int Transform_android_scaleY = 11864;

    @StyleableRes
    public static final int Transform_android_transformPivotX = 11865;

    @StyleableRes
    public static final int Transform_android_transformPivotY = 11866;

    @StyleableRes
    public static final int Transform_android_translationX = 11867;

    @StyleableRes
    public static final int Transform_android_translationY = 11868;

    @StyleableRes
    public static final int Transform_android_translationZ = 11869;

    @StyleableRes
    public static final int Transition_android_id = 11870;

    @StyleableRes
    public static final int Transition_autoTransition = 11871;

    @StyleableRes
    public static final int Transition_constraintSetEnd = 11872;

    @StyleableRes
    public static final int Transition_constraintSetStart = 11873;

    @StyleableRes
    public static final int Transition_duration = 11874;

    @StyleableRes
    public static final int Transition_layoutDuringTransition = 11875;

    @StyleableRes
    public static final int Transition_motionInterpolator = 11876;

    @StyleableRes
    public static final int Transition_pathMotionArc = 11877;

    @StyleableRes
    public static final int Transition_staggered = 11878;

    @StyleableRes
    public static final int Transition_transitionDisable = 11879;

    @StyleableRes
    public static final int Transition_transitionFlags = 11880;

    @StyleableRes
    public static final int Variant_constraints = 11881;

    @StyleableRes
    public static final int Variant_region_heightLessThan = 11882;

    @StyleableRes
    public static final int Variant_region_heightMoreThan = 11883;

    @StyleableRes
    public static final int Variant_region_widthLessThan = 11884;

    @StyleableRes
    public static final int Variant_region_widthMoreThan = 11885;

    @StyleableRes
    public static final int VerificationEditText_character_padding = 11886;

    @StyleableRes
    public static final int VerificationEditText_space = 11887;

    @StyleableRes
    public static final int VerificationEditText_space_at_index = 11888;

    /**
     * View and ViewBackgroundHelper are separate groups even though one name begins with the
     * other. The group ends at the first underscore, so View_theme belongs to View only.
     */
    @StyleableRes
    public static final int View_android_focusable = 11889;

    @StyleableRes
    public static final int View_android_theme = 11890;

    @StyleableRes
    public static final int View_paddingEnd = 11891;

    @StyleableRes
    public static final int View_paddingStart = 11892;

    @StyleableRes
    public static final int View_theme = 11893;

    @StyleableRes
    public static final int ViewBackgroundHelper_android_background = 11894;

    @StyleableRes
    public static final int ViewBackgroundHelper_backgroundTint = 11895;

    @StyleableRes
    public static final int ViewBackgroundHelper_backgroundTintMode = 11896;

    @StyleableRes
    public static final int ViewPager2_android_orientation = 11897;

    @StyleableRes
    public static final int ViewStubCompat_android_id = 11898;

    @StyleableRes
    public static final int ViewStubCompat_android_inflatedId = 11899;

    @StyleableRes
    public static final int ViewStubCompat_android_layout = 11900;

    /**
     * The coupon_view entries take 11901 through 11921, 21 values in all. showBorder at 11921
     * holds the highest number in this class, so an entry added after it would continue the run at
     * 11922.
     */
    @StyleableRes
    public static final int coupon_view_backgroundColor = 11901;

    @StyleableRes
    public static final int coupon_view_borderColor = 11902;

    @StyleableRes
    public static final int coupon_view_borderWidth = 11903;

    @StyleableRes
    public static final int coupon_view_buttonPosition = 11904;

    @StyleableRes
    public static final int coupon_view_cDividerColor = 11905;

    @StyleableRes
    public static final int coupon_view_cDividerDashGap = 11906;

    @StyleableRes
    public static final int coupon_view_cDividerDashLength = 11907;

    @StyleableRes
    public static final int coupon_view_cDividerPadding = 11908;

    @StyleableRes
    public static final int coupon_view_cDividerType = 11909;

    @StyleableRes
    public static final int coupon_view_cDividerWidth = 11910;

    @StyleableRes
    public static final int coupon_view_cShowDivider = 11911;

    @StyleableRes
    public static final int coupon_view_cornerRadius = 11912;

    @StyleableRes
    public static final int coupon_view_cornerType = 11913;

    @StyleableRes
    public static final int coupon_view_couponElevation = 11914;

    @StyleableRes
    public static final int coupon_view_iconBackgroundColor = 11915;

    @StyleableRes
    public static final int coupon_view_iconColor = 11916;

    @StyleableRes
    public static final int coupon_view_iconSize = 11917;

    @StyleableRes
    public static final int coupon_view_orientation = 11918;

    @StyleableRes
    public static final int coupon_view_scallopPositionPercent = 11919;

    @StyleableRes
    public static final int coupon_view_scallopRadius = 11920;

    @StyleableRes
    public static final int coupon_view_showBorder = 11921;
  }

  /**
   * Values here run from 8640 to 8737, one per entry, which gives 8737 - 8640 + 1 = 98 styles.
   * They stay below the styleable range, so a style number never equals a styleable number.
   */
  public static final class style {
    @StyleRes
    public static final int AlarmButtonProductDetailsShapeAppearance = 8640;

    @StyleRes
    public static final int AlarmButtonStyle = 8641;

    @StyleRes
    public static final int AlertDialogButtonStyle = 8642;

    @StyleRes
    public static final int AlertDialogTheme = 8643;

    /**
     * Underscores in these names stand for the dots of the dotted style name, since a Java
     * identifier cannot hold a dot. AlertDialog_AppCompat names AlertDialog.AppCompat, and
     * AlertDialog_AppCompat_Light names AlertDialog.AppCompat.Light.
     */
    @StyleRes
    public static final int AlertDialog_AppCompat = 8644;

    @StyleRes
    public static final int AlertDialog_AppCompat_Light = 8645;

    @StyleRes
    public static final int AndroidThemeColorAccentYellow = 8646;

    @StyleRes
    public static final int Animation_AppCompat_Dialog = 8647;

    @StyleRes
    public static final int Animation_AppCompat_DropDownUp = 8648;

    @StyleRes
    public static final int Animation_AppCompat_Tooltip = 8649;

    @StyleRes
    public static final int Animation_Design_BottomSheetDialog = 8650;

    @StyleRes
    public static final int Animation_Material3_BottomSheetDialog = 8651;

    @StyleRes
    public static final int Animation_Material3_SideSheetDialog = 8652;

    @StyleRes
    public static final int Animation_Material3_SideSheetDialog_Left = 8653;

    @StyleRes
    public static final int Animation_Material3_SideSheetDialog_Right = 8654;

    @StyleRes
    public static final int Animation_MaterialComponents_BottomSheetDialog = 8655;

    @StyleRes
    public static final int AppTheme = 8656;

    @StyleRes
    public static final int BCUi_Theme = 8657;

    @StyleRes
    public static final int BasePreferenceThemeOverlay = 8658;

    @StyleRes
    public static final int BaseTabLayout = 8659;

    @StyleRes
    public static final int BaseTabLayoutTextAppearance = 8660;

    @StyleRes
    public static final int Base_AlertDialog_AppCompat = 8661;

    @StyleRes
    public static final int Base_AlertDialog_AppCompat_Light = 8662;

    @StyleRes
    public static final int Base_Animation_AppCompat_Dialog = 8663;

    @StyleRes
    public static final int Base_Animation_AppCompat_DropDownUp = 8664;

    @StyleRes
    public static final int Base_Animation_AppCompat_Tooltip = 8665;

    @StyleRes
    public static final int Base_CardView = 8666;

    @StyleRes
    public static final int Base_DialogWindowTitleBackground_AppCompat = 8667;

    @StyleRes
    public static final int Base_DialogWindowTitle_AppCompat = 8668;

    @StyleRes
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 8669;

    @StyleRes
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 8670;

    @StyleRes
    public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 8671;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat = 8672;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Body1 = 8673;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Body2 = 8674;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Button = 8675;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Caption = 8676;

    @StyleRes
    public static final int Base_TextAppearance_AppCompat_Display1 = 8677;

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
  }
}
