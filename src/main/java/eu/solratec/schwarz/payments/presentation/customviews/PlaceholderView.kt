/*
 * Shows a placeholder with an image, title, description and an optional button, used for a
 * no-connection error, a technical error or custom content. Each shown value is a property
 * delegated to ReactChanges, whose lambda writes the new value into the matching bound view. The
 * show methods therefore only assign properties and install a click handler. Every show method
 * returns the same view so calls can be chained.
 */
package eu.solratec.schwarz.payments.presentation.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import eu.solratec.schwarz.payments.R
import eu.solratec.schwarz.payments.databinding.PaymentsSdkPlaceholderLayoutBinding
import eu.solratec.schwarz.payments.presentation.utils.viewextensions.ReactChanges

/**
 * Payments Sdk placeholder view to be embedded in any native Android user
 * interface When configuring it please populate all properties [image], [title],
 * [description], and [buttonText]
 */
class PlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = PaymentsSdkPlaceholderLayoutBinding.inflate(
        LayoutInflater.from(context),
        this,
    )

    /**
     * Starts at 0 for the image; the text properties below start as empty strings.
     */
    var image by ReactChanges(0) { newImageId: Int ->
        binding.placeholderImageview.setImageResource(newImageId)
    }

    var title by ReactChanges("") { newTitle: String ->
        binding.placeholderTitleTextview.setText(newTitle)
    }

    var description by ReactChanges("") { newDescription: String ->
        binding.placeholderDescriptionTextview.setText(newDescription)
    }

    var buttonText by ReactChanges("") { buttonText: String ->
        binding.placeholderButton.run {
            text = buttonText
            // An empty label hides the button, so setting buttonText to "" removes it and any
            // non-empty text shows it again.
            isVisible = buttonText.isNotEmpty()
        }
    }

    fun showNoConnectionError(
        literalsProvider: (literalKey: String) -> Any,
        onClick: (view: View) -> Unit,
    ): PlaceholderView = this.also {
        image = R.drawable.payments_sdk_ic_no_connection

        // The provider returns Any, so the cast throws ClassCastException if a key yields
        // something other than a String.
        title = literalsProvider.invoke("schwarzpay_noconnectionerrorplaceholder_title") as String
        description = literalsProvider.invoke("schwarzpay_noconnectionerrorplaceholder_text") as String
        buttonText = literalsProvider.invoke("schwarzpay_noconnectionerrorplaceholder_positivebutton") as String

        setOnButtonClick { view: View -> onClick(view) }
    }

    fun showTechnicalError(
        literalsProvider: (literalKey: String) -> Any,
        onClick: (view: View) -> Unit,
    ): PlaceholderView = this.also {
        image = R.drawable.payments_sdk_ic_technical_error

        title = literalsProvider.invoke("schwarzpay_technicalerrorplaceholder_title") as String
        description = literalsProvider.invoke("schwarzpay_technicalerrorplaceholder_text") as String
        buttonText = literalsProvider.invoke("schwarzpay_technicalerrorplaceholder_postivebutton") as String

        setOnButtonClick { view: View -> onClick(view) }
    }

    fun showPlaceholder(
        title: String,
        description: String,
        buttonText: String,
        onClick: (view: View) -> Unit,
    ): PlaceholderView = this.also {
        image = R.drawable.payments_sdk_ic_placeholder

        // The this. prefix is required because the parameters shadow the properties of the same
        // names; without it the delegates would not run and the views would not update.
        this.title = title
        this.description = description
        this.buttonText = buttonText

        setOnButtonClick { view: View -> onClick(view) }
    }

    fun setOnButtonClick(onClick: (View) -> Unit) {
        // Replaces any listener set by an earlier show call, since a view holds only one click
        // listener.
        binding.placeholderButton.setOnClickListener {
            onClick(it)
        }
    }
}
