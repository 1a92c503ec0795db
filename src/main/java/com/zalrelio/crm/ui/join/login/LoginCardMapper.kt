/*
 * Turns `LoginTeaserData` into the display values of a `CardMapper`. Title, subtitle and label
 * come from fixed string resources, and the loyalty, logo, badge and size values are fixed. Only
 * the two image values come from the data's drawable. Each lambda writes one backing value, most
 * of them ignore their argument, and the two image lambdas leave their value unchanged when the
 * data is null.
 */
package com.zalrelio.crm.ui.join.login

import android.content.Context
import com.zalrelio.crm.R
import com.zalrelio.uicore.home.CardMapper
import com.zalrelio.uicore.util.ImageLoader
import org.androidannotations.annotations.Bean
import org.androidannotations.annotations.EBean
import org.androidannotations.annotations.RootContext

@EBean
open class LoginCardMapper : CardMapper<LoginTeaserData>() {

  @RootContext
  override lateinit var context: Context

  @Bean
  override lateinit var imageLoader: ImageLoader

  override val mapTitle: (data: LoginTeaserData?) -> Unit = {
    _title.value = context.getString(R.string.login_teaser_title_text)
  }

  override val mapSubtitle: (data: LoginTeaserData?) -> Unit = {
    _subtitle.value = context.getString(R.string.login_teaser_subtitle_text)
  }

  override val mapImage: (data: LoginTeaserData?) -> Unit = {
    if (it != null) {
      // Builds a new background view on each call, and the drawable decides between card and
      // fallback display. With data whose drawable is null, the fallback is shown.
      _image.value = LoginCardBackgroundView(context).apply { bind(it.kCardBackground) }
    }
  }

  override val mapIsLoyalty: (data: LoginTeaserData?) -> Unit = {
    _isLoyalty.value = true
  }

  override val mapBadgeText: (data: LoginTeaserData?) -> Unit = {
    _badgeText.value = null
  }

  override val mapLabelText: (data: LoginTeaserData?) -> Unit = {
    _labelText.value = context.getString(R.string.login_teaser_label_text)
  }

  override val mapKcardImage: (data: LoginTeaserData?) -> Unit = {
    if (it != null) {
      // This drawable can still be null even when the data is not.
      _kCardImage.value = it.kCardBackground
    }
  }

  override val mapKLoyaltyLogo: (data: LoginTeaserData?) -> Unit = {
    _showKLoyaltyLogo.value = true
  }

  override val mapIsLargeTeaser: (data: LoginTeaserData?) -> Unit = {
    _isLargeTeaser.value = false
  }
}
