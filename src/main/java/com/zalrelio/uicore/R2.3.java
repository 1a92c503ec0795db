package com.zalrelio.uicore;

import androidx.annotation.StyleableRes;

/**
 * Holds only constants, with no state and no methods, and nothing in this file reads them.
 */
public final class R2 {
    /**
     * Every value here is a static final int set from a literal, so each one is a compile-time
     * constant. javac copies the number into every class that reads it, and it may serve as a
     * switch case label or an annotation argument. If a value here changes, recompile every class
     * that uses it, or those classes keep the old number.
     */
    public static final class styleable {

        @StyleableRes
        public static final int KeyPosition_percentHeight = 0x0000_2f88;

        @StyleableRes
        public static final int KeyPosition_percentWidth = 0x0000_2f89;

        @StyleableRes
        public static final int KeyPosition_percentX = 0x0000_2f8a;

        @StyleableRes
        public static final int KeyPosition_percentY = 0x0000_2f8b;

        @StyleableRes
        public static final int KeyPosition_sizePercent = 0x0000_2f8c;

        @StyleableRes
        public static final int KeyPosition_transitionEasing = 0x0000_2f8d;

        /**
         * KeyTimeCycle takes 0x2f8e through 0x2fa1, starting directly after the last KeyPosition
         * value, 0x2f8d. The group ranges in this file sit end to end without overlapping, so no
         * two names share a value.
         */
        @StyleableRes
        public static final int KeyTimeCycle_android_alpha = 0x0000_2f8e;

        @StyleableRes
        public static final int KeyTimeCycle_android_elevation = 0x0000_2f8f;

        @StyleableRes
        public static final int KeyTimeCycle_android_rotation = 0x0000_2f90;

        @StyleableRes
        public static final int KeyTimeCycle_android_rotationX = 0x0000_2f91;

        @StyleableRes
        public static final int KeyTimeCycle_android_rotationY = 0x0000_2f92;

        @StyleableRes
        public static final int KeyTimeCycle_android_scaleX = 0x0000_2f93;

        @StyleableRes
        public static final int KeyTimeCycle_android_scaleY = 0x0000_2f94;

        @StyleableRes
        public static final int KeyTimeCycle_android_translationX = 0x0000_2f95;

        @StyleableRes
        public static final int KeyTimeCycle_android_translationY = 0x0000_2f96;

        @StyleableRes
        public static final int KeyTimeCycle_android_translationZ = 0x0000_2f97;

        @StyleableRes
        public static final int KeyTimeCycle_curveFit = 0x0000_2f98;

        @StyleableRes
        public static final int KeyTimeCycle_framePosition = 0x0000_2f99;

        @StyleableRes
        public static final int KeyTimeCycle_motionProgress = 0x0000_2f9a;

        @StyleableRes
        public static final int KeyTimeCycle_motionTarget = 0x0000_2f9b;

        @StyleableRes
        public static final int KeyTimeCycle_transitionEasing = 0x0000_2f9c;

        @StyleableRes
        public static final int KeyTimeCycle_transitionPathRotate = 0x0000_2f9d;

        @StyleableRes
        public static final int KeyTimeCycle_waveDecay = 0x0000_2f9e;

        @StyleableRes
        public static final int KeyTimeCycle_waveOffset = 0x0000_2f9f;

        @StyleableRes
        public static final int KeyTimeCycle_wavePeriod = 0x0000_2fa0;

        @StyleableRes
        public static final int KeyTimeCycle_waveShape = 0x0000_2fa1;

        /**
         * KeyTrigger takes 0x2fa2 through 0x2fab, which is ten values. Layout begins at the next
         * value, 0x2fac.
         */
        @StyleableRes
        public static final int KeyTrigger_framePosition = 0x0000_2fa2;

        @StyleableRes
        public static final int KeyTrigger_motionTarget = 0x0000_2fa3;

        @StyleableRes
        public static final int KeyTrigger_motion_postLayoutCollision = 0x0000_2fa4;

        @StyleableRes
        public static final int KeyTrigger_motion_triggerOnCollision = 0x0000_2fa5;

        @StyleableRes
        public static final int KeyTrigger_onCross = 0x0000_2fa6;

        @StyleableRes
        public static final int KeyTrigger_onNegativeCross = 0x0000_2fa7;

        @StyleableRes
        public static final int KeyTrigger_onPositiveCross = 0x0000_2fa8;

        @StyleableRes
        public static final int KeyTrigger_triggerId = 0x0000_2fa9;

        @StyleableRes
        public static final int KeyTrigger_triggerReceiver = 0x0000_2faa;

        @StyleableRes
        public static final int KeyTrigger_triggerSlack = 0x0000_2fab;

        /**
         * The Layout entries run without a gap from 0x2fac to 0x2fee, so there are 67 of them:
         * 0x2fee minus 0x2fac is 66, plus one. The next group, LinearLayoutCompat, starts at
         * 0x2fef.
         */
        @StyleableRes
        public static final int Layout_android_layout_height = 0x0000_2fac;

        @StyleableRes
        public static final int Layout_android_layout_marginBottom = 0x0000_2fad;

        @StyleableRes
        public static final int Layout_android_layout_marginEnd = 0x0000_2fae;

        @StyleableRes
        public static final int Layout_android_layout_marginLeft = 0x0000_2faf;

        @StyleableRes
        public static final int Layout_android_layout_marginRight = 0x0000_2fb0;

        @StyleableRes
        public static final int Layout_android_layout_marginStart = 0x0000_2fb1;

        @StyleableRes
        public static final int Layout_android_layout_marginTop = 0x0000_2fb2;

        @StyleableRes
        public static final int Layout_android_layout_width = 0x0000_2fb3;

        @StyleableRes
        public static final int Layout_android_orientation = 0x0000_2fb4;

        @StyleableRes
        public static final int Layout_barrierAllowsGoneWidgets = 0x0000_2fb5;

        @StyleableRes
        public static final int Layout_barrierDirection = 0x0000_2fb6;

        @StyleableRes
        public static final int Layout_barrierMargin = 0x0000_2fb7;

        @StyleableRes
        public static final int Layout_chainUseRtl = 0x0000_2fb8;

        @StyleableRes
        public static final int Layout_constraint_referenced_ids = 0x0000_2fb9;

        @StyleableRes
        public static final int Layout_layout_constrainedHeight = 0x0000_2fba;

        @StyleableRes
        public static final int Layout_layout_constrainedWidth = 0x0000_2fbb;

        @StyleableRes
        public static final int Layout_layout_constraintBaseline_creator = 0x0000_2fbc;

        @StyleableRes
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 0x0000_2fbd;

        @StyleableRes
        public static final int Layout_layout_constraintBottom_creator = 0x0000_2fbe;

        @StyleableRes
        public static final int Layout_layout_constraintBottom_toBottomOf = 0x0000_2fbf;

        @StyleableRes
        public static final int Layout_layout_constraintBottom_toTopOf = 0x0000_2fc0;

        @StyleableRes
        public static final int Layout_layout_constraintCircle = 0x0000_2fc1;

        @StyleableRes
        public static final int Layout_layout_constraintCircleAngle = 0x0000_2fc2;

        @StyleableRes
        public static final int Layout_layout_constraintCircleRadius = 0x0000_2fc3;

        @StyleableRes
        public static final int Layout_layout_constraintDimensionRatio = 0x0000_2fc4;

        @StyleableRes
        public static final int Layout_layout_constraintEnd_toEndOf = 0x0000_2fc5;

        @StyleableRes
        public static final int Layout_layout_constraintEnd_toStartOf = 0x0000_2fc6;

        @StyleableRes
        public static final int Layout_layout_constraintGuide_begin = 0x0000_2fc7;

        @StyleableRes
        public static final int Layout_layout_constraintGuide_end = 0x0000_2fc8;

        @StyleableRes
        public static final int Layout_layout_constraintGuide_percent = 0x0000_2fc9;

        @StyleableRes
        public static final int Layout_layout_constraintHeight_default = 0x0000_2fca;

        @StyleableRes
        public static final int Layout_layout_constraintHeight_max = 0x0000_2fcb;

        @StyleableRes
        public static final int Layout_layout_constraintHeight_min = 0x0000_2fcc;

        @StyleableRes
        public static final int Layout_layout_constraintHeight_percent = 0x0000_2fcd;

        @StyleableRes
        public static final int Layout_layout_constraintHorizontal_bias = 0x0000_2fce;

        @StyleableRes
        public static final int Layout_layout_constraintHorizontal_chainStyle = 0x0000_2fcf;

        @StyleableRes
        public static final int Layout_layout_constraintHorizontal_weight = 0x0000_2fd0;

        @StyleableRes
        public static final int Layout_layout_constraintLeft_creator = 0x0000_2fd1;

        @StyleableRes
        public static final int Layout_layout_constraintLeft_toLeftOf = 0x0000_2fd2;

        @StyleableRes
        public static final int Layout_layout_constraintLeft_toRightOf = 0x0000_2fd3;

        @StyleableRes
        public static final int Layout_layout_constraintRight_creator = 0x0000_2fd4;

        @StyleableRes
        public static final int Layout_layout_constraintRight_toLeftOf = 0x0000_2fd5;

        @StyleableRes
        public static final int Layout_layout_constraintRight_toRightOf = 0x0000_2fd6;

        @StyleableRes
        public static final int Layout_layout_constraintStart_toEndOf = 0x0000_2fd7;

        @StyleableRes
        public static final int Layout_layout_constraintStart_toStartOf = 0x0000_2fd8;

        @StyleableRes
        public static final int Layout_layout_constraintTop_creator = 0x0000_2fd9;

        @StyleableRes
        public static final int Layout_layout_constraintTop_toBottomOf = 0x0000_2fda;

        @StyleableRes
        public static final int Layout_layout_constraintTop_toTopOf = 0x0000_2fdb;

        @StyleableRes
        public static final int Layout_layout_constraintVertical_bias = 0x0000_2fdc;

        @StyleableRes
        public static final int Layout_layout_constraintVertical_chainStyle = 0x0000_2fdd;

        @StyleableRes
        public static final int Layout_layout_constraintVertical_weight = 0x0000_2fde;

        @StyleableRes
        public static final int Layout_layout_constraintWidth_default = 0x0000_2fdf;

        @StyleableRes
        public static final int Layout_layout_constraintWidth_max = 0x0000_2fe0;

        @StyleableRes
        public static final int Layout_layout_constraintWidth_min = 0x0000_2fe1;

        @StyleableRes
        public static final int Layout_layout_constraintWidth_percent = 0x0000_2fe2;

        @StyleableRes
        public static final int Layout_layout_editor_absoluteX = 0x0000_2fe3;

        @StyleableRes
        public static final int Layout_layout_editor_absoluteY = 0x0000_2fe4;

        @StyleableRes
        public static final int Layout_layout_goneMarginBottom = 0x0000_2fe5;

        @StyleableRes
        public static final int Layout_layout_goneMarginEnd = 0x0000_2fe6;

        @StyleableRes
        public static final int Layout_layout_goneMarginLeft = 0x0000_2fe7;

        @StyleableRes
        public static final int Layout_layout_goneMarginRight = 0x0000_2fe8;

        @StyleableRes
        public static final int Layout_layout_goneMarginStart = 0x0000_2fe9;

        @StyleableRes
        public static final int Layout_layout_goneMarginTop = 0x0000_2fea;

        @StyleableRes
        public static final int Layout_maxHeight = 0x0000_2feb;

        @StyleableRes
        public static final int Layout_maxWidth = 0x0000_2fec;

        @StyleableRes
        public static final int Layout_minHeight = 0x0000_2fed;

        @StyleableRes
        public static final int Layout_minWidth = 0x0000_2fee;

        /**
         * These four LinearLayoutCompat_Layout entries take 0x2ff8 through 0x2ffb. That is higher
         * than the LinearLayoutCompat_android entries listed after them, which run from 0x2fef to
         * 0x2ff7.
         */
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 0x0000_2ff8;

        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_height = 0x0000_2ff9;

        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 0x0000_2ffa;

        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_width = 0x0000_2ffb;

        /**
         * The LinearLayoutCompat_android entries and the three that follow run from 0x2fef to
         * 0x2ff7. The LinearLayoutCompat_Layout values above pick up at 0x2ff8.
         */
        @StyleableRes
        public static final int LinearLayoutCompat_android_baselineAligned = 0x0000_2fef;

        @StyleableRes
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 0x0000_2ff0;

        @StyleableRes
        public static final int LinearLayoutCompat_android_gravity = 0x0000_2ff1;

        @StyleableRes
        public static final int LinearLayoutCompat_android_orientation = 0x0000_2ff2;

        @StyleableRes
        public static final int LinearLayoutCompat_android_weightSum = 0x0000_2ff3;

        @StyleableRes
        public static final int LinearLayoutCompat_divider = 0x0000_2ff4;

        @StyleableRes
        public static final int LinearLayoutCompat_dividerPadding = 0x0000_2ff5;

        @StyleableRes
        public static final int LinearLayoutCompat_measureWithLargestChild = 0x0000_2ff6;

        @StyleableRes
        public static final int LinearLayoutCompat_showDividers = 0x0000_2ff7;

        /**
         * LinearProgressIndicator takes 0x2ffc through 0x2ffe, directly after the last
         * LinearLayoutCompat_Layout value, 0x2ffb.
         */
        @StyleableRes
        public static final int LinearProgressIndicator_indeterminateAnimationType = 0x0000_2ffc;

        @StyleableRes
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 0x0000_2ffd;

        @StyleableRes
        public static final int LinearProgressIndicator_trackStopIndicatorSize = 0x0000_2ffe;

        @StyleableRes
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 0x0000_2fff;

        @StyleableRes
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 0x0000_3000;

        @StyleableRes
        public static final int ListPreference_android_entries = 0x0000_3001;

        @StyleableRes
        public static final int ListPreference_android_entryValues = 0x0000_3002;

        @StyleableRes
        public static final int ListPreference_entries = 0x0000_3003;

        @StyleableRes
        public static final int ListPreference_entryValues = 0x0000_3004;

        @StyleableRes
        public static final int ListPreference_useSimpleSummaryProvider = 0x0000_3005;

        @StyleableRes
        public static final int LoadingImageView_circleCrop = 0x0000_3006;

        @StyleableRes
        public static final int LoadingImageView_imageAspectRatio = 0x0000_3007;

        @StyleableRes
        public static final int LoadingImageView_imageAspectRatioAdjust = 0x0000_3008;

        /**
         * The LottieAnimationView entries run from 0x3009 to 0x301f, which is 23 consecutive
         * values.
         */
        @StyleableRes
        public static final int LottieAnimationView_lottie_applyOpacityToLayers = 0x0000_3009;

        @StyleableRes
        public static final int LottieAnimationView_lottie_applyShadowToLayers = 0x0000_300a;

        @StyleableRes
        public static final int LottieAnimationView_lottie_asyncUpdates = 0x0000_300b;

        @StyleableRes
        public static final int LottieAnimationView_lottie_autoPlay = 0x0000_300c;

        @StyleableRes
        public static final int LottieAnimationView_lottie_cacheComposition = 0x0000_300d;

        @StyleableRes
        public static final int LottieAnimationView_lottie_clipTextToBoundingBox = 0x0000_300e;

        @StyleableRes
        public static final int LottieAnimationView_lottie_clipToCompositionBounds = 0x0000_300f;

        @StyleableRes
        public static final int LottieAnimationView_lottie_colorFilter = 0x0000_3010;

        @StyleableRes
        public static final int LottieAnimationView_lottie_defaultFontFileExtension = 0x0000_3011;

        @StyleableRes
        public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 0x0000_3012;

        @StyleableRes
        public static final int LottieAnimationView_lottie_fallbackRes = 0x0000_3013;

        @StyleableRes
        public static final int LottieAnimationView_lottie_fileName = 0x0000_3014;

        @StyleableRes
        public static final int LottieAnimationView_lottie_ignoreDisabledSystemAnimations = 0x0000_3015;

        @StyleableRes
        public static final int LottieAnimationView_lottie_imageAssetsFolder = 0x0000_3016;

        @StyleableRes
        public static final int LottieAnimationView_lottie_loop = 0x0000_3017;

        @StyleableRes
        public static final int LottieAnimationView_lottie_progress = 0x0000_3018;

        @StyleableRes
        public static final int LottieAnimationView_lottie_rawRes = 0x0000_3019;

        @StyleableRes
        public static final int LottieAnimationView_lottie_renderMode = 0x0000_301a;

        @StyleableRes
        public static final int LottieAnimationView_lottie_repeatCount = 0x0000_301b;

        @StyleableRes
        public static final int LottieAnimationView_lottie_repeatMode = 0x0000_301c;

        @StyleableRes
        public static final int LottieAnimationView_lottie_speed = 0x0000_301d;

        @StyleableRes
        public static final int LottieAnimationView_lottie_url = 0x0000_301e;

        @StyleableRes
        public static final int LottieAnimationView_lottie_useCompositionFrameRate = 0x0000_301f;

        /**
         * The MapAttrs entries run from 0x3020 to 0x303e, which is 31 values. They end right below
         * the first MaterialAlertDialog value, 0x303f.
         */
        @StyleableRes
        public static final int MapAttrs_ambientEnabled = 0x0000_3020;

        @StyleableRes
        public static final int MapAttrs_backgroundColor = 0x0000_3021;

        @StyleableRes
        public static final int MapAttrs_cameraBearing = 0x0000_3022;

        @StyleableRes
        public static final int MapAttrs_cameraMaxZoomPreference = 0x0000_3023;

        @StyleableRes
        public static final int MapAttrs_cameraMinZoomPreference = 0x0000_3024;

        @StyleableRes
        public static final int MapAttrs_cameraTargetLat = 0x0000_3025;

        @StyleableRes
        public static final int MapAttrs_cameraTargetLng = 0x0000_3026;

        @StyleableRes
        public static final int MapAttrs_cameraTilt = 0x0000_3027;

        @StyleableRes
        public static final int MapAttrs_cameraZoom = 0x0000_3028;

        @StyleableRes
        public static final int MapAttrs_dark = 0x0000_3029;

        @StyleableRes
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 0x0000_302a;

        @StyleableRes
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 0x0000_302b;

        @StyleableRes
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 0x0000_302c;

        @StyleableRes
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 0x0000_302d;

        @StyleableRes
        public static final int MapAttrs_liteMode = 0x0000_302e;

        @StyleableRes
        public static final int MapAttrs_mapColorScheme = 0x0000_302f;

        @StyleableRes
        public static final int MapAttrs_mapId = 0x0000_3030;

        @StyleableRes
        public static final int MapAttrs_mapType = 0x0000_3031;

        @StyleableRes
        public static final int MapAttrs_previewId = 0x0000_3032;

        @StyleableRes
        public static final int MapAttrs_styleEnable = 0x0000_3033;

        @StyleableRes
        public static final int MapAttrs_styleId = 0x0000_3034;

        @StyleableRes
        public static final int MapAttrs_uiCompass = 0x0000_3035;

        @StyleableRes
        public static final int MapAttrs_uiMapToolbar = 0x0000_3036;

        @StyleableRes
        public static final int MapAttrs_uiRotateGestures = 0x0000_3037;

        @StyleableRes
        public static final int MapAttrs_uiScrollGestures = 0x0000_3038;

        @StyleableRes
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 0x0000_3039;

        @StyleableRes
        public static final int MapAttrs_uiTiltGestures = 0x0000_303a;

        @StyleableRes
        public static final int MapAttrs_uiZoomControls = 0x0000_303b;

        @StyleableRes
        public static final int MapAttrs_uiZoomGestures = 0x0000_303c;

        @StyleableRes
        public static final int MapAttrs_useViewLifecycle = 0x0000_303d;

        @StyleableRes
        public static final int MapAttrs_zOrderOnTop = 0x0000_303e;

        /**
         * The MaterialAlertDialogTheme values, 0x3044 through 0x3049, come numerically right after
         * the MaterialAlertDialog values listed below them, which end at 0x3043.
         */
        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 0x0000_3044;

        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogButtonSpacerVisibility = 0x0000_3045;

        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 0x0000_3046;

        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 0x0000_3047;

        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 0x0000_3048;

        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 0x0000_3049;

        /**
         * MaterialAlertDialog takes 0x303f through 0x3043, five values, even though it is listed
         * after the MaterialAlertDialogTheme entries.
         */
        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetBottom = 0x0000_303f;

        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetEnd = 0x0000_3040;

        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetStart = 0x0000_3041;

        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetTop = 0x0000_3042;

        @StyleableRes
        public static final int MaterialAlertDialog_backgroundTint = 0x0000_3043;

        @StyleableRes
        public static final int MaterialAutoCompleteTextView_android_inputType = 0x0000_304a;

        @StyleableRes
        public static final int MaterialAutoCompleteTextView_android_popupElevation = 0x0000_304b;

        @StyleableRes
        public static final int MaterialAutoCompleteTextView_dropDownBackgroundTint = 0x0000_304c;

        @StyleableRes
        public static final int MaterialAutoCompleteTextView_simpleItemLayout = 0x0000_304d;

        @StyleableRes
        public static final int MaterialAutoCompleteTextView_simpleItemSelectedColor = 0x0000_304e;

        @StyleableRes
        public static final int MaterialAutoCompleteTextView_simpleItemSelectedRippleColor = 0x0000_304f;

        @StyleableRes
        public static final int MaterialAutoCompleteTextView_simpleItems = 0x0000_3050;

        /**
         * MaterialButtonToggleGroup holds 0x3067 through 0x306a. These are higher than the
         * MaterialButton values that follow it in the file, and lower than the MaterialButton__b
         * values.
         */
        @StyleableRes
        public static final int MaterialButtonToggleGroup_android_enabled = 0x0000_3067;

        @StyleableRes
        public static final int MaterialButtonToggleGroup_checkedButton = 0x0000_3068;

        @StyleableRes
        public static final int MaterialButtonToggleGroup_selectionRequired = 0x0000_3069;

        @StyleableRes
        public static final int MaterialButtonToggleGroup_singleSelection = 0x0000_306a;

        /**
         * The MaterialButton__b entries take 0x306b through 0x3070, which places them after the
         * MaterialButtonToggleGroup values. The other MaterialButton entries below take 0x3051
         * through 0x3066. Order in this file does not follow numeric order, so never infer a value
         * from its position in the list.
         */
        @StyleableRes
        public static final int MaterialButton__bBackgroundColor = 0x0000_306b;

        @StyleableRes
        public static final int MaterialButton__bCornerRadius = 0x0000_306c;

        @StyleableRes
        public static final int MaterialButton__bElevation = 0x0000_306d;

        @StyleableRes
        public static final int MaterialButton__bText = 0x0000_306e;

        @StyleableRes
        public static final int MaterialButton__bTextAllCaps = 0x0000_306f;

        @StyleableRes
        public static final int MaterialButton__bTextColor = 0x0000_3070;

        /**
         * These MaterialButton entries run from 0x3051 to 0x3066, which is 22 values. They end
         * just below the toggle group's first value, 0x3067.
         */
        @StyleableRes
        public static final int MaterialButton_android_background = 0x0000_3051;

        @StyleableRes
        public static final int MaterialButton_android_checkable = 0x0000_3052;

        @StyleableRes
        public static final int MaterialButton_android_insetBottom = 0x0000_3053;

        @StyleableRes
        public static final int MaterialButton_android_insetLeft = 0x0000_3054;

        @StyleableRes
        public static final int MaterialButton_android_insetRight = 0x0000_3055;

        @StyleableRes
        public static final int MaterialButton_android_insetTop = 0x0000_3056;

        @StyleableRes
        public static final int MaterialButton_backgroundTint = 0x0000_3057;

        @StyleableRes
        public static final int MaterialButton_backgroundTintMode = 0x0000_3058;

        @StyleableRes
        public static final int MaterialButton_cornerRadius = 0x0000_3059;

        @StyleableRes
        public static final int MaterialButton_elevation = 0x0000_305a;

        @StyleableRes
        public static final int MaterialButton_icon = 0x0000_305b;

        @StyleableRes
        public static final int MaterialButton_iconGravity = 0x0000_305c;

        @StyleableRes
        public static final int MaterialButton_iconPadding = 0x0000_305d;

        @StyleableRes
        public static final int MaterialButton_iconSize = 0x0000_305e;

        @StyleableRes
        public static final int MaterialButton_iconTint = 0x0000_305f;

        @StyleableRes
        public static final int MaterialButton_iconTintMode = 0x0000_3060;

        @StyleableRes
        public static final int MaterialButton_rippleColor = 0x0000_3061;

        @StyleableRes
        public static final int MaterialButton_shapeAppearance = 0x0000_3062;

        @StyleableRes
        public static final int MaterialButton_shapeAppearanceOverlay = 0x0000_3063;

        @StyleableRes
        public static final int MaterialButton_strokeColor = 0x0000_3064;

        @StyleableRes
        public static final int MaterialButton_strokeWidth = 0x0000_3065;

        @StyleableRes
        public static final int MaterialButton_toggleCheckedStateOnClick = 0x0000_3066;

        /**
         * MaterialCalendarItem starts at 0x307c and ends at 0x3085. Both ends are above every
         * MaterialCalendar value listed after it, which run from 0x3071 to 0x307a.
         */
        @StyleableRes
        public static final int MaterialCalendarItem_android_insetBottom = 0x0000_307c;

        @StyleableRes
        public static final int MaterialCalendarItem_android_insetLeft = 0x0000_307d;

        @StyleableRes
        public static final int MaterialCalendarItem_android_insetRight = 0x0000_307e;

        @StyleableRes
        public static final int MaterialCalendarItem_android_insetTop = 0x0000_307f;

        @StyleableRes
        public static final int MaterialCalendarItem_itemFillColor = 0x0000_3080;

        @StyleableRes
        public static final int MaterialCalendarItem_itemShapeAppearance = 0x0000_3081;

        @StyleableRes
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 0x0000_3082;

        @StyleableRes
        public static final int MaterialCalendarItem_itemStrokeColor = 0x0000_3083;

        @StyleableRes
        public static final int MaterialCalendarItem_itemStrokeWidth = 0x0000_3084;

        @StyleableRes
        public static final int MaterialCalendarItem_itemTextColor = 0x0000_3085;

        /**
         * The MaterialCalendar values run from 0x3071 to 0x307a, which is ten values. They start
         * right after the last MaterialButton__b value, 0x3070.
         */
        @StyleableRes
        public static final int MaterialCalendar_android_windowFullscreen = 0x0000_3071;

        @StyleableRes
        public static final int MaterialCalendar_backgroundTint = 0x0000_3072;

        @StyleableRes
        public static final int MaterialCalendar_dayInvalidStyle = 0x0000_3073;

        @StyleableRes
        public static final int MaterialCalendar_daySelectedStyle = 0x0000_3074;

        @StyleableRes
        public static final int MaterialCalendar_dayStyle = 0x0000_3075;

        @StyleableRes
        public static final int MaterialCalendar_dayTodayStyle = 0x0000_3076;

        @StyleableRes
        public static final int MaterialCalendar_nestedScrollable = 0x0000_3077;

        @StyleableRes
        public static final int MaterialCalendar_rangeFillColor = 0x0000_3078;

        @StyleableRes
        public static final int MaterialCalendar_yearSelectedStyle = 0x0000_3079;

        @StyleableRes
        public static final int MaterialCalendar_yearStyle = 0x0000_307a;
    }
}
