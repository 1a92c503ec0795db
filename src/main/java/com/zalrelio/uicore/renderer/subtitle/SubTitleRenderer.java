/*
 * Builds an HTML subtitle for a product from its detail title and, in detail views with a home
 * store, from its description or subtitle. In list views it is hidden for products whose bonus-buy
 * flag is false, and its colour follows the bonus-buy flag and the loyalty price. Newlines become
 * line breaks before the text is converted from HTML.
 */
package com.zalrelio.uicore.renderer.subtitle;

import android.content.Context;
import android.text.Html;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalrelio.common.cache.StoreDataCache;
import com.zalrelio.common.model.Product;
import com.zalrelio.uicore.R;
import com.zalrelio.uicore.renderer.ViewRenderer;
import com.zalrelio.uicore.util.TypefaceGenerator;
import com.zalrelio.util.StringUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class SubTitleRenderer implements ViewRenderer<SubTitleRendererView, Product> {
    @RootContext
    protected Context mContext;

    @Bean
    protected StoreDataCache mStoreDataCache;

    @Bean
    protected TypefaceGenerator mTypefaceGenerator;

    private String getBoldString(String value) {
        return "<b>" + value + "</b>";
    }

    /**
     * Loyalty blue needs bonus buy true and a loyalty price; bonus buy true alone gives kis_red; a
     * null or false flag gives kis_black.
     */
    private int getTextColorId(Product product) {
        if (product.getBonusbuy() != null && product.getBonusbuy() && StringUtils.isNotBlank(product.getLoyaltyFormattedPrice())) {
            return R.color.kis_loyalty_blue;
        } else if (product.getBonusbuy() != null && product.getBonusbuy()) {
            return R.color.kis_red;
        } else {
            return R.color.kis_black;
        }
    }

    @Override
    public boolean matches(Product product) {
        return product != null;
    }

    @Override
    public void render(SubTitleRendererView view, Product product) {
        if (!matches(product))
            return;

        // Only an explicit false hides the subtitle in list views; a null flag still shows it, and
        // detail views always show it.
        if (!view.isDetailView() && product.getBonusbuy() != null && !product.getBonusbuy()) {
            view.getSubTitleView().setVisibility(View.GONE);
            return;
        } else {
            view.getSubTitleView().setVisibility(View.VISIBLE);
        }

        view.getSubTitleView().setTypeface(mTypefaceGenerator.getRobotoRegular());

        StringBuilder preText = new StringBuilder();

        if (product.getDetailTitle() != null) {
            // The title is wrapped in bold tags only in detail views.
            preText.append(view.isDetailView() ? getBoldString(product.getDetailTitle()) : product.getDetailTitle());
        }


        view.getSubTitleView().setTextColor(ContextCompat.getColor(mContext, getTextColorId(product)));


        // The description takes priority over the subtitle, and the subtitle is used only when the
        // loyalty base price is blank; a <br> separates either one from a non-empty title.
        if (view.isDetailView() && null != mStoreDataCache && mStoreDataCache.getHomeStore() != null) {
            if (StringUtils.isNotBlank(product.getDetailDescription())) {
                if (preText.toString().length() > 0) {
                    preText.append("<br>");
                }
                preText.append(product.getDetailDescription());
            } else if (StringUtils.isNotBlank(product.getSubtitle())
                    && !StringUtils.isNotBlank(product.getLoyaltyFormattedBasePrice())) {
                if (preText.toString().length() > 0) {
                    preText.append("<br>");
                }
                preText.append(product.getSubtitle());
            }
        }

        view.getSubTitleView().setText(Html.fromHtml(preText.toString().replaceAll("\n", "<br>")));

        // Overrides the colour from getTextColorId, so any product with a loyalty price ends up
        // loyalty blue, even without bonus buy.
        if (StringUtils.isNotBlank(product.getLoyaltyFormattedPrice())) {
            view.getSubTitleView().setTextColor(ContextCompat.getColor(mContext, R.color.kis_loyalty_blue));
            view.getSubTitleView().setTypeface(mTypefaceGenerator.getRobotoRegular());
        }

    }
}
