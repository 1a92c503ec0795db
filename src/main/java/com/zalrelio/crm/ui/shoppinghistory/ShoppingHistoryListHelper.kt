/*
 * Decides when two neighbouring transactions fall in different calendar months, so the list can
 * start a new month header.
 */
package com.zalrelio.crm.ui.shoppinghistory

import com.zalrelio.crm.business.shoppinghistory.model.Transaction
import com.zalrelio.util.DateUtil

class ShoppingHistoryListHelper {

    /**
     * The year is compared as well, so the same month in two different years still counts as a
     * change.
     */
    fun shouldAddHeader(currentTransaction: Transaction, previousTransaction: Transaction): Boolean {
        return (DateUtil.getYear(DateUtil.parseISO8601Date(currentTransaction.timestamp)) != DateUtil.getYear(DateUtil.parseISO8601Date(previousTransaction.timestamp))) ||
                DateUtil.getMonth(DateUtil.parseISO8601Date(currentTransaction.timestamp)) != DateUtil.getMonth(DateUtil.parseISO8601Date(previousTransaction.timestamp))
    }
}
