/*
 * Builds a ScrollableDetailBinding for the charging summary layout by looking up every required
 * view under the given root, one id at a time and in a fixed order. The first lookup that returns
 * null stops the work with a NullPointerException that names the missing id's resource, so no
 * later view is searched. Two subtrees are searched relative to their own parent. The connector
 * card and the wallet status card are found first, their children are then looked up inside them,
 * and each group is wrapped in its own small binding. The header view is handed to
 * SchwarzEmobViewPaymentStatusBinding.bind. Because the object is a (View) ->
 * ScrollableDetailBinding function, it can be passed wherever such a binding factory is expected.
 */
package dorvatix.chargesummary

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.presentation.views.ConnectorInfoView
import eu.solratec.schwarz.emobility.resources.customviews.PlaceholderView
import eu.solratec.schwarz.emobility.resources.customviews.spinner.LoadingView
import eu.solratec.schwarz.emobility.databinding.SchwarzEmobViewPaymentStatusBinding
import dorvatix.binding.ConnectorInfoCardBinding
import dorvatix.binding.PriceBinding
import dorvatix.binding.ScrollableDetailBinding

/**
 * Binds the charging summary layout, failing on the first required view that is missing.
 */
internal object ChargingSummaryBinder :
    (View) -> ScrollableDetailBinding {
    /**
     * The root must be a CoordinatorLayout. It is cast only after the first block of lookups, so a
     * root of another type fails there with ClassCastException, once the views before it have been
     * found.
     */
    override fun invoke(view: View): ScrollableDetailBinding {
        // Holds the id of the lookup in progress, so each failure message resolves the name of
        // exactly the id that was missing. Every step reassigns it before searching.
        var id: Int
        id = R.id.a
        // ViewBindings.findChildViewById searches the descendants of the view passed in, not that
        // view itself, and returns null when nothing matches. The elvis operator turns that null
        // into the exception.
        val btnActionCheckedChanged = ViewBindings.findChildViewById<Button>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.f
        val appBarLayout = ViewBindings.findChildViewById<AppBarLayout>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.s0
        val collapsingHeader = ViewBindings.findChildViewById<View>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        // The found header view becomes the root of a nested binding, so that layout's own
        // children are resolved inside it rather than across the whole screen.
        val cardGroupBinding = SchwarzEmobViewPaymentStatusBinding.bind(collapsingHeader)
        id = R.id.t0
        // The result is discarded, so this lookup only checks that the view exists. A layout
        // without it still fails here even though nothing keeps a reference. The same holds for
        // every other unassigned lookup below.
        ViewBindings.findChildViewById<LinearLayout>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.u0
        val ivPriceWall = ViewBindings.findChildViewById<ImageView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.v0
        val summaryCard = ViewBindings.findChildViewById<MaterialCardView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.w0
        val iconImage = ViewBindings.findChildViewById<ImageView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.x0
        val infoText = ViewBindings.findChildViewById<AppCompatTextView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.y0
        ViewBindings.findChildViewById<View>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        // This is an unchecked cast of the root. The same instance later fills two parameters of
        // ScrollableDetailBinding.
        val scrollableRoot = view as CoordinatorLayout
        id = R.id.T0
        val heroImage = ViewBindings.findChildViewById<ImageView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.Y0
        val collapsingToolbar = ViewBindings.findChildViewById<CollapsingToolbarLayout>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.a1
        // Looked up as a plain View because it serves as the parent for the next search. It is
        // cast to MaterialCardView only when the connector binding is built.
        val connectorInfopline = ViewBindings.findChildViewById<View>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.b1
        // Searched inside the card, not the root, so a view with the same id elsewhere on the
        // screen does not match. For the same reason the message resolves the id name through the
        // card's resources.
        val connectorInfo = ViewBindings.findChildViewById<ConnectorInfoView>(connectorInfopline, id)
            ?: throw NullPointerException("Missing required view with ID: ${connectorInfopline.resources.getResourceName(id)}")
        // If the view with this id is not a MaterialCardView, the cast throws ClassCastException
        // here instead of the missing-view exception.
        val cardConnectorInfoBinder = ConnectorInfoCardBinding(connectorInfopline as MaterialCardView, connectorInfo)
        id = R.id.p1
        val paymentStatusText = ViewBindings.findChildViewById<TextView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.t1
        ViewBindings.findChildViewById<Guideline>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.u1
        val labelText = ViewBindings.findChildViewById<TextView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.v1
        val descriptionText = ViewBindings.findChildViewById<TextView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.w1
        val placeholderView = ViewBindings.findChildViewById<PlaceholderView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.B1
        val backButton = ViewBindings.findChildViewById<Button>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.L1
        val keepLoadingLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.M1
        val keepLoadingPlaceholderView = ViewBindings.findChildViewById<PlaceholderView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.f2
        val logoImage = ViewBindings.findChildViewById<ImageView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.g2
        val startDateText = ViewBindings.findChildViewById<ConstraintLayout>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.h2
        val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.i2
        val statusText = ViewBindings.findChildViewById<TextView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.k2
        val loadingView = ViewBindings.findChildViewById<LoadingView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.n2
        val toolbar = ViewBindings.findChildViewById<MaterialToolbar>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.k3
        // Parent of the four lookups that follow, all of which are searched only within this view.
        val walletStatus = ViewBindings.findChildViewById<View>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.F
        val walletStatusTitleText = ViewBindings.findChildViewById<AppCompatTextView>(walletStatus, id)
            ?: throw NullPointerException("Missing required view with ID: ${walletStatus.resources.getResourceName(id)}")
        id = R.id.G
        // This view must exist but is not passed on. PriceBinding below receives only the card and
        // the three texts.
        ViewBindings.findChildViewById<AppCompatImageView>(walletStatus, id)
            ?: throw NullPointerException("Missing required view with ID: ${walletStatus.resources.getResourceName(id)}")
        id = R.id.H
        val walletStatusDescriptionText = ViewBindings.findChildViewById<AppCompatTextView>(walletStatus, id)
            ?: throw NullPointerException("Missing required view with ID: ${walletStatus.resources.getResourceName(id)}")
        id = R.id.I
        val walletStatusCaptionText = ViewBindings.findChildViewById<AppCompatTextView>(walletStatus, id)
            ?: throw NullPointerException("Missing required view with ID: ${walletStatus.resources.getResourceName(id)}")

        // As with the connector card, the wallet view must be a MaterialCardView or the cast
        // throws.
        val walletStatusBinder =   PriceBinding(walletStatus as MaterialCardView,
                walletStatusTitleText,
                walletStatusDescriptionText,
                walletStatusCaptionText
            )

        // From here on, lookups are again made relative to the root.
        id = R.id.J3
        val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

        id = R.id.b4
        val subtitleText = ViewBindings.findChildViewById<TextView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

        id = R.id.c4
        val valueText = ViewBindings.findChildViewById<TextView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.d4
        ViewBindings.findChildViewById<Guideline>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.o4
        val noteText = ViewBindings.findChildViewById<TextView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        id = R.id.q4
        val totalText = ViewBindings.findChildViewById<TextView>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")

        // The arguments are positional and must follow the constructor's parameter order exactly.
        // The root fills both the first and the ninth slot, and totalText is passed before
        // noteText even though it was looked up after it.
        return ScrollableDetailBinding(scrollableRoot,
            btnActionCheckedChanged,
            appBarLayout,
            cardGroupBinding,
            ivPriceWall,
            summaryCard,
            iconImage,
            infoText,
            scrollableRoot,
            heroImage,
            collapsingToolbar,
            cardConnectorInfoBinder,
            paymentStatusText,
            labelText,
            descriptionText,
            placeholderView,
            backButton,
            keepLoadingLayout,
            keepLoadingPlaceholderView,
            logoImage,
            startDateText,
            progressBar,
            statusText,
            loadingView,
            toolbar,
            walletStatusBinder,
            scrollView,
            subtitleText,
            valueText,
            totalText,
            noteText)
    }
}
