/*
 * Abstract base whose only content is a companion holding the document type name.
 */
package com.zalrelio.common.model.moreContent

abstract class MoreContent {

    companion object {
        const val DOC_TYPE = "MoreContent"
    }
}
