/*
 * Base price block whose three TextViews are bound by AndroidAnnotations from price_label_view and
 * exposed through getters, so callers fill in the texts themselves.
 */
package com.zalrelio.uicore.offersbase;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrelio.common.model.Product;
import com.zalrelio.uicore.R2;
import com.zalrelio.util.StringUtils;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R2.layout.price_label_view)
public class PriceLabelView extends ConstraintLayout {

    @ViewById(R2.id.text_reduced_percentage)
    protected TextView mTextReducedPercentage;
    @ViewById(R2.id.text_oldprice)
    protected TextView mTextOldPrice;
    @ViewById(R2.id.text_price)
    protected TextView mTextPrice;

    public PriceLabelView(Context context) {
        super(context);
    }

    public PriceLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PriceLabelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Only toggles visibility: a blank formatted price hides the whole block with GONE, which also
     * frees its layout space, and any other value shows it. No text is written here.
     */
    public void bind(@NonNull Product offerData) {
        int visibility = StringUtils.isBlank(offerData.getFormattedPrice()) ? View.GONE : View.VISIBLE;
        this.setVisibility(visibility);
    }

    /**
     * Returns null until the views have been bound after inflation.
     */
    public TextView getTextOldPrice() {
        return mTextOldPrice;
    }

    public TextView getTextPrice() {
        return mTextPrice;
    }

    public TextView getTextReducedPercentage() {
        return mTextReducedPercentage;
    }
}
