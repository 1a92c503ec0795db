package com.zalrelio.zalrelio.offer.categorypicker.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelio.zalrelio.R;
import com.zalrelio.zalrelio.offer.main.views.LeafletViewLegacy;

import org.androidannotations.annotations.EViewGroup;

/**
 * This view will be used with the leaflet container to show the leaflet link and image on the category picker screen
 */
@EViewGroup(R.layout.leaflet_teaser_categories_view)
public class LeafletViewCategories extends LeafletViewLegacy {
    /**
     * Each constructor only passes through to the superclass; layout inflation and view lookup are
     * not done here.
     */
    public LeafletViewCategories(@NonNull Context context) {
        super(context);
    }

    public LeafletViewCategories(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LeafletViewCategories(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
