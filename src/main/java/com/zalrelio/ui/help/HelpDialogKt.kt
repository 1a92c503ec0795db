/*
 * Fixes the JVM class name that holds this file's single top-level constant.
 */
@file:JvmName("HelpDialogKt")

package com.zalrelio.ui.help

/**
 * Inlined at compile time wherever referenced.
 */
const val HELP_DIALOG_DISMISSED_REQUEST_KEY = "Help Dialog Dismissed"
