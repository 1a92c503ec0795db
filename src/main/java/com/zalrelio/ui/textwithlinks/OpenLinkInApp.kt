package com.zalrelio.ui.textwithlinks

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.zalrelio.ui.R

// Opens the url in a Custom Tab styled with the app colors.
fun Context.openLinkInApp(url: String) {
  val customTabsIntent: CustomTabsIntent.Builder = CustomTabsIntent.Builder()
  val colorSchemeParams: CustomTabColorSchemeParams =
    CustomTabColorSchemeParams.Builder()
      .setToolbarColor(ContextCompat.getColor(this, R.color.kis_white))
      .build()

  customTabsIntent.setDefaultColorSchemeParams(colorSchemeParams)

  // The default params are replaced here, so the toolbar color has to be set again.
  CustomTabColorSchemeParams.Builder()
    .setToolbarColor(ContextCompat.getColor(this, R.color.kis_white))
    .setSecondaryToolbarColor(ContextCompat.getColor(this, R.color.kis_secondary_dark_grey))
    .build()
    .also { customTabsIntent.setDefaultColorSchemeParams(it) }
  // The url bar hides while the page scrolls down, and the page title is shown instead of only the
  // url.
  customTabsIntent.setUrlBarHidingEnabled(true)
  customTabsIntent.setShowTitle(true)
  BitmapFactory.decodeResource(resources, R.drawable.ic_arrow_back_black_24dp).also {
    customTabsIntent.setCloseButtonIcon(it)
  }
  // Uri.parse does not validate the string; a malformed url only fails when the tab loads it.
  customTabsIntent.build().launchUrl(this, Uri.parse(url))
}
