/*
 * Exposes one nullable String image reference, so callers must handle null.
 */
package com.zalrelio.common.facade.loyalty

interface LoyaltyImagesProvider {
    val qrBackgroundImage: String?
}
