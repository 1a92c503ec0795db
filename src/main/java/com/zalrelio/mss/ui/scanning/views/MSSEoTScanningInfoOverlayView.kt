/*
 * Inflates an overlay layout into this FrameLayout and turns its helper text into a sentence
 * ending in an underlined, tappable link. Tapping the link builds an info dialog from string and
 * drawable resources and shows it through the fragment manager that ViewManager_ provides for the
 * context.
 */
package com.zalrelio.mss.ui.scanning.views

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zalrelio.mss.R
import com.zalrelio.mss.databinding.MssEotScanningInfoOverlayLayoutBinding
import com.zalrelio.ui.dialog.InfoDialog
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.navigation.ViewManager_

class MSSEoTScanningInfoOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    
    /**
     * Inflated with attachToRoot true, so the layout becomes a child of this view; it is declared
     * above init because initializers run in order and setUpTextLink reads it.
     */
    private var viewBinding: MssEotScanningInfoOverlayLayoutBinding? = MssEotScanningInfoOverlayLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setUpTextLink(context)
    }

    private fun setUpTextLink(context: Context) {
        val spannableString = SpannableStringBuilder(context.getString(R.string.mss_eot_scanning_helper_text))
        val clickableSpan = object : ClickableSpan() {
            // The ViewManager_ instance is looked up at tap time, using the constructor's context.
            override fun onClick(widget: View) = showInfoDialog(context, ViewManager_.getInstance_(context))
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = true
            }
        }
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the link span from growing over text later inserted at
        // either end.
        spannableString.append(" ").append(context.getString(R.string.mss_eot_scanning_helper_text_link), clickableSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        viewBinding?.textInfo?.apply {
            text = spannableString
            // Without LinkMovementMethod the ClickableSpan gets no taps; the transparent highlight
            // hides the press tint.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
        }
    }

    fun showInfoDialog(context: Context, viewManager: ViewManager) {
        val title = context.getString(R.string.mss_eot_scanning_info_pop_up_title)
        val infoDialog = InfoDialog.createDialog(
            title,
            context.getString(R.string.mss_eot_scanning_info_pop_up_message),
            context.getString(R.string.ok),
            R.drawable.ic_mss_qr_code_red
        )
        // With no fragment manager available, the tap does nothing.
        viewManager.contextDependentFragmentManager?.let {
            infoDialog.show(it, infoDialog.tag)
        }
    }
}
