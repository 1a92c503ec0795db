/*
 * Shows the screen for a charging stop that needs unplugging. On construction it inflates its
 * layout and takes its text provider and image resolver from the e-mobility component. show()
 * wires three caller callbacks to its buttons, sets the image and texts, and picks the description
 * and manual unplug button from the assistance event. It is also a CoroutineScope on the main
 * dispatcher, whose Job is created on attach and cancelled on detach.
 */
package eu.solratec.schwarz.emobility.presentation.chargestatus.stoppederror

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import dagger.internal.Preconditions
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobImageKey
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import dorvatix.binding.StoppedErrorBinding
import dorvatix.charging.AssistanceEvent
import dorvatix.di.getEmobilityComponent
import dorvatix.resources.AssetResolver

internal class StoppedErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), CoroutineScope {

    lateinit var literals: SchwarzEmobLiteralsProvider

    lateinit var assetProvider: AssetResolver

    /**
     * Property initializers run in declaration order, so the layout is inflated and attached as
     * this view's children before init fills the dependencies.
     */
    private val binding =
        StoppedErrorBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * job is null until the first attach, so reading the context, or launching in this scope,
     * before then throws.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job!!

    private var job: CompletableJob? = null

    init {
        // Fill the dependencies from the e-mobility component
        val injector = context.getEmobilityComponent().view
        Preconditions.checkNotNull(this)
        val component = injector.component
        literals = component.literalsProvider
        assetProvider = component.surveyComponentFactory.get()
    }

    override fun onAttachedToWindow() {
        // A new Job is needed on each attach because the one cancelled at the previous detach
        // cannot run coroutines again.
        job = Job()
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The cancelled job stays assigned, so coroutines launched after detach and before the
        // next attach are cancelled at once.
        job?.cancel()
    }

    fun show(
        assistanceEvent: AssistanceEvent,
        continueCharging: () -> Unit,
        cancelCharging: () -> Unit,
        contactUs: () -> Unit
    ) {
        binding.apply {
            // Each call replaces the previous listeners, so repeated show calls never stack
            // callbacks.
            closeIcon.setOnClickListener { continueCharging() }
            positiveButton.setOnClickListener { cancelCharging() }
            stoppedErrorManualUnplugButton.setOnClickListener { contactUs() }

            image.setImageResource(assetProvider.getImage(SchwarzEmobImageKey.UNPLUG_MEDIUM))
            title.text = literals.get("emobility_unplug_title")
            positiveButton.text = literals.get("emobility_unplug_positivebutton")
            stoppedErrorManualUnplugButton.text = literals.get("emobility_unplug_manualbutton")

            // Closed shows the plain description with the manual unplug option. Any other
            // assistance state shows the error text and removes the manual unplug button from the
            // layout.
            if (assistanceEvent == AssistanceEvent.Closed) {
                description.text = literals.get("emobility_unplug_description")
                // VISIBLE is set explicitly because an earlier non-Closed call on the same view
                // may have left the button GONE.
                stoppedErrorManualUnplugButton.visibility = View.VISIBLE
            } else {
                description.text = literals.get("unplugemobility_unplug_descriptionerror")
                stoppedErrorManualUnplugButton.visibility = View.GONE
            }
        }
    }
}
