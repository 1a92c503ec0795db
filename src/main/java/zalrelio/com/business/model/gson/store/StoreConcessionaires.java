/*
 * Defines the kinds of concessionaire a store can host as filter items, each with a numeric code
 * string, a label string resource and a drawable resource. A filter reads the constant name as the
 * value, the code as the type, the drawable as the image and the localized label through a
 * Context. Icon, icon size, sub-filters and parent id are always null here.
 */
package zalrelio.com.business.model.gson.store;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zalrelio.common.R;

import java.util.List;

import zalrelio.com.business.model.gson.FilterItem;

/**
 * Constants are not declared in code order, so values() is not sorted by code; for example Kiosk
 * ("40") comes after SnackExternal ("80").
 */
public enum StoreConcessionaires implements FilterItem {
    Pharmacy("10", R.string.store_concessionaire_pharmacy, R.drawable.ic_pharmacy),
    Bakery("50", R.string.store_concessionaire_bakery, R.drawable.ic_bakery),
    FlowerShop("70", R.string.store_concessionaire_flower_shop, R.drawable.ic_flower_shop),
    SnackExternal("80", R.string.store_concessionaire_snack_external, R.drawable.ic_external_snack),
    Kiosk("40", R.string.store_concessionaire_kiosk, R.drawable.ic_kiosk),
    Butcher("60", R.string.store_concessionaire_butcher, R.drawable.ic_butcher),
    Post("20", R.string.store_concessionaire_post, R.drawable.ic_post),
    Locksmiths("30", R.string.store_concessionaire_locksmiths, R.drawable.ic_locksmiths),
    GasStation("100", R.string.store_concessionaire_gas_station, R.drawable.ic_gas_station),
    Lotto("90", R.string.store_concessionaire_lotto, R.drawable.ic_lotto);


    private final String type;
    private final int textResId;
    private final int imageResId;

    StoreConcessionaires(final String type, final int textResId, final int imageResId) {
        this.type = type;
        this.textResId = textResId;
        this.imageResId = imageResId;
    }

    @Override
    public Object getValue() {
        // The value is the constant name, such as "FlowerShop", while its code "70" is only
        // returned by getType.
        return name();
    }

    @Override
    public Integer getImage() {
        return imageResId;
    }

    @Override
    public Integer getIcon() {
        return null;
    }

    @Nullable
    @Override
    public Integer getIconSize() {
        return null;
    }

    @Override
    public String getText(final Context context) {
        return context.getString(textResId);
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public List<FilterItem> getSubFilterValues() {
        return null;
    }

    @Override
    public String getParentId() {
        return null;
    }
}
