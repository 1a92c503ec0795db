/*
 * Lists the four kinds of service a concessionaire entry can be.
 */
package com.zalrelio.zalrelio.concessionaire.model

enum class ServiceType {
    WEBSITE,
    MENU,
    CLICK_COLLECT,
    IMPRINT
}
