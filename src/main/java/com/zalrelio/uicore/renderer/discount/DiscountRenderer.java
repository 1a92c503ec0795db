/*
 * Fills a red discount badge for reduced-price, half-price and bonusbuy products, or hides it.
 * matches decides whether the badge is used at all. render then picks the text: a formatted
 * percentage, a struck-through UVP old price, or a promotion label. Some bonusbuy products match
 * but still end up hidden. Every branch that shows text also sets the strike-through flag on or
 * off, because the flag stays on the TextView between calls.
 */
package com.zalrelio.uicore.renderer.discount;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalrelio.common.model.Product;
import com.zalrelio.uicore.R;
import com.zalrelio.uicore.renderer.ViewRenderer;
import com.zalrelio.util.StringUtils;

import java.util.Objects;

import zalrelio.com.business.model.gson.offer.OfferPromotion;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class DiscountRenderer implements ViewRenderer<DiscountRendererView, Product> {

    /**
     * Smallest absolute bonusbuy discount shown as a percentage. For example, a bonusbuy discount
     * of 10 shows a percentage, while 3 falls through to the label branch or is hidden.
     */
    private final static int BONUS_BY_DISCOUNT_THRESHOLD = 5;

    @RootContext
    protected Context mContext;


    @Override
    public boolean matches(Product value) {
        // && binds tighter than ||, so reducedPrice and halfPrice match with any non-null
        // discount, while bonusbuy also needs a discount above zero.
        return value != null
                && value.getPromotionMessage() != null
                && value.getDiscount() != null && (value.getPromotionMessage().equals("reducedPrice")
                || value.getPromotionMessage().equals("halfPrice")
                || (value.getPromotionMessage().equals("bonusbuy")) && value.getDiscount() > 0);
    }

    @Override
    public void render(DiscountRendererView view, Product value) {

        if (matches(value)) {
            view.getDiscountText().setVisibility(View.VISIBLE);
            view.getDiscountText().setBackgroundColor(ContextCompat.getColor(mContext, R.color.kis_red));

            if (Objects.equals(value.getPromotionMessage(), "reducedPrice") ||
                    (Objects.equals(value.getPromotionMessage(), "bonusbuy")
                    && value.getDiscount() != null
                    && (Math.abs(value.getDiscount()) >= BONUS_BY_DISCOUNT_THRESHOLD))) {


                view.getDiscountText().setText(String.format(mContext.getResources().getString(R.string.reduce_percent),
                        value.getDiscount()));
                // Clears any strike-through left on this view by an earlier UVP render.
                view.getDiscountText().setPaintFlags(view.getDiscountText().getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

                // When the old price is a UVP price, show it struck through instead of the percentage
                if (StringUtils.isNotBlank(value.getFormattedOldPrice())
                        && value.getFormattedOldPrice().toLowerCase().startsWith("uvp")) {
                    view.getDiscountText().setText(value.getFormattedOldPrice());
                    view.getDiscountText().setPaintFlags(view.getDiscountText().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            } else if (value.getPromotionMessage().equals("halfPrice")
                    || value.getPromotionMessage().equals("bonusbuy")
                    && StringUtils.isBlank(value.getLoyaltyFormattedBasePrice())) {
                // Reached for halfPrice, or for bonusbuy below the threshold when the loyalty base
                // price is blank. The label comes from OfferPromotion for the promotion message.
                view.getDiscountText().setText(OfferPromotion.getPromotionLabel(value.getPromotionMessage(), mContext));
                view.getDiscountText().setPaintFlags(view.getDiscountText().getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                // Only a bonusbuy discount from 1 to 4 with a non-blank loyalty base price lands
                // here.
                view.getDiscountText().setVisibility(View.INVISIBLE);
            }
        } else {
            // INVISIBLE keeps the badge's layout space when the product does not match.
            view.getDiscountText().setVisibility(View.INVISIBLE);
        }

    }
}
