/*
 * Renders a product's title text into the view's title TextView in dark grey with the Roboto
 * medium typeface. render skips views that have no title view. It hides the TextView for a null
 * product, for a false bonusbuy in the detail view, or when the joined text is blank. Otherwise it
 * shows the text that getTitleAndSubtitle builds.
 */
package com.zalrelio.uicore.renderer.title;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalrelio.common.model.Product;
import com.zalrelio.uicore.R;
import com.zalrelio.uicore.renderer.ViewRenderer;
import com.zalrelio.uicore.util.TypefaceGenerator;
import com.zalrelio.util.StringUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Shows the title of the product
 */
@EBean
public class TitleRenderer implements ViewRenderer<TitleRendererView, Product> {


    /**
     * Assigned by TitleRenderer_.init_; used to look up the colour resource.
     */
    @RootContext
    protected Context mContext;

    @Bean
    protected TypefaceGenerator mTypefaceGenerator;

    /**
     * Joins title and subtitle (space in the detail view, line break otherwise).
     * Outside the detail view the detail title is used when title and subtitle are blank.
     */
    private String getTitleAndSubtitle(Product product, TitleRendererView view) {

        // Example: title "Milk" and subtitle "1 l" give "Milk 1 l" in the detail view, and "Milk"
        // and "1 l" on two lines elsewhere; with only a subtitle, no separator is added.
        StringBuilder stringBuilder = new StringBuilder();

        if (StringUtils.isNotBlank(product.getTitle())) {
            stringBuilder.append(product.getTitle());
        }

        if (StringUtils.isNotBlank(product.getSubtitle())) {
            if(stringBuilder.toString().length() > 0){
                if(view.isDetailView()){
                    stringBuilder.append(" ");
                }
                else {
                    stringBuilder.append("\n");
                }
            }
            stringBuilder.append(product.getSubtitle());
        } else if(!view.isDetailView() && StringUtils.isBlank(product.getTitle()) && StringUtils.isNotBlank(product.getDetailTitle())){
           return product.getDetailTitle();
        }

        return stringBuilder.toString();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void render(TitleRendererView view, Product product) {

        if(view.getTitleView() == null){
            return;
        }

        // In the detail view only a bonusbuy of exactly false hides the title; null and true both
        // keep it visible.
        if(!matches(product) || (view.isDetailView() && !(product.getBonusbuy() == null || product.getBonusbuy() ) )
                || StringUtils.isBlank(getTitleAndSubtitle(product, view))){
            view.getTitleView().setVisibility(View.GONE);
        }
        else if(matches(product)) {
            view.getTitleView().setVisibility(View.VISIBLE);
            view.getTitleView().setTextColor(ContextCompat.getColor(mContext, R.color.kis_secondary_dark_grey));
            view.getTitleView().setTypeface(mTypefaceGenerator.getRobotoMedium());
            view.getTitleView().setText(new StringBuilder(getTitleAndSubtitle(product, view)));
        }
    }

    @Override
    public boolean matches(Product product) {
        return (product != null);
    }
}
