/*
 * Names four kinds of seller text that can be told apart.
 */
package com.zalrelio.marketplace.ui.pdp.uimodel

enum class SellerInfoType {
    TYPE_IMPRINT, TYPE_CONDITIONS, TYPE_RETURN_TERMS, TYPE_PRIVACY
}
