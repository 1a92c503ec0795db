/*
 * Shows a dialog screen built from a BCUiDialogModel. createInstance puts the model into the
 * fragment arguments. onViewCreated reads it back into the view model, then fills the icon, title,
 * message and button row from that view model's getters, so the model must be set before any of
 * them is read.
 */
package at.privatra.sdk.bluecodesdk.features.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import at.privatra.sdk.bluecodesdk.business.models.BCUiDialogModel
import at.privatra.sdk.bluecodesdk.databinding.BcuiFragmentDialogBinding
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.presentation.binding.viewLifecycleLazy
import at.privatra.sdk.bluecodesdk.presentation.extensions.dpToPx
import at.privatra.sdk.bluecodesdk.presentation.viewservices.navigation.NavigationService
import at.privatra.sdk.bluecodesdk.presentation.views.Button
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

internal class BCUiDialogFragmentImpl : BCUiDialogFragment(), KoinComponent {

    private var binding: BcuiFragmentDialogBinding by viewLifecycleLazy { inflateBinding() }
    private val viewModel: BCUiDialogViewModel by viewModel()

    private val navigationService: NavigationService by inject { parametersOf(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment framework attaches the
        // returned root view itself.
        binding = BcuiFragmentDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments are expected to come from createInstance. With no arguments, dialogModel
        // stays unset and the lateinit reads below throw. With a bundle that lacks the model, this
        // line throws at once.
        arguments?.let {
            viewModel.dialogModel = it.getParcelable<BCUiDialogModel>(EXTRA_MODEL)
                ?: throw Exception("Dialog model no set!")
        }

        binding.icon.run {
            setImageDrawable(viewModel.icon)
            // When the model asks for it, the icon height is capped at 72 dp converted to pixels;
            // otherwise no cap is set.
            if (viewModel.limitIconSize) {
                maxHeight = requireContext().dpToPx(72)
            }
        }

        binding.title.text = viewModel.title

        binding.message.text = viewModel.message

        // Adds one Button per action in list order. A null action list yields no buttons.
        viewModel.buttons.forEach {
            binding.buttonContainer.addView(Button.createInstance(requireContext(), it))
        }
    }

    private fun inflateBinding() =
        BcuiFragmentDialogBinding.inflate(layoutInflater, null, false)

    companion object {
        private const val EXTRA_MODEL = "EXTRA_MODEL"

        fun createInstance(dialogModel: BCUiDialogModel): BCUiDialogFragment {
            val fragment = BCUiDialogFragmentImpl()
            // Capacity 1, since the bundle carries only the model under EXTRA_MODEL, the key that
            // onViewCreated reads.
            val args = Bundle(1)
            args.putParcelable(EXTRA_MODEL, dialogModel)
            fragment.arguments = args

            return fragment
        }
    }
}
