/*
 * Shows only the start of the sales period, prefixed by the from_validity string, and hides the
 * validity view when no start date can be produced.
 */
package com.zalrelio.uicore.renderer.validity;

import android.content.Context;
import android.view.View;

import com.zalrelio.common.model.Product;
import com.zalrelio.uicore.R;
import com.zalrelio.uicore.renderer.ViewRenderer;
import com.zalrelio.util.DateUtil;
import com.zalrelio.util.StringUtils;

import java.text.ParseException;
import java.util.Date;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * Shows the date when the product can be purchased.
 */
@EBean
public class ValidityRenderer implements ViewRenderer<ValidityRendererView, Product> {


    @RootContext
    protected Context mContext;

    @Override
    public void render(ValidityRendererView view, Product product) {

        // Stays empty when sales-from is blank or fails to parse, which leads to the hidden branch
        // below.
        String fromdate = "";

        try {
            if (StringUtils.isNotBlank(product.getSalesFrom())) {
                Date date = DateUtil.parseDate(product.getSalesFrom());
                fromdate = DateUtil.germanDateToValidityString(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }


        if (StringUtils.isNotBlank(fromdate)) {
            view.getTextValidity().setText(mContext.getString(R.string.from_validity) + " " + fromdate);

            view.getTextValidity().setVisibility(View.VISIBLE);
        }
        else {
            view.getTextValidity().setVisibility(View.GONE);
        }
    }

    @Override
    public boolean matches(Product product) {
        // Returns false for every product; render does not consult it and reads the product
        // directly, so callers must pass a non-null product.
        return false;
    }
}
