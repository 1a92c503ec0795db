package eu.solratec.schwarz.payments.presentation.customviews

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar
import androidx.annotation.StyleRes

/**
 * The blocking progress dialog of the SDK's screens: an indeterminate spinner in the given style,
 * shown while a request runs and dismissed when it ends.
 */
internal class CustomProgressDialog(context: Context, @StyleRes themeResId: Int) : Dialog(context, themeResId) {
    init {
        setContentView(ProgressBar(context).apply { isIndeterminate = true })
    }
}
