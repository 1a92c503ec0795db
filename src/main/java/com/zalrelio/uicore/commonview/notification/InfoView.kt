/*
 * Notification panel showing an optional title, an HTML-rendered message, an optional close icon
 * and an optional link with an arrow. bind fills the views and stores the callback. init runs once
 * the views are ready: it makes the close icon hide the whole panel and then notify the callback
 * stored by the latest bind. bind never resets the panel's own visibility, so a closed panel stays
 * hidden until the caller shows it.
 */
package com.zalrelio.uicore.commonview.notification

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import com.zalrelio.ui.util.visible
import com.zalrelio.uicore.R
import com.zalrelio.uicore.databinding.NotificationInfoViewBinding
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup

@EViewGroup
open class InfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {
        private var infoViewCallback: InfoViewCallback? = null

        /**
         * Inflated on first access and attached to this view, so bind and init share the same
         * views.
         */
        private val binding by lazy {
            NotificationInfoViewBinding.inflate(LayoutInflater.from(context), this, true)
        }

        open fun bind(
            message: String? = null,
            title: String,
            showCloseIcon: Boolean = false,
            callbackView: InfoViewCallback? = null,
            @StringRes linkText: Int? = null,
            linkClicked: (() -> Unit)? = null,
            messageFont: Typeface? = null
        ): Unit = with(binding) {
            // An empty title leaves the old text in place but hides the title view.
            title.takeIf { it.isNotEmpty() }?.let { txtMessageTitle.setText(it) }
            txtMessageTitle.visibility = if (title.isEmpty()) View.GONE else View.VISIBLE

            // A null message keeps whatever text the view already shows.
            message?.let { txtMessage.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY) }
            // An explicit font wins; otherwise Roboto Regular is applied only when a title is
            // shown, and with no title and no font the previous typeface stays.
            if (messageFont != null) {
                txtMessage.typeface = messageFont
            } else if (title.isNotEmpty()) {
                txtMessage.typeface = ResourcesCompat.getFont(txtMessage.context, R.font.roboto_regular)
            }
            infoViewCallback = callbackView

            icClose.visibility = if (showCloseIcon) View.VISIBLE else View.GONE

            // The link and arrow are only made visible here, so a later bind with a null linkText
            // leaves them as they were.
            linkText?.let {
                linkArrow.visible()
                this.linkText.visible()
                this.linkText.run {
                    setText(it)
                    setOnClickListener { linkClicked?.invoke() }
                }
            }
        }

        @AfterViews
        protected open fun init() {
            binding.icClose.setOnClickListener {
                // The panel is hidden before the callback runs, so the callback sees it already
                // gone.
                visibility = View.GONE
                infoViewCallback?.onCloseAction()
            }
            // Elevation with a bounds outline casts the shadow along the rectangular view bounds.
            elevation = 12f
            outlineProvider = ViewOutlineProvider.BOUNDS
        }
    }
