/*
 * Shows a digital receipt notification by setting Compose NotificationMessage content on a view
 * passed in by the caller, and hides it by making that view gone. The view must be a ComposeView,
 * or the cast throws ClassCastException. Tapping the trailing icon hides the view and tells the
 * TalkBack helper that the message is no longer visible.
 */
package com.zalrelio.crm.ui.shoppinghistory

import android.view.View

import androidx.annotation.StringRes
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource

import com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptMessageManager
import com.zalrelio.common.facade.crm.shoppinghistory.DigitalReceiptMessageTalkBackHelper
import com.zalrelio.ui.R
import com.zalrelio.ui.compose.view.NotificationMessage
import com.zalrelio.ui.util.gone
import com.zalrelio.ui.util.visible

class ComposeDigitalReceiptMessageManagerImpl(
  private val digitalReceiptMessageTalkBackHelper: DigitalReceiptMessageTalkBackHelper
): DigitalReceiptMessageManager {

  override fun showDigitalReceiptMessage(messageView: View, @StringRes title: Int, @StringRes message: Int) {
    (messageView as ComposeView).apply {
      // Keeps the composition until the view tree's lifecycle is destroyed, so detaching the view
      // alone does not dispose it.
      setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
      setContent {
        NotificationMessage(
          leadingIcon = R.drawable.ic_save_paper,
          trailingIcon = R.drawable.ic_save_paper_exit,
          title = stringResource(id = title),
          text = stringResource(id = message),
          onTrailingClick = {
            hideDigitalReceiptMessage(messageView)
            digitalReceiptMessageTalkBackHelper.setMessageIsNotVisible()
          }
        )
      }
    }
    // Content is set before the view is shown, and a second call replaces the content of the same
    // view.
    messageView.visible()
  }

  override fun hideDigitalReceiptMessage(messageView: View) = messageView.gone()

}
