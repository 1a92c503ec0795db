/*
 * Hosts the assistance screen and wires it to an AssistanceViewModel. onAttach builds the view
 * model from the emobility component and passes it this fragment's lifecycleScope. onCreateView
 * then inflates the binding, sends Event.Failed.INSTANCE, starts collecting the view model's state
 * into a ViewRenderer, and attaches the click handlers. Cancel and system back both send
 * Event.Stopped, and the call button sends Event.Started. The binding exists only between
 * onCreateView and onDestroyView, and every access to it uses !!, so any view work must stay
 * inside that window.
 */
package dorvatix.assistance

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import eu.solratec.schwarz.emobility.FragmentNavigator
import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import kotlinx.coroutines.launch
import dorvatix.binding.AssistanceBinding
import dorvatix.di.getEmobilityComponent
import dorvatix.marker.DefaultMarker
import dorvatix.tracking.NullSafeTrackEventUseCase

/**
 * Assistance screen that shows the assistance steps and a call button.
 */
internal class AssistanceFragment : Fragment(R.layout.e) {

    /**
     * Declared as EventSink2, but every use casts it to AssistanceViewModel, which works only
     * because onAttach assigns that class.
     */
    lateinit var presenter: EventSink2

    var binding: AssistanceBinding? = null
    private var literalsProvider:SchwarzEmobLiteralsProvider?=null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = requireContext().getEmobilityComponent().handler.component
        presenter = AssistanceViewModel(
            AnalyticsTracker(NullSafeTrackEventUseCase(component.trackEventUseCase)),
            FragmentNavigator(this),
            component.literalsProvider,
            component.createSiteInfoUseCase(),
            DefaultMarker(),
            lifecycleScope
        )
        literalsProvider = component.literalsProvider
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached to the container, because the fragment manager adds the
        // returned root itself.
        binding = AssistanceBinding.inflate(layoutInflater, container, false)
        (presenter as AssistanceViewModel).handleAction(Event.Failed.INSTANCE)
        // Collection runs in the view's lifecycleScope, so it stops at onDestroyView and starts
        // again with the next onCreateView.
        viewLifecycleOwner.lifecycleScope.launch {
            (presenter as AssistanceViewModel).state.collect(ViewRenderer(this@AssistanceFragment))
        }
        // Both setup calls read binding!!, so they must run after the binding is assigned above.
        setupSecondaryClick()
        setupListeners()
        return binding!!.root
    }

    private fun setupListeners() {
        binding!!.cancelButton.setOnClickListener { onPrimaryClick(it) }
        // The callback is scoped to viewLifecycleOwner, so it is removed with the view and a
        // recreated view does not register a second one.
        requireActivity()
            .onBackPressedDispatcher
            .addCallback(viewLifecycleOwner) {
                (presenter as AssistanceViewModel).handleAction(Event.Stopped.INSTANCE)
            }
    }

    private fun setupSecondaryClick() {
        binding!!.callButton.setOnClickListener { onSecondaryClick(it) }
    }

    private fun onPrimaryClick(view: View) {
        (presenter as AssistanceViewModel).handleAction(Event.Stopped.INSTANCE)
    }

    private fun onSecondaryClick(view: View) {
        (presenter as AssistanceViewModel).handleAction(Event.Started.INSTANCE)
    }

    override fun onDestroyView() {
        binding=null
        super.onDestroyView()
    }
}
