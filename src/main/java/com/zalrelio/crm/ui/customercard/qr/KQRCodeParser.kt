/*
 * Encodes tagged strings into one KQR text. buildKQRCode sorts the entries by each QRCode's value
 * and writes "KQR" plus the zero-padded sum of the present codes' values and a colon. It then
 * joins the strings with semicolons.
 */
package com.zalrelio.crm.ui.customercard.qr

import java.util.TreeMap
import org.androidannotations.annotations.EBean

@EBean
class KQRCodeParser {

    private fun buildPrefix(list: List<QRCode?>): String {
        val sum = getPrefixSum(list)
        // Values 4, 2 and 1 are distinct powers of two, so the sum tells exactly which codes are
        // present. For example, MP with CRM gives 5, written as "00005".
        val formattedSum = String.format("%05d", sum)
        return QR_PREFIX + formattedSum + ":"
    }

    private fun getPrefixSum(list: List<QRCode?>): Int {
        var sum = 0
        for (code in list) {
            sum += code?.value ?: 0
        }

        return sum
    }

    private fun getSortedMap(map: Map<QRCode, String>): Map<QRCode, String> {
        // Sorting is ascending by value, so strings always come out in CRM, MS, MP order whatever
        // the input order.
        val treeMap = TreeMap<QRCode, String>(Comparator { code1, code2 ->
            (if (code1.value > code2.value) 1 else if (code1.value < code2.value) -1 else 0).toInt()
        })
        treeMap.putAll(map)
        return treeMap
    }

    fun buildKQRCode(qrMap: Map<QRCode, String>): String {
        val map = getSortedMap(qrMap)
        val builder = StringBuilder(buildPrefix(ArrayList<QRCode>(map.keys)))
        val qrList = ArrayList<String>(map.values)
        for (i in qrList.indices) {
            builder.append(qrList[i])
            if (i != qrList.size - 1) {
                builder.append(";")
            }
        }
        return builder.toString()
    }

    companion object {

        private const val QR_PREFIX = "KQR"
    }
}
