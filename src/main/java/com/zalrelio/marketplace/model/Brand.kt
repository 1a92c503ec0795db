/*
 * Names a brand by its text, with an ImageHashList image that may be null.
 */
package com.zalrelio.marketplace.model

data class Brand(
    val image: ImageHashList?,
    val text: String
)
