/*
 * Shows a camera preview that decodes codes through the view model's scanCallback, with a torch
 * toggle and a close button. setupViews gives BCUiScanViewModel the permission service and the
 * callback, then starts decoding if permission is already held. onResume passes the permission
 * service again and restarts decoding, while onPause turns the torch off and pauses the preview.
 * The view model's onPause and onResume flows drive the same steps through collectors kept in
 * viewJobs. Closing only emits on cancelPressed and leaves the reaction to whoever collects it.
 */
package at.privatra.sdk.bluecodesdk.features.scan

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.viewModelScope

import at.privatra.sdk.bluecodesdk.R
import at.privatra.sdk.bluecodesdk.business.provider.ProviderRepository
import at.privatra.sdk.bluecodesdk.business.provider.getString
import at.privatra.sdk.bluecodesdk.databinding.BcuiFragmentScanBinding
import at.privatra.sdk.bluecodesdk.injection.KoinComponent
import at.privatra.sdk.bluecodesdk.presentation.binding.viewLifecycleLazy
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionService

import com.google.zxing.client.android.Intents

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class BCUiScanFragmentImpl(
    codeScannedCallback: (String) -> Unit = RESTORED
) : BCUiScanFragment(codeScannedCallback), KoinComponent {

    /**
     * onCreateView assigns a binding inflated against the real container, and that binding is the
     * one setupViews and the lifecycle methods later use.
     */
    private var binding by viewLifecycleLazy { BcuiFragmentScanBinding.inflate(layoutInflater, null, false) }
    private val viewModel: BCUiScanViewModel by viewModel()
    /**
     * The permission service is created with this fragment as its parameter.
     */
    private val permissionService: PermissionService by inject { parametersOf(this) }
    private val providerRepository: ProviderRepository by inject()

    /**
     * Only this flag records the torch state, so every path that turns the torch off also resets
     * it and the button icon to keep all three in step.
     */
    private var torchOn = false

    /**
     * Jobs whose collectors touch the binding; they must be cancelled before the view goes away.
     */
    private val viewJobs = mutableListOf<Job>()

    companion object {
        // The fragment manager recreates the fragment without its callback; the retained view
        // model still holds the one it was given.
        private val RESTORED: (String) -> Unit = {}

        fun createInstance(codeScannedCallback: (String) -> Unit): BCUiScanFragment {
            return BCUiScanFragmentImpl(codeScannedCallback)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, before onCreateView inflates the layout, so the inflated views
        // pick up the BCUi theme.
        activity?.setTheme(R.style.BCUi_Theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BcuiFragmentScanBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // The preview is only started when permission is granted, so there is nothing to pause
        // otherwise.
        if (viewModel.permissionsGranted) {
            torchOn = false
            binding.flashButton.setImageResource(R.drawable.bcui_ic_flash_off)
            binding.preview.setTorchOff()
            binding.preview.pause()
            binding.preview.visibility = View.INVISIBLE
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-reads the camera permission, which the user may have granted since the view was
        // created.
        viewModel.permissionService = permissionService
        if (viewModel.permissionsGranted) {
            // The scan callback is registered again here, so decoding also restarts after a pause
            // or after permission is newly granted.
            binding.preview.decodeSingle(viewModel.scanCallback)
            binding.preview.resume()
            binding.preview.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        // Cancelled before super so no collector writes to a binding whose view is being
        // destroyed.
        viewJobs.forEach { it.cancel() }
        viewJobs.clear()
        super.onDestroyView()
    }

    private fun setupViews() {
        viewModel.permissionService = permissionService
        // The identity check skips the empty default, so a recreated fragment leaves the view
        // model's existing callback in place.
        if (codeScannedCallback !== RESTORED) viewModel.setCodeScannedCallback(codeScannedCallback)
        binding.info.text = providerRepository.getString { it.scanviewTitle }
        binding.flashButton.setOnClickListener(::onFlashClicked)
        binding.closeButton.setOnClickListener(::onCloseClicked)
        with(binding.preview) {
            // initializeFromIntent reads the preview settings from these extras, so they must be
            // set before that call.
            val intent = Intent()
            intent.putExtra(Intents.Scan.PROMPT_MESSAGE, "")
            intent.putExtra(Intents.Scan.SCAN_TYPE, 2)
            initializeFromIntent(intent)
            viewFinder.visibility = View.INVISIBLE
            if (viewModel.permissionsGranted) {
                // Decoding starts here if permissions were already granted when the view was
                // created; otherwise onResume starts it once they are granted.
                decodeSingle(viewModel.scanCallback)
            }
        }
        // These collectors run in the view model's scope and are cancelled in onDestroyView, so
        // they do not outlive this view.
        viewJobs += viewModel.viewModelScope.launch {
            // Runs the same steps as onPause, but when the view model emits instead of on the
            // fragment's own lifecycle.
            viewModel.onPause.collect {
                if (viewModel.permissionsGranted) {
                    torchOn = false
                    binding.flashButton.setImageResource(R.drawable.bcui_ic_flash_off)
                    binding.preview.setTorchOff()
                    binding.preview.pause()
                    binding.preview.visibility = View.INVISIBLE
                }
            }
        }
        viewJobs += viewModel.viewModelScope.launch {
            viewModel.onResume.collect {
                if (viewModel.permissionsGranted) {
                    // Unlike onResume, this path does not call decodeSingle again; it only resumes
                    // the preview and shows it.
                    binding.preview.resume()
                    binding.preview.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun onCloseClicked(view: View) {
        viewModel.viewModelScope.launch {
            // Emitting needs a coroutine, so the click launches one in the view model's scope.
            viewModel.cancelPressed.emit(Unit)
        }
    }

    private fun onFlashClicked(view: View) {
        if (torchOn) {
            binding.preview.setTorchOff()
            binding.flashButton.setImageResource(R.drawable.bcui_ic_flash_off)
        } else {
            binding.preview.setTorchOn()
            binding.flashButton.setImageResource(R.drawable.bcui_ic_flash)
        }
        // The flag is flipped after the switch, so it describes the new state: false turns the
        // torch on, sets the flash icon, then becomes true.
        torchOn = !torchOn
    }

}
