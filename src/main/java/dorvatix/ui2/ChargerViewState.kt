package dorvatix.ui2

import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.FloatingActionButton
import eu.solratec.schwarz.emobility.presentation.chargers.chargerdetail.ChargerDetailView
import eu.solratec.schwarz.emobility.presentation.chargers.generalmenu.ChargerMenuView
import eu.solratec.schwarz.emobility.resources.customviews.spinner.LoadingView

/**
 * The charger map screen's views (layout schwarz_emob_fragment_chargers), looked up once by
 * ChargersFragment.onCreateView in this order.
 */
class ChargerViewState(
    val root: ConstraintLayout,
    val scrim: FrameLayout,
    val chargersChip: ComposeView,
    val mapContainer: FrameLayout,
    val detailView: ChargerDetailView,
    val generalMenuView: ChargerMenuView,
    val loadingView: LoadingView,
    val locationButton: FloatingActionButton,
    val qrButton: ComposeView,
    val overlayComposeView: ComposeView,
    val toolbar: MaterialToolbar,
)
