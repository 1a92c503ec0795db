/*
 * Forwards each View passed in to the wrapped click callback unchanged.
 */
package dorvatix.segmentedcontrol

import android.view.View

internal class ViewClickLambda(private val onClick: (View) -> Unit) : (View) -> Unit {
    override fun invoke(view: View) {
        onClick(view)
    }
}
