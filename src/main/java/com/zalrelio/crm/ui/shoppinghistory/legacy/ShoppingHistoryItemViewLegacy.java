/*
 * One row of the legacy shopping history list. It shows a transaction's day and month, store
 * street, payment type, amount and currency, and can show a year header above them. The underscore
 * subclass supplies the layout views, the payment-type provider and the price formatter, and bind
 * fills them from one TransactionWrapper.
 */
package com.zalrelio.crm.ui.shoppinghistory.legacy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrelio.crm.R;
import com.zalrelio.crm.ui.shoppinghistory.TransactionPaymentTypeProvider;

import java.util.Date;

import zalrelio.com.business.data.entity.shoppinghistory.TransactionWrapper;
import zalrelio.com.business.utils.DateUtil;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.shopping_history_item_view_legacy)
public class ShoppingHistoryItemViewLegacy extends FrameLayout {
    @Bean
    protected TransactionPaymentTypeProvider mPaymentTypeProvider;
    @Bean
    protected TransactionPriceFormatterLegacy mPriceFormatter;
    @ViewById(R.id.header_view)
    protected ShoppingHistoryHeaderViewLegacy mHeaderView;
    @ViewById(R.id.text_day)
    protected TextView mTextDay;
    @ViewById(R.id.text_month)
    protected TextView mTextMonth;
    @ViewById(R.id.text_address)
    protected TextView mTextAddress;
    @ViewById(R.id.text_payment_type)
    protected TextView mTextPaymentType;
    @ViewById(R.id.text_amount)
    protected TextView mTextAmount;
    @ViewById(R.id.text_currency)
    protected TextView mTextCurrency;

    public ShoppingHistoryItemViewLegacy(@NonNull Context context) {
        super(context);
    }

    public ShoppingHistoryItemViewLegacy(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShoppingHistoryItemViewLegacy(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShoppingHistoryItemViewLegacy(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void bind(TransactionWrapper transactionWrapper, boolean showHeader) {
        // If parsing yields null, the header is hidden and the day and month texts are not
        // written.
        Date date = DateUtil.parseISO8601Date(transactionWrapper.getTimestamp());

        // The header is shown only when the adapter asks for one and a year can be taken from the
        // date. GONE removes the header's space from the row, so rows without a header stay
        // compact.
        if (showHeader && date != null) {
            String year = DateUtil.getYear(date);
            mHeaderView.bind(year);
            mHeaderView.setVisibility(VISIBLE);
        } else {
            mHeaderView.setVisibility(GONE);
        }

        if (date != null) {
            // The short month is upper-cased with the default locale before it is displayed.
            mTextDay.setText(DateUtil.getDayOfMonth(date));
            mTextMonth.setText(DateUtil.getShortMonth(date).toUpperCase());
        }

        // A missing store gives an empty address instead of a null, which also clears text left
        // from a recycled row.
        String address = transactionWrapper.getStore() != null ? transactionWrapper.getStore().getStreet() : "";
        mTextAddress.setText(address);

        mTextPaymentType.setText(mPaymentTypeProvider.getTransactionPaymentTypeTextId(transactionWrapper));
        mTextAmount.setText(mPriceFormatter.formatTransactionAmount(transactionWrapper));
        mTextCurrency.setText(transactionWrapper.getCurrency());
    }
}
