/*
 * Enum of recipe difficulty choices usable as filter items; each constant carries a string
 * resource for its label and one for its icon, and the label is resolved through a Context.
 */
package zalrelio.com.business.model.recipe;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zalrelio.zalrelio.R;

import java.util.List;

import zalrelio.com.business.model.gson.FilterItem;

public enum RecipeDifficulty implements FilterItem {
    Easy(R.string.easy, R.string.ic_recipe_difficulty_1),
    Artful(R.string.artful, R.string.ic_recipe_difficulty_3);

    private final int textResId;
    private final int iconResId;

    RecipeDifficulty(final int textId, final int iconId) {
        textResId = textId;
        iconResId = iconId;
    }

    /**
     * Returns the string resource id itself, not resolved text; the caller decides how to render
     * it.
     */
    @Override
    public Integer getIcon() {
        return iconResId;
    }

    @Nullable
    @Override
    public Integer getIconSize() {
        // Every constant shares the fixed icon size 21.
        return 21;
    }

    @Override
    public Integer getImage() {
        return null;
    }

    @Override
    public String getText(final Context context) {
        return context.getString(textResId);
    }

    /**
     * The type string is the class's toString, such as "class
     * zalrelio.com.business.model.recipe.RecipeDifficulty", shared by all constants.
     */
    @Override
    public String getType() {
        return RecipeDifficulty.class.toString();
    }

    @Override
    public Object getValue() {
        // Unlike the other recipe filter enums, the value is the constant itself rather than a
        // string.
        return this;
    }

    @Override
    public String getParentId() {
        // Flat filter item: there is no parent id and no list of sub-values, and both are returned
        // as null.
        return null;
    }

    @Override
    public List<FilterItem> getSubFilterValues() {
        return null;
    }
}
