/*
 * Gives the old-price renderer the text view for the old price.
 */
package com.zalrelio.uicore.renderer.oldprice;

import android.widget.TextView;

import com.zalrelio.uicore.renderer.ProductRenderView;

public interface OldPriceRendererView extends ProductRenderView {

    TextView getTextOldPrice();
}
