package com.zalrelio.more.moreContent

/**
 * Base class of {@link MoreContentEntity}.
 *
 */
abstract class MoreContent {
    companion object {
        /**
         * Aliases the entity's document type so both names always resolve to the same string.
         */
        const val DOC_TYPE = MoreContentEntity.DOC_TYPE
    }
}
