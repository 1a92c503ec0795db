/*
 * Builds the Payback text for a product from its payback type, quantity, selection and minimum
 * amount, filling Android string resources. Type "m" prefers the minimum-amount text and otherwise
 * uses the multiple-minimum text. Type "p" picks a minimum or per-piece text and otherwise falls
 * back to the single-point default. Any other type, or a null quantity, gives an empty string.
 */
package com.zalrelio.uicore.controls;

import android.content.Context;

import androidx.annotation.NonNull;

import com.zalrelio.assets.Product;
import com.zalrelio.uicore.R;
import com.zalrelio.util.StringUtils;

import org.androidannotations.annotations.EBean;

@EBean
public class PaybackStringValidator
{
    private static final String PAYBACK_TYPE_M = "m";
    private static final String PAYBACK_TYPE_P = "p";
    private static final String PAYBACK_SELECTION_MINIMUM = "minimum";
    private static final String PAYBACK_SELECTION_EACH_PIECE = "piece";

    @NonNull
    public String getValidatedPayBackString(Context context, Product product)
    {
        String paybackString = "";

        // Checked first so that the numeric comparisons below never unbox a null quantity.
        if (product.getPaybackQuantity() == null)
        {
            return paybackString;
        }
        else if (product.getPaybackType().equalsIgnoreCase(PAYBACK_TYPE_M))
        {
            // A non-blank minimum amount takes priority over quantity and selection. For example,
            // a minimum amount of "5" fills payback_info_text with "5".
            if (StringUtils.isNotBlank(product.getPaybackMinAmount()))
            {
                paybackString = context
                        .getString(R.string.payback_info_text, product
                                .getPaybackMinAmount());
            }
            else if ((product.getPaybackQuantity() > 0) && (product
                    .getPaybackSelection() != null))
            {
                String selection = product.getPaybackSelection();

                // Under type m only the minimum selection produces text; any other selection, or a
                // quantity of 0 or less, leaves the string empty.
                if (selection.equalsIgnoreCase(PAYBACK_SELECTION_MINIMUM))
                {
                    paybackString = String
                            .format(context
                                    .getString(R.string.payback_multiple_minimum), product
                                    .getPaybackQuantity());
                }
            }
        }
        else if (product.getPaybackType().equalsIgnoreCase(PAYBACK_TYPE_P))
        {
            if (product.getPaybackSelection() != null)
            {
                String selection = product.getPaybackSelection();

                // Example: quantity 3 with selection "minimum" returns the multiple-minimum text
                // formatted with 3.
                if ((product.getPaybackQuantity() > 0) && selection
                        .equalsIgnoreCase(PAYBACK_SELECTION_MINIMUM))
                {
                    return String.format(context
                            .getString(R.string.payback_multiple_minimum), product
                            .getPaybackQuantity());
                }
                else if (selection.equalsIgnoreCase(PAYBACK_SELECTION_EACH_PIECE))
                {
                    // Quantity 1 has its own singular text. With the piece selection, a quantity
                    // of 0 or less falls through to the default below.
                    if (product.getPaybackQuantity() == 1)
                    {
                        //Get text for one Payback point
                        return context.getString(R.string.payback_one_each_piece);
                    }
                    else if (product.getPaybackQuantity() > 1)
                    {
                        //Get text for more than one Payback point
                        return String.format(context
                                .getString(R.string.payback_more_each_piece), product
                                .getPaybackQuantity());
                    }
                }
            }

            //Default Payback Text
            paybackString = context.getString(R.string.payback_single_text);
        }

        // Empty for unmatched type m cases and for unknown types; the single-point text for type p
        // fallbacks.
        return paybackString;
    }

}
