package com.elviren.selfscan.shared.cart.components

import com.elviren.selfscan.shared.cart.model.Amount
import java.math.BigDecimal
import java.math.RoundingMode

/** Sample amounts of the previews: 5.2.eur is Amount("5.20"). */
internal val Double.eur: Amount
    get() = Amount(BigDecimal.valueOf(this).setScale(2, RoundingMode.HALF_UP).toPlainString())

/** Sample weights of the previews: 1.3.kg is Amount("1.3"). */
internal val Double.kg: Amount
    get() = Amount(BigDecimal.valueOf(this).stripTrailingZeros().toPlainString())

/** Sample amounts of the previews: Amount.EUR(59.99.toBigDecimal()) is Amount("59.99"). */
internal fun Amount.Companion.EUR(value: BigDecimal): Amount = Amount(value.setScale(2, RoundingMode.HALF_UP).toPlainString())
