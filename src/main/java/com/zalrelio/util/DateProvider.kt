/*
 * Supplies the current time as epoch milliseconds and as a string formatted by DateUtil; the class
 * and its methods are open for overriding.
 */
package com.zalrelio.util

import java.util.Date

import org.androidannotations.annotations.EBean

@EBean
open class DateProvider {
    open fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    open fun getCurrentDate(): String {
        // Reads the system clock directly, so overriding currentTimeMillis does not change this
        // result.
        return DateUtil.formatDate(Date(System.currentTimeMillis()))
    }
}
