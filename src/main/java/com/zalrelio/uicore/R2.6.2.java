package com.zalrelio.uicore;

import androidx.annotation.StyleRes;

/**
 * Every field is a static final int set to a literal, so each one is a compile-time constant. It
 * can be used in annotation values and switch case labels, and javac copies the number into each
 * class that reads it. A class compiled earlier keeps the old number after a value here changes,
 * until that class is rebuilt too.
 */
public final class R2 {

  /**
   * The class is named style so that references read as R2.style.Name. Fields are sorted by name
   * in ASCII order, and their values rise by one per field from 0x2222. Position n (counting from
   * 0) therefore holds 0x2222 + n. For example, Base_Theme_AppCompat is the tenth field and holds
   * 0x222b. To keep name order and value order in step, an entry inserted mid-list must shift
   * every later value by one.
   */
  public static final class style {
    @StyleRes
    public static final int Base_ThemeOverlay_Material3_BottomSheetDialog=0x2222;

    @StyleRes
    public static final int Base_ThemeOverlay_Material3_Dialog=0x2223;

    @StyleRes
    public static final int Base_ThemeOverlay_Material3_SideSheetDialog=0x2224;

    @StyleRes
    public static final int Base_ThemeOverlay_Material3_TextInputEditText=0x2225;

    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog=0x2226;

    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert=0x2227;

    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework=0x2228;

    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework=0x2229;

    @StyleRes
    public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog=0x222a;

    /**
     * 'O' (0x4F) sorts before '_' (0x5F), so all Base_ThemeOverlay_ entries come before
     * Base_Theme_ ones.
     */
    @StyleRes
    public static final int Base_Theme_AppCompat=0x222b;

    @StyleRes
    public static final int Base_Theme_AppCompat_CompactMenu=0x222c;

    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog=0x222d;

    @StyleRes
    public static final int Base_Theme_AppCompat_DialogWhenLarge=0x222e;

    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog_Alert=0x222f;

    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog_FixedSize=0x2230;

    @StyleRes
    public static final int Base_Theme_AppCompat_Dialog_MinWidth=0x2231;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light=0x2232;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light_DarkActionBar=0x2233;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog=0x2234;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light_DialogWhenLarge=0x2235;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog_Alert=0x2236;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize=0x2237;

    @StyleRes
    public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth=0x2238;

    @StyleRes
    public static final int Base_Theme_Material3_Dark=0x2239;

    @StyleRes
    public static final int Base_Theme_Material3_Dark_BottomSheetDialog=0x223a;

    @StyleRes
    public static final int Base_Theme_Material3_Dark_Dialog=0x223b;

    @StyleRes
    public static final int Base_Theme_Material3_Dark_DialogWhenLarge=0x223c;

    @StyleRes
    public static final int Base_Theme_Material3_Dark_Dialog_FixedSize=0x223d;

    @StyleRes
    public static final int Base_Theme_Material3_Dark_SideSheetDialog=0x223e;

    @StyleRes
    public static final int Base_Theme_Material3_Light=0x223f;

    @StyleRes
    public static final int Base_Theme_Material3_Light_BottomSheetDialog=0x2240;

    @StyleRes
    public static final int Base_Theme_Material3_Light_Dialog=0x2241;

    @StyleRes
    public static final int Base_Theme_Material3_Light_DialogWhenLarge=0x2242;

    @StyleRes
    public static final int Base_Theme_Material3_Light_Dialog_FixedSize=0x2243;

    @StyleRes
    public static final int Base_Theme_Material3_Light_SideSheetDialog=0x2244;

    @StyleRes
    public static final int Base_Theme_MaterialComponents=0x2245;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Bridge=0x2246;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_CompactMenu=0x2247;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Dialog=0x2248;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_DialogWhenLarge=0x2249;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Dialog_Alert=0x224a;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Dialog_Bridge=0x224b;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Dialog_FixedSize=0x224c;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Dialog_MinWidth=0x224d;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light=0x224e;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_Bridge=0x224f;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar=0x2250;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x2251;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_Dialog=0x2252;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge=0x2253;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert=0x2254;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge=0x2255;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize=0x2256;

    @StyleRes
    public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth=0x2257;

    /**
     * Base_Theme_SplashScreen follows all Base_Theme_MaterialComponents entries because 'S' sorts
     * after 'M'.
     */
    @StyleRes
    public static final int Base_Theme_SplashScreen=0x2258;

    @StyleRes
    public static final int Base_Theme_SplashScreen_DayNight=0x2259;

    @StyleRes
    public static final int Base_Theme_SplashScreen_Light=0x225a;

    @StyleRes
    public static final int Base_Translucent=0x225b;

    /**
     * Base_V11 sorts ahead of Base_V12, Base_V14 and Base_V21 because digits are compared one at a
     * time from the left.
     */
    @StyleRes
    public static final int Base_V11_ThemeOverlay_AppCompat_Dialog=0x225c;

    @StyleRes
    public static final int Base_V11_Theme_AppCompat_Dialog=0x225d;

    @StyleRes
    public static final int Base_V11_Theme_AppCompat_Light_Dialog=0x225e;

    /**
     * No two fields share a value. A switch with case labels for two equal values would not
     * compile, and a lookup by value could not tell the names apart.
     */
    @StyleRes
    public static final int Base_V12_Widget_AppCompat_AutoCompleteTextView=0x225f;

    @StyleRes
    public static final int Base_V12_Widget_AppCompat_EditText=0x2260;

    @StyleRes
    public static final int Base_V14_ThemeOverlay_Material3_BottomSheetDialog=0x2261;

    @StyleRes
    public static final int Base_V14_ThemeOverlay_Material3_SideSheetDialog=0x2262;

    @StyleRes
    public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog=0x2263;

    @StyleRes
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog=0x2264;

    @StyleRes
    public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert=0x2265;

    @StyleRes
    public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog=0x2266;

    @StyleRes
    public static final int Base_V14_Theme_Material3_Dark=0x2267;

    @StyleRes
    public static final int Base_V14_Theme_Material3_Dark_BottomSheetDialog=0x2268;

    @StyleRes
    public static final int Base_V14_Theme_Material3_Dark_Dialog=0x2269;

    @StyleRes
    public static final int Base_V14_Theme_Material3_Dark_SideSheetDialog=0x226a;

    @StyleRes
    public static final int Base_V14_Theme_Material3_Light=0x226b;

    @StyleRes
    public static final int Base_V14_Theme_Material3_Light_BottomSheetDialog=0x226c;

    @StyleRes
    public static final int Base_V14_Theme_Material3_Light_Dialog=0x226d;

    @StyleRes
    public static final int Base_V14_Theme_Material3_Light_SideSheetDialog=0x226e;

    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents=0x226f;

    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Bridge=0x2270;

    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Dialog=0x2271;

    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge=0x2272;

    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Light=0x2273;

    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Light_Bridge=0x2274;

    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge=0x2275;

    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog=0x2276;

    @StyleRes
    public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge=0x2277;

    @StyleRes
    public static final int Base_V14_Widget_Design_AppBarLayout=0x2278;

    @StyleRes
    public static final int Base_V14_Widget_MaterialComponents_AutoCompleteTextView=0x2279;

    @StyleRes
    public static final int Base_V21_ThemeOverlay_AppCompat_Dialog=0x227a;

    @StyleRes
    public static final int Base_V21_ThemeOverlay_Material3_BottomSheetDialog=0x227b;

    @StyleRes
    public static final int Base_V21_ThemeOverlay_Material3_SideSheetDialog=0x227c;

    @StyleRes
    public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog=0x227d;

    @StyleRes
    public static final int Base_V21_Theme_AppCompat=0x227e;

    @StyleRes
    public static final int Base_V21_Theme_AppCompat_Dialog=0x227f;

    @StyleRes
    public static final int Base_V21_Theme_AppCompat_Light=0x2280;

    @StyleRes
    public static final int Base_V21_Theme_AppCompat_Light_Dialog=0x2281;

    @StyleRes
    public static final int Base_V21_Theme_MaterialComponents=0x2282;

    @StyleRes
    public static final int Base_V21_Theme_MaterialComponents_Dialog=0x2283;

    @StyleRes
    public static final int Base_V21_Theme_MaterialComponents_Light=0x2284;

    @StyleRes
    public static final int Base_V21_Theme_MaterialComponents_Light_Dialog=0x2285;

    @StyleRes
    public static final int Base_V21_Widget_Design_AppBarLayout=0x2286;

    /**
     * Base_V22 follows every Base_V21 entry, including Base_V21_Widget, since '2' sorts after '1'
     * at the first differing character.
     */
    @StyleRes
    public static final int Base_V22_Theme_AppCompat=0x2287;

    @StyleRes
    public static final int Base_V22_Theme_AppCompat_Light=0x2288;

    @StyleRes
    public static final int Base_V23_Theme_AppCompat=0x2289;

    @StyleRes
    public static final int Base_V23_Theme_AppCompat_Light=0x228a;

    @StyleRes
    public static final int Base_V24_Theme_Material3_Dark=0x228b;

    @StyleRes
    public static final int Base_V24_Theme_Material3_Dark_Dialog=0x228c;

    @StyleRes
    public static final int Base_V24_Theme_Material3_Light=0x228d;

    @StyleRes
    public static final int Base_V24_Theme_Material3_Light_Dialog=0x228e;

    @StyleRes
    public static final int Base_V26_Theme_AppCompat=0x228f;

    @StyleRes
    public static final int Base_V26_Theme_AppCompat_Light=0x2290;

    @StyleRes
    public static final int Base_V26_Widget_AppCompat_Toolbar=0x2291;

    @StyleRes
    public static final int Base_V26_Widget_Design_AppBarLayout=0x2292;

    @StyleRes
    public static final int Base_V28_Theme_AppCompat=0x2293;

    @StyleRes
    public static final int Base_V28_Theme_AppCompat_Light=0x2294;

    /**
     * The sort compares characters, not numbers: "V7" follows "V28" because '7' sorts after '2'.
     * An entry for a two-digit version starting with 1 would go before Base_V21.
     */
    @StyleRes
    public static final int Base_V7_ThemeOverlay_AppCompat_Dialog=0x2295;

    @StyleRes
    public static final int Base_V7_Theme_AppCompat=0x2296;

    @StyleRes
    public static final int Base_V7_Theme_AppCompat_Dialog=0x2297;

    @StyleRes
    public static final int Base_V7_Theme_AppCompat_Light=0x2298;

    @StyleRes
    public static final int Base_V7_Theme_AppCompat_Light_Dialog=0x2299;

    @StyleRes
    public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView=0x229a;

    @StyleRes
    public static final int Base_V7_Widget_AppCompat_EditText=0x229b;

    @StyleRes
    public static final int Base_V7_Widget_AppCompat_Toolbar=0x229c;

    /**
     * Base_Widget_ entries follow all Base_V entries because 'W' sorts after 'V'. They still come
     * before Base_v21 since every uppercase letter sorts before a lowercase one.
     */
    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar=0x229d;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_Solid=0x229e;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_TabBar=0x229f;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_TabText=0x22a0;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionBar_TabView=0x22a1;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionButton=0x22a2;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionButton_CloseMode=0x22a3;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionButton_Overflow=0x22a4;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActionMode=0x22a5;

    @StyleRes
    public static final int Base_Widget_AppCompat_ActivityChooserView=0x22a6;

    @StyleRes
    public static final int Base_Widget_AppCompat_AutoCompleteTextView=0x22a7;

    @StyleRes
    public static final int Base_Widget_AppCompat_Button=0x22a8;

    @StyleRes
    public static final int Base_Widget_AppCompat_ButtonBar=0x22a9;

    @StyleRes
    public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog=0x22aa;

    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Borderless=0x22ab;

    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Borderless_Colored=0x22ac;

    @StyleRes
    public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog=0x22ad;

    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Colored=0x22ae;

    @StyleRes
    public static final int Base_Widget_AppCompat_Button_Small=0x22af;

    @StyleRes
    public static final int Base_Widget_AppCompat_CompoundButton_CheckBox=0x22b0;

    @StyleRes
    public static final int Base_Widget_AppCompat_CompoundButton_RadioButton=0x22b1;

    @StyleRes
    public static final int Base_Widget_AppCompat_CompoundButton_Switch=0x22b2;

    @StyleRes
    public static final int Base_Widget_AppCompat_DrawerArrowToggle=0x22b3;

    @StyleRes
    public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common=0x22b4;

    @StyleRes
    public static final int Base_Widget_AppCompat_DropDownItem_Spinner=0x22b5;

    @StyleRes
    public static final int Base_Widget_AppCompat_EditText=0x22b6;

    @StyleRes
    public static final int Base_Widget_AppCompat_ImageButton=0x22b7;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar=0x22b8;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_Solid=0x22b9;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar=0x22ba;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText=0x22bb;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse=0x22bc;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_ActionBar_TabView=0x22bd;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_PopupMenu=0x22be;

    @StyleRes
    public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow=0x22bf;

    @StyleRes
    public static final int Base_Widget_AppCompat_ListMenuView=0x22c0;

    @StyleRes
    public static final int Base_Widget_AppCompat_ListPopupWindow=0x22c1;

    @StyleRes
    public static final int Base_Widget_AppCompat_ListView=0x22c2;

    @StyleRes
    public static final int Base_Widget_AppCompat_ListView_DropDown=0x22c3;

    @StyleRes
    public static final int Base_Widget_AppCompat_ListView_Menu=0x22c4;

    @StyleRes
    public static final int Base_Widget_AppCompat_PopupMenu=0x22c5;

    @StyleRes
    public static final int Base_Widget_AppCompat_PopupMenu_Overflow=0x22c6;

    @StyleRes
    public static final int Base_Widget_AppCompat_PopupWindow=0x22c7;

    @StyleRes
    public static final int Base_Widget_AppCompat_ProgressBar=0x22c8;

    @StyleRes
    public static final int Base_Widget_AppCompat_ProgressBar_Horizontal=0x22c9;

    @StyleRes
    public static final int Base_Widget_AppCompat_RatingBar=0x22ca;

    @StyleRes
    public static final int Base_Widget_AppCompat_RatingBar_Indicator=0x22cb;

    @StyleRes
    public static final int Base_Widget_AppCompat_RatingBar_Small=0x22cc;

    @StyleRes
    public static final int Base_Widget_AppCompat_SearchView=0x22cd;

    @StyleRes
    public static final int Base_Widget_AppCompat_SearchView_ActionBar=0x22ce;

    @StyleRes
    public static final int Base_Widget_AppCompat_SeekBar=0x22cf;

    @StyleRes
    public static final int Base_Widget_AppCompat_SeekBar_Discrete=0x22d0;

    @StyleRes
    public static final int Base_Widget_AppCompat_Spinner=0x22d1;

    @StyleRes
    public static final int Base_Widget_AppCompat_Spinner_Underlined=0x22d2;

    @StyleRes
    public static final int Base_Widget_AppCompat_TextView=0x22d3;

    @StyleRes
    public static final int Base_Widget_AppCompat_TextView_SpinnerItem=0x22d4;

    @StyleRes
    public static final int Base_Widget_AppCompat_Toolbar=0x22d5;

    @StyleRes
    public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation=0x22d6;

    @StyleRes
    public static final int Base_Widget_Design_AppBarLayout=0x22d7;

    @StyleRes
    public static final int Base_Widget_Design_TabLayout=0x22d8;

    /**
     * Within Base_Widget_, Material3 entries come before MaterialComponents ones because '3' sorts
     * before 'C'.
     */
    @StyleRes
    public static final int Base_Widget_Material3_ActionBar_Solid=0x22d9;

    @StyleRes
    public static final int Base_Widget_Material3_ActionMode=0x22da;

    @StyleRes
    public static final int Base_Widget_Material3_BottomNavigationView=0x22db;

    @StyleRes
    public static final int Base_Widget_Material3_CardView=0x22dc;

    @StyleRes
    public static final int Base_Widget_Material3_Chip=0x22dd;

    @StyleRes
    public static final int Base_Widget_Material3_CollapsingToolbar=0x22de;

    @StyleRes
    public static final int Base_Widget_Material3_CompoundButton_CheckBox=0x22df;

    @StyleRes
    public static final int Base_Widget_Material3_CompoundButton_RadioButton=0x22e0;

    @StyleRes
    public static final int Base_Widget_Material3_CompoundButton_Switch=0x22e1;

    @StyleRes
    public static final int Base_Widget_Material3_ExtendedFloatingActionButton=0x22e2;

    @StyleRes
    public static final int Base_Widget_Material3_ExtendedFloatingActionButton_Icon=0x22e3;

    @StyleRes
    public static final int Base_Widget_Material3_FloatingActionButton=0x22e4;

    @StyleRes
    public static final int Base_Widget_Material3_FloatingActionButton_Large=0x22e5;

    @StyleRes
    public static final int Base_Widget_Material3_FloatingActionButton_Small=0x22e6;

    @StyleRes
    public static final int Base_Widget_Material3_Light_ActionBar_Solid=0x22e7;

    @StyleRes
    public static final int Base_Widget_Material3_MaterialCalendar_NavigationButton=0x22e8;

    @StyleRes
    public static final int Base_Widget_Material3_Snackbar=0x22e9;

    @StyleRes
    public static final int Base_Widget_Material3_TabLayout=0x22ea;

    @StyleRes
    public static final int Base_Widget_Material3_TabLayout_OnSurface=0x22eb;

    @StyleRes
    public static final int Base_Widget_Material3_TabLayout_Secondary=0x22ec;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_AutoCompleteTextView=0x22ed;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_CheckedTextView=0x22ee;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_Chip=0x22ef;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=0x22f0;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton=0x22f1;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_PopupMenu=0x22f2;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu=0x22f3;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow=0x22f4;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow=0x22f5;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_Slider=0x22f6;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_Snackbar=0x22f7;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_TextInputEditText=0x22f8;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_TextInputLayout=0x22f9;

    @StyleRes
    public static final int Base_Widget_MaterialComponents_TextView=0x22fa;

    /**
     * Lowercase letters sort after all uppercase ones, so Base_v21 and Base_v27 come after every
     * Base_W entry. They are not grouped with Base_V21 above.
     */
    @StyleRes
    public static final int Base_v21_Theme_SplashScreen=0x22fb;

    @StyleRes
    public static final int Base_v21_Theme_SplashScreen_Light=0x22fc;

    @StyleRes
    public static final int Base_v27_Theme_SplashScreen=0x22fd;

    @StyleRes
    public static final int Base_v27_Theme_SplashScreen_Light=0x22fe;

    /**
     * '_' (0x5F) sorts before 'i' (0x69), so every Base_ entry comes before BasicButtonStyle.
     */
    @StyleRes
    public static final int BasicButtonStyle=0x22ff;

    @StyleRes
    public static final int BottomNavigationStyle=0x2300;

    @StyleRes
    public static final int BottomSheetRoundedDialog=0x2301;

    /**
     * 'R' (0x52) sorts before '_', so BottomSheetRoundedDialog comes before BottomSheet_Rounded
     * despite the shorter prefix.
     */
    @StyleRes
    public static final int BottomSheet_Rounded=0x2302;

    /**
     * A name that is a prefix of another sorts first, which puts CardView ahead of CardView_Dark
     * and CardView_Light.
     */
    @StyleRes
    public static final int CardView=0x2303;

    @StyleRes
    public static final int CardView_Dark=0x2304;

    @StyleRes
    public static final int CardView_Light=0x2305;

    @StyleRes
    public static final int CheckBoxTheme=0x2306;

    @StyleRes
    public static final int CircleIconButton=0x2307;

    @StyleRes
    public static final int CollapsedAppBarTitle=0x2308;

    @StyleRes
    public static final int CustomDialog=0x2309;

    /**
     * This is the last entry: 0x230a = 0x2222 + 232, so the class holds 233 fields. An entry
     * appended after it would take 0x230b.
     */
    @StyleRes
    public static final int DatePickerCalendarTheme=0x230a;

  }
}
