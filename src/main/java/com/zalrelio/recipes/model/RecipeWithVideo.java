/*
 * Provides the single with-video option as a filter item, pairing a label string resource with an
 * icon string resource id.
 */
package com.zalrelio.recipes.model;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zalrelio.common.filter.FilterItem;
import com.zalrelio.recipes.R;

import java.util.List;

public enum RecipeWithVideo implements FilterItem {

    /**
     * The only constant, so a filter list built from this enum's values has exactly one entry.
     */
    Video(R.string.with_video, R.string.ic_recipe_video);

    private final int mText;
    private final int mImage;

    RecipeWithVideo(int text, int image) {
        this.mText = text;
        this.mImage = image;
    }

    @Override
    public String getText(Context context) {
        return context.getString(this.mText);
    }

    /**
     * Fixed icon size of 30 for the one option.
     */
    @Override
    @Nullable
    public Integer getIconSize() {
        return 30;
    }

    /**
     * Returns null, like getSubFilterValues and getImage.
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
     * Gives "class com.zalrelio.recipes.model.RecipeWithVideo".
     */
    @Override
    public String getType() {
        return RecipeWithVideo.class.toString();
    }

    /**
     * Returns "Video", the constant's name; renaming the constant changes this value.
     */
    @Override
    public Object getValue() {
        return name();
    }
}
