/*
 * Defines the services a store can offer (opening, fresh baking, gourmet food, fuel, e-charging,
 * snack bar, mobile self-scanning) as filter items with a label resource and an icon resource id.
 * Every constant returns the same type string, "class " followed by this enum's fully qualified
 * name. Image, icon size and sub-filters are null, and the parent id is an empty string.
 */
package zalrelio.com.business.model.gson.store;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zalrelio.common.R;

import java.util.List;

import zalrelio.com.business.model.gson.FilterItem;

public enum StoreServices implements FilterItem {

    Opened(R.string.open, R.string.ic_service_opened),
    BakingFresh(R.string.backing_fresh, R.string.ic_service_bakery),
    GourmetFood(R.string.gourmet, R.string.ic_service_gourmetfood),
    GasStation(R.string.gas_kl, R.string.ic_service_gasstation),
    Echarging(R.string.echarging, R.string.ic_service_echarging),
    Snackbar(R.string.snack, R.string.ic_service_snackbar),
    MobileSelfScanning(R.string.self_scanning, R.string.ic_service_mobileselfscanning);


    /**
     * These fields are not final, unlike in the sibling enums, but nothing in this enum reassigns
     * them after construction.
     */
    private int textResId;
    private int iconResId;

    StoreServices(int textResId, int iconResId) {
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
        return StoreServices.class.toString();
    }

}
