/*
 * Shows an empty-state panel whose title, description and button label all come from a
 * MenuStates.EmptyState. Its button runs the caller's scan callback.
 */
package eu.solratec.schwarz.emobility.presentation.chargers.generalmenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import eu.solratec.schwarz.emobility.databinding.MenuEmptyViewBinding

class MenuEmptyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: MenuEmptyViewBinding =
        MenuEmptyViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun bind(emptyState: MenuStates.EmptyState, onScanQrCode: () -> Unit) {
        binding.emptyTitle.text = emptyState.title
        binding.emptyDescription.text = emptyState.description
        binding.scanQrCodeButton.text = emptyState.buttonText

        binding.scanQrCodeButton.setOnClickListener {
            onScanQrCode()
        }
        // bind also makes the panel visible, and nothing in this class hides it again.
        binding.emptyView.visibility = View.VISIBLE
    }

}
