/*
 * Gathers the ids of theme attributes for charger icons, map markers and a few colours. Each value
 * is an attribute id, not a drawable or colour id: the caller resolves it against the current
 * theme, for example with Theme.resolveAttribute, and the theme in use decides which resource
 * comes back. A theme that does not set one of these attributes leaves that lookup without a
 * result, so switching themes can change or drop an icon without any change here.
 */
package eu.solratec.schwarz.emobility;

public abstract class AttrRes2 {
    /**
     * Theme attributes the SDK resolves (values/emobility_attrs.xml).
     */
    public static final int FASTNED_ICON_AVAILABLE = R.attr.schwarz_emob_fastned_icon_available;
    public static final int FASTNED_ICON_AVAILABLE_100KW = R.attr.schwarz_emob_fastned_icon_available_100kw;
    public static final int FASTNED_ICON_AVAILABLE_350KW = R.attr.schwarz_emob_fastned_icon_available_350kw;
    public static final int FASTNED_ICON_AVAILABLE_400KW = R.attr.schwarz_emob_fastned_icon_available_400kw;
    public static final int FASTNED_ICON_OCCUPIED = R.attr.schwarz_emob_fastned_icon_occupied;
    public static final int FASTNED_ICON_OCCUPIED_100KW = R.attr.schwarz_emob_fastned_icon_occupied_100kw;
    public static final int FASTNED_ICON_OCCUPIED_350KW = R.attr.schwarz_emob_fastned_icon_occupied_350kw;
    public static final int FASTNED_ICON_OCCUPIED_400KW = R.attr.schwarz_emob_fastned_icon_occupied_400kw;
    public static final int FASTNED_ICON_OUTOFORDER = R.attr.schwarz_emob_fastned_icon_outoforder;
    public static final int FASTNED_ICON_OUTOFORDER_100KW = R.attr.schwarz_emob_fastned_icon_outoforder_100kw;
    public static final int FASTNED_ICON_OUTOFORDER_350KW = R.attr.schwarz_emob_fastned_icon_outoforder_350kw;
    public static final int FASTNED_ICON_OUTOFORDER_400KW = R.attr.schwarz_emob_fastned_icon_outoforder_400kw;
    /**
     * Map marker icons use a second grid with the same three states, by 50, 100, 350 and 400 kW;
     * there is no unsuffixed level here. The fields are ordered by power read as text, so 50 kW
     * comes after 400 kW.
     */
    public static final int ICON_CHARGER_100KW_MAP_AVAILABLE = R.attr.schwarz_emob_icon_charger_100kw_map_available;
    public static final int ICON_CHARGER_100KW_MAP_OCCUPIED = R.attr.schwarz_emob_icon_charger_100kw_map_occupied;
    public static final int ICON_CHARGER_100KW_MAP_OUTOFORDER = R.attr.schwarz_emob_icon_charger_100kw_map_outoforder;
    public static final int ICON_CHARGER_350KW_MAP_AVAILABLE = R.attr.schwarz_emob_icon_charger_350kw_map_available;
    public static final int ICON_CHARGER_350KW_MAP_OCCUPIED = R.attr.schwarz_emob_icon_charger_350kw_map_occupied;
    public static final int ICON_CHARGER_350KW_MAP_OUTOFORDER = R.attr.schwarz_emob_icon_charger_350kw_map_outoforder;
    public static final int ICON_CHARGER_400KW_MAP_AVAILABLE = R.attr.schwarz_emob_icon_charger_400kw_map_available;
    public static final int ICON_CHARGER_400KW_MAP_OCCUPIED = R.attr.schwarz_emob_icon_charger_400kw_map_occupied;
    public static final int ICON_CHARGER_400KW_MAP_OUTOFORDER = R.attr.schwarz_emob_icon_charger_400kw_map_outoforder;
    public static final int ICON_CHARGER_50KW_MAP_AVAILABLE = R.attr.schwarz_emob_icon_charger_50kw_map_available;
    public static final int ICON_CHARGER_50KW_MAP_OCCUPIED = R.attr.schwarz_emob_icon_charger_50kw_map_occupied;
    public static final int ICON_CHARGER_50KW_MAP_OUTOFORDER = R.attr.schwarz_emob_icon_charger_50kw_map_outoforder;
    /**
     * Colour and background attributes, resolved against the theme the same way as the icons above
     * rather than read as colour ids.
     */
    public static final int cluster_bkg = R.attr.schwarz_emob_cluster_bkg;
    public static final int colorPrimary = R.attr.schwarz_emob_colorprimary;
    public static final int toolbarColor = R.attr.schwarz_emob_toolbarcolor;
}
