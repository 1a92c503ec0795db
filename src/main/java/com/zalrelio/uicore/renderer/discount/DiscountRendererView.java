/*
 * Gives the discount renderer the text view used as the badge.
 */
package com.zalrelio.uicore.renderer.discount;

import android.widget.TextView;

import com.zalrelio.uicore.renderer.ProductRenderView;

public interface DiscountRendererView extends ProductRenderView {

    TextView getDiscountText();
}
