/*
 * Lists the four kinds of service entry a concessionaire row can show.
 */
package com.zalrelio.zalrelio.storefinder.detail.model

enum class ServiceType {
    WEBSITE,
    MENU,
    CLICK_COLLECT,
    IMPRINT;
}
