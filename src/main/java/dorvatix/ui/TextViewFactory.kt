/*
 * Creates a plain TextView for AndroidView to host.
 */
package dorvatix.ui

import android.content.Context
import android.widget.TextView

object TextViewFactory : (Context) -> TextView {
    override fun invoke(context: Context): TextView {
        return TextView(context)
    }
}
