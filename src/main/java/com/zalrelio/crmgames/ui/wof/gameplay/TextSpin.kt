/*
 * Holds the spin button's enabled flag and three text lines, all nullable.
 */
package com.zalrelio.crmgames.ui.wof.gameplay

data class TextSpin(
    val isSpinBtnEnabled: Boolean?,
    val firstText: String?,
    val secondText: String?,
    val thirdText: String?
)
