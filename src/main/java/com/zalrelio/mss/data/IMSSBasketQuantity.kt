package com.zalrelio.mss.data

import com.schwarz.crystalapi.MapSupport

/**
 * The basket's item count and the date it was counted on, as its wrapper exposes them.
 */
interface IMSSBasketQuantity : MapSupport {
    var basketTotalAmount: Int?
    var date: String?
}
