/*
 * Shows the club icon for products that have any non-null required loyalty-points value, including
 * zero, and removes the icon otherwise.
 */
package com.zalrelio.uicore.renderer.loyalty;

import android.view.View;

import com.zalrelio.common.model.Product;
import com.zalrelio.uicore.renderer.ViewRenderer;

import org.androidannotations.annotations.EBean;

@EBean
public class LoyaltyRenderer implements ViewRenderer<LoyaltyRendererView, Product> {


    @Override
    public boolean matches(Product value) {
        return value != null && value.getRequiredLoyaltyPoints() != null;
    }

    @Override
    public void render(LoyaltyRendererView view, Product value) {
        if (matches(value)) {
            view.getClubIcon().setVisibility(View.VISIBLE);
        } else {
            // GONE frees the icon's layout space, unlike the INVISIBLE the campaign and discount
            // renderers use.
            view.getClubIcon().setVisibility(View.GONE);
        }
    }
}
