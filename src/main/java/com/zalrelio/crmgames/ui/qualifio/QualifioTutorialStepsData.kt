/*
 * Holds one tutorial step; only the title and text are required.
 */
package com.zalrelio.crmgames.ui.qualifio

data class QualifioTutorialStepsData(
    val image: Int? = null,
    val title: String,
    val text: String,
    val gameInfo: String? = null
)
