/*
 * Exception that carries the list of multipack choices for whoever catches it.
 */
package com.elviren.selfscan.shared.cart.model

class ChoiceRequiredException(
    val choices: List<MultipackChoice>
) : Exception()
