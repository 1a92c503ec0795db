/*
 * Wraps a tap callback as a function object, passing each View straight through.
 */
package dorvatix.segmentedcontrol

import android.view.View

internal class ViewTapLambda(private val onTap: (View) -> Unit) : (View) -> Unit {
    override fun invoke(view: View) {
        onTap(view)
    }
}
