/*
 * Shows or hides a product's payback badge and payback text, depending on whether the product has
 * a non-blank payback type. When it does, each view that is present is made visible, the badge is
 * bound to the product, and the text comes from the validator using the root context; otherwise
 * each view that is present is hidden.
 */
package com.zalrelio.uicore.renderer.payback;

import android.content.Context;
import android.view.View;

import com.zalrelio.common.model.Product;
import com.zalrelio.uicore.controls.PaybackStringValidator;
import com.zalrelio.uicore.renderer.ViewRenderer;
import com.zalrelio.util.StringUtils;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class PaybackRenderer implements ViewRenderer<PaybackRendererView, Product> {
    @RootContext
    protected Context mContext;

    @Bean
    protected PaybackStringValidator mPaybackStringValidator;

    @Override
    public boolean matches(Product product) {
        // False for a null product or a blank payback type, which makes render hide both views.
        return product != null && StringUtils.isNotBlank(product.getPaybackType());
    }

    @Override
    public void render(PaybackRendererView renderView, Product product) {
        if (this.matches(product)) {
            // Either view may be missing from a layout, so each is null-checked and handled on its
            // own; a missing badge does not stop the text from being set.
            if (null != renderView.getPaybackBadge()) {
                renderView.getPaybackBadge().setVisibility(View.VISIBLE);
                renderView.getPaybackBadge().bind(product);
            }
            if (null != renderView.getPaybackView()) {
                renderView.getPaybackView().setVisibility(View.VISIBLE);
                final String paybackStr =
                        mPaybackStringValidator.getValidatedPayBackString(mContext, product);

                renderView.getPaybackView().setText(paybackStr);
            }

        } else {
            if (null != renderView.getPaybackView()) {
                renderView.getPaybackView().setVisibility(View.GONE);
            }
            if (null != renderView.getPaybackBadge()) {
                renderView.getPaybackBadge().setVisibility(View.GONE);
            }
        }
    }
}
