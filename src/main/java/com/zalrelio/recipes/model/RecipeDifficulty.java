/*
 * Offers two recipe difficulty levels as filter items, each pairing a string resource for its
 * label with a string resource id that getIcon returns.
 */
package com.zalrelio.recipes.model;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zalrelio.common.filter.FilterItem;
import com.zalrelio.recipes.R;

import java.util.List;

public enum RecipeDifficulty implements FilterItem {

    Easy(R.string.easy, R.string.ic_recipe_difficulty_1),
    Artful(R.string.artful, R.string.ic_recipe_difficulty_3);

    private final int mText;
    private final int mImage;

    RecipeDifficulty(int text, int image) {
        this.mText = text;
        this.mImage = image;
    }

    @Override
    public String getText(Context context) {
        return context.getString(this.mText);
    }

    /**
     * Every difficulty reports the same icon size, 21.
     */
    @Override
    @Nullable
    public Integer getIconSize() {
        return 21;
    }

    /**
     * Returns null, as do getSubFilterValues and getImage, so no difficulty carries a parent id, a
     * sub-filter list or an image.
     */
    @Override
    public String getParentId() {
        return null;
    }

    @Override
    public List<FilterItem> getSubFilterValues() {
        return null;
    }

    @Override
    public Integer getImage() {
        return null;
    }

    @Override
    public Integer getIcon() {
        return this.mImage;
    }

    /**
     * Class.toString prefixes the name with "class ", giving "class
     * com.zalrelio.recipes.model.RecipeDifficulty" for every constant.
     */
    @Override
    public String getType() {
        return RecipeDifficulty.class.toString();
    }

    /**
     * The value is the constant itself, unlike the other filter enums alongside it, which return
     * strings.
     */
    @Override
    public Object getValue() {
        return this;
    }
}
