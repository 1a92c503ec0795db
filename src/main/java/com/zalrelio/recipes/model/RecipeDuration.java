/*
 * Offers recipe duration ranges as filter items. Each constant carries a label string resource, an
 * icon string resource id and a minute count that getValue returns as text.
 */
package com.zalrelio.recipes.model;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zalrelio.common.filter.FilterItem;
import com.zalrelio.recipes.R;

import java.util.List;

public enum RecipeDuration implements FilterItem {

    FIFTEEN(R.string.fifteen_minutes, R.string.ic_recipe_duration_1, 15),
    THIRTY(R.string.thirty_minutes, R.string.ic_recipe_duration_2, 30),
    SIXTY(R.string.sixty_minutes, R.string.ic_recipe_duration_3, 60),
    MORETHANSIXTY(R.string.more_than_sixty_minutes, R.string.ic_recipe_duration_4,60);

    private final int mText;
    private final int mImage;
    /**
     * Minute count, exposed only through getValue as a string.
     */
    private final int mValue;

    RecipeDuration(int text, int image, int value) {
        this.mText = text;
        this.mImage = image;
        mValue = value;
    }

    @Override
    public String getText(Context context) {
        return context.getString(this.mText);
    }

    /**
     * Every duration reports the same icon size, 16.
     */
    @Override
    @Nullable
    public Integer getIconSize() {
        return 16;
    }

    /**
     * Returns null, like getSubFilterValues and getImage, so durations have no parent id,
     * sub-filters or image.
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
        return mImage;
    }

    /**
     * Yields "class com.zalrelio.recipes.model.RecipeDuration" for each constant, via
     * Class.toString.
     */
    @Override
    public String getType() {
        return RecipeDuration.class.toString();
    }

    /**
     * Converts the minute count to a string; for example, THIRTY yields "30", so callers receive
     * text rather than an Integer.
     */
    @Override
    public Object getValue() {
        return String.valueOf(mValue);
    }
}
