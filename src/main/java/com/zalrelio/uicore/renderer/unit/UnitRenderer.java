/*
 * Sets the product's unit string on the view's unit TextView and shows it only in the bonusbuy and
 * price cases tested in render, hiding it otherwise.
 */
package com.zalrelio.uicore.renderer.unit;

import android.view.View;

import com.zalrelio.common.model.Product;
import com.zalrelio.uicore.renderer.ViewRenderer;
import com.zalrelio.util.StringUtils;

import org.androidannotations.annotations.EBean;

/**
 * Shows the unit of the product. This is just the string of the product's unit attribute.
 */
@EBean
public class UnitRenderer implements ViewRenderer<UnitRendererView, Product> {


    @Override
    public void render(UnitRendererView view, Product product) {

        // Shown when bonusbuy is false, or in the detail view when bonusbuy is true and a loyalty
        // price string exists; a null bonusbuy always hides the unit.
        if (matches(product)&& StringUtils.isNotBlank(product.getUnit()) &&
                ((product.getBonusbuy() != null && !product.getBonusbuy()) || (view.isDetailView() && product.getBonusbuy() != null &&
                        product.getBonusbuy() && StringUtils.isNotBlank(product.getLoyaltyFormattedPrice())))) {
            view.getUnitView().setText(product.getUnit());
            view.getUnitView().setVisibility(View.VISIBLE);
        }
        else {
            view.getUnitView().setVisibility(View.GONE);
        }
    }

    @Override
    public boolean matches(Product product) {
        return (product != null);
    }
}
