/*
 * Maps short names to the drawable resource ids of the SDK's icons. Each field is an int id, not a
 * loaded image; turning it into a Drawable needs a Context, for example through
 * ContextCompat.getDrawable, and the drawable's content comes from the XML file the id points at.
 */
package eu.solratec.schwarz.emobility;

/**
 * Abstract and holding only static fields, so it cannot be created directly and its ids are read
 * statically.
 */
public abstract class AppIcons {
    /**
     * Icons of the SDK's screens (drawable/schwarz_emob_*.xml).
     */
    public static final int updateIcon = R.drawable.schwarz_emob_ic_update;
    public static final int ic_search = R.drawable.schwarz_emob_ic_search;
    public static final int ic_search_active = R.drawable.schwarz_emob_ic_search_active;
    public static final int ic_settings = R.drawable.schwarz_emob_ic_settings;
    public static final int defaultSearchNotFound = R.drawable.schwarz_emob_ic_search_not_found;
    public static final int LOOP_CAMPAIGN = R.drawable.schwarz_emob_ic_loop_campaign;
    public static final int NEAR_LABEL = R.drawable.schwarz_emob_ic_near_label;
    public static final int stampcardIcon = R.drawable.schwarz_emob_ic_stampcard;
    public static final int ic_coupon = R.drawable.schwarz_emob_ic_coupon;
    public static final int stamp = R.drawable.schwarz_emob_ic_stamp;
    public static final int trailingIcon = R.drawable.schwarz_emob_ic_trailing;
    public static final int checkIcon = R.drawable.schwarz_emob_ic_check;
    /**
     * The provider icons are an active and inactive pair for one provider, a single active icon
     * for another, and a default; choosing among them is left to the caller.
     */
    public static final int zalrelioActive = R.drawable.schwarz_emob_ic_provider_zalrelio_active;
    public static final int lidlActive = R.drawable.schwarz_emob_ic_provider_lidl_active;
    public static final int zalrelioInactive = R.drawable.schwarz_emob_ic_provider_zalrelio_inactive;
    public static final int providerDefault = R.drawable.schwarz_emob_ic_provider_default;
    public static final int processingBackground = R.drawable.schwarz_emob_processing_background;
}
