package com.zalrelio.xtra.presentation.benefits.activated_benefits

// Maps a grid index to the content type of the item at that position.
class ActivatedBenefitsCouponContentType<T>(private val contentType: (T) -> Any?, private val items: List<T>): (Int) -> Any? {
    /**
     * Null is an allowed content type; items returning equal types can reuse each other's
     * compositions.
     */
    override operator fun invoke(index: Int): Any? = contentType(items[index])
}
