package com.zalrelio.zalrelio.testsupport

import java.util.Calendar

/**
 * Waits until the clock is off an hour's first minute (and not in the last seconds before one): the settings'
 * `DateFormatter` keeps only the day of a time in that minute, so a sync date recorded there reads as midnight.
 */
fun offTheHour() {
    while (Calendar.getInstance().let { it[Calendar.MINUTE] == 0 || it[Calendar.MINUTE] == 59 && it[Calendar.SECOND] >= 50 }) {
        Thread.sleep(1_000)
    }
}
