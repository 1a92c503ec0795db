/*
 * Lists four selection statuses: UPGRADE, DOWNGRADE, REACTIVATION and SAME.
 */
package com.zalrelio.contentpartnership.ui.abo.views

enum class AboSelectionStatus { UPGRADE, DOWNGRADE, REACTIVATION, SAME }
