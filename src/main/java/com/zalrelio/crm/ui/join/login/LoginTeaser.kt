/*
 * Login teaser card that binds its data through `LoginCardMapper` and hides itself when the data
 * says not to show.
 */
package com.zalrelio.crm.ui.join.login

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zalrelio.crm.R
import com.zalrelio.uicore.home.CardMapper
import com.zalrelio.uicore.home.TeaserCard
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class LoginTeaser @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0
) : TeaserCard<LoginTeaserData>(context, attrs, defStyle) {

  override val viewId: Int
    get() = R.id.login_teaser

  override var mapper: CardMapper<LoginTeaserData> = LoginCardMapper_.getInstance_(context)

  override fun bind(data: LoginTeaserData?) {
    super.bind(data)

    // Null data leaves visibility as it was. Otherwise `shouldShow` picks `VISIBLE` or `GONE`.
    data?.let { visibility = if (it.shouldShow) View.VISIBLE else View.GONE }
  }

}
