/*
 * Maps names to layout resource ids of the SDK's screens and list items. A value is handed to
 * LayoutInflater.inflate or to a Fragment constructor that takes a layout id; the fields mix short
 * camel-case names with full resource names, so a field's name need not match its resource name.
 */
package eu.solratec.schwarz.emobility;

public abstract class LayoutIds2 {
    /**
     * Layouts of the SDK's screens and list items, under the names the bindings and fragments use.
     */
    public static final int chargingItem = R.layout.schwarz_emob_charging_item;
    public static final int fragmentContainer = R.layout.schwarz_emob_fragment_container;
    public static final int fragmentOnboarding = R.layout.schwarz_emob_fragment_onboarding;
    public static final int fragmentOnboardingPage = R.layout.schwarz_emob_fragment_onboarding_page;
    public static final int fragment_chargers = R.layout.schwarz_emob_fragment_chargers;
    public static final int schwarz_emob_fragment_emobility_webview = R.layout.schwarz_emob_fragment_emobility_webview;
    public static final int schwarz_emob_fragment_search_charger = R.layout.schwarz_emob_fragment_search_charger;
    public static final int schwarz_emob_fragment_write_code = R.layout.schwarz_emob_fragment_write_code;
    public static final int searchChargerItem = R.layout.schwarz_emob_search_charger_item;
    public static final int titleItem = R.layout.schwarz_emob_title_item;
}
