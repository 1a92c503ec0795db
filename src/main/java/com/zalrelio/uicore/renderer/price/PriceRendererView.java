package com.zalrelio.uicore.renderer.price;

import android.widget.TextView;

import com.zalrelio.uicore.renderer.ProductRenderView;

/**
 * A {@link ProductRenderView} that displays the price.
 */
public interface PriceRendererView extends ProductRenderView {
    /**
     * @return the TextView showing the price
     */
    TextView getTextPrice();
}
