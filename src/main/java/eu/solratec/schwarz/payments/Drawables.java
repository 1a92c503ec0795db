/*
 * Maps the names the payment screens use for icons and images to drawable resource ids. Many names
 * are aliases, with one resource standing behind several constants. Editing one constant here
 * changes only that name, while replacing the drawable file itself changes every alias at once.
 */
package eu.solratec.schwarz.payments;

/**
 * Drawable resources under the names the SDK's screens, views and composables use.
 */
public abstract class Drawables {
    /**
     * Zero is never an id the build assigns to a resource, so this value can stand for having no
     * hint icon.
     */
    public static final int NO_HINT_ICON = 0;
    public static final int addPaymentLogo = R.drawable.payments_sdk_ic_add_card;
    public static final int amexIcon = R.drawable.payments_sdk_ic_amex;
    /**
     * Seven constants point at ic_back: backButton, backIcon, ic_back, navigationIcon,
     * navigation_icon, profileNavigationIcon and toolbar_navigation_icon.
     */
    public static final int backButton = R.drawable.ic_back;
    public static final int backIcon = R.drawable.ic_back;
    public static final int close = R.drawable.payments_sdk_ic_close;
    /**
     * deleted_card_icon and deleted_iban_icon share one image.
     */
    public static final int deleted_card_icon = R.drawable.payments_sdk_image_deleted;
    public static final int deleted_iban_icon = R.drawable.payments_sdk_image_deleted;
    public static final int dialogButtonBackground = R.drawable.payments_sdk_button_background;
    public static final int dinersIcon = R.drawable.payments_sdk_ic_diners;
    public static final int ic_amex = R.drawable.payments_sdk_ic_amex;
    public static final int ic_back = R.drawable.ic_back;
    public static final int ic_card_lock = R.drawable.payments_sdk_ic_lock;
    public static final int ic_create_credit_card = R.drawable.payments_sdk_ic_add_card;
    public static final int ic_diners = R.drawable.payments_sdk_ic_diners;
    public static final int ic_maestro = R.drawable.payments_sdk_ic_maestro;
    public static final int ic_mc = R.drawable.payments_sdk_ic_mc;
    public static final int ic_online_payments = R.drawable.payments_sdk_ic_sepa;
    /**
     * visaIcon, visaImage and ic_visa share payments_sdk_ic_visa, and amexIcon, dinersIcon,
     * maestroIcon and mastercardIcon mirror their ic_ twins.
     */
    public static final int ic_visa = R.drawable.payments_sdk_ic_visa;
    public static final int icon = R.drawable.payments_sdk_ic_info;
    public static final int maestroIcon = R.drawable.payments_sdk_ic_maestro;
    public static final int mastercardIcon = R.drawable.payments_sdk_ic_mc;
    public static final int navigationIcon = R.drawable.ic_back;
    public static final int navigation_icon = R.drawable.ic_back;
    public static final int paymentLimitInfoIcon = R.drawable.payments_sdk_ic_info;
    public static final int pendingImage = R.drawable.payments_sdk_image_pending;
    public static final int placeholderImage = R.drawable.payments_sdk_image_placeholder;
    public static final int profileNavigationIcon = R.drawable.ic_back;
    public static final int scaFailureImage = R.drawable.payments_sdk_image_failure;
    public static final int scaSuccessImage = R.drawable.payments_sdk_image_success;
    public static final int sepaLogo = R.drawable.payments_sdk_ic_sepa;
    public static final int stroke = R.drawable.payments_sdk_stroke;
    public static final int toolbar_navigation_icon = R.drawable.ic_back;
    public static final int visaIcon = R.drawable.payments_sdk_ic_visa;
    public static final int visaImage = R.drawable.payments_sdk_ic_visa;
}
