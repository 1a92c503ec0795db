/*
 * Spin result that awards a number of points; two results are equal when their amounts match.
 */
package com.zalrelio.crmgames.ui.wof.gameplay

data class PointsPrize(val points: Int) : SpinResult()
