package com.zalrelio.uicore;

import androidx.annotation.StringRes;

/**
 * Excerpt of the R2 class. This part holds the nested string resource id constants,
 * from the emobility scan and search labels through to the legal texts.
 */
public final class R2 {

	/**
	 * Each field is a static final int with a constant initializer, so javac copies the value into
	 * every class that reads it. A changed value reaches callers only after they are recompiled as
	 * well. The same property lets these ids serve as switch case labels and annotation arguments.
	 * The values run without gaps, one per name, in the order the names sort by character code,
	 * from 0x1815 to 0x1964. Since 0x1964 - 0x1815 = 0x14f, this block holds 336 ids, and no two
	 * fields share a value. Adding a name in the middle means renumbering every field after it.
	 */
	public static final class string {
		@StringRes public static final int emobility_scanqr_errortitle = 0x1815;
		@StringRes public static final int emobility_scanqr_flashbutton = 0x1816;
		/**
		 * The invalidconnector, invalid, occupied and offline popups each have their own title,
		 * text and positivebutton ids. Build a dialog from all three ids of the same state,
		 * because no id here is shared between states.
		 */
		@StringRes public static final int emobility_scanqr_invalidconnectorpopuppositivebutton = 0x1817;
		@StringRes public static final int emobility_scanqr_invalidconnectorpopuptext = 0x1818;
		@StringRes public static final int emobility_scanqr_invalidconnectorpopuptitle = 0x1819;
		@StringRes public static final int emobility_scanqr_invalidpopuppositivebutton = 0x181a;
		@StringRes public static final int emobility_scanqr_invalidpopuptext = 0x181b;
		@StringRes public static final int emobility_scanqr_invalidpopuptitle = 0x181c;
		@StringRes public static final int emobility_scanqr_occupiedpopuppositivebutton = 0x181d;
		@StringRes public static final int emobility_scanqr_occupiedpopuptext = 0x181e;
		@StringRes public static final int emobility_scanqr_occupiedpopuptitle = 0x181f;
		@StringRes public static final int emobility_scanqr_offlinepopuppositivebutton = 0x1820;
		@StringRes public static final int emobility_scanqr_offlinepopuptext = 0x1821;
		@StringRes public static final int emobility_scanqr_offlinepopuptitle = 0x1822;
		@StringRes public static final int emobility_scanqr_text = 0x1823;
		@StringRes public static final int emobility_scanqr_title = 0x1824;
		@StringRes public static final int emobility_search_emptydescription = 0x1825;
		@StringRes public static final int emobility_search_emptytitle = 0x1826;
		@StringRes public static final int emobility_search_negativebutton = 0x1827;
		@StringRes public static final int emobility_search_resultstitle = 0x1828;
		@StringRes public static final int emobility_search_searchbutton = 0x1829;
		/**
		 * The android and ios negative-button variants are separate ids with adjacent values.
		 * Nothing in this class chooses between them; the caller references one by name.
		 */
		@StringRes public static final int emobility_stopconfirmation_negativebuttonandroid = 0x182a;
		@StringRes public static final int emobility_stopconfirmation_negativebuttonios = 0x182b;
		@StringRes public static final int emobility_stopconfirmation_positivebutton = 0x182c;
		@StringRes public static final int emobility_stopconfirmation_title = 0x182d;
		@StringRes public static final int emobility_technicalerrorplaceholder_postivebutton = 0x182e;
		@StringRes public static final int emobility_technicalerrorplaceholder_text = 0x182f;
		@StringRes public static final int emobility_technicalerrorplaceholder_title = 0x1830;
		/**
		 * The placeholder versiontext and the snackbar versiontext are distinct ids, 0x1831 and
		 * 0x1834. Changing one does not affect the other.
		 */
		@StringRes public static final int emobility_technicalerrorplaceholder_versiontext = 0x1831;
		@StringRes public static final int emobility_technicalerrorsnackbar_button = 0x1832;
		@StringRes public static final int emobility_technicalerrorsnackbar_text = 0x1833;
		@StringRes public static final int emobility_technicalerrorsnackbar_versiontext = 0x1834;
		@StringRes public static final int emobility_terms = 0x1835;
		@StringRes public static final int emobility_unplug_description = 0x1836;
		@StringRes public static final int emobility_unplug_descriptionerror = 0x1837;
		@StringRes public static final int emobility_unplug_manualbutton = 0x1838;
		@StringRes public static final int emobility_unplug_positivebutton = 0x1839;
		@StringRes public static final int emobility_unplug_title = 0x183a;
		@StringRes public static final int emobility_update_description = 0x183b;
		@StringRes public static final int emobility_update_positivebutton = 0x183c;
		@StringRes public static final int emobility_update_title = 0x183d;
		@StringRes public static final int emobility_usernotconnected_description = 0x183e;
		@StringRes public static final int emobility_usernotconnected_navtitle = 0x183f;
		@StringRes public static final int emobility_usernotconnected_positivebutton = 0x1840;
		@StringRes public static final int emobility_usernotconnected_title = 0x1841;
		/**
		 * The writecode error ids cover empty, invalid, occupied and offline input. The last three
		 * match the states of the scan popups above, but they are separate ids.
		 */
		@StringRes public static final int emobility_writecode_emptyerrorcode = 0x1842;
		@StringRes public static final int emobility_writecode_invaliderrorcode = 0x1843;
		@StringRes public static final int emobility_writecode_labelcode = 0x1844;
		@StringRes public static final int emobility_writecode_occupiedcode = 0x1845;
		@StringRes public static final int emobility_writecode_offlinecode = 0x1846;
		@StringRes public static final int emobility_writecode_placeholdercode = 0x1847;
		@StringRes public static final int emobility_writecode_positivebutton = 0x1848;
		@StringRes public static final int emobility_writecode_title = 0x1849;
		/**
		 * These names sort after every emobility_ name because at the seventh character 'i' comes
		 * before 't'. That places this group after writecode rather than inside the emobility_
		 * block.
		 */
		@StringRes public static final int emobilty_blue_code_confirming_payment_about = 0x184a;
		@StringRes public static final int emobilty_blue_code_confirming_payment_text = 0x184b;
		@StringRes public static final int emobilty_blue_code_confirming_payment_title = 0x184c;
		/**
		 * These four share their suffixes with the emobility_usernotconnected_ group (0x183e to
		 * 0x1841) but hold their own ids, 0x184d to 0x1850. Code that references one group never
		 * resolves to the other.
		 */
		@StringRes public static final int emobilty_usernotconnected_description = 0x184d;
		@StringRes public static final int emobilty_usernotconnected_navtitle = 0x184e;
		@StringRes public static final int emobilty_usernotconnected_positivebutton = 0x184f;
		@StringRes public static final int emobilty_usernotconnected_title = 0x1850;
		@StringRes public static final int empty_state_activated_coupons = 0x1851;
		@StringRes public static final int ending_soon_coupons = 0x1852;
		@StringRes public static final int error_a11y_label = 0x1853;
		@StringRes public static final int error_coupon_re_tour_locked = 0x1854;
		@StringRes public static final int error_empty_list_title = 0x1855;
		@StringRes public static final int error_icon_content_description = 0x1856;
		@StringRes public static final int error_not_enough_loyalty_points = 0x1857;
		@StringRes public static final int existing_price = 0x1858;
		@StringRes public static final int existing_price_comparison = 0x1859;
		@StringRes public static final int expand_button_title = 0x185a;
		@StringRes public static final int exposed_dropdown_menu_content_description = 0x185b;
		@StringRes public static final int fab_transformation_scrim_behavior = 0x185c;
		@StringRes public static final int fab_transformation_sheet_behavior = 0x185d;
		@StringRes public static final int facebook_app_id = 0x185e;
		@StringRes public static final int failed_leaflet_loading = 0x185f;
		@StringRes public static final int fallback_menu_item_copy_link = 0x1860;
		@StringRes public static final int fallback_menu_item_open_in_browser = 0x1861;
		@StringRes public static final int fallback_menu_item_share_link = 0x1862;
		@StringRes public static final int faq = 0x1863;
		@StringRes public static final int faq_splitscreen_content_marketplace = 0x1864;
		@StringRes public static final int faq_splitscreen_content_stationary = 0x1865;
		@StringRes public static final int faq_splitscreen_page_title = 0x1866;
		@StringRes public static final int faq_splitscreen_subtitle_marketplace = 0x1867;
		@StringRes public static final int faq_splitscreen_subtitle_stationary = 0x1868;
		@StringRes public static final int faq_splitscreen_title = 0x1869;
		@StringRes public static final int faq_splitscreen_title_marketplace = 0x186a;
		@StringRes public static final int faq_splitscreen_title_stationary = 0x186b;
		@StringRes public static final int fat_unit = 0x186c;
		@StringRes public static final int fcm_fallback_notification_channel_label = 0x186d;
		@StringRes public static final int feature_no_internet_connection = 0x186e;
		@StringRes public static final int feature_requires_permission = 0x186f;
		@StringRes public static final int feedback = 0x1870;
		@StringRes public static final int feedback_choose_smiley = 0x1871;
		@StringRes public static final int feedback_contact = 0x1872;
		@StringRes public static final int feedback_email = 0x1873;
		@StringRes public static final int feedback_email_subject = 0x1874;
		@StringRes public static final int feedback_rate = 0x1875;
		@StringRes public static final int feedback_send = 0x1876;
		@StringRes public static final int feedback_sent = 0x1877;
		@StringRes public static final int feedback_sent_failed_service_unavailable = 0x1878;
		@StringRes public static final int feedback_store = 0x1879;
		@StringRes public static final int fifteen_minutes = 0x187a;
		@StringRes public static final int filter_for_service_counter = 0x187b;
		@StringRes public static final int filter_more_properties = 0x187c;
		@StringRes public static final int first_x_customers_error_message = 0x187d;
		@StringRes public static final int fish = 0x187e;
		@StringRes public static final int fixed_price = 0x187f;
		@StringRes public static final int food_intolerances = 0x1880;
		@StringRes public static final int fri = 0x1881;
		@StringRes public static final int friday = 0x1882;
		@StringRes public static final int from = 0x1883;
		@StringRes public static final int gas_kl = 0x1884;
		@StringRes public static final int general_error_title = 0x1885;
		@StringRes public static final int get_card = 0x1886;
		@StringRes public static final int get_discount_code = 0x1887;
		@StringRes public static final int gluten_free = 0x1888;
		/**
		 * This mixed-case name still follows the character-code order. Uppercase 'T' (0x54) sorts
		 * before lowercase 'u' (0x75), so it comes ahead of gourmet.
		 */
		@StringRes public static final int goToZalrelio = 0x1889;
		@StringRes public static final int gourmet = 0x188a;
		@StringRes public static final int gramm = 0x188b;
		@StringRes public static final int groceries_text = 0x188c;
		@StringRes public static final int gross = 0x188d;
		@StringRes public static final int half_price = 0x188e;
		@StringRes public static final int header_message_default = 0x188f;
		@StringRes public static final int help_and_contact = 0x1890;
		@StringRes public static final int hide_bottom_view_on_scroll_behavior = 0x1891;
		@StringRes public static final int hint_shopping_list_name = 0x1892;
		@StringRes public static final int hits = 0x1893;
		@StringRes public static final int hms_abort = 0x1894;
		@StringRes public static final int hms_abort_message = 0x1895;
		@StringRes public static final int hms_apk_not_installed_hints = 0x1896;
		@StringRes public static final int hms_bindfaildlg_message = 0x1897;
		@StringRes public static final int hms_bindfaildlg_title = 0x1898;
		@StringRes public static final int hms_cancel = 0x1899;
		@StringRes public static final int hms_check_failure = 0x189a;
		@StringRes public static final int hms_checking = 0x189b;
		@StringRes public static final int hms_confirm = 0x189c;
		@StringRes public static final int hms_download_failure = 0x189d;
		@StringRes public static final int hms_download_no_space = 0x189e;
		@StringRes public static final int hms_download_retry = 0x189f;
		@StringRes public static final int hms_downloading_loading = 0x18a0;
		@StringRes public static final int hms_install = 0x18a1;
		@StringRes public static final int hms_install_message = 0x18a2;
		@StringRes public static final int hms_is_spoof = 0x18a3;
		@StringRes public static final int hms_push_channel = 0x18a4;
		@StringRes public static final int hms_retry = 0x18a5;
		@StringRes public static final int hms_spoof_hints = 0x18a6;
		@StringRes public static final int hms_update = 0x18a7;
		@StringRes public static final int hms_update_continue = 0x18a8;
		@StringRes public static final int hms_update_message = 0x18a9;
		@StringRes public static final int hms_update_message_new = 0x18aa;
		@StringRes public static final int hms_update_nettype = 0x18ab;
		@StringRes public static final int hms_update_title = 0x18ac;
		@StringRes public static final int home = 0x18ad;
		@StringRes public static final int home_click_reserve_coachmark = 0x18ae;
		@StringRes public static final int home_click_reserve_service_title = 0x18af;
		@StringRes public static final int home_current_offers = 0x18b0;
		@StringRes public static final int home_label = 0x18b1;
		@StringRes public static final int home_marketing_dialog_cta_btn_text = 0x18b2;
		@StringRes public static final int home_marketing_dialog_data_protections_link_text = 0x18b3;
		@StringRes public static final int home_marketing_dialog_data_protections_url = 0x18b4;
		@StringRes public static final int home_marketing_dialog_header_text = 0x18b5;
		@StringRes public static final int home_marketing_dialog_terms_and_conditions = 0x18b6;
		@StringRes public static final int home_marketing_dialog_terms_and_conditions_link_text = 0x18b7;
		@StringRes public static final int home_marketing_dialog_terms_and_conditions_url = 0x18b8;
		@StringRes public static final int home_marketing_dialog_text = 0x18b9;
		@StringRes public static final int home_mpay_service_title = 0x18ba;
		@StringRes public static final int home_mss_service_title = 0x18bb;
		@StringRes public static final int home_my_media_service_title = 0x18bc;
		@StringRes public static final int home_offers_category_teaser_loyalty_store = 0x18bd;
		@StringRes public static final int home_offers_category_teaser_show_more = 0x18be;
		@StringRes public static final int home_offers_category_teaser_title = 0x18bf;
		@StringRes public static final int home_personal_greeting = 0x18c0;
		@StringRes public static final int home_shopping_list_service_title = 0x18c1;
		@StringRes public static final int home_slider_service_badge_new = 0x18c2;
		@StringRes public static final int home_store_closed_subtitle = 0x18c3;
		@StringRes public static final int home_store_closed_title = 0x18c4;
		@StringRes public static final int home_store_set_successfully = 0x18c5;
		@StringRes public static final int home_store_title = 0x18c6;
		@StringRes public static final int home_sub_header = 0x18c7;
		@StringRes public static final int how_to_send_invitcode = 0x18c8;
		@StringRes public static final int hr_country_loyalty_discount_text = 0x18c9;
		@StringRes public static final int ic_app_arrow_down = 0x18ca;
		@StringRes public static final int ic_app_arrow_left = 0x18cb;
		@StringRes public static final int ic_app_arrow_right = 0x18cc;
		@StringRes public static final int ic_app_arrow_up = 0x18cd;
		@StringRes public static final int ic_app_check = 0x18ce;
		@StringRes public static final int ic_app_close = 0x18cf;
		@StringRes public static final int ic_app_color = 0x18d0;
		@StringRes public static final int ic_app_crm_booklet = 0x18d1;
		@StringRes public static final int ic_app_crm_card = 0x18d2;
		@StringRes public static final int ic_app_crm_card_without_zalrelio_text = 0x18d3;
		@StringRes public static final int ic_app_detail = 0x18d4;
		@StringRes public static final int ic_app_filter = 0x18d5;
		@StringRes public static final int ic_app_flash = 0x18d6;
		@StringRes public static final int ic_app_flash_on = 0x18d7;
		@StringRes public static final int ic_app_gluten = 0x18d8;
		@StringRes public static final int ic_app_lactose = 0x18d9;
		@StringRes public static final int ic_app_list = 0x18da;
		@StringRes public static final int ic_app_logo_zalrelio = 0x18db;
		@StringRes public static final int ic_app_pen = 0x18dc;
		@StringRes public static final int ic_app_person_add = 0x18dd;
		@StringRes public static final int ic_app_plus = 0x18de;
		@StringRes public static final int ic_app_plus_circle = 0x18df;
		@StringRes public static final int ic_app_refresh = 0x18e0;
		@StringRes public static final int ic_app_scan_plus = 0x18e1;
		@StringRes public static final int ic_app_self_scanning = 0x18e2;
		@StringRes public static final int ic_app_settings = 0x18e3;
		@StringRes public static final int ic_app_trash = 0x18e4;
		@StringRes public static final int ic_app_vegan = 0x18e5;
		@StringRes public static final int ic_app_vegetarian = 0x18e6;
		@StringRes public static final int ic_app_wifi = 0x18e7;
		@StringRes public static final int ic_assortment_bell = 0x18e8;
		@StringRes public static final int ic_assortment_prospect = 0x18e9;
		@StringRes public static final int ic_category_meat = 0x18ea;
		@StringRes public static final int ic_category_tree = 0x18eb;
		@StringRes public static final int ic_crm_category_club = 0x18ec;
		@StringRes public static final int ic_crm_category_coupon = 0x18ed;
		@StringRes public static final int ic_crm_qr = 0x18ee;
		@StringRes public static final int ic_crm_scanner = 0x18ef;
		@StringRes public static final int ic_feedback_mail = 0x18f0;
		@StringRes public static final int ic_feedback_phone = 0x18f1;
		@StringRes public static final int ic_home_store_map = 0x18f2;
		@StringRes public static final int ic_info = 0x18f3;
		@StringRes public static final int ic_kl_smile_negative = 0x18f4;
		@StringRes public static final int ic_kl_smile_positive = 0x18f5;
		@StringRes public static final int ic_loading_frozen = 0x18f6;
		@StringRes public static final int ic_loading_fruits = 0x18f7;
		@StringRes public static final int ic_loading_hearth = 0x18f8;
		/**
		 * Ids follow the order of the names, not the digit inside them: difficulty_1 is 0x18f9 and
		 * difficulty_3 is 0x18fa, with no id between them. A value can't be computed from the
		 * number in a name; look it up by field.
		 */
		@StringRes public static final int ic_recipe_difficulty_1 = 0x18f9;
		@StringRes public static final int ic_recipe_difficulty_3 = 0x18fa;
		@StringRes public static final int ic_recipe_duration_1 = 0x18fb;
		@StringRes public static final int ic_recipe_duration_2 = 0x18fc;
		@StringRes public static final int ic_recipe_duration_3 = 0x18fd;
		@StringRes public static final int ic_recipe_duration_4 = 0x18fe;
		@StringRes public static final int ic_recipe_video = 0x18ff;
		/**
		 * The sequence runs from 0x18ff to 0x1900 with no gap, so a low byte wrapping from ff to
		 * 00 is not a group boundary.
		 */
		@StringRes public static final int ic_selfscanning_cart = 0x1900;
		@StringRes public static final int ic_service_bakery = 0x1901;
		@StringRes public static final int ic_service_cheese = 0x1902;
		@StringRes public static final int ic_service_echarging = 0x1903;
		@StringRes public static final int ic_service_fish = 0x1904;
		@StringRes public static final int ic_service_gasstation = 0x1905;
		@StringRes public static final int ic_service_gourmetfood = 0x1906;
		@StringRes public static final int ic_service_meat = 0x1907;
		@StringRes public static final int ic_service_mobileselfscanning = 0x1908;
		@StringRes public static final int ic_service_opened = 0x1909;
		@StringRes public static final int ic_service_poultry = 0x190a;
		@StringRes public static final int ic_service_sausage = 0x190b;
		@StringRes public static final int ic_service_snackbar = 0x190c;
		@StringRes public static final int ic_shopping_list_quantity = 0x190d;
		@StringRes public static final int ic_shoppinglist_add = 0x190e;
		@StringRes public static final int ic_shoppinglist_check = 0x190f;
		@StringRes public static final int ic_shoppinglist_share = 0x1910;
		@StringRes public static final int ic_store_filter = 0x1911;
		@StringRes public static final int ic_store_homestore = 0x1912;
		@StringRes public static final int ic_store_navigate = 0x1913;
		@StringRes public static final int ic_tabbar_recipe = 0x1914;
		@StringRes public static final int icon_content_description = 0x1915;
		@StringRes public static final int image_description = 0x1916;
		@StringRes public static final int imprint = 0x1917;
		@StringRes public static final int imprint_email = 0x1918;
		@StringRes public static final int imprint_phone = 0x1919;
		/**
		 * part_three sorts directly after part_one because 'o' comes before 't'. The gap in the
		 * numbering of the names leaves no hole in the ids, which are 0x191a and 0x191b.
		 */
		@StringRes public static final int imprint_text_part_one = 0x191a;
		@StringRes public static final int imprint_text_part_three = 0x191b;
		@StringRes public static final int in_progress = 0x191c;
		@StringRes public static final int indeterminate = 0x191d;
		@StringRes public static final int information = 0x191e;
		@StringRes public static final int ingredients = 0x191f;
		@StringRes public static final int input_text_field_error = 0x1920;
		@StringRes public static final int invitation = 0x1921;
		@StringRes public static final int invitation_text = 0x1922;
		@StringRes public static final int invite_failed_expired = 0x1923;
		@StringRes public static final int invite_failed_used = 0x1924;
		@StringRes public static final int invite_success_used = 0x1925;
		@StringRes public static final int invitecode_no_owner = 0x1926;
		@StringRes public static final int invitecode_shopping_list_sync_failed = 0x1927;
		@StringRes public static final int item_view_role_description = 0x1928;
		@StringRes public static final int k_card_activated_coupons_content_description = 0x1929;
		@StringRes public static final int k_card_club_prices = 0x192a;
		@StringRes public static final int k_card_content_description = 0x192b;
		@StringRes public static final int k_card_ditial_receipts_label = 0x192c;
		@StringRes public static final int k_card_number_text = 0x192d;
		@StringRes public static final int k_card_print_receipt_label = 0x192e;
		@StringRes public static final int k_card_privacy = 0x192f;
		@StringRes public static final int k_card_terms = 0x1930;
		@StringRes public static final int kapp_application_name = 0x1931;
		@StringRes public static final int kapp_dialog_go_to_coupons = 0x1932;
		@StringRes public static final int kaufand_pay = 0x1933;
		@StringRes public static final int zalrelio_store_search = 0x1934;
		@StringRes public static final int zalrelio_text = 0x1935;
		@StringRes public static final int kilo_calorie_unit = 0x1936;
		@StringRes public static final int kilo_joule_unit = 0x1937;
		/**
		 * The label_BBY_ names come before label_aktion because uppercase 'B' (0x42) sorts ahead
		 * of lowercase 'a' (0x61). label_BBY_fallback follows the numbered names because '0' sorts
		 * before 'f'. The digits are part of the field names and carry no id arithmetic:
		 * label_BBY_000002 is 0x1938 and label_BBY_000004 is 0x1939.
		 */
		@StringRes public static final int label_BBY_000002 = 0x1938;
		@StringRes public static final int label_BBY_000004 = 0x1939;
		@StringRes public static final int label_BBY_000013 = 0x193a;
		@StringRes public static final int label_BBY_000021 = 0x193b;
		@StringRes public static final int label_BBY_000022 = 0x193c;
		@StringRes public static final int label_BBY_fallback = 0x193d;
		@StringRes public static final int label_aktion = 0x193e;
		@StringRes public static final int label_aufdauerbillig = 0x193f;
		@StringRes public static final int label_bonusbuy = 0x1940;
		@StringRes public static final int label_legal_notice = 0x1941;
		@StringRes public static final int label_mixOffer = 0x1942;
		@StringRes public static final int label_publisher = 0x1943;
		@StringRes public static final int label_solange_vorrat_reicht = 0x1944;
		@StringRes public static final int label_sonderposten = 0x1945;
		@StringRes public static final int lactose_free = 0x1946;
		@StringRes public static final int language_selection_failure = 0x1947;
		@StringRes public static final int language_selection_info = 0x1948;
		@StringRes public static final int language_selection_success = 0x1949;
		@StringRes public static final int language_selection_title = 0x194a;
		@StringRes public static final int last_seen_clear_all = 0x194b;
		@StringRes public static final int last_seen_clear_all_dialog_content = 0x194c;
		@StringRes public static final int last_seen_clear_all_dialog_positive_button = 0x194d;
		@StringRes public static final int last_seen_clear_all_dialog_title = 0x194e;
		@StringRes public static final int last_seen_title = 0x194f;
		@StringRes public static final int last_selected_store_title = 0x1950;
		@StringRes public static final int leaflet = 0x1951;
		@StringRes public static final int leaflet_a11y_overview = 0x1952;
		@StringRes public static final int leaflet_a11y_share = 0x1953;
		@StringRes public static final int leaflet_a11y_swipe_action = 0x1954;
		@StringRes public static final int leaflet_a11y_thumbnail_tap = 0x1955;
		@StringRes public static final int leaflet_home_title = 0x1956;
		@StringRes public static final int leaflet_no_internet_connection_title = 0x1957;
		@StringRes public static final int leaflet_no_internet_description = 0x1958;
		@StringRes public static final int leaflet_no_internet_message = 0x1959;
		@StringRes public static final int leaflet_no_internet_title = 0x195a;
		@StringRes public static final int leaflet_no_internet_try_again = 0x195b;
		@StringRes public static final int leaflet_offerstream_current_week = 0x195c;
		@StringRes public static final int leaflet_offerstream_from = 0x195d;
		@StringRes public static final int leaflet_overview = 0x195e;
		@StringRes public static final int leaflet_teaser_valid = 0x195f;
		@StringRes public static final int leave_list = 0x1960;
		@StringRes public static final int leave_website = 0x1961;
		@StringRes public static final int legal_accessibility_statement = 0x1962;
		@StringRes public static final int legal_conditions_title = 0x1963;
		/**
		 * This is the last id in the block, 0x1964.
		 */
		@StringRes public static final int legal_conditions_url = 0x1964;
	}
}
