/*
 * A placeholder screen on a ConstraintLayout that shows an image, a title, a description, an
 * optional action button and an optional version line. Each public property delegates to a state
 * whose lambda writes the new value into the inflated binding, so assigning a property updates the
 * view. The show methods fill these properties from the injected asset and text providers by fixed
 * keys, then pass the caller's click action to the button.
 */
package eu.solratec.schwarz.emobility.resources.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobImageKey
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import dorvatix.binding.PlaceholderBinding
import dorvatix.common.ReactiveProperty
import dorvatix.di.emobilityComponent
import dorvatix.resources.AssetResolver

class PlaceholderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflated with this view as the parent. It is declared before the states because their
     * lambdas write into its child views.
     */
    private val binding : PlaceholderBinding = PlaceholderBinding.inflate(LayoutInflater.from(context), this)
    private val imageState = ReactiveProperty(0) { newValue ->
        binding.imageView.setImageResource(newValue)
    }
    private val titleState = ReactiveProperty("") { newValue ->
        binding.titleText.text =newValue
    }
    private val descriptionState = ReactiveProperty("") { newValue ->
        binding.descriptionText.text = newValue
    }
    private val buttonTextState = ReactiveProperty("") { newValue ->
        binding.button.text = newValue
        // An empty label hides the button. For example, "" gives GONE and "Retry" gives VISIBLE,
        // so clearing the text is how the button is removed.
        binding.button.visibility = if (newValue.isNotEmpty()) View.VISIBLE else View.GONE
    }
    private val emobilityVersionState = ReactiveProperty("") { newValue ->
        binding.emobilityVersionText.text = newValue
        binding.emobilityVersionText.visibility = if (newValue.isNotEmpty()) View.VISIBLE else View.GONE
    }

    var image by imageState
    var title by titleState
    var description by descriptionState
    var buttonText by buttonTextState
    var emobilityVersion by emobilityVersionState

    lateinit var assetProvider: AssetResolver
    lateinit var literalsProvider: SchwarzEmobLiteralsProvider

    init {
        // Both providers are set during construction, so the show methods can use them once the
        // view exists.
        context.emobilityComponent.app.component.let { assetProvider = it.surveyComponentFactory.get(); literalsProvider = it.literalsProvider }
    }

    fun showNoConnectionError(onClick: (View) -> Unit) {
        image = assetProvider.getImage(SchwarzEmobImageKey.CONNECTION_ERROR)
        title = literalsProvider.get("emobility_noconnectionerrorplaceholder_title")
        description = literalsProvider.get("emobility_noconnectionerrorplaceholder_text")
        buttonText = literalsProvider.get("emobility_noconnectionerrorplaceholder_positivebutton")
        setOnButtonClick(onClick)
    }

    fun showTechnicalError(onClick: (View) -> Unit, sdkVersion: String) {
        image = assetProvider.getImage(SchwarzEmobImageKey.GENERAL_ERROR2)
        title = literalsProvider.get("emobility_technicalerrorplaceholder_title")
        description = literalsProvider.get("emobility_technicalerrorplaceholder_text")
        // The SDK version is passed to the text provider as an argument for the version literal.
        emobilityVersion = literalsProvider.get("emobility_technicalerrorplaceholder_versiontext", sdkVersion)
        buttonText = literalsProvider.get("emobility_technicalerrorplaceholder_postivebutton")
        setOnButtonClick(onClick)
    }

    /**
     * An image with its title and description; without a button the button text is cleared, which
     * hides the button.
     */
    fun showImagePlaceholder(imageRes: Int, titleText: String, descriptionText: String, showButton: Boolean) {
        image = imageRes
        title = titleText
        description = descriptionText
        // When showButton is true, the button text is left unchanged, so an earlier label and
        // click action stay.
        if (!showButton) buttonText = ""
    }

    fun setOnButtonClick(onClick: (View) -> Unit) {
        // A new listener replaces the old one, so calling this again swaps the action instead of
        // adding a second one.
        binding.button.setOnClickListener { handleButtonClick(onClick, it) }
    }

    private fun handleButtonClick(onClick: (View) -> Unit, view: View)  = onClick(view)
}
