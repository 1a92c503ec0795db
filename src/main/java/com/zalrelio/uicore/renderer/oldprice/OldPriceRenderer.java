/*
 * Fills the red old-price label under a product. It needs the home store from the injected cache
 * and a product carrying both a formatted old price and a discount. When the discount is non-zero,
 * render first sets the old price struck through. Then, for a zero discount, a UVP old price, a
 * hidden half-price offer, specialItems, or a KMO store's specialOffer, it overwrites that with
 * the unstruck "only" text. Products lacking the old price or the discount hide the label.
 */
package com.zalrelio.uicore.renderer.oldprice;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.zalrelio.common.cache.StoreDataCache;
import com.zalrelio.common.model.Product;
import com.zalrelio.common.model.store.Store;
import com.zalrelio.uicore.R;
import com.zalrelio.uicore.renderer.ViewRenderer;

import java.util.Objects;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class OldPriceRenderer implements ViewRenderer<OldPriceRendererView, Product> {


    @RootContext
    protected Context mContext;
    @Bean
    protected StoreDataCache mStoreDataCache;

    /**
     * Shows the R.string.only text without strike-through, replacing any struck old price set just
     * before.
     */
    private void setFallbackText(@NonNull TextView textView) {
        textView.setVisibility(View.VISIBLE);
        textView.setPaintFlags(textView.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        textView.setText(mContext.getText(R.string.only));
    }

    @Override
    public boolean matches(Product value) {
        return value != null && value.getFormattedOldPrice()  != null;
    }

    @Override
    public void render(OldPriceRendererView view, Product value) {
        // The store is needed because the fallback rules read its settings. With no home store, or
        // with a null product, the view is left exactly as it was.
        final Store store = mStoreDataCache.getHomeStore();

        if(store == null) return;

        if(value == null) return;

        view.getTextOldPrice().setBackgroundColor(ContextCompat.getColor(mContext, R.color.kis_red));
        // matches only checks the old price. The discount must also be non-null because it is
        // compared with zero below.
        if (matches(value) && value.getDiscount() != null) {
            view.getTextOldPrice().setVisibility(View.VISIBLE);

            if (value.getDiscount() != 0) {
                view.getTextOldPrice().setText(value.getFormattedOldPrice());
                view.getTextOldPrice().setPaintFlags(view.getTextOldPrice().getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            // The checks overlap. With a discount of 20 and an old price starting "UVP", the
            // struck price is set first and then replaced by the fallback. With a discount of 0,
            // only the fallback is set. The "uvp" check is case-insensitive and matches anywhere
            // in the text.
            if (value.getDiscount() == 0 ||
                    ((value.getFormattedOldPrice() != null && value.getFormattedOldPrice().toLowerCase().contains("uvp"))
                            || isHalfPriceOfferWithHiddenOldPrice(store, value)
                            || (Objects.equals(value.getPromotionMessage(), "specialItems")
                            || (store.isKMO() && Objects.equals(value.getPromotionMessage(), "specialOffer"))))) {

                setFallbackText(view.getTextOldPrice());
            }
        } else {
            // Reached when either the formatted old price or the discount is null.
            view.getTextOldPrice().setVisibility(View.GONE);
        }
    }

    /**
     * Half-price offers use the fallback unless the store's setting asks for the old price to be
     * shown.
     */
    private boolean isHalfPriceOfferWithHiddenOldPrice(final Store store, final Product value) {
        return Objects.equals(value.getPromotionMessage(), "halfPrice") && !store.getShowOldPriceWhenHalfPrice();
    }
}
