/*
 * Turns coupon condition counts and amounts into progress fractions and completed totals. The
 * completed helpers derive the numerators that the progress functions divide by their totals.
 */
package com.zalrelio.xtra.presentation.ui.coupon.helper

/**
 * Helper-Klasse für Progress-Berechnungen
 */
object CouponProgressCalculator {
    /**
     * Berechnet Progress für Einkaufszusammenfassung
     */
    fun calculatePurchasesProgress(totalPurchases: Int, completedPurchases: Int): Float {
        // A zero total gives 0 rather than dividing by zero. The result is not clamped: 3 of 4
        // gives 0.75, and 5 of 4 gives 1.25.
        return if (totalPurchases > 0) completedPurchases.toFloat() / totalPurchases else 0f
    }

    /**
     * Berechnet Progress für Mindesteinkaufswert
     */
    fun calculateRevenueProgress(minimumRevenue: Double, completedRevenue: Double): Float {
        // Clamped to 0..1. For example, 30 of 50 gives 0.6, and a negative completed value gives
        // 0.
        return if (minimumRevenue > 0.0) {
            (completedRevenue / minimumRevenue).toFloat().coerceIn(0f, 1f)
        } else 0f
    }

    /**
     * Berechnet bisherige Einkäufe
     */
    fun calculateCompletedPurchases(totalPurchases: Int, remainingPurchases: Int) =
        totalPurchases - remainingPurchases

    /**
     * Berechnet bisherigen Umsatz
     */
    fun calculateCompletedRevenue(minimumRevenue: Double, openRevenue: Double) =
        minimumRevenue - openRevenue
}
