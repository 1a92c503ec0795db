package zalrelio.com.business.model.gson.store;

import android.content.Context;

import androidx.annotation.Nullable;

import shared.core.business.AppStringIds;

import java.util.List;

import zalrelio.com.business.model.gson.FilterItem;

/**
 * Filter items for store services, built the same way as the counters: text and icon are both
 * string resource ids.
 */
public enum StoreServices implements FilterItem {

    Opened(AppStringIds.store_service_opened, AppStringIds.store_service_opened_icon),
    BakingFresh(AppStringIds.store_service_baking_fresh, AppStringIds.store_service_baking_fresh_icon),
    GourmetFood(AppStringIds.store_service_gourmet_food, AppStringIds.store_service_gourmet_food_icon),
    GasStation(AppStringIds.store_service_gas_station, AppStringIds.store_service_gas_station_icon),
    Echarging(AppStringIds.store_service_echarging, AppStringIds.store_service_echarging_icon),
    Snackbar(AppStringIds.store_service_snackbar, AppStringIds.store_service_snackbar_icon),
    MobileSelfScanning(AppStringIds.store_service_mobile_self_scanning, AppStringIds.store_service_mobile_self_scanning_icon);


    private int textResId;
    private int iconResId;

    StoreServices(int textResId, int iconResId) {
        this.textResId = textResId;
        this.iconResId = iconResId;
    }

    @Override
    public Object getValue() {
        // The filter value is the constant name, so renaming a constant changes the value.
        return name();
    }

    @Override
    public Integer getImage() {
        return null;
    }

    @Override
    public String getParentId() {
        // Returns an empty parent id, as the counters do, not null.
        return "";
    }

    @Override
    public List<FilterItem> getSubFilterValues() {
        return null;
    }

    @Override
    public Integer getIcon() {
        return iconResId;
    }

    @Nullable
    @Override
    public Integer getIconSize() {
        return null;
    }

    @Override
    public String getText(Context context) {
        return context.getString(textResId);
    }

    @Override
    public String getType() {
        // All services share one type, the class's toString() text, which sets them apart from the
        // counters.
        return StoreServices.class.toString();
    }

}
