/*
 * Names the two outcomes, won or lost, that a finished Qualifio game reports.
 */
package com.zalrelio.crmgames.ui.qualifio

enum class QualifioGameOverResultState { Won, Lost }
