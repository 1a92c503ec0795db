/*
 * Formats a transaction's integer sum, read as hundredths, into a two-decimal string.
 */
package com.zalrelio.crm.ui.shoppinghistory.legacy;

import android.content.Context;

import androidx.annotation.NonNull;

import java.math.BigDecimal;

import zalrelio.com.business.data.entity.shoppinghistory.TransactionWrapper;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class TransactionPriceFormatterLegacy
{
    /**
     * Injected from the root context by the companion subclass; not read by the shown methods.
     */
    @RootContext
    protected Context mContext;

    public TransactionPriceFormatterLegacy()
    {
    }

    public String formatTransactionAmount(@NonNull TransactionWrapper transaction)
    {
        int transactionSum = transaction.getSum();
        String formattedPrice = buildDecimalString(transactionSum);

        return formattedPrice;
    }

    /**
     * Dividing by 100 is always exact, so setScale(2) never needs rounding: 1234 gives "12.34",
     * 1200 gives "12.00", 5 gives "0.05" and -250 gives "-2.50".
     */
    private String buildDecimalString(int inputNumber)
    {

            BigDecimal value = new BigDecimal(inputNumber);
            value = value.divide(new BigDecimal(100));

            value = value.setScale(2);

            return String.valueOf(value);
    }
}
