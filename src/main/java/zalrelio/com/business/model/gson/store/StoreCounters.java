package zalrelio.com.business.model.gson.store;

import android.content.Context;

import androidx.annotation.Nullable;

import shared.core.business.AppStringIds;

import java.util.List;

import zalrelio.com.business.model.gson.FilterItem;

/**
 * Filter items for store counters. Both text and icon come from AppStringIds, so the icon is
 * resolved as a string resource.
 */
public enum StoreCounters implements FilterItem {
    Meat(AppStringIds.store_counter_meat, AppStringIds.store_counter_meat_icon),
    Sausage(AppStringIds.store_counter_sausage, AppStringIds.store_counter_sausage_icon),
    Poultry(AppStringIds.store_counter_poultry, AppStringIds.store_counter_poultry_icon),
    Fish(AppStringIds.store_counter_fish, AppStringIds.store_counter_fish_icon),
    Cheese(AppStringIds.store_counter_cheese, AppStringIds.store_counter_cheese_icon);

    private final int textResId;
    private final int iconResId;


    StoreCounters(int textResId, int iconResId) {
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
        // Returns an empty parent id, while the concessionaire filter returns null for the same
        // call.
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
        // Every counter shares one type, the class's toString() form, "enum " plus the fully
        // qualified name.
        return StoreCounters.class.toString();
    }
}
