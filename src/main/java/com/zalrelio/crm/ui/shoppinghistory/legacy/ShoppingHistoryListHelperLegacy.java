/*
 * Decides whether a year header belongs between two transactions by comparing the years of their
 * ISO 8601 timestamps.
 */
package com.zalrelio.crm.ui.shoppinghistory.legacy;

import zalrelio.com.business.data.entity.shoppinghistory.TransactionWrapper;
import zalrelio.com.business.utils.DateUtil;

import org.androidannotations.annotations.EBean;

@EBean
public class ShoppingHistoryListHelperLegacy {

    public ShoppingHistoryListHelperLegacy() {
    }

    /**
     * True only when the parsed years differ; two transactions from the same year give false, so
     * no header is added between them.
     */
    public boolean shouldAddHeader(TransactionWrapper mainItem, TransactionWrapper previousItem) {
        String mainItemYear = DateUtil.getYear(DateUtil.parseISO8601Date(mainItem.getTimestamp()));
        String previousItemYear = DateUtil.getYear(DateUtil.parseISO8601Date(previousItem.getTimestamp()));

        return !mainItemYear.equals(previousItemYear);
    }
}
