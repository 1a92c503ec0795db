/*
 * Rounds a BigDecimal half up to two decimal places, so 1.005 becomes 1.01 and 3 becomes 3.00.
 */
package com.elviren.selfscan.shared.core.common.currency

import java.math.BigDecimal
import java.math.RoundingMode

fun BigDecimal.unifyScale(): BigDecimal {
    return setScale(2, RoundingMode.HALF_UP)
}
