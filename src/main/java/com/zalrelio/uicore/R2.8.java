package com.zalrelio.uicore;

/**
 * Holds the nested color resource constants, which are the ids of the color resources.
 */
public final class R2 {
  /**
   * Every member is a static compile-time constant, so the class only groups names as R2.color.x,
   * and each use is copied into the calling class when it compiles. If a value changes here,
   * callers already compiled keep the old number until they are rebuilt too. Being constant
   * expressions, the fields can also serve as switch case labels, and removing final from any of
   * them would break such uses.
   */
  public static final class color {
    /**
     * The annotation marks the int as a color resource id for lint checks at build time. It leaves
     * the value unchanged, and the same int typed as a plain int gets none of those checks.
     */
    @androidx.annotation.ColorRes
    public static final int id_fa_color_warning = 2307;

    /**
     * A name that is a prefix of another sorts first, which is why the _dark variant takes the
     * next id, 2308, right after its base name.
     */
    @androidx.annotation.ColorRes
    public static final int id_fa_color_warning_dark = 2308;

    @androidx.annotation.ColorRes
    public static final int k_card_blue_secondary = 2309;

    @androidx.annotation.ColorRes
    public static final int k_card_expires_soon_label_background = 2310;

    @androidx.annotation.ColorRes
    public static final int k_card_payment_method_background = 2311;

    /**
     * Uppercase sorts before lowercase in character order, so kis_FBK_blue (2312) comes ahead of
     * kis_black (2313). The mixed case is part of the identifier, and every reference has to spell
     * it exactly this way.
     */
    @androidx.annotation.ColorRes
    public static final int kis_FBK_blue = 2312;

    @androidx.annotation.ColorRes
    public static final int kis_black = 2313;

    @androidx.annotation.ColorRes
    public static final int kis_black_transparency_80 = 2314;

    @androidx.annotation.ColorRes
    public static final int kis_blue = 2315;

    @androidx.annotation.ColorRes
    public static final int kis_dark_grey = 2316;

    @androidx.annotation.ColorRes
    public static final int kis_dark_red = 2317;

    @androidx.annotation.ColorRes
    public static final int kis_divider_grey = 2318;

    @androidx.annotation.ColorRes
    public static final int kis_error_light_red = 2319;

    @androidx.annotation.ColorRes
    public static final int kis_error_red = 2320;

    @androidx.annotation.ColorRes
    public static final int kis_green = 2321;

    @androidx.annotation.ColorRes
    public static final int kis_high_light_grey = 2322;

    @androidx.annotation.ColorRes
    public static final int kis_highlight = 2323;

    @androidx.annotation.ColorRes
    public static final int kis_info_background_blue = 2324;

    @androidx.annotation.ColorRes
    public static final int kis_info_light_blue = 2325;

    @androidx.annotation.ColorRes
    public static final int kis_lighter_grey = 2326;

    @androidx.annotation.ColorRes
    public static final int kis_link_blue = 2327;

    @androidx.annotation.ColorRes
    public static final int kis_loyalty_blue = 2328;

    @androidx.annotation.ColorRes
    public static final int kis_loyalty_light_blue = 2329;

    @androidx.annotation.ColorRes
    public static final int kis_loyalty_yellow = 2330;

    @androidx.annotation.ColorRes
    public static final int kis_medium_grey = 2331;

    @androidx.annotation.ColorRes
    public static final int kis_menu_grey = 2332;

    @androidx.annotation.ColorRes
    public static final int kis_more_dark_grey = 2333;

    @androidx.annotation.ColorRes
    public static final int kis_more_menu_grey = 2334;

    @androidx.annotation.ColorRes
    public static final int kis_primary_black_400 = 2335;

    @androidx.annotation.ColorRes
    public static final int kis_red = 2336;

    @androidx.annotation.ColorRes
    public static final int kis_secondary_200 = 2337;

    @androidx.annotation.ColorRes
    public static final int kis_secondary_dark_grey = 2338;

    @androidx.annotation.ColorRes
    public static final int kis_secondary_dark_grey_transparency_50 = 2339;

    @androidx.annotation.ColorRes
    public static final int kis_secondary_dark_grey_transparency_75 = 2340;

    @androidx.annotation.ColorRes
    public static final int kis_secondary_darker_grey = 2341;

    @androidx.annotation.ColorRes
    public static final int kis_secondary_grey = 2342;

    @androidx.annotation.ColorRes
    public static final int kis_secondary_light_grey = 2343;

    @androidx.annotation.ColorRes
    public static final int kis_validity_yellow = 2344;

    @androidx.annotation.ColorRes
    public static final int kis_warning_yellow = 2345;

    @androidx.annotation.ColorRes
    public static final int kis_weak_white = 2346;

    @androidx.annotation.ColorRes
    public static final int kis_white = 2347;

    @androidx.annotation.ColorRes
    public static final int kis_white_transparency_65 = 2348;

    @androidx.annotation.ColorRes
    public static final int laser_green = 2349;

    @androidx.annotation.ColorRes
    public static final int light_brown = 2350;

    @androidx.annotation.ColorRes
    public static final int light_golden = 2351;

    @androidx.annotation.ColorRes
    public static final int loyalty_coupon_transparent = 2352;

    /**
     * The m3_ prefixed names start at 2353 and take every remaining id through 2577, the last
     * value in this class.
     */
    @androidx.annotation.ColorRes
    public static final int m3_appbar_overlay_color = 2353;

    @androidx.annotation.ColorRes
    public static final int m3_assist_chip_icon_tint_color = 2354;

    @androidx.annotation.ColorRes
    public static final int m3_assist_chip_stroke_color = 2355;

    @androidx.annotation.ColorRes
    public static final int m3_bottom_sheet_drag_handle_color = 2356;

    @androidx.annotation.ColorRes
    public static final int m3_button_background_color_selector = 2357;

    @androidx.annotation.ColorRes
    public static final int m3_button_foreground_color_selector = 2358;

    @androidx.annotation.ColorRes
    public static final int m3_button_outline_color_selector = 2359;

    @androidx.annotation.ColorRes
    public static final int m3_button_ripple_color = 2360;

    @androidx.annotation.ColorRes
    public static final int m3_button_ripple_color_selector = 2361;

    @androidx.annotation.ColorRes
    public static final int m3_calendar_item_disabled_text = 2362;

    @androidx.annotation.ColorRes
    public static final int m3_calendar_item_stroke_color = 2363;

    @androidx.annotation.ColorRes
    public static final int m3_card_foreground_color = 2364;

    @androidx.annotation.ColorRes
    public static final int m3_card_ripple_color = 2365;

    @androidx.annotation.ColorRes
    public static final int m3_card_stroke_color = 2366;

    @androidx.annotation.ColorRes
    public static final int m3_checkbox_button_icon_tint = 2367;

    @androidx.annotation.ColorRes
    public static final int m3_checkbox_button_tint = 2368;

    @androidx.annotation.ColorRes
    public static final int m3_chip_assist_text_color = 2369;

    @androidx.annotation.ColorRes
    public static final int m3_chip_background_color = 2370;

    @androidx.annotation.ColorRes
    public static final int m3_chip_ripple_color = 2371;

    @androidx.annotation.ColorRes
    public static final int m3_chip_stroke_color = 2372;

    @androidx.annotation.ColorRes
    public static final int m3_chip_text_color = 2373;

    /**
     * Here the dark set (2374 to 2378) sorts ahead of the default set (2379, 2380) because "dar"
     * comes before "def". The dynamic_ variants follow later at 2381 onward, and the plain
     * highlighted and hint names come later still at 2397 and 2398.
     */
    @androidx.annotation.ColorRes
    public static final int m3_dark_default_color_primary_text = 2374;

    @androidx.annotation.ColorRes
    public static final int m3_dark_default_color_secondary_text = 2375;

    @androidx.annotation.ColorRes
    public static final int m3_dark_highlighted_text = 2376;

    @androidx.annotation.ColorRes
    public static final int m3_dark_hint_foreground = 2377;

    @androidx.annotation.ColorRes
    public static final int m3_dark_primary_text_disable_only = 2378;

    @androidx.annotation.ColorRes
    public static final int m3_default_color_primary_text = 2379;

    @androidx.annotation.ColorRes
    public static final int m3_default_color_secondary_text = 2380;

    @androidx.annotation.ColorRes
    public static final int m3_dynamic_dark_default_color_primary_text = 2381;

    @androidx.annotation.ColorRes
    public static final int m3_dynamic_dark_default_color_secondary_text = 2382;

    @androidx.annotation.ColorRes
    public static final int m3_dynamic_dark_highlighted_text = 2383;

    @androidx.annotation.ColorRes
    public static final int m3_dynamic_dark_hint_foreground = 2384;

    @androidx.annotation.ColorRes
    public static final int m3_dynamic_dark_primary_text_disable_only = 2385;

    @androidx.annotation.ColorRes
    public static final int m3_dynamic_default_color_primary_text = 2386;

    @androidx.annotation.ColorRes
    public static final int m3_dynamic_default_color_secondary_text = 2387;

    @androidx.annotation.ColorRes
    public static final int m3_dynamic_highlighted_text = 2388;

    @androidx.annotation.ColorRes
    public static final int m3_dynamic_hint_foreground = 2389;

    @androidx.annotation.ColorRes
    public static final int m3_dynamic_primary_text_disable_only = 2390;

    @androidx.annotation.ColorRes
    public static final int m3_efab_ripple_color_selector = 2391;

    @androidx.annotation.ColorRes
    public static final int m3_elevated_chip_background_color = 2392;

    @androidx.annotation.ColorRes
    public static final int m3_fab_efab_background_color_selector = 2393;

    @androidx.annotation.ColorRes
    public static final int m3_fab_efab_foreground_color_selector = 2394;

    @androidx.annotation.ColorRes
    public static final int m3_fab_ripple_color_selector = 2395;

    @androidx.annotation.ColorRes
    public static final int m3_filled_icon_button_container_color_selector = 2396;

    @androidx.annotation.ColorRes
    public static final int m3_highlighted_text = 2397;

    @androidx.annotation.ColorRes
    public static final int m3_hint_foreground = 2398;

    @androidx.annotation.ColorRes
    public static final int m3_icon_button_icon_color_selector = 2399;

    @androidx.annotation.ColorRes
    public static final int m3_navigation_bar_item_with_indicator_icon_tint = 2400;

    @androidx.annotation.ColorRes
    public static final int m3_navigation_bar_item_with_indicator_label_tint = 2401;

    @androidx.annotation.ColorRes
    public static final int m3_navigation_bar_ripple_color_selector = 2402;

    @androidx.annotation.ColorRes
    public static final int m3_navigation_item_background_color = 2403;

    @androidx.annotation.ColorRes
    public static final int m3_navigation_item_icon_tint = 2404;

    @androidx.annotation.ColorRes
    public static final int m3_navigation_item_ripple_color = 2405;

    @androidx.annotation.ColorRes
    public static final int m3_navigation_item_text_color = 2406;

    @androidx.annotation.ColorRes
    public static final int m3_navigation_rail_item_with_indicator_icon_tint = 2407;

    @androidx.annotation.ColorRes
    public static final int m3_navigation_rail_item_with_indicator_label_tint = 2408;

    @androidx.annotation.ColorRes
    public static final int m3_navigation_rail_ripple_color_selector = 2409;

    @androidx.annotation.ColorRes
    public static final int m3_popupmenu_overlay_color = 2410;

    @androidx.annotation.ColorRes
    public static final int m3_primary_text_disable_only = 2411;

    @androidx.annotation.ColorRes
    public static final int m3_radiobutton_button_tint = 2412;

    @androidx.annotation.ColorRes
    public static final int m3_radiobutton_ripple_tint = 2413;

    /**
     * m3_ref_palette_black (2414) sorts before every m3_ref_palette_dynamic_ name, because "b"
     * comes before "d".
     */
    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_black = 2414;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral0 = 2415;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral10 = 2416;

    /**
     * Steps sort as text, not as numbers, so neutral100 (2417) sits between neutral10 (2416) and
     * neutral12 (2418). The id says nothing about the numeric step; never derive one constant from
     * another by arithmetic on the step.
     */
    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral100 = 2417;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral12 = 2418;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral17 = 2419;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral20 = 2420;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral22 = 2421;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral24 = 2422;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral30 = 2423;

    /**
     * For the same reason neutral4 (2424) follows neutral30 (2423) and comes before neutral40
     * (2425), and neutral6 (2427) sits between neutral50 and neutral60.
     */
    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral4 = 2424;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral40 = 2425;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral50 = 2426;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral6 = 2427;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral60 = 2428;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral70 = 2429;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral80 = 2430;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral87 = 2431;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral90 = 2432;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral92 = 2433;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral94 = 2434;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral95 = 2435;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral96 = 2436;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral98 = 2437;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral99 = 2438;

    /**
     * An underscore sorts after every digit, so the neutral_variant run starts at 2439, right
     * after neutral99 at 2438, rather than inside the neutral run.
     */
    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant0 = 2439;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant10 = 2440;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant100 = 2441;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant12 = 2442;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant17 = 2443;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant20 = 2444;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant22 = 2445;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant24 = 2446;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant30 = 2447;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant4 = 2448;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant40 = 2449;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant50 = 2450;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant6 = 2451;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant60 = 2452;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant70 = 2453;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant80 = 2454;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant87 = 2455;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant90 = 2456;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant92 = 2457;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant94 = 2458;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant95 = 2459;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant96 = 2460;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant98 = 2461;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_neutral_variant99 = 2462;

    /**
     * The dynamic primary run has 13 steps (2463 to 2475), while the dynamic neutral and
     * neutral_variant runs have 24 each. Steps such as 12, 17 or 87 exist only for those two, so a
     * reference like m3_ref_palette_dynamic_primary12 fails to compile.
     */
    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_primary0 = 2463;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_primary10 = 2464;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_primary100 = 2465;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_primary20 = 2466;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_primary30 = 2467;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_primary40 = 2468;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_primary50 = 2469;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_primary60 = 2470;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_primary70 = 2471;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_primary80 = 2472;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_primary90 = 2473;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_primary95 = 2474;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_primary99 = 2475;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_secondary0 = 2476;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_secondary10 = 2477;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_secondary100 = 2478;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_secondary20 = 2479;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_secondary30 = 2480;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_secondary40 = 2481;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_secondary50 = 2482;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_secondary60 = 2483;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_secondary70 = 2484;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_secondary80 = 2485;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_secondary90 = 2486;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_secondary95 = 2487;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_secondary99 = 2488;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_tertiary0 = 2489;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_tertiary10 = 2490;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_tertiary100 = 2491;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_tertiary20 = 2492;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_tertiary30 = 2493;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_tertiary40 = 2494;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_tertiary50 = 2495;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_tertiary60 = 2496;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_tertiary70 = 2497;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_tertiary80 = 2498;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_tertiary90 = 2499;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_tertiary95 = 2500;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_dynamic_tertiary99 = 2501;

    /**
     * The error run (2502 to 2514) uses the same 13 steps as the primary, secondary and tertiary
     * runs: 0, 10, 100, 20 through 90, 95 and 99, in text order.
     */
    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_error0 = 2502;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_error10 = 2503;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_error100 = 2504;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_error20 = 2505;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_error30 = 2506;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_error40 = 2507;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_error50 = 2508;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_error60 = 2509;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_error70 = 2510;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_error80 = 2511;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_error90 = 2512;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_error95 = 2513;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_error99 = 2514;

    /**
     * The non-dynamic neutral run keeps the same 24 steps as the dynamic one, from 2515 to 2538.
     * Its ids are exactly 100 above the matching dynamic ones (neutral0 is 2515, dynamic neutral0
     * is 2415), but only because both runs have equal length; nothing relies on that offset.
     */
    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral0 = 2515;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral10 = 2516;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral100 = 2517;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral12 = 2518;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral17 = 2519;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral20 = 2520;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral22 = 2521;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral24 = 2522;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral30 = 2523;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral4 = 2524;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral40 = 2525;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral50 = 2526;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral6 = 2527;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral60 = 2528;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral70 = 2529;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral80 = 2530;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral87 = 2531;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral90 = 2532;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral92 = 2533;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral94 = 2534;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral95 = 2535;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral96 = 2536;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral98 = 2537;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral99 = 2538;

    /**
     * The non-dynamic neutral_variant run has 13 steps (2539 to 2551), against 24 for the dynamic
     * one at 2439 to 2462. The steps 4, 6, 12, 17, 22, 24, 87, 92, 94, 96 and 98 are declared only
     * in the dynamic run and in neutral.
     */
    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral_variant0 = 2539;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral_variant10 = 2540;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral_variant100 = 2541;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral_variant20 = 2542;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral_variant30 = 2543;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral_variant40 = 2544;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral_variant50 = 2545;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral_variant60 = 2546;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral_variant70 = 2547;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral_variant80 = 2548;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral_variant90 = 2549;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral_variant95 = 2550;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_neutral_variant99 = 2551;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_primary0 = 2552;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_primary10 = 2553;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_primary100 = 2554;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_primary20 = 2555;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_primary30 = 2556;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_primary40 = 2557;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_primary50 = 2558;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_primary60 = 2559;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_primary70 = 2560;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_primary80 = 2561;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_primary90 = 2562;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_primary95 = 2563;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_primary99 = 2564;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_secondary0 = 2565;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_secondary10 = 2566;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_secondary100 = 2567;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_secondary20 = 2568;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_secondary30 = 2569;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_secondary40 = 2570;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_secondary50 = 2571;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_secondary60 = 2572;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_secondary70 = 2573;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_secondary80 = 2574;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_secondary90 = 2575;

    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_secondary95 = 2576;

    /**
     * This is the highest id in the class. Nothing here reserves the value after it.
     */
    @androidx.annotation.ColorRes
    public static final int m3_ref_palette_secondary99 = 2577;
  }
}
