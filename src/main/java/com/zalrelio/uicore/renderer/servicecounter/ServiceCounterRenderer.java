/*
 * Fills an info view with a product's additional detail text followed by its service counter, or
 * hides the view when neither is set. Here matches returning true means hide.
 */
package com.zalrelio.uicore.renderer.servicecounter;

import android.content.Context;
import android.view.View;

import com.zalrelio.common.model.Product;
import com.zalrelio.uicore.R;
import com.zalrelio.uicore.renderer.ViewRenderer;
import com.zalrelio.util.StringUtils;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class ServiceCounterRenderer implements ViewRenderer<ServiceCounterRendererView, Product> {
	@RootContext
    protected Context mContext;

	@Override
	public boolean matches(Product product) {
		// Because && binds tighter than ||, this is true for a null product or when both fields
		// are blank; a counter of "b" with a blank detail gives false.
		return product == null || StringUtils.isBlank(product.getServiceCounter()) && StringUtils.isBlank(product.getDetailAdditional());
	}

	@Override
	public void render(ServiceCounterRendererView renderView, Product product) {
		if (this.matches(product)) {
			renderView.getTextServiceCounter().setVisibility(View.GONE);
		}
		else {
			renderView.getTextServiceCounter().setVisibility(View.VISIBLE);
            StringBuilder result = new StringBuilder();
            if(StringUtils.isNotBlank(product.getDetailAdditional())){
            	result.append(product.getDetailAdditional()).append(" ");
            }
            if(StringUtils.isNotBlank(product.getServiceCounter())) {
            // A counter of "b" in any case becomes the service_counter_info string; so detail "X"
            // with counter "B" yields "X " followed by that string.
            if(product.getServiceCounter().toLowerCase().equals("b")) {
                result.append(mContext.getResources().getString(R.string.service_counter_info));
            }
            else {
                result.append(product.getServiceCounter());
            }
            }
			renderView.getTextServiceCounter().setText(result.toString());
		}
	}
}
