package dorvatix.time

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

/** Underlined clickable span that passes the URL of [urlSpan] to [callback] */
internal class UrlClickSpan(
    private val callback: UrlClickListener,
    private val urlSpan: URLSpan
) : ClickableSpan() {

	override fun onClick(widget: View) {
		callback.onUrlClick(urlSpan.url)
	}

	/**
	 * The platform draws link styling first; underline is then forced on regardless.
	 */
	override fun updateDrawState(ds: TextPaint) {
		super.updateDrawState(ds)
		ds.isUnderlineText = true
	}
}
