/*
 * Brand payload with display text and an ImageList that may be null.
 */
package com.zalrelio.marketplace.network.dto

data class BrandResponse(val image: ImageList?, val text: String)
