/*
 * Exception that carries the highest quantity allowed, for whoever catches it.
 */
package com.elviren.selfscan.shared.cart.model

class CrateSelectionRequiredException(
    val maxQuantity: Int
) : Exception()
