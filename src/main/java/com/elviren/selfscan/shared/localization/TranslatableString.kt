/*
 * Defines the translatable texts as enum entries, each pairing a lookup key with built-in German
 * text. The managers look texts up by key, not by constant name, so an override only takes effect
 * if it uses the key string exactly as written here. Some texts contain java.util.Formatter
 * specifiers (%d, %s) that the formatted get calls fill in. asMap exposes the whole set as
 * entry-to-text pairs.
 */
package com.elviren.selfscan.shared.localization

/**
 * key is the identity in LocalizationManagerImpl's map, while string is the text used to fill that
 * map and the only text StaticLocalizationManager ever returns.
 */
enum class TranslatableString(
    val key: String,
    val string: String,
) {
    CART_HEADER_TITLE("cart_header_title", "Warenkorb"),

    /**
     * %d needs an integer argument, so formatting with 3 gives "3 Artikel". A non-integer argument
     * makes String.format throw, and the managers catch and log that.
     */
    CART_FOOTER_TITLE("cart_footer_title", "%d Artikel"),
    CART_FOOTER_CHECKOUT_BUTTON("cart_footer_checkout_button", "Kasse"),
    /**
     * The two discount descriptions share the same text but have separate keys, so an override can
     * change one without the other.
     */
    CART_ITEM_DISCOUNT_BBY_DESCRIPTION("cart_item_discount_bby_description", "Extra"),
    CART_ITEM_DISCOUNT_VKA0_DESCRIPTION("cart_item_discount_vka0_description", "Extra"),

    CART_DISCOUNT_CUSTOMER_SAVINGS_DESCRIPTION("cart_discount_customer_savings_description", "Durch K Card gespart:"),
    /**
     * Singular/plural pair for getPlural, with the singular at index 0. Both start out with the
     * same text and only differ once overridden. %s accepts the Int quantity that getPlural
     * passes, so quantity 2 gives "2 Prämienartikel".
     */
    CART_DISCOUNT_FREE_GIFT_TEXT_SINGLE("cart_discount_free_gift_text_single", "%s Prämienartikel"),
    CART_DISCOUNT_FREE_GIFT_TEXT_PLURAL("cart_discount_free_gift_text_plural", "%s Prämienartikel"),
    CART_DISCOUNT_FREE_GIFT_INFO("cart_discount_free_gift_info", "- Sprechen Sie unser Team an!"),

    /**
     * The key reads "restricted" while the constant reads RESTRICTION; overrides must use the key
     * spelling.
     */
    CART_ITEM_AGE_RESTRICTION_INFO("cart_item_age_restricted_info", "Altersprüfung"),
    CART_ITEM_SECURED_INFO("cart_item_secured_info", "Sicherung"),
    CART_ITEM_WEIGHT_INFO("cart_item_weight_info", "Gewichtsartikel"),
    CART_ITEM_SCALE_INFO("cart_item_scale_info", "Wiegeartikel"),
    CART_ITEM_DISCOUNT_LABEL_INFO("cart_item_discount_label_info", "Rabattartikel"),
    /**
     * %s accepts any argument and inserts its string form between "zzgl." and "Pfand".
     */
    CART_ITEM_DEPOSIT_TEXT("cart_item_deposit_text", "zzgl. %s Pfand"),
    CART_ITEM_FREE_OF_CHARGE("cart_item_free_of_charge", "Kostenlos"),

    /**
     * The key again reads "age_restricted", unlike the constant name.
     */
    CART_DIALOG_AGE_RESTRICTION_TITLE("cart_dialog_age_restricted_title", "Altersprüfung"),
    CART_DIALOG_SECURED_TITLE("cart_dialog_secured_title", "Sicherung entfernen"),
    CART_DIALOG_BLOCKED_TITLE("cart_dialog_blocked_title", "Verkauf nicht möglich"),
    CART_DIALOG_WEIGHT_TITLE("cart_dialog_weight_title", "Gewichtsartikel"),
    CART_DIALOG_UNKNOWN_TITLE("cart_dialog_unknown_title", "Unbekannter Artikel"),
    CART_DIALOG_E_LOADING_TITLE("cart_dialog_e_loading_title", "E-Loading scannen"),
    CART_DIALOG_NOT_WEIGHED_TITLE("cart_dialog_not_weighed_title", "Artikel wiegen"),

    /**
     * These dialog texts contain no specifiers, so a formatted get with extra arguments leaves
     * them unchanged.
     */
    CART_DIALOG_AGE_RESTRICTION_TEXT("cart_dialog_age_restricted_text", "Ein Mitarbeiter an der Kasse muss dein Mindestalter bestätigen."),
    CART_DIALOG_SECURED_TEXT("cart_dialog_secured_text", "Ein Mitarbeiter muss die Sicherung an diesem Artikel entfernen. Bitte ansprechen."),
    CART_DIALOG_BLOCKED_TEXT("cart_dialog_blocked_text", "Dieser Artikel kann nicht verkauft werden. Bitte wähle einen anderen Artikel aus."),
    CART_DIALOG_UNKNOWN_TEXT("cart_dialog_unknown_text", "Der Barcode wurde nicht erkannt. Bitte wende dich an einen Mitarbeiter."),
    CART_DIALOG_WEIGHT_TEXT("cart_dialog_weight_text", "Dieser Artikel wurde an der Theke gewogen. Für Mengenänderungen brauchst du ein neues Etikett."),
    CART_DIALOG_E_LOADING_TEXT("cart_dialog_e_loading_text", "Bitte scanne den Artikel an der SB-Kasse. Ein Mitarbeiter hilft dir bei der Aktivierung."),
    CART_DIALOG_NOT_WEIGHED_TEXT("cart_dialog_not_weighed_text", "Bitte wiege diesen Artikel und scanne anschließend das Etikett."),

    CART_DIALOG_BEST_BEFORE_DATE_TITLE("cart_dialog_best_before_date_title", "Abgelaufen"),
    CART_DIALOG_BEST_BEFORE_DATE_TEXT("cart_dialog_best_before_date_text", "Dieses Produkt ist abgelaufen. Bitte entferne es aus deinem Warenkorb."),

    CART_DIALOG_DEPOSIT_VOUCHER_TITLE("cart_dialog_deposit_voucher_title", "Pfandbon scannen"),
    CART_DIALOG_DEPOSIT_VOUCHER_TEXT("cart_dialog_deposit_voucher_text", "Bitte scanne deinen Pfandbon direkt an der SB-Kasse."),

    CART_DIALOG_UNIQUE_BARCODE_TITLE("cart_dialog_unique_barcode_title", "Mehrfachscan"),
    CART_DIALOG_UNIQUE_BARCODE_TEXT("cart_dialog_unique_barcode_text", "Der Artikel ist bereits in deinem Warenkorb. Du darfst ihn nur einmal kaufen."),

    CART_DIALOG_INVALID_ITEM_PRODUCT_GROUP_TITLE("cart_dialog_invalid_item_product_group_title", "Artikel an der Kasse scannen"),
    CART_DIALOG_INVALID_ITEM_PRODUCT_GROUP_TEXT("cart_dialog_invalid_item_product_group_text", "Bitte scanne diesen Artikel direkt an der SB-Kasse."),

    /**
     * Has the same text as EOT_OFFLINE_TITLE but a separate key, so each screen's title can be
     * overridden on its own.
     */
    CART_DIALOG_OFFLINE_TITLE("cart_dialog_offline_title", "Keine Internetverbindung"),
    CART_DIALOG_OFFLINE_TEXT("cart_dialog_offline_text", "Das kann dazu führen, dass einige Artikeldaten nicht geladen werden können. Versuchen Sie es gleich noch einmal."),

    /**
     * The onboarding constants are named CART_ONBOARDING_DIALOG_*, but their keys start with
     * "cart_dialog_onboarding". The trailing space before each + keeps sentences apart once the
     * pieces are joined into one string.
     */
    CART_ONBOARDING_DIALOG_PAGE_1_TITLE("cart_dialog_onboarding_page_1_title", "Barcode scannen, um Artikel hinzuzufügen"),
    CART_ONBOARDING_DIALOG_PAGE_1_BODY("cart_dialog_onboarding_page_1_body",
        "Füge deinem Warenkorb ein Produkt hinzu, indem du den Barcode des Produktes scannst. " +
                "In deinem Warenkorb kannst du Mengen ändern oder Produkte löschen."),
    CART_ONBOARDING_DIALOG_PAGE_2_TITLE("cart_dialog_onboarding_page_2_title", "Gewichtsartikel hinzufügen, indem du das Etikett scannst."),
    CART_ONBOARDING_DIALOG_PAGE_2_BODY("cart_dialog_onboarding_page_2_body",
        "Wiege deine Artikel auf der Waage und erstelle einen Barcode-Etikett. " +
                "Danach kannst du einfach den gedruckten Barcode scannen, um die Artikel hinzuzufügen."),
    CART_ONBOARDING_DIALOG_PAGE_3_TITLE("cart_dialog_onboarding_page_3_title", "Stückartikel hinzufügen, indem du den QR-Code am Regal scannst"),
    CART_ONBOARDING_DIALOG_PAGE_3_BODY("cart_dialog_onboarding_page_3_body",
        "Einige Backwaren wie Brötchen, Brezeln oder Brot werden stückweise berechnet. Um sie hinzuzufügen, scanne einfach den Barcode am Regal."),
    /**
     * Pages run from 1 to 6, with a title and body per page; the numbers appear only in names and
     * keys, so page order comes from the caller.
     */
    CART_ONBOARDING_DIALOG_PAGE_4_TITLE("cart_dialog_onboarding_page_4_title", "Einzelartikel oder Multipacks beim Scannen auswählen"),
    CART_ONBOARDING_DIALOG_PAGE_4_BODY("cart_dialog_onboarding_page_4_body",
        "Einige Getränke können einzeln oder als Multipack gekauft werden. Nach dem Scannen kannst du auswählen, welche Variante du mitnimmst."),
    CART_ONBOARDING_DIALOG_PAGE_5_TITLE("cart_dialog_onboarding_page_5_title", "Pfandbons, E-Loading und Gutscheine an der Kasse einlösen"),
    CART_ONBOARDING_DIALOG_PAGE_5_BODY("cart_dialog_onboarding_page_5_body",
        "Aktiviere Pfandbons, E-Loading und Gutscheine um diese mit deinem Einkauf einzulösen - " +
                "auch die Rückgabe von Flaschen ist direkt in K-Scan möglich."),
    CART_ONBOARDING_DIALOG_PAGE_6_TITLE("cart_dialog_onboarding_page_6_title", "Kisten automatisch oder manuell hinzufügen"),
    CART_ONBOARDING_DIALOG_PAGE_6_BODY("cart_dialog_onboarding_page_6_body",
        "Bei bestimmten Getränken wirst du gefragt, ob du Kisten hinzufügen möchtest, " +
                "sobald genug Flaschen im Warenkorb sind. Über das Kisten-Symbol oben rechts im Warenkorb kannst du jederzeit selbst Kisten hinzufügen."),
    CART_ONBOARDING_DIALOG_CANCEL_BUTTON("cart_dialog_onboarding_cancel_button", "Schließen"),

    /**
     * EOT_OFFLINE_TITLE to EOT_OFFLINE_BACK_BUTTON belong together; the retry and back labels pair
     * with the offline text above them.
     */
    EOT_OFFLINE_TITLE("eot_offline_title", "Keine Internetverbindung"),
    EOT_OFFLINE_TEXT("eot_offline_text", "Die Preise im Warenkorb könnten nicht aktuell sein. Versuchen sie es gleich noch einmal."),
    EOT_OFFLINE_RETRY_BUTTON("eot_offline_retry_button", "Nochmal versuchen"),
    EOT_OFFLINE_BACK_BUTTON("eot_offline_back_button", "Zurück"),

    CART_DIALOG_BUTTON("cart_dialog_button", "Verstanden"),

    CART_BANNER_ITEM_ADDED("cart_banner_item_added", "Artikel hinzugefügt"),
    CART_BANNER_ITEM_REMOVED("cart_banner_item_removed", "Artikel gelöscht"),

    CART_BOTTOM_SHEET_QUANTITY_TITLE("cart_bottom_sheet_quantity_title", "Stückzahl auswählen"),
    CART_BOTTOM_SHEET_QUANTITY_CONFIRM_BUTTON("cart_bottom_sheet_quantity_confirm_button", "Übernehmen"),
    CART_BOTTOM_SHEET_QUANTITY_CANCEL_BUTTON("cart_bottom_sheet_quantity_cancel_button", "Abbrechen"),

    CART_BOTTOM_SHEET_MULTIPACK_TITLE("cart_bottom_sheet_multipack_title", "Multipack-Größe auswählen"),
    /**
     * The \n forces a line break where the text is shown as-is, and the space after it becomes the
     * first character of the second line.
     */
    CART_BOTTOM_SHEET_MULTIPACK_TEXT("cart_bottom_sheet_multipack_text", "Wähle eine Größe aus und füge\n sie zu deinem Warenkorb hinzu."),
    /**
     * This key has no "multipack" segment, unlike the constant name, so overrides must use
     * "cart_bottom_sheet_single_item".
     */
    CART_BOTTOM_SHEET_MULTIPACK_SINGLE_ITEM("cart_bottom_sheet_single_item", "Einzelartikel"),
    /**
     * %d is followed directly by "er Pack", so formatting with 6 gives "6er Pack". The plain get
     * returns the raw "%der Pack" unchanged.
     */
    CART_BOTTOM_SHEET_MULTIPACK_MULTIPACK_ITEM("cart_bottom_sheet_multipack_item", "%der Pack"),

    CART_BOTTOM_SHEET_CRATES_TITLE("cart_bottom_sheet_crates_title", "Kistengröße auswählen"),
    CART_BOTTOM_SHEET_CRATES_TEXT("cart_bottom_sheet_crates_text", "Wähle eine Größe aus und füge\n sie zu deinem Warenkorb hinzu."),
    CART_BOTTOM_SHEET_CRATES_QUANTITY_TITLE("cart_bottom_sheet_crates_quantity_title", "Kistenanzahl auswählen"),
    /**
     * Singular/plural pair for getPlural: quantity 1 gives "Du hast 1 Kiste im Warenkorb." and
     * quantity 3 gives "Du hast 3 Kisten im Warenkorb.", each followed by "Wähle aus:" on a new
     * line.
     */
    CART_BOTTOM_SHEET_CRATES_QUANTITY_TEXT_SINGULAR("cart_bottom_sheet_crates_quantity_text_singular", "Du hast %d Kiste im Warenkorb.\nWähle aus:"),
    CART_BOTTOM_SHEET_CRATES_QUANTITY_TEXT_PLURAL("cart_bottom_sheet_crates_quantity_text_plural", "Du hast %d Kisten im Warenkorb.\nWähle aus:"),

    /**
     * Title, body and button text for the empty cart.
     */
    CART_EMPTY_TITLE("cart_empty_title", "Dein Warenkorb ist leer."),
    CART_EMPTY_BODY("cart_empty_body", "Drücke den grauen Knopf, um dein erstes Produkt zu scannen."),
    CART_EMPTY_BODY_ONBOARDING_BUTTON("cart_empty_body_onboarding_button", "Wie scanne ich Produkte?"),

    EOT_HEADER_TITLE("eot_header_title", "Kasse"),
    EOT_TITLE("eot_title", "Dein Einkauf ist fast abgeschlossen!"),
    EOT_BODY("eot_body", "Scanne den QR-Code and der Kasse und folge den Anweisungen."),

    /**
     * Generic title and body for errors that are not handled elsewhere.
     */
    UNHANDLED_ERROR_TITLE("unhandled_error_title", "Technisches Problem"),
    UNHANDLED_ERROR_BODY("unhandled_error_body", "Bitte versuche es erneut oder wende dich an einen Mitarbeiter."),

    /**
     * Each promotion entry starts as "Aktionspreis" under its own key, so the label for each
     * suffix can be overridden separately.
     */
    CART_ITEM_PROMOTION_TEXT_ZMHD("cart_item_promotion_text_zmhd", "Aktionspreis"),
    CART_ITEM_PROMOTION_TEXT_ZWBW("cart_item_promotion_text_zwbw", "Aktionspreis"),
    CART_ITEM_PROMOTION_TEXT_ZTAG("cart_item_promotion_text_ztag", "Aktionspreis"),
    CART_ITEM_PROMOTION_TEXT_ZSAI("cart_item_promotion_text_zsai", "Aktionspreis"),
    CART_ITEM_PROMOTION_TEXT_ZIND("cart_item_promotion_text_zind", "Aktionspreis"),
    CART_ITEM_PROMOTION_TEXT_ZBDG("cart_item_promotion_text_zbdg", "Aktionspreis"),
    CART_ITEM_PROMOTION_TEXT_ZANF("cart_item_promotion_text_zanf", "Aktionspreis"),
    CART_ITEM_PROMOTION_TEXT_ZNVS("cart_item_promotion_text_znvs", "Aktionspreis"),
    CART_ITEM_PROMOTION_TEXT_ZNVM("cart_item_promotion_text_znvm", "Aktionspreis"),
    CART_ITEM_PROMOTION_TEXT_ZAKM("cart_item_promotion_text_zakm", "Aktionspreis"),
    /**
     * The key ends in "vkazero" rather than "vka0", so overrides for this entry must use that
     * spelling.
     */
    CART_ITEM_PROMOTION_TEXT_VKA0("cart_item_promotion_text_vkazero", "Aktionspreis"),
    CART_ITEM_PROMOTION_TEXT_ZNFM("cart_item_promotion_text_znfm", "Aktionspreis"),
    CART_ITEM_PROMOTION_TEXT_ZASF("cart_item_promotion_text_zasf", "Aktionspreis"),
    CART_ITEM_PROMOTION_TEXT_ZNVA("cart_item_promotion_text_znva", "Aktionspreis"),
    /**
     * The semicolon after the last entry ends the constant list so the companion object can
     * follow.
     */
    CART_ITEM_PROMOTION_TEXT_DEFAULT("cart_item_promotion_text_default", "Aktionspreis");

    companion object {
        /**
         * Pairs each entry with its built-in text in declaration order, since associateWith builds
         * a LinkedHashMap. The result has the shape overrideLocalizations accepts, so passing it
         * back writes the defaults over every key.
         */
        fun asMap(): Map<TranslatableString, String> {
            return values().associateWith(TranslatableString::string)
        }
    }
}
