/*
 * Each value is a distinct power of two, so the prefix sum uniquely identifies which types are
 * present.
 */
package com.zalrelio.util.qr

enum class QRCode(val value: Int) {
    MP(4),
    MSS(2),
    CRM(1)
}
