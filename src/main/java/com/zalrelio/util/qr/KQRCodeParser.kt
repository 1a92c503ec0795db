/*
 * Builds a KQR string made of a prefix, which encodes the set of code types present, followed by
 * their values in a fixed order.
 */
package com.zalrelio.util.qr

import org.androidannotations.annotations.EBean
import java.util.Locale
import java.util.TreeMap

@EBean
open class KQRCodeParser {

    companion object {
        private const val QR_PREFIX = "KQR"
    }

    /**
     * The prefix is KQR, then the sum padded to five digits, then a colon; for example, MP and CRM
     * give KQR00005:.
     */
    private fun buildPrefix(typeList: List<QRCode?>): String =
        String.format(Locale.ENGLISH, "%05d", getPrefixSum(typeList)).let { QR_PREFIX + it + ":" }

    private fun getPrefixSum(typeList: List<QRCode?>): Int = typeList.fold(0) { sum, current -> sum + (current?.value ?: 0) }

    /**
     * Ordering by enum value puts CRM, then MSS, then MP, so the output does not depend on the
     * input map's order.
     */
    private fun getSortedMap(qrMap: Map<QRCode, String>): Map<QRCode, String> =
        TreeMap<QRCode, String> { qr1, qr2 -> qr1.value.compareTo(qr2.value) }.apply { putAll(qrMap) }

    open fun buildKQRCode(qrMap: Map<QRCode, String>): String =
        getSortedMap(qrMap).let {
            StringBuilder(buildPrefix(it.keys.toMutableList()))
                .append(it.values.joinTo(StringBuilder(), ";"))
                .toString()
        }
}
