@file:JvmName("InfoDialogKt")

package com.zalrelio.uicore.dialog

/**
 * Click on primary button
 * Will be added to the Fragment Result Bundle
 */
const val DIALOG_EXTRA_PRIMARY_BUTTON = "Primary Button Clicked"
/**
 * Request key used if [InfoDialog.requestKey] is not set
 */
const val DIALOG_DISMISSED_REQUEST_KEY = "Dialog Dismissed"
