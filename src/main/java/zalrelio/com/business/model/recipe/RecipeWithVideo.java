/*
 * Single-constant enum acting as an on/off filter item for recipes with video, with its label and
 * icon given by string resources.
 */
package zalrelio.com.business.model.recipe;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zalrelio.zalrelio.R;

import java.util.List;

import zalrelio.com.business.model.gson.FilterItem;

public enum RecipeWithVideo implements FilterItem {
    Video(R.string.with_video, R.string.ic_recipe_video);

    private final int textResId;
    private final int iconResId;

    RecipeWithVideo(final int textId, final int iconId) {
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
        // Icon size 30, larger than in the other recipe filter enums.
        return 30;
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
        // Type string is "class zalrelio.com.business.model.recipe.RecipeWithVideo", taken from
        // Class.toString.
        return RecipeWithVideo.class.toString();
    }

    @Override
    public Object getValue() {
        // Value is the constant name, "Video", in its mixed case as declared.
        return name();
    }

    @Override
    public String getParentId() {
        return null;
    }

    @Override
    public List<FilterItem> getSubFilterValues() {
        return null;
    }
}
