/*
 * Builds the charging history screen binding from an already inflated view by looking up each
 * required child by id, and stops with a NullPointerException naming the resource as soon as one
 * is absent. Because the object itself is a function from View to binding, it can be handed over
 * directly as a binding factory, as the history fragment does.
 */
package dorvatix.chargehistory

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.resources.customviews.PlaceholderView
import eu.solratec.schwarz.emobility.resources.customviews.spinner.LoadingView
import dorvatix.ui2.SchwarzEmobFragmentChargingHistoryBinding

internal object ChargingHistoryBinder: (View) -> SchwarzEmobFragmentChargingHistoryBinding {

    override fun invoke(view: View): SchwarzEmobFragmentChargingHistoryBinding {
       // The root must be a ConstraintLayout; any other root type fails here with a
       // ClassCastException.
       val root=view as ConstraintLayout
        val id = R.id.chargingList
        val chargingList=ViewBindings.findChildViewById<RecyclerView>(view,id)?:throw missingView(view,id)
        val id2= R.id.emptyView
        val emptyView=ViewBindings.findChildViewById<PlaceholderView>(view,id2)?:throw missingView(view,id2)
        val id3= R.id.errorView
        val errorView=ViewBindings.findChildViewById<PlaceholderView>(view,id3)?:throw missingView(view,id3)
        val id4= R.id.loadingView
        val loadingView=ViewBindings.findChildViewById<LoadingView>(view,id4)?:throw missingView(view,id4)
        val id5= R.id.appBarLayout
        // The app bar is looked up only so that a layout without it fails here; the binding keeps
        // no reference to it.
        ViewBindings.findChildViewById<AppBarLayout>(view,id5)?:throw missingView(view,id5)
        val id6= R.id.toolbar
        val toolbar=ViewBindings.findChildViewById<MaterialToolbar>(view,id6)?:throw missingView(view,id6)
        return SchwarzEmobFragmentChargingHistoryBinding(
            root,
            chargingList,
            emptyView,
            errorView,
            loadingView,
            toolbar
        )
    }
     /**
      * The message uses the full resource name for the id; getResourceName throws
      * Resources.NotFoundException if the id itself is unknown.
      */
     private fun missingView(view:View,id:Int):NullPointerException= NullPointerException(
        "Missing required view with ID: " + view
        .resources
        .getResourceName(id))
}
