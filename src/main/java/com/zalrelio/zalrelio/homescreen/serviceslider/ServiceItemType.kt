/*
 * Kinds of slider service; UNKNOWN is ServiceItem's default.
 */
package com.zalrelio.zalrelio.homescreen.serviceslider

enum class ServiceItemType {
    MY_MEDIA,
    MSS,
    M_PAY,
    E_CHARGE,
    SHOPPING_LIST,
    CLICK_AND_RESERVE,
    DIGITAL_RECEIPT,
    UNKNOWN
}
