/*
 * Spin outcome awarding points; the count also selects the plural title.
 */
package com.zalrelio.crmgames.ui.gameplay

data class PointsPrize(val points: Int) : SpinResult()
