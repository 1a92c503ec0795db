/*
 * Inflates a layout resource through the Context's LayoutInflater and never attaches it; a given
 * parent only supplies layout parameters.
 */
package com.zalrelio.uicore.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun Context.inflate(res: Int, parent: ViewGroup? = null): View =
    LayoutInflater.from(this).inflate(res, parent, false)
