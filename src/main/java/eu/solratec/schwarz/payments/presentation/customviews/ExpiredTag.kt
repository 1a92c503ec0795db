/*
 * A tag that shows a single line of text on a coloured background. Each property assignment goes
 * straight into the inflated binding.
 */
package eu.solratec.schwarz.payments.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import eu.solratec.schwarz.payments.databinding.CardTextBinding
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.ReactChanges
import kotlin.properties.Delegates

internal class ExpiredTag @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = CardTextBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * The text view is updated on each assignment. The initial empty string is not pushed to it.
     */
    var title: CharSequence by Delegates.observable("") { _, _, newValue ->
        binding.text.text = newValue
    }

    /**
     * The value is resolved through ContextCompat.getColor, so it must be a colour resource id,
     * not a colour int. The colour becomes the text's background, not its text colour.
     */
    var titleColor: Int by ReactChanges(0) {
        binding.text.setBackgroundColor(
            ContextCompat.getColor(
                context, it
            )
        )
    }
}
