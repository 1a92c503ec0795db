/*
 * Attaches a labelled accessibility click to a view: node setup advertises the click and sets the
 * node text, and performAccessibilityAction runs the supplied lambda for clicks and defers all
 * other actions to the default delegate.
 */
package com.calbedex.android_sdk.ui.view

import android.os.Bundle
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class AccessibilityActionDelegate(
  private val contentDescription: String,
  private val action: () -> Unit,
) : AccessibilityDelegateCompat() {

  override fun onInitializeAccessibilityNodeInfo(
    host: View,
    info: AccessibilityNodeInfoCompat,
  ) {
    super.onInitializeAccessibilityNodeInfo(host, info)
    info.addAction(
      AccessibilityNodeInfoCompat.AccessibilityActionCompat(
        AccessibilityNodeInfoCompat.ACTION_CLICK,
        contentDescription,
      )
    )
    info.text = contentDescription
  }

  override fun performAccessibilityAction(
    host: View,
    action: Int,
    args: Bundle?,
  ): Boolean {
    return when (action) {
      AccessibilityNodeInfoCompat.ACTION_CLICK -> {
        // The this prefix selects the lambda property, because the Int parameter named action
        // shadows it.
        this.action()
        true
      }
      else -> super.performAccessibilityAction(host, action, args)
    }
  }
}
