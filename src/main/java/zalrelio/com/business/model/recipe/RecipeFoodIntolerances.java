/*
 * Enum of dietary filter items such as lactose-free or vegan; each constant maps a label string
 * resource to an icon string resource and uses its own constant name as the filter value.
 */
package zalrelio.com.business.model.recipe;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zalrelio.zalrelio.R;

import java.util.List;

import zalrelio.com.business.model.gson.FilterItem;

public enum RecipeFoodIntolerances implements FilterItem {
    LACTOSE(R.string.lactose_free, R.string.ic_app_lactose),
    VEGETARIAN(R.string.vegetarian, R.string.ic_app_vegetarian),
    GLUTEN(R.string.gluten_free, R.string.ic_app_gluten),
    VEGAN(R.string.vegan, R.string.ic_app_vegan);

    private final int textResId;
    private final int iconResId;

    RecipeFoodIntolerances(final int textId, final int iconId) {
        textResId = textId;
        iconResId = iconId;
    }

    @Override
    public Integer getIcon() {
        return iconResId;
    }

    @Nullable
    @Override
    public Integer getIconSize() {
        // Fixed icon size of 26 for every constant.
        return 26;
    }

    @Override
    public Integer getImage() {
        return null;
    }

    @Override
    public String getText(final Context context) {
        return context.getString(textResId);
    }

    @Override
    public String getType() {
        return RecipeFoodIntolerances.class.toString();
    }

    @Override
    public Object getValue() {
        // Uses name(), so VEGAN yields "VEGAN"; renaming a constant changes the value handed to
        // any filter consumer.
        return name();
    }

    @Override
    public String getParentId() {
        // No parent or sub-filters; both getters return null.
        return null;
    }

    @Override
    public List<FilterItem> getSubFilterValues() {
        return null;
    }
}
