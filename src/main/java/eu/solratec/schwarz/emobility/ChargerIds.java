/*
 * Lists view ids that the screens use to find views in their inflated layouts. An id finds a view
 * only when the layout being searched contains a view with that id; otherwise a lookup such as
 * findViewById returns null. A layout change that drops one of these ids therefore shows up as a
 * null at the lookup, not as a build error.
 */
package eu.solratec.schwarz.emobility;

public abstract class ChargerIds {
    /**
     * Ids of the views the SDK's screens look up (values/emobility_ids.xml).
     */
    public static final int app_bar_layout = R.id.schwarz_emob_app_bar_layout;
    public static final int bottom_sheet_scrim = R.id.schwarz_emob_bottom_sheet_scrim;
    public static final int cardDivider = R.id.schwarz_emob_cardDivider;
    public static final int chargers_chip = R.id.schwarz_emob_chargers_chip;
    public static final int composeContainer = R.id.schwarz_emob_composeContainer;
    public static final int container = R.id.schwarz_emob_container;
    public static final int content_layout = R.id.schwarz_emob_content_layout;
    public static final int coordinator_layout = R.id.schwarz_emob_coordinator_layout;
    public static final int detail_view = R.id.schwarz_emob_detail_view;
    /**
     * Ids need only be unique within the subtree searched, so if rowLabel, rowValue, rowUnit or
     * rowSpacer occur in more than one of firstRow, secondRow and thirdRow, a lookup has to start
     * from the row view it belongs to or it gets the first match.
     */
    public static final int firstRow = R.id.schwarz_emob_firstRow;
    public static final int general_menu_view = R.id.schwarz_emob_general_menu_view;
    public static final int guideline_end = R.id.schwarz_emob_guideline_end;
    public static final int guideline_start = R.id.schwarz_emob_guideline_start;
    public static final int headerTitle = R.id.schwarz_emob_headerTitle;
    public static final int icon = R.id.schwarz_emob_icon;
    public static final int itemDivider = R.id.schwarz_emob_itemDivider;
    public static final int itemIcon = R.id.schwarz_emob_itemIcon;
    public static final int itemTitle = R.id.schwarz_emob_itemTitle;
    public static final int itemValue = R.id.schwarz_emob_itemValue;
    public static final int loading_view = R.id.schwarz_emob_loading_view;
    public static final int location_button = R.id.schwarz_emob_location_button;
    public static final int map_container = R.id.schwarz_emob_map_container;
    public static final int overlay_compose_view = R.id.schwarz_emob_overlay_compose_view;
    public static final int qr_button = R.id.schwarz_emob_qr_button;
    public static final int rowLabel = R.id.schwarz_emob_rowLabel;
    public static final int rowSpacer = R.id.schwarz_emob_rowSpacer;
    public static final int rowUnit = R.id.schwarz_emob_rowUnit;
    public static final int rowValue = R.id.schwarz_emob_rowValue;
    public static final int secondRow = R.id.schwarz_emob_secondRow;
    public static final int thirdRow = R.id.schwarz_emob_thirdRow;
    public static final int toolbar = R.id.schwarz_emob_toolbar;
}
