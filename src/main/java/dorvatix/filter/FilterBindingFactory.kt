/*
 * Builds a FilterBinding from the inflated filter layout by looking up each required child view by
 * ID in a fixed order. The first missing ID stops the build with a NullPointerException that names
 * that resource. The app bar and card are checked for presence but not kept. The two buttons, the
 * ComposeView and the toolbar are passed to FilterBinding together with the root.
 */
package dorvatix.filter

import android.view.View
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import android.widget.Button

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar

import eu.solratec.schwarz.emobility.R
import dorvatix.binding.FilterBinding

internal object FilterBindingFactory: (View) -> FilterBinding {
    override fun invoke(view: View): FilterBinding {
        // `id` is reassigned before each lookup so the error names the exact view that was absent.
        var id = R.id.f
        ViewBindings.findChildViewById<AppBarLayout>(view, id)  ?: return bindingError(
            view,
            id
        )
        id = R.id.g
        val positiveButton = ViewBindings.findChildViewById<Button>(view, id) ?: return bindingError(
            view,
            id
        )
        id = R.id.u
        ViewBindings.findChildViewById<CardView>(view, id) ?: return bindingError(
            view,
            id
        )
        id = R.id.U0
        val clearButton = ViewBindings.findChildViewById<Button>(view, id) ?: return bindingError(
            view,
            id
        )
        id = R.id.Z0
        val composeView = ViewBindings.findChildViewById<ComposeView>(view, id) ?: return bindingError(
            view,
            id
        )
        id = R.id.z4
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, id) ?: return bindingError(
            view,
            id
        )
        // The root is cast to ConstraintLayout, so a different root type throws ClassCastException
        // instead of the missing-view error.
        return FilterBinding(
            view as ConstraintLayout,
            positiveButton,
            clearButton,
            composeView,
            toolbar,
        )
    }

    /**
     * Returns Nothing, which lets each elvis branch above end the function while the looked-up
     * values stay non-null.
     */
    private fun bindingError(view: View, id: Int): Nothing {
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
