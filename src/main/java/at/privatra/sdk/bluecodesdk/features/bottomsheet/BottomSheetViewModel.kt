/*
 * Exposes the current bottom sheet model from the repository and derives pixel sizes from its
 * height percentage. Back and close presses become events on two shared flows that the view
 * collects. Dismissal and popping are passed through to the repository.
 */
package at.privatra.sdk.bluecodesdk.features.bottomsheet

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import at.privatra.sdk.bluecodesdk.business.bottomsheet.BottomSheetRepository
import at.privatra.sdk.bluecodesdk.business.models.BottomSheetModel
import at.privatra.sdk.bluecodesdk.features.webview.common.WebNavigable
import at.privatra.sdk.bluecodesdk.presentation.extensions.dpToPx
import at.privatra.sdk.bluecodesdk.presentation.extensions.getDisplayHeight
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class BottomSheetViewModel(
    private val context: Application,
    private val bottomSheetRepository: BottomSheetRepository,
) : ViewModel() {
    val navigateBack = MutableSharedFlow<Unit>()
    val dismiss = MutableSharedFlow<Unit>()

    val model: BottomSheetModel?
        get() = bottomSheetRepository.getModel()

    /**
     * Subtracts 45 dp from the full height and clamps at zero, so a zero or small height never
     * yields a negative content size.
     */
    val contentHeight: Int
        get() = (height - context.dpToPx(45)).coerceAtLeast(0)

    val height: Int
        get() {
            val model = model ?: return 0
            // A missing model or a non-positive percentage both give a height of zero.
            if (model.heightInPercent <= 0) {
                return 0
            }

            val displayHeight = context.getDisplayHeight()
            // Example: 50 percent of a 2000 px display gives 50 * 2000 / 100f = 1000 px, truncated
            // toward zero by toInt.
            return (model.heightInPercent * displayHeight / 100f).toInt()
        }

    // Web content gets the first chance to handle back navigation.
    fun onBackPressed(content: Fragment?) {
        // A null content does nothing, and web content that handled the press also stops here, so
        // navigateBack is emitted only when neither case applies.
        if (content == null || (content is WebNavigable && content.navigateBack())) {
            return
        }

        viewModelScope.launch { navigateBack.emit(Unit) }
    }

    fun onClosePressed() {
        viewModelScope.launch {
            // The repository is notified before the dismiss event is emitted, so its will-dismiss
            // step runs first.
            bottomSheetRepository.onWillDismiss()
            dismiss.emit(Unit)
        }
    }

    fun onDismissed() {
        bottomSheetRepository.clearBottomSheets()
    }

    fun popBackStack() {
        bottomSheetRepository.popBottomSheet()
    }
}
