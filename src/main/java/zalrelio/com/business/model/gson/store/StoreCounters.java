/*
 * Defines the service counters a store can have (meat, sausage, poultry, fish, cheese) as filter
 * items with a label resource and an icon resource id. All five constants report the same type
 * string, built from the enum class, and none has an image, icon size or sub-filters.
 */
package zalrelio.com.business.model.gson.store;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zalrelio.common.R;

import java.util.List;

import zalrelio.com.business.model.gson.FilterItem;

public enum StoreCounters implements FilterItem {
    /**
     * The second argument comes from the string resources and is returned unchanged by getIcon.
     */
    Meat(R.string.meat, R.string.ic_service_meat),
    Sausage(R.string.sausage, R.string.ic_service_sausage),
    Poultry(R.string.poultry, R.string.ic_service_poultry),
    Fish(R.string.fish, R.string.ic_service_fish),
    Cheese(R.string.cheese, R.string.ic_service_cheese);

    private final int textResId;
    private final int iconResId;


    StoreCounters(int textResId, int iconResId) {
        this.textResId = textResId;
        this.iconResId = iconResId;
    }

    @Override
    public Object getValue() {
        return name();
    }

    @Override
    public Integer getImage() {
        return null;
    }

    @Override
    public String getParentId() {
        // The parent id is an empty string here, while StoreConcessionaires returns null.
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
        return StoreCounters.class.toString();
    }
}
