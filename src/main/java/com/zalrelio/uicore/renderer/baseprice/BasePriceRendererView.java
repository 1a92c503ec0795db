/*
 * Lets base-price renderers reach the text view they fill without knowing the concrete product
 * view.
 */
package com.zalrelio.uicore.renderer.baseprice;

import android.widget.TextView;

import com.zalrelio.uicore.renderer.ProductRenderView;

public interface BasePriceRendererView extends ProductRenderView {

    TextView getBasePriceView();

}
