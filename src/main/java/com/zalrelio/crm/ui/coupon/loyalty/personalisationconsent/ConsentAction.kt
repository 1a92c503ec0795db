/*
 * Declares two consent choices, ACCEPT and CANCEL.
 */
package com.zalrelio.crm.ui.coupon.loyalty.personalisationconsent

enum class ConsentAction {
    ACCEPT,
    CANCEL,
}
