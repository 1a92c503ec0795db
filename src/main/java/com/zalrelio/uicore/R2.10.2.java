package com.zalrelio.uicore;

import androidx.annotation.AttrRes;

// Attribute resource identifiers, nested in the attr class.
public final class R2 {

    public static final class attr {
        /**
         * Numbering starts at 843 and rises by exactly one per field, up to 1186 for
         * startIconTintMode. That makes 1186 - 843 + 1 = 344 distinct values, with no gap and no
         * repeat. Fields are ordered by the character codes of their names, so each value is 843
         * plus the field's position in that order. A new name put into its sorted place with dense
         * numbering kept would shift every later value up by one, and any caller holding an
         * inlined copy of an old number would disagree with this class until recompiled. If two
         * fields shared a number, a switch that lists both as case labels would fail to compile
         * with a duplicate label.
         */
        public static final @AttrRes int lottie_fileName=843;
        public static final @AttrRes int lottie_ignoreDisabledSystemAnimations=844;
        public static final @AttrRes int lottie_imageAssetsFolder=845;
        public static final @AttrRes int lottie_loop=846;
        public static final @AttrRes int lottie_progress=847;
        public static final @AttrRes int lottie_rawRes=848;
        public static final @AttrRes int lottie_renderMode=849;
        public static final @AttrRes int lottie_repeatCount=850;
        public static final @AttrRes int lottie_repeatMode=851;
        public static final @AttrRes int lottie_speed=852;
        public static final @AttrRes int lottie_url=853;
        public static final @AttrRes int lottie_useCompositionFrameRate=854;
        /**
         * Case matters in the ordering. mapColorScheme=855 follows
         * lottie_useCompositionFrameRate=854 because 'l' (108) sorts before 'm' (109). Within the
         * "map" names, 'C' < 'I' < 'T' gives mapColorScheme, mapId, mapType.
         */
        public static final @AttrRes int mapColorScheme=855;
        public static final @AttrRes int mapId=856;
        public static final @AttrRes int mapType=857;
        public static final @AttrRes int marginHorizontal=858;
        public static final @AttrRes int marginLeftSystemWindowInsets=859;
        public static final @AttrRes int marginRightSystemWindowInsets=860;
        public static final @AttrRes int marginTopSystemWindowInsets=861;
        public static final @AttrRes int materialAlertDialogBodyTextStyle=862;
        public static final @AttrRes int materialAlertDialogButtonSpacerVisibility=863;
        public static final @AttrRes int materialAlertDialogTheme=864;
        public static final @AttrRes int materialAlertDialogTitleIconStyle=865;
        public static final @AttrRes int materialAlertDialogTitlePanelStyle=866;
        public static final @AttrRes int materialAlertDialogTitleTextStyle=867;
        public static final @AttrRes int materialButtonOutlinedStyle=868;
        public static final @AttrRes int materialButtonStyle=869;
        public static final @AttrRes int materialButtonToggleGroupStyle=870;
        public static final @AttrRes int materialCalendarDay=871;
        public static final @AttrRes int materialCalendarDayOfWeekLabel=872;
        public static final @AttrRes int materialCalendarFullscreenTheme=873;
        public static final @AttrRes int materialCalendarHeaderCancelButton=874;
        public static final @AttrRes int materialCalendarHeaderConfirmButton=875;
        public static final @AttrRes int materialCalendarHeaderDivider=876;
        public static final @AttrRes int materialCalendarHeaderLayout=877;
        public static final @AttrRes int materialCalendarHeaderSelection=878;
        public static final @AttrRes int materialCalendarHeaderTitle=879;
        public static final @AttrRes int materialCalendarHeaderToggleButton=880;
        public static final @AttrRes int materialCalendarMonth=881;
        public static final @AttrRes int materialCalendarMonthNavigationButton=882;
        public static final @AttrRes int materialCalendarStyle=883;
        public static final @AttrRes int materialCalendarTheme=884;
        public static final @AttrRes int materialCalendarYearNavigationButton=885;
        public static final @AttrRes int materialCardViewElevatedStyle=886;
        public static final @AttrRes int materialCardViewFilledStyle=887;
        public static final @AttrRes int materialCardViewOutlinedStyle=888;
        public static final @AttrRes int materialCardViewStyle=889;
        public static final @AttrRes int materialCircleRadius=890;
        public static final @AttrRes int materialClockStyle=891;
        public static final @AttrRes int materialDisplayDividerStyle=892;
        public static final @AttrRes int materialDividerHeavyStyle=893;
        public static final @AttrRes int materialDividerStyle=894;
        public static final @AttrRes int materialIconButtonFilledStyle=895;
        public static final @AttrRes int materialIconButtonFilledTonalStyle=896;
        public static final @AttrRes int materialIconButtonOutlinedStyle=897;
        public static final @AttrRes int materialIconButtonStyle=898;
        public static final @AttrRes int materialSearchBarStyle=899;
        public static final @AttrRes int materialSearchViewPrefixStyle=900;
        public static final @AttrRes int materialSearchViewStyle=901;
        public static final @AttrRes int materialSearchViewToolbarHeight=902;
        public static final @AttrRes int materialSearchViewToolbarStyle=903;
        public static final @AttrRes int materialSwitchStyle=904;
        public static final @AttrRes int materialThemeOverlay=905;
        public static final @AttrRes int materialTimePickerStyle=906;
        public static final @AttrRes int materialTimePickerTheme=907;
        public static final @AttrRes int materialTimePickerTitleStyle=908;
        public static final @AttrRes int maxAcceleration=909;
        public static final @AttrRes int maxActionInlineWidth=910;
        public static final @AttrRes int maxButtonHeight=911;
        public static final @AttrRes int maxCharacterCount=912;
        public static final @AttrRes int maxHeight=913;
        public static final @AttrRes int maxImageSize=914;
        public static final @AttrRes int maxLines=915;
        public static final @AttrRes int maxNumber=916;
        public static final @AttrRes int maxVelocity=917;
        public static final @AttrRes int maxWidth=918;
        public static final @AttrRes int measureWithLargestChild=919;
        public static final @AttrRes int menu=920;
        public static final @AttrRes int menuAlignmentMode=921;
        public static final @AttrRes int menuGravity=922;
        public static final @AttrRes int mimeType=923;
        /**
         * A name that is a whole prefix of another sorts first. For example, min=924 precedes
         * minHeight=925, menu=920 precedes menuAlignmentMode=921, and space=1166 precedes
         * spaceGabColor=1167.
         */
        public static final @AttrRes int min=924;
        public static final @AttrRes int minHeight=925;
        public static final @AttrRes int minHideDelay=926;
        public static final @AttrRes int minSeparation=927;
        public static final @AttrRes int minTouchTargetSize=928;
        public static final @AttrRes int minWidth=929;
        public static final @AttrRes int mock_diagonalsColor=930;
        public static final @AttrRes int mock_label=931;
        public static final @AttrRes int mock_labelBackgroundColor=932;
        public static final @AttrRes int mock_labelColor=933;
        public static final @AttrRes int mock_showDiagonals=934;
        public static final @AttrRes int mock_showLabel=935;
        public static final @AttrRes int motionDebug=936;
        public static final @AttrRes int motionDurationExtraLong1=937;
        public static final @AttrRes int motionDurationExtraLong2=938;
        public static final @AttrRes int motionDurationExtraLong3=939;
        public static final @AttrRes int motionDurationExtraLong4=940;
        public static final @AttrRes int motionDurationLong1=941;
        public static final @AttrRes int motionDurationLong2=942;
        public static final @AttrRes int motionDurationLong3=943;
        public static final @AttrRes int motionDurationLong4=944;
        public static final @AttrRes int motionDurationMedium1=945;
        public static final @AttrRes int motionDurationMedium2=946;
        public static final @AttrRes int motionDurationMedium3=947;
        public static final @AttrRes int motionDurationMedium4=948;
        public static final @AttrRes int motionDurationShort1=949;
        public static final @AttrRes int motionDurationShort2=950;
        public static final @AttrRes int motionDurationShort3=951;
        public static final @AttrRes int motionDurationShort4=952;
        public static final @AttrRes int motionEasingAccelerated=953;
        public static final @AttrRes int motionEasingDecelerated=954;
        public static final @AttrRes int motionEasingEmphasized=955;
        public static final @AttrRes int motionEasingEmphasizedAccelerateInterpolator=956;
        public static final @AttrRes int motionEasingEmphasizedDecelerateInterpolator=957;
        public static final @AttrRes int motionEasingEmphasizedInterpolator=958;
        public static final @AttrRes int motionEasingLinear=959;
        public static final @AttrRes int motionEasingLinearInterpolator=960;
        public static final @AttrRes int motionEasingStandard=961;
        public static final @AttrRes int motionEasingStandardAccelerateInterpolator=962;
        public static final @AttrRes int motionEasingStandardDecelerateInterpolator=963;
        public static final @AttrRes int motionEasingStandardInterpolator=964;
        public static final @AttrRes int motionInterpolator=965;
        public static final @AttrRes int motionPath=966;
        public static final @AttrRes int motionPathRotate=967;
        public static final @AttrRes int motionProgress=968;
        public static final @AttrRes int motionStagger=969;
        public static final @AttrRes int motionTarget=970;
        /**
         * motion_postLayoutCollision=971 follows motionTarget=970 instead of sitting among the
         * lowercase "motion" names. Order is by character code: the underscore (95) sorts after
         * every uppercase letter (65 to 90) but before every lowercase one (97 to 122), so
         * "motion_" comes after "motionT". Sorting by words, or ignoring case, would place these
         * fields elsewhere and break the one-step sequence.
         */
        public static final @AttrRes int motion_postLayoutCollision=971;
        public static final @AttrRes int motion_triggerOnCollision=972;
        public static final @AttrRes int moveWhenScrollAtTop=973;
        public static final @AttrRes int multiChoiceItemLayout=974;
        public static final @AttrRes int navGraph=975;
        public static final @AttrRes int navigationContentDescription=976;
        public static final @AttrRes int navigationIcon=977;
        public static final @AttrRes int navigationIconTint=978;
        public static final @AttrRes int navigationMode=979;
        public static final @AttrRes int navigationRailStyle=980;
        public static final @AttrRes int navigationViewStyle=981;
        public static final @AttrRes int negativeButtonText=982;
        public static final @AttrRes int nestedScrollFlags=983;
        public static final @AttrRes int nestedScrollViewStyle=984;
        public static final @AttrRes int nestedScrollable=985;
        public static final @AttrRes int nullable=986;
        public static final @AttrRes int number=987;
        public static final @AttrRes int numericModifiers=988;
        public static final @AttrRes int offsetAlignmentMode=989;
        public static final @AttrRes int onCross=990;
        public static final @AttrRes int onHide=991;
        public static final @AttrRes int onNegativeCross=992;
        public static final @AttrRes int onPositiveCross=993;
        public static final @AttrRes int onShow=994;
        public static final @AttrRes int onTouchUp=995;
        public static final @AttrRes int order=996;
        public static final @AttrRes int orderingFromXml=997;
        public static final @AttrRes int orientation=998;
        public static final @AttrRes int overlapAnchor=999;
        /**
         * Worked example of the position rule: overlay is the field at index 157 counting
         * lottie_fileName as 0, so its value is 843 + 157 = 1000. Crossing into four digits has no
         * special meaning here, and all values stay far inside int range.
         */
        public static final @AttrRes int overlay=1000;
        public static final @AttrRes int paddingBottomNoButtons=1001;
        public static final @AttrRes int paddingBottomSystemWindowInsets=1002;
        public static final @AttrRes int paddingEnd=1003;
        public static final @AttrRes int paddingLeftSystemWindowInsets=1004;
        public static final @AttrRes int paddingRightSystemWindowInsets=1005;
        public static final @AttrRes int paddingStart=1006;
        public static final @AttrRes int paddingStartSystemWindowInsets=1007;
        public static final @AttrRes int paddingTopNoTitle=1008;
        public static final @AttrRes int paddingTopSystemWindowInsets=1009;
        public static final @AttrRes int pagerRadius=1010;
        public static final @AttrRes int pagerSpacing=1011;
        public static final @AttrRes int pagerStrokeColor=1012;
        public static final @AttrRes int pagerStrokeWidth=1013;
        public static final @AttrRes int panelBackground=1014;
        public static final @AttrRes int panelMenuListTheme=1015;
        public static final @AttrRes int panelMenuListWidth=1016;
        public static final @AttrRes int passwordToggleContentDescription=1017;
        public static final @AttrRes int passwordToggleDrawable=1018;
        public static final @AttrRes int passwordToggleEnabled=1019;
        public static final @AttrRes int passwordToggleTint=1020;
        public static final @AttrRes int passwordToggleTintMode=1021;
        public static final @AttrRes int pathMotionArc=1022;
        /**
         * path_percent=1023 follows pathMotionArc=1022 by the same rule: '_' sorts after 'M'.
         */
        public static final @AttrRes int path_percent=1023;
        public static final @AttrRes int percentHeight=1024;
        public static final @AttrRes int percentWidth=1025;
        public static final @AttrRes int percentX=1026;
        public static final @AttrRes int percentY=1027;
        public static final @AttrRes int perpendicularPath_percent=1028;
        public static final @AttrRes int persistent=1029;
        public static final @AttrRes int pivotAnchor=1030;
        public static final @AttrRes int placeholderText=1031;
        public static final @AttrRes int placeholderTextAppearance=1032;
        public static final @AttrRes int placeholderTextColor=1033;
        /**
         * placeholder_emptyVisibility=1034 follows placeholderTextColor=1033 because '_' sorts
         * after 'T'. This keeps it at the end of the "placeholder" group.
         */
        public static final @AttrRes int placeholder_emptyVisibility=1034;
        public static final @AttrRes int popEnterAnim=1035;
        public static final @AttrRes int popExitAnim=1036;
        public static final @AttrRes int popUpTo=1037;
        public static final @AttrRes int popUpToInclusive=1038;
        public static final @AttrRes int popUpToSaveState=1039;
        public static final @AttrRes int popupMenuBackground=1040;
        public static final @AttrRes int popupMenuStyle=1041;
        public static final @AttrRes int popupTheme=1042;
        public static final @AttrRes int popupWindowStyle=1043;
        public static final @AttrRes int positiveButtonText=1044;
        public static final @AttrRes int postSplashScreenTheme=1045;
        public static final @AttrRes int preferenceCategoryStyle=1046;
        public static final @AttrRes int preferenceCategoryTitleTextAppearance=1047;
        public static final @AttrRes int preferenceCategoryTitleTextColor=1048;
        public static final @AttrRes int preferenceFragmentCompatStyle=1049;
        public static final @AttrRes int preferenceFragmentListStyle=1050;
        public static final @AttrRes int preferenceFragmentStyle=1051;
        public static final @AttrRes int preferenceInformationStyle=1052;
        public static final @AttrRes int preferenceScreenStyle=1053;
        public static final @AttrRes int preferenceStyle=1054;
        public static final @AttrRes int preferenceTheme=1055;
        public static final @AttrRes int prefixText=1056;
        public static final @AttrRes int prefixTextAppearance=1057;
        public static final @AttrRes int prefixTextColor=1058;
        public static final @AttrRes int preserveIconSpacing=1059;
        public static final @AttrRes int pressedTranslationZ=1060;
        public static final @AttrRes int previewId=1061;
        public static final @AttrRes int progressBarPadding=1062;
        public static final @AttrRes int progressBarStyle=1063;
        public static final @AttrRes int queryBackground=1064;
        public static final @AttrRes int queryHint=1065;
        public static final @AttrRes int queryPatterns=1066;
        public static final @AttrRes int radioButtonStyle=1067;
        public static final @AttrRes int rangeFillColor=1068;
        public static final @AttrRes int ratingBarStyle=1069;
        public static final @AttrRes int ratingBarStyleIndicator=1070;
        public static final @AttrRes int ratingBarStyleSmall=1071;
        public static final @AttrRes int recyclerViewStyle=1072;
        public static final @AttrRes int region_heightLessThan=1073;
        public static final @AttrRes int region_heightMoreThan=1074;
        public static final @AttrRes int region_widthLessThan=1075;
        public static final @AttrRes int region_widthMoreThan=1076;
        public static final @AttrRes int removeEmbeddedFabElevation=1077;
        public static final @AttrRes int restoreState=1078;
        public static final @AttrRes int reverseLayout=1079;
        public static final @AttrRes int rightPadding=1080;
        public static final @AttrRes int rippleColor=1081;
        public static final @AttrRes int round=1082;
        public static final @AttrRes int roundPercent=1083;
        public static final @AttrRes int route=1084;
        public static final @AttrRes int saturation=1085;
        public static final @AttrRes int scallopPositionPercent=1086;
        public static final @AttrRes int scallopRadius=1087;
        public static final @AttrRes int scopeUris=1088;
        public static final @AttrRes int scrimAnimationDuration=1089;
        public static final @AttrRes int scrimBackground=1090;
        public static final @AttrRes int scrimVisibleHeightTrigger=1091;
        public static final @AttrRes int searchHintIcon=1092;
        public static final @AttrRes int searchIcon=1093;
        public static final @AttrRes int searchPrefixText=1094;
        public static final @AttrRes int searchViewStyle=1095;
        public static final @AttrRes int seekBarIncrement=1096;
        public static final @AttrRes int seekBarPreferenceStyle=1097;
        public static final @AttrRes int seekBarStyle=1098;
        public static final @AttrRes int selectable=1099;
        public static final @AttrRes int selectableItemBackground=1100;
        public static final @AttrRes int selectableItemBackgroundBorderless=1101;
        public static final @AttrRes int selectionRequired=1102;
        public static final @AttrRes int selectorSize=1103;
        /**
         * shadow_position=1104 comes before shapeAppearance=1105 because the fourth characters
         * differ, 'd' before 'p'. The underscore later in the name plays no part.
         */
        public static final @AttrRes int shadow_position=1104;
        public static final @AttrRes int shapeAppearance=1105;
        public static final @AttrRes int shapeAppearanceCornerExtraLarge=1106;
        public static final @AttrRes int shapeAppearanceCornerExtraSmall=1107;
        public static final @AttrRes int shapeAppearanceCornerLarge=1108;
        public static final @AttrRes int shapeAppearanceCornerMedium=1109;
        public static final @AttrRes int shapeAppearanceCornerSmall=1110;
        public static final @AttrRes int shapeAppearanceLargeComponent=1111;
        public static final @AttrRes int shapeAppearanceMediumComponent=1112;
        public static final @AttrRes int shapeAppearanceOverlay=1113;
        public static final @AttrRes int shapeAppearanceSmallComponent=1114;
        public static final @AttrRes int shapeCornerFamily=1115;
        public static final @AttrRes int shimmer_auto_start=1116;
        public static final @AttrRes int shimmer_base_alpha=1117;
        public static final @AttrRes int shimmer_base_color=1118;
        public static final @AttrRes int shimmer_clip_to_children=1119;
        public static final @AttrRes int shimmer_colored=1120;
        public static final @AttrRes int shimmer_direction=1121;
        public static final @AttrRes int shimmer_dropoff=1122;
        public static final @AttrRes int shimmer_duration=1123;
        public static final @AttrRes int shimmer_fixed_height=1124;
        public static final @AttrRes int shimmer_fixed_width=1125;
        public static final @AttrRes int shimmer_height_ratio=1126;
        public static final @AttrRes int shimmer_highlight_alpha=1127;
        public static final @AttrRes int shimmer_highlight_color=1128;
        public static final @AttrRes int shimmer_intensity=1129;
        public static final @AttrRes int shimmer_repeat_count=1130;
        public static final @AttrRes int shimmer_repeat_delay=1131;
        public static final @AttrRes int shimmer_repeat_mode=1132;
        public static final @AttrRes int shimmer_shape=1133;
        public static final @AttrRes int shimmer_tilt=1134;
        public static final @AttrRes int shimmer_width_ratio=1135;
        public static final @AttrRes int shortcutMatchRequired=1136;
        public static final @AttrRes int shouldDisableView=1137;
        public static final @AttrRes int shouldRemoveExpandedCorners=1138;
        public static final @AttrRes int showAnimationBehavior=1139;
        public static final @AttrRes int showAsAction=1140;
        public static final @AttrRes int showBorder=1141;
        public static final @AttrRes int showDelay=1142;
        public static final @AttrRes int showDividers=1143;
        public static final @AttrRes int showMarker=1144;
        public static final @AttrRes int showMotionSpec=1145;
        public static final @AttrRes int showPaths=1146;
        public static final @AttrRes int showSeekBarValue=1147;
        public static final @AttrRes int showText=1148;
        public static final @AttrRes int showTitle=1149;
        public static final @AttrRes int shrinkMotionSpec=1150;
        public static final @AttrRes int sideSheetDialogTheme=1151;
        public static final @AttrRes int sideSheetModalStyle=1152;
        public static final @AttrRes int simpleItemLayout=1153;
        public static final @AttrRes int simpleItemSelectedColor=1154;
        public static final @AttrRes int simpleItemSelectedRippleColor=1155;
        public static final @AttrRes int simpleItems=1156;
        public static final @AttrRes int singleChoiceItemLayout=1157;
        public static final @AttrRes int singleLine=1158;
        public static final @AttrRes int singleLineTitle=1159;
        public static final @AttrRes int singleSelection=1160;
        public static final @AttrRes int sizePercent=1161;
        public static final @AttrRes int sliderStyle=1162;
        public static final @AttrRes int snackbarButtonStyle=1163;
        public static final @AttrRes int snackbarStyle=1164;
        public static final @AttrRes int snackbarTextViewStyle=1165;
        public static final @AttrRes int space=1166;
        public static final @AttrRes int spaceGabColor=1167;
        /**
         * space_at_index=1168 sits between spaceGabColor=1167 and spacing=1169. The underscore
         * sorts after uppercase 'G' but before lowercase 'i', so all three keep consecutive values
         * under the character-code order.
         */
        public static final @AttrRes int space_at_index=1168;
        public static final @AttrRes int spacing=1169;
        public static final @AttrRes int spanCount=1170;
        public static final @AttrRes int spinBars=1171;
        public static final @AttrRes int spinnerDropDownItemStyle=1172;
        public static final @AttrRes int spinnerStyle=1173;
        public static final @AttrRes int splashScreenIconSize=1174;
        public static final @AttrRes int splitTrack=1175;
        public static final @AttrRes int srcCompat=1176;
        public static final @AttrRes int stackFromEnd=1177;
        public static final @AttrRes int staggered=1178;
        public static final @AttrRes int startDestination=1179;
        public static final @AttrRes int startIconCheckable=1180;
        public static final @AttrRes int startIconContentDescription=1181;
        public static final @AttrRes int startIconDrawable=1182;
        public static final @AttrRes int startIconMinSize=1183;
        public static final @AttrRes int startIconScaleType=1184;
        public static final @AttrRes int startIconTint=1185;
        /**
         * Last field and highest value, 1186. Under the same rule, a name appended after it in
         * sort order would take 1187, and a name sorting earlier would move this value up.
         */
        public static final @AttrRes int startIconTintMode=1186;
    }

}
