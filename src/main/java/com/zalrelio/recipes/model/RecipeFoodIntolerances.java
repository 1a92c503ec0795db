/*
 * Offers four dietary options (lactose-free, vegetarian, gluten-free, vegan) as filter items, each
 * with a label string resource and an icon string resource id.
 */
package com.zalrelio.recipes.model;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zalrelio.common.filter.FilterItem;
import com.zalrelio.recipes.R;

import java.util.List;

public enum RecipeFoodIntolerances implements FilterItem {

    LACTOSE(R.string.lactose_free, R.string.ic_app_lactose),
    VEGETARIAN(R.string.vegetarian, R.string.ic_app_vegetarian),
    GLUTEN(R.string.gluten_free, R.string.ic_app_gluten),
    VEGAN(R.string.vegan, R.string.ic_app_vegan);

    private final int mText;
    private final int mImage;

    RecipeFoodIntolerances(int text, int image) {
        this.mText = text;
        this.mImage = image;
    }

    @Override
    public String getText(Context context) {
        return context.getString(this.mText);
    }

    /**
     * All four options share the icon size 26.
     */
    @Override
    @Nullable
    public Integer getIconSize() {
        return 26;
    }

    /**
     * Returns null, as do getSubFilterValues and getImage, so these options have no parent id,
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
        return this.mImage;
    }

    /**
     * Gives "class com.zalrelio.recipes.model.RecipeFoodIntolerances" for every constant.
     */
    @Override
    public String getType() {
        return RecipeFoodIntolerances.class.toString();
    }

    /**
     * Returns the constant's declared name, for example "GLUTEN", so the value matches the Java
     * identifier and changes if a constant is renamed.
     */
    @Override
    public Object getValue() {
        return name();
    }
}
