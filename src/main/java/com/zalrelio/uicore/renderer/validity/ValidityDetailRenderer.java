/*
 * Writes a start-to-end validity range into the view's validity TextView for a non-null product.
 * The start comes from the sales-from date, or from the date-from field when that yields nothing.
 * The end comes likewise from sales-to, then date-to. Each value is parsed by DateUtil and
 * reformatted before display.
 */
package com.zalrelio.uicore.renderer.validity;

import android.view.View;

import com.zalrelio.common.model.Product;
import com.zalrelio.uicore.renderer.ViewRenderer;
import com.zalrelio.util.DateUtil;
import com.zalrelio.util.StringUtils;

import java.text.ParseException;
import java.util.Date;

import org.androidannotations.annotations.EBean;

/**
 * Shows the date when the product can be purchased.
 */
@EBean
public class ValidityDetailRenderer implements ViewRenderer<ValidityRendererView , Product> {


    @Override
    public void render(ValidityRendererView view, Product product) {

        String todate = "";
        String fromdate = "";

        if(matches(product)) {

            // A ParseException stops the remaining steps but keeps what was already set, so a bad
            // end date still shows the start followed by " - ".
            try {
                if (StringUtils.isNotBlank(product.getSalesFrom())) {
                    Date date = DateUtil.parseDate(product.getSalesFrom());
                    fromdate = DateUtil.germanDateToValidityString(date);
                }

                if (StringUtils.isBlank(fromdate) && StringUtils.isNotBlank(product.getDateFrom())) {
                    Date date = DateUtil.parseDate(product.getDateFrom());
                    fromdate = DateUtil.germanDateToValidityString(date);
                }

                if (StringUtils.isNotBlank(product.getSalesTo())) {
                    Date date = DateUtil.parseDate(product.getSalesTo());
                    todate = DateUtil.germanDateToValidityString(date);
                }

                if (StringUtils.isBlank(todate) && StringUtils.isNotBlank(product.getDateTo())) {
                    Date date = DateUtil.parseDate(product.getDateTo());
                    todate = DateUtil.germanDateToValidityString(date);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Without a start date neither text nor visibility is changed, so the view keeps its
            // earlier state; an empty end gives text ending in " - ".
            if (StringUtils.isNotBlank(fromdate)) {
                view.getTextValidity().setText(fromdate + " - " + todate);
                view.getTextValidity().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean matches(Product product) {
        return (product != null);
    }

}
