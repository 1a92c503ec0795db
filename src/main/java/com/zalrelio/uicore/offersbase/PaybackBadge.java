/*
 * Shows a product's payback value as badge text over one of two background images, chosen by the
 * product's payback type. The two view fields are filled by PaybackBadge_ after it inflates the
 * layout, so bind must run after that has happened.
 */
package com.zalrelio.uicore.offersbase;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.zalrelio.common.model.Product;
import com.zalrelio.uicore.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * A helper class to represent Payback "p" or "x" badge on a product, if any
 */

@EViewGroup(com.zalrelio.uicore.R.layout.payback_badge)
public class PaybackBadge extends ConstraintLayout {

    private static final String PAYBACK_TYPE_P = "p";
    private static final String PAYBACK_TYPE_SUFFIX_P = "°P";
    private static final String PAYBACK_TYPE_SUFFIX_M = "x°P";

    @ViewById(R.id.text_payback_value)
    protected TextView mTextPaybackValue;

    @ViewById(R.id.image_payback_bg)
    protected ImageView mImagePaybackBackground;

    public PaybackBadge(Context context) {
        super(context);
    }

    public PaybackBadge(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PaybackBadge(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Type "p" in any case with a value gives "+value°P" on the teaser image, e.g. type "P" and
     * value 50 give "+50°P". Any other or null type with a value gives "valuex°P" on the _m image,
     * e.g. 3 gives "3x°P". With a null value neither view is changed, so text and image from an
     * earlier bind stay. A null product throws.
     */
    public void bind(Product product) {
        if (product.getPaybackType() != null && product.getPaybackType().equalsIgnoreCase(PAYBACK_TYPE_P)
                && product.getPaybackValue() != null) {
            mTextPaybackValue.setText("+" + String.valueOf(product.getPaybackValue()).trim() + PAYBACK_TYPE_SUFFIX_P);
            mImagePaybackBackground.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.payback_zalrelio_teaser));
        } else if (product.getPaybackValue() != null) {
            mImagePaybackBackground.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.payback_zalrelio_teaser_m));
            mTextPaybackValue.setText(product.getPaybackValue() + PAYBACK_TYPE_SUFFIX_M);
        }
        // Applied on every call, even when no branch ran; the unit 2 is
        // TypedValue.COMPLEX_UNIT_SP, so the array's entries are scaled-pixel sizes.
        TextViewCompat.setAutoSizeTextTypeUniformWithPresetSizes(mTextPaybackValue, getResources().getIntArray(R.array.payback_badge_text_sizes), 2);
    }
}
