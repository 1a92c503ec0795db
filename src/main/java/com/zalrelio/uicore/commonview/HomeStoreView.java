/*
 * A ConstraintLayout showing a street label and a tinted icon. AndroidAnnotations binds both views
 * from the home_store_view layout by resource name, so the fields stay null until that binding has
 * run, and the setters may only be called after it.
 */
package com.zalrelio.uicore.commonview;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(resName = "home_store_view")
public class HomeStoreView extends ConstraintLayout {

    @ViewById(resName = "street_lbl")
    protected TextView mStreet;

    @ViewById(resName = "home_store_icon")
    protected ImageView mHomeStoreIcon;

    /**
     * The color id is resolved to a color and applied as a color filter over the drawable, tinting
     * it.
     */
    public void setIconImage(@DrawableRes int iconImage, @ColorRes int iconColor) {
        mHomeStoreIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), iconImage));
        mHomeStoreIcon.setColorFilter(ContextCompat.getColor(getContext(), iconColor));
    }

    public HomeStoreView(Context context) {
        super(context);
    }

    public void setText(@NonNull String street) {
        mStreet.setText(street);
    }

}
