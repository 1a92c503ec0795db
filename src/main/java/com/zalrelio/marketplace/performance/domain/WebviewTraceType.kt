/*
 * Web view loading stages, declared in their expected order.
 */
package com.zalrelio.marketplace.performance.domain

enum class WebviewTraceType {
    ON_CREATE,

    ON_URL_CALL,

    ON_PAGE_LOAD_STARTED,

    ON_PAGE_LOAD_FINISHED
}
