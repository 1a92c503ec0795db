/*
 * Draws a blue loyalty badge showing the loyalty discount as a percentage. It applies only when
 * the product's bonusbuy flag is true and its loyalty discount is above zero. render does nothing
 * for any other product, so it never hides the view, and the view keeps whatever visibility, text
 * and size it had before.
 */
package com.zalrelio.uicore.renderer.discount.bonusbuy;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalrelio.common.model.Product;
import com.zalrelio.uicore.R;
import com.zalrelio.uicore.renderer.ViewRenderer;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class BonusBuyDiscountRenderer implements ViewRenderer<BonusBuyDiscountRendererView, Product> {

    @RootContext
    protected Context mContext;


    @Override
    public boolean matches(Product value) {
        // getBonusbuy is a Boolean that may be null, so the null check comes before it is unboxed.
        return value != null
                && value.getBonusbuy() != null && value.getBonusbuy()
                && value.getLoyaltyDiscount() != null && value.getLoyaltyDiscount() > 0;
    }

    @Override
    public void render(BonusBuyDiscountRendererView view, Product value) {
        if (matches(value)) {

            view.getBonusBuyDiscountText().setBackgroundColor(
                    ContextCompat.getColor(mContext, R.color.kis_loyalty_blue));
            //Bonusbuy itemtext format 10 %
            view.getBonusBuyDiscountText().setText(String.format(mContext.getResources().getString(R.string.reduce_percent),
                        value.getLoyaltyDiscount()));

            // Clears a strike-through that may remain on the shared TextView from earlier use.
            view.getBonusBuyDiscountText()
                    .setPaintFlags(view.getBonusBuyDiscountText().getPaintFlags()
                            & ~Paint.STRIKE_THRU_TEXT_FLAG);

            // The one-argument setTextSize takes scaled pixels, so this is 10sp and stays on the
            // view afterwards.
            view.getBonusBuyDiscountText().setTextSize(10f);
            view.getBonusBuyDiscountText().setVisibility(View.VISIBLE);
        }
    }
}
