package com.zalrelio.uicore;

import androidx.annotation.StyleableRes;

/**
 * Final, so no subclass can add or shadow entries; the class only groups the nested table below.
 */
public final class R2 {

  /**
   * Every field here is public static final int with a literal initializer, so each is a
   * compile-time constant. Java copies the number into any class that reads it, so a changed value
   * reaches those classes only when they are recompiled as well. The same property lets these
   * fields serve as case labels and annotation arguments.
   */
  public static final class styleable {

    @StyleableRes
    public static final int Constraint_layout_constraintLeft_creator = 10488;
    @StyleableRes
    public static final int Constraint_layout_constraintLeft_toLeftOf = 10489;
    @StyleableRes
    public static final int Constraint_layout_constraintLeft_toRightOf = 10490;
    @StyleableRes
    public static final int Constraint_layout_constraintRight_creator = 10491;
    @StyleableRes
    public static final int Constraint_layout_constraintRight_toLeftOf = 10492;
    @StyleableRes
    public static final int Constraint_layout_constraintRight_toRightOf = 10493;
    @StyleableRes
    public static final int Constraint_layout_constraintStart_toEndOf = 10494;
    @StyleableRes
    public static final int Constraint_layout_constraintStart_toStartOf = 10495;
    @StyleableRes
    public static final int Constraint_layout_constraintTag = 10496;
    @StyleableRes
    public static final int Constraint_layout_constraintTop_creator = 10497;
    @StyleableRes
    public static final int Constraint_layout_constraintTop_toBottomOf = 10498;
    @StyleableRes
    public static final int Constraint_layout_constraintTop_toTopOf = 10499;
    @StyleableRes
    public static final int Constraint_layout_constraintVertical_bias = 10500;
    @StyleableRes
    public static final int Constraint_layout_constraintVertical_chainStyle = 10501;
    @StyleableRes
    public static final int Constraint_layout_constraintVertical_weight = 10502;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_default = 10503;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_max = 10504;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_min = 10505;
    @StyleableRes
    public static final int Constraint_layout_constraintWidth_percent = 10506;
    @StyleableRes
    public static final int Constraint_layout_editor_absoluteX = 10507;
    @StyleableRes
    public static final int Constraint_layout_editor_absoluteY = 10508;
    @StyleableRes
    public static final int Constraint_layout_goneMarginBottom = 10509;
    @StyleableRes
    public static final int Constraint_layout_goneMarginEnd = 10510;
    @StyleableRes
    public static final int Constraint_layout_goneMarginLeft = 10511;
    @StyleableRes
    public static final int Constraint_layout_goneMarginRight = 10512;
    @StyleableRes
    public static final int Constraint_layout_goneMarginStart = 10513;
    @StyleableRes
    public static final int Constraint_layout_goneMarginTop = 10514;
    /**
     * Entries without the layout_ part continue the same run: motionProgress is 10515, directly
     * after goneMarginTop at 10514.
     */
    @StyleableRes
    public static final int Constraint_motionProgress = 10515;
    @StyleableRes
    public static final int Constraint_motionStagger = 10516;
    @StyleableRes
    public static final int Constraint_pathMotionArc = 10517;
    @StyleableRes
    public static final int Constraint_pivotAnchor = 10518;
    @StyleableRes
    public static final int Constraint_transitionEasing = 10519;
    @StyleableRes
    public static final int Constraint_transitionPathRotate = 10520;
    @StyleableRes
    public static final int Constraint_visibilityMode = 10521;

    /**
     * Entries are ordered by name, not by number. Here the _Layout_ entries take 10727 to 10733,
     * while CoordinatorLayout_keylines and _statusBarBackground, listed below them, hold the lower
     * 10725 and 10726. Do not assume that the next line's value is the previous one plus one.
     */
    @StyleableRes
    public static final int CoordinatorLayout_Layout_android_layout_gravity = 10727;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchor = 10728;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_anchorGravity = 10729;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_behavior = 10730;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 10731;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_insetEdge = 10732;
    @StyleableRes
    public static final int CoordinatorLayout_Layout_layout_keyline = 10733;
    /**
     * These two hold the lowest numbers of the CoordinatorLayout group, so the group as a whole
     * spans 10725 to 10733.
     */
    @StyleableRes
    public static final int CoordinatorLayout_keylines = 10725;
    @StyleableRes
    public static final int CoordinatorLayout_statusBarBackground = 10726;

    @StyleableRes
    public static final int CustomAttribute_attributeName = 10734;
    @StyleableRes
    public static final int CustomAttribute_customBoolean = 10735;
    @StyleableRes
    public static final int CustomAttribute_customColorDrawableValue = 10736;
    @StyleableRes
    public static final int CustomAttribute_customColorValue = 10737;
    @StyleableRes
    public static final int CustomAttribute_customDimension = 10738;
    @StyleableRes
    public static final int CustomAttribute_customFloatValue = 10739;
    @StyleableRes
    public static final int CustomAttribute_customIntegerValue = 10740;
    @StyleableRes
    public static final int CustomAttribute_customPixelDimension = 10741;
    @StyleableRes
    public static final int CustomAttribute_customStringValue = 10742;

    /**
     * The double underscore is part of each identifier here, and references must spell it the same
     * way.
     */
    @StyleableRes
    public static final int DefaultPagerIndicator__fillColor = 10743;
    @StyleableRes
    public static final int DefaultPagerIndicator__fillRadius = 10744;
    @StyleableRes
    public static final int DefaultPagerIndicator__pagerRadius = 10745;
    @StyleableRes
    public static final int DefaultPagerIndicator__pagerSpacing = 10746;
    @StyleableRes
    public static final int DefaultPagerIndicator__pagerStrokeColor = 10747;
    @StyleableRes
    public static final int DefaultPagerIndicator__pagerStrokeWidth = 10748;
    @StyleableRes
    public static final int DefaultPagerIndicator__spaceGabColor = 10749;

    @StyleableRes
    public static final int DesignTheme_bottomSheetDialogTheme = 10750;
    @StyleableRes
    public static final int DesignTheme_bottomSheetStyle = 10751;
    @StyleableRes
    public static final int DesignTheme_textColorError = 10752;

    @StyleableRes
    public static final int DialogFragmentNavigator_android_name = 10753;

    @StyleableRes
    public static final int DialogPreference_android_dialogIcon = 10754;
    @StyleableRes
    public static final int DialogPreference_android_dialogLayout = 10755;
    @StyleableRes
    public static final int DialogPreference_android_dialogMessage = 10756;
    @StyleableRes
    public static final int DialogPreference_android_dialogTitle = 10757;
    @StyleableRes
    public static final int DialogPreference_android_negativeButtonText = 10758;
    @StyleableRes
    public static final int DialogPreference_android_positiveButtonText = 10759;
    @StyleableRes
    public static final int DialogPreference_dialogIcon = 10760;
    @StyleableRes
    public static final int DialogPreference_dialogLayout = 10761;
    @StyleableRes
    public static final int DialogPreference_dialogMessage = 10762;
    @StyleableRes
    public static final int DialogPreference_dialogTitle = 10763;
    @StyleableRes
    public static final int DialogPreference_negativeButtonText = 10764;
    @StyleableRes
    public static final int DialogPreference_positiveButtonText = 10765;

    /**
     * The same double underscore appears in these names, and it must match exactly at every use.
     */
    @StyleableRes
    public static final int DotLoadingView__android_background = 10766;
    @StyleableRes
    public static final int DotLoadingView__dotColor = 10767;

    @StyleableRes
    public static final int DrawerArrowToggle_arrowHeadLength = 10768;
    @StyleableRes
    public static final int DrawerArrowToggle_arrowShaftLength = 10769;
    @StyleableRes
    public static final int DrawerArrowToggle_barLength = 10770;
    @StyleableRes
    public static final int DrawerArrowToggle_color = 10771;
    @StyleableRes
    public static final int DrawerArrowToggle_drawableSize = 10772;
    @StyleableRes
    public static final int DrawerArrowToggle_gapBetweenBars = 10773;
    @StyleableRes
    public static final int DrawerArrowToggle_spinBars = 10774;
    @StyleableRes
    public static final int DrawerArrowToggle_thickness = 10775;

    /**
     * Attribute names repeat across groups with different numbers: DrawerLayout_elevation is
     * 10776, ExtendedFloatingActionButton_elevation is 10779 and FloatingActionButton_elevation is
     * 10791. Pick the constant by its group prefix, not by the suffix alone.
     */
    @StyleableRes
    public static final int DrawerLayout_elevation = 10776;

    @StyleableRes
    public static final int EditTextPreference_useSimpleSummaryProvider = 10777;

    /**
     * The ordering split is the same as in CoordinatorLayout: the two _Behavior_Layout_ entries
     * listed first hold 10785 and 10786. The plain ExtendedFloatingActionButton entries below them
     * run 10778 to 10784.
     */
    @StyleableRes
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 10785;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 10786;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_collapsedSize = 10778;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_elevation = 10779;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_extendMotionSpec = 10780;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_extendStrategy = 10781;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_hideMotionSpec = 10782;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_showMotionSpec = 10783;
    @StyleableRes
    public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 10784;

    /**
     * This entry is listed first but holds 10804, the highest number in the group; the other
     * FloatingActionButton entries run 10787 to 10803.
     */
    @StyleableRes
    public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 10804;
    @StyleableRes
    public static final int FloatingActionButton_android_enabled = 10787;
    @StyleableRes
    public static final int FloatingActionButton_backgroundTint = 10788;
    @StyleableRes
    public static final int FloatingActionButton_backgroundTintMode = 10789;
    @StyleableRes
    public static final int FloatingActionButton_borderWidth = 10790;
    @StyleableRes
    public static final int FloatingActionButton_elevation = 10791;
    @StyleableRes
    public static final int FloatingActionButton_ensureMinTouchTargetSize = 10792;
    @StyleableRes
    public static final int FloatingActionButton_fabCustomSize = 10793;
    @StyleableRes
    public static final int FloatingActionButton_fabSize = 10794;
    @StyleableRes
    public static final int FloatingActionButton_hideMotionSpec = 10795;
    @StyleableRes
    public static final int FloatingActionButton_hoveredFocusedTranslationZ = 10796;
    @StyleableRes
    public static final int FloatingActionButton_maxImageSize = 10797;
    @StyleableRes
    public static final int FloatingActionButton_pressedTranslationZ = 10798;
    @StyleableRes
    public static final int FloatingActionButton_rippleColor = 10799;
    @StyleableRes
    public static final int FloatingActionButton_shapeAppearance = 10800;
    @StyleableRes
    public static final int FloatingActionButton_shapeAppearanceOverlay = 10801;
    @StyleableRes
    public static final int FloatingActionButton_showMotionSpec = 10802;
    @StyleableRes
    public static final int FloatingActionButton_useCompatPadding = 10803;

    @StyleableRes
    public static final int FlowLayout_itemSpacing = 10805;
    @StyleableRes
    public static final int FlowLayout_lineSpacing = 10806;

    @StyleableRes
    public static final int FontFamily_fontProviderAuthority = 10807;
    @StyleableRes
    public static final int FontFamily_fontProviderCerts = 10808;
    @StyleableRes
    public static final int FontFamily_fontProviderFetchStrategy = 10809;
    @StyleableRes
    public static final int FontFamily_fontProviderFetchTimeout = 10810;
    @StyleableRes
    public static final int FontFamily_fontProviderPackage = 10811;
    @StyleableRes
    public static final int FontFamily_fontProviderQuery = 10812;
    @StyleableRes
    public static final int FontFamily_fontProviderSystemFontFamily = 10813;

    /**
     * The android_ entries and the plain entries here are separate constants even where the rest
     * of the name matches. FontFamilyFont_android_font is 10814 while FontFamilyFont_font is
     * 10819, so the two are not interchangeable.
     */
    @StyleableRes
    public static final int FontFamilyFont_android_font = 10814;
    @StyleableRes
    public static final int FontFamilyFont_android_fontStyle = 10815;
    @StyleableRes
    public static final int FontFamilyFont_android_fontVariationSettings = 10816;
    @StyleableRes
    public static final int FontFamilyFont_android_fontWeight = 10817;
    @StyleableRes
    public static final int FontFamilyFont_android_ttcIndex = 10818;
    @StyleableRes
    public static final int FontFamilyFont_font = 10819;
    @StyleableRes
    public static final int FontFamilyFont_fontStyle = 10820;
    @StyleableRes
    public static final int FontFamilyFont_fontVariationSettings = 10821;
    @StyleableRes
    public static final int FontFamilyFont_fontWeight = 10822;
    @StyleableRes
    public static final int FontFamilyFont_ttcIndex = 10823;

    @StyleableRes
    public static final int ForegroundLinearLayout_android_foreground = 10824;
    @StyleableRes
    public static final int ForegroundLinearLayout_android_foregroundGravity = 10825;
    @StyleableRes
    public static final int ForegroundLinearLayout_foregroundInsidePadding = 10826;

    @StyleableRes
    public static final int Fragment_android_id = 10827;
    @StyleableRes
    public static final int Fragment_android_name = 10828;
    @StyleableRes
    public static final int Fragment_android_tag = 10829;

    @StyleableRes
    public static final int FragmentContainerView_android_name = 10830;
    @StyleableRes
    public static final int FragmentContainerView_android_tag = 10831;

    @StyleableRes
    public static final int FragmentNavigator_android_name = 10832;

    @StyleableRes
    public static final int GradientColor_android_centerColor = 10833;
    @StyleableRes
    public static final int GradientColor_android_centerX = 10834;
    @StyleableRes
    public static final int GradientColor_android_centerY = 10835;
    @StyleableRes
    public static final int GradientColor_android_endColor = 10836;
    @StyleableRes
    public static final int GradientColor_android_endX = 10837;
    @StyleableRes
    public static final int GradientColor_android_endY = 10838;
    @StyleableRes
    public static final int GradientColor_android_gradientRadius = 10839;
    @StyleableRes
    public static final int GradientColor_android_startColor = 10840;
    @StyleableRes
    public static final int GradientColor_android_startX = 10841;
    @StyleableRes
    public static final int GradientColor_android_startY = 10842;
    @StyleableRes
    public static final int GradientColor_android_tileMode = 10843;
    @StyleableRes
    public static final int GradientColor_android_type = 10844;

    @StyleableRes
    public static final int GradientColorItem_android_color = 10845;
    @StyleableRes
    public static final int GradientColorItem_android_offset = 10846;

    @StyleableRes
    public static final int ImageFilterView_altSrc = 10847;
    @StyleableRes
    public static final int ImageFilterView_brightness = 10848;
    @StyleableRes
    public static final int ImageFilterView_contrast = 10849;
    @StyleableRes
    public static final int ImageFilterView_crossfade = 10850;
    @StyleableRes
    public static final int ImageFilterView_overlay = 10851;
    @StyleableRes
    public static final int ImageFilterView_round = 10852;
    @StyleableRes
    public static final int ImageFilterView_roundPercent = 10853;
    @StyleableRes
    public static final int ImageFilterView_saturation = 10854;
    @StyleableRes
    public static final int ImageFilterView_warmth = 10855;

    @StyleableRes
    public static final int Insets_marginLeftSystemWindowInsets = 10856;
    @StyleableRes
    public static final int Insets_marginRightSystemWindowInsets = 10857;
    @StyleableRes
    public static final int Insets_marginTopSystemWindowInsets = 10858;
    @StyleableRes
    public static final int Insets_paddingBottomSystemWindowInsets = 10859;
    @StyleableRes
    public static final int Insets_paddingLeftSystemWindowInsets = 10860;
    @StyleableRes
    public static final int Insets_paddingRightSystemWindowInsets = 10861;
    @StyleableRes
    public static final int Insets_paddingStartSystemWindowInsets = 10862;
    @StyleableRes
    public static final int Insets_paddingTopSystemWindowInsets = 10863;

    /**
     * The Key groups share many suffixes but never share values. framePosition, for example, is
     * 10877 in KeyAttribute, 10893 in KeyCycle, 10904 in KeyPosition, 10925 in KeyTimeCycle and
     * 10934 in KeyTrigger.
     */
    @StyleableRes
    public static final int KeyAttribute_android_alpha = 10864;
    @StyleableRes
    public static final int KeyAttribute_android_elevation = 10865;
    @StyleableRes
    public static final int KeyAttribute_android_rotation = 10866;
    @StyleableRes
    public static final int KeyAttribute_android_rotationX = 10867;
    @StyleableRes
    public static final int KeyAttribute_android_rotationY = 10868;
    @StyleableRes
    public static final int KeyAttribute_android_scaleX = 10869;
    @StyleableRes
    public static final int KeyAttribute_android_scaleY = 10870;
    @StyleableRes
    public static final int KeyAttribute_android_transformPivotX = 10871;
    @StyleableRes
    public static final int KeyAttribute_android_transformPivotY = 10872;
    @StyleableRes
    public static final int KeyAttribute_android_translationX = 10873;
    @StyleableRes
    public static final int KeyAttribute_android_translationY = 10874;
    @StyleableRes
    public static final int KeyAttribute_android_translationZ = 10875;
    @StyleableRes
    public static final int KeyAttribute_curveFit = 10876;
    @StyleableRes
    public static final int KeyAttribute_framePosition = 10877;
    @StyleableRes
    public static final int KeyAttribute_motionProgress = 10878;
    @StyleableRes
    public static final int KeyAttribute_motionTarget = 10879;
    @StyleableRes
    public static final int KeyAttribute_transitionEasing = 10880;
    @StyleableRes
    public static final int KeyAttribute_transitionPathRotate = 10881;

    /**
     * KeyCycle runs 10882 to 10901, which is 20 entries. The wave entries at the end are the only
     * ones it does not share with KeyAttribute.
     */
    @StyleableRes
    public static final int KeyCycle_android_alpha = 10882;
    @StyleableRes
    public static final int KeyCycle_android_elevation = 10883;
    @StyleableRes
    public static final int KeyCycle_android_rotation = 10884;
    @StyleableRes
    public static final int KeyCycle_android_rotationX = 10885;
    @StyleableRes
    public static final int KeyCycle_android_rotationY = 10886;
    @StyleableRes
    public static final int KeyCycle_android_scaleX = 10887;
    @StyleableRes
    public static final int KeyCycle_android_scaleY = 10888;
    @StyleableRes
    public static final int KeyCycle_android_translationX = 10889;
    @StyleableRes
    public static final int KeyCycle_android_translationY = 10890;
    @StyleableRes
    public static final int KeyCycle_android_translationZ = 10891;
    @StyleableRes
    public static final int KeyCycle_curveFit = 10892;
    @StyleableRes
    public static final int KeyCycle_framePosition = 10893;
    @StyleableRes
    public static final int KeyCycle_motionProgress = 10894;
    @StyleableRes
    public static final int KeyCycle_motionTarget = 10895;
    @StyleableRes
    public static final int KeyCycle_transitionEasing = 10896;
    @StyleableRes
    public static final int KeyCycle_transitionPathRotate = 10897;
    @StyleableRes
    public static final int KeyCycle_waveOffset = 10898;
    @StyleableRes
    public static final int KeyCycle_wavePeriod = 10899;
    @StyleableRes
    public static final int KeyCycle_waveShape = 10900;
    @StyleableRes
    public static final int KeyCycle_waveVariesBy = 10901;

    @StyleableRes
    public static final int KeyPosition_curveFit = 10902;
    @StyleableRes
    public static final int KeyPosition_drawPath = 10903;
    @StyleableRes
    public static final int KeyPosition_framePosition = 10904;
    @StyleableRes
    public static final int KeyPosition_keyPositionType = 10905;
    @StyleableRes
    public static final int KeyPosition_motionTarget = 10906;
    @StyleableRes
    public static final int KeyPosition_pathMotionArc = 10907;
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

    /**
     * KeyTimeCycle runs 10914 to 10933. It has waveDecay at 10930, which KeyCycle lacks, but no
     * waveVariesBy, which KeyCycle has at 10901.
     */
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

    /**
     * The Layout group runs 10944 to 10958, which is 15 entries. Its android_ entries come first
     * because of name order.
     */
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
    /**
     * At 10958, this is the highest value in the table.
     */
    @StyleableRes
    public static final int Layout_layout_constrainedHeight = 10958;
  }
}
