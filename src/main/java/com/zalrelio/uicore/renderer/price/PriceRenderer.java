/*
 * Styles a product's price text with its formatted price, a heavy typeface and a kis_red
 * background, taken from the context and the typeface generator.
 */
package com.zalrelio.uicore.renderer.price;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.zalrelio.common.model.Product;
import com.zalrelio.uicore.R;
import com.zalrelio.uicore.renderer.ViewRenderer;
import com.zalrelio.uicore.util.TypefaceGenerator;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class PriceRenderer implements ViewRenderer<PriceRendererView, Product> {
    @RootContext
    protected Context mContext;

    @Bean
    protected TypefaceGenerator mTypefaceGenerator;

    @Override
    public void render(PriceRendererView view, Product product) {
        // Only a null product is skipped, and it leaves the old text in place; for any other
        // product getTextPrice must return a view, because it is used without a null check.
        if (this.matches(product)) {
            view.getTextPrice().setText(product.getFormattedPrice());
            view.getTextPrice().setTypeface(mTypefaceGenerator.getZalrelioHeavy());
            view.getTextPrice().setBackgroundColor(ContextCompat.getColor(mContext, R.color.kis_red));
        }
    }

    @Override
    public boolean matches(Product product) {
        return product != null;
    }
}
