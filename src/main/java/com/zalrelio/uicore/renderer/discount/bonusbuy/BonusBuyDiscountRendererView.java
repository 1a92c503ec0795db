/*
 * Gives the bonusbuy renderer the text view that holds its loyalty-discount badge.
 */
package com.zalrelio.uicore.renderer.discount.bonusbuy;

import android.widget.TextView;

import com.zalrelio.uicore.renderer.ProductRenderView;

public interface BonusBuyDiscountRendererView extends ProductRenderView {

    TextView getBonusBuyDiscountText();
}
