/*
 * Styles a TextView and gives it the spannable text. LinkMovementMethod is needed so that
 * clickable spans in the text react to taps.
 */
package dorvatix.ui

import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView
import eu.solratec.schwarz.emobility.StyleIds

class LinkTextSetter(private val text: SpannableString) : (TextView) -> Unit {
    override fun invoke(view: TextView) {
        view.setTextAppearance(StyleIds.StyleTertiary)
        view.movementMethod = LinkMovementMethod.getInstance()
        view.text = text
    }
}
