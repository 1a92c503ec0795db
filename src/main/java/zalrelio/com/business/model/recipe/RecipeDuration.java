/*
 * Enum of recipe duration filter items; each constant holds a label string resource, an icon
 * string resource and a minute count, which becomes the filter value as a string.
 */
package zalrelio.com.business.model.recipe;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zalrelio.zalrelio.R;

import java.util.List;

import zalrelio.com.business.model.gson.FilterItem;

public enum RecipeDuration implements FilterItem {
    FIFTEEN(R.string.fifteen_minutes, R.string.ic_recipe_duration_1, 15),
    THIRTY(R.string.thirty_minutes, R.string.ic_recipe_duration_2, 30),
    SIXTY(R.string.sixty_minutes, R.string.ic_recipe_duration_3, 60),
    MORETHANSIXTY(R.string.more_than_sixty_minutes, R.string.ic_recipe_duration_4, 60);

    private final int textResId;

    private final int iconResId;

    private final int minutes;

    RecipeDuration(int textId, int iconId, int minutes) {
        textResId = textId;
        iconResId = iconId;
        this.minutes = minutes;
    }

    @Override
    public Integer getIcon() {
        return iconResId;
    }

    @Nullable
    @Override
    public Integer getIconSize() {
        return 16;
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
        // Type is the class's toString, "class zalrelio.com.business.model.recipe.RecipeDuration",
        // the same for every constant, so it groups all durations together.
        return RecipeDuration.class.toString();
    }

    @Override
    public Object getValue() {
        // Converts the minutes to a string, so THIRTY yields "30".
        return String.valueOf(minutes);
    }

    @Override
    public String getParentId() {
        // Top-level item: the parent id and the sub-values are both null.
        return null;
    }

    @Override
    public List<FilterItem> getSubFilterValues() {
        return null;
    }
}
