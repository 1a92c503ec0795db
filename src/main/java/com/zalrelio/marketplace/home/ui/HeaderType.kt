/*
 * Closed set of header variants, so a when over it needs only None and Clear.
 */
package com.zalrelio.marketplace.home.ui

sealed class HeaderType {
    object None: HeaderType()
    object Clear: HeaderType()
}
