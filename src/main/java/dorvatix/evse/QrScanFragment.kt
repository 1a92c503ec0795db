/*
 * Hosts the camera QR scanner screen. It is injected on attach, wires the toolbar, flash, code and
 * restricted-camera controls once its view exists, and on each resume checks camera permission
 * before starting single-shot QR decoding. A decoded code goes to the presenter. QrCodeHandler
 * then toggles the loading view through binding and calls showErrorPopup, whose button arms one
 * more decode. The binding is valid only between onCreateView and onDestroyView. flashOn carries
 * the torch state across pauses so startScanner can apply it again.
 */
package dorvatix.evse

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobImageKey
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import javax.inject.Inject
import dorvatix.ui2.QrScanBinding
import dorvatix.di.getEmobilityComponent
import dorvatix.scanner.ViewfinderCornersDrawable

class QrScanFragment : Fragment(), ServiceCallback {

    /**
     * Public and nullable so QrCodeHandler can reach the loading view. It is null after
     * onDestroyView, so each !! here assumes a live view.
     */
    var binding: QrScanBinding? = null
    /**
     * Last requested torch state. It survives pause and resume and is forced to false on devices
     * without a flash.
     */
    private var flashOn: Boolean = false

    @Inject
    lateinit var presenter: ServiceMarker
    @Inject
    lateinit var literals: SchwarzEmobLiteralsProvider

    // Permission launcher
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            handlePermissionResult(granted)
        }

    // Callback used for Single Shot scanning
    private val barcodeCallback: BarcodeCallback = object : BarcodeCallback {

        // decodeSingle yields one result per call, so after this the scanner stays idle until
        // decodeSingle is called again.
        override fun barcodeResult(result: BarcodeResult?) {
            // Hand the scanned code to the presenter
            result?.let {
                presenter.handleQrCode(it.text)
            }
        }

        // Intermediate candidate points are ignored.
        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injected here, before the view exists, so presenter and literals are set when
        // onViewCreated and setupViews read them.
        requireContext().getEmobilityComponent().qrScanComponentFactory().create(this).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return QrScanBinding.inflate(layoutInflater).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The presenter is torn down together with the view, before the binding is cleared.
        presenter.onDestroy()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        binding!!.barcodeView.pause()
    }

    override fun onResume() {
        super.onResume()
        // The permission check is posted with a 100 ms delay on the main looper.
        // checkCameraPermission tests the lifecycle state again, so it does nothing if the
        // fragment paused within that delay.
        Handler(Looper.getMainLooper()).postDelayed(::checkCameraPermission, 100)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.onScreenStarted()

        setupViews()
    }

    private fun setupViews() {
        val binding = binding!!

        // Toolbar
        binding.toolbar.title = literals["emobility_scanqr_title"]
        binding.toolbar.setNavigationOnClickListener {
            navigateBack()
        }
        // Back press gesture
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            navigateBack()
        }

        // Flash button
        binding.flashButton.text = literals["emobility_scanqr_flashbutton"]
        binding.flashButton.setOnClickListener {
            onFlashClick()
        }

        // Code button
        binding.codeButton.text = literals["emobility_scanqr_codebutton"]
        binding.codeButton.setOnClickListener {
            onCodeButtonClick()
        }

        // Restricted camera placeholder
        binding.restrictedPlaceholder.apply {
            setTitle(literals["schwarzpermissions_restrictedcamera_title"])
            setDescription(literals["schwarzpermissions_restrictedcamera_description"])
            setButtonText(literals["schwarzpermissions_restrictedcamera_settingsbutton"])
            setImage(assetProvider.getImage(SchwarzEmobImageKey.SETTINGS_CAMERA))
            setOnButtonClick {
                presenter.openAppSettings()
            }
        }
        // Restricted camera caption and button
        binding.caption.text = literals["schwarzpermissions_restrictedcamera_caption"]
        binding.positiveButton.let {
            it.text = literals["schwarzpermissions_restrictedcamera_positivebutton"]
            it.setOnClickListener {
                presenter.onAssistanceButtonClick()
            }
        }
    }

    private fun checkCameraPermission() {
        // Skips the check unless still resumed when the delayed post fires.
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            val context = context
            if (context != null && ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                startScanner()
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                binding!!.scannerView.visibility = View.GONE
                binding!!.restrictedCameraView.visibility = View.VISIBLE
            } else {
                // The system prompt's answer arrives in handlePermissionResult.
                permissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    private fun handlePermissionResult(granted: Boolean) {
        if (granted) {
            startScanner()
        } else {
            binding!!.scannerView.visibility = View.GONE
            binding!!.restrictedCameraView.visibility = View.VISIBLE
        }
    }

    private fun startScanner() {
        val binding = this.binding!!
        binding.restrictedCameraView.visibility = View.GONE
        binding.scannerView.visibility = View.VISIBLE

        // Resumes the camera preview; onPause pauses it again.
        binding.barcodeView.resume()
        binding.barcodeView.statusView.text = literals["emobility_scanqr_text"]

        // View finder background drawable
        binding.background.background = ViewfinderCornersDrawable(
            requireContext(),
            binding.barcodeView.viewFinder,
            binding.barcodeView.barcodeView.framingRectSize,
        )

        // Restrict recognition to QR code only
        binding.barcodeView.barcodeView.decoderFactory = DefaultDecoderFactory(
            listOf(BarcodeFormat.QR_CODE)
        )

        // Arms exactly one decode with the QR-only decoder set just above.
        binding.barcodeView.decodeSingle(barcodeCallback)

        // Check for flashlight availability
        val hasFlash = requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
        // Drops a stored true on devices without a flash, so the button never shows as selected
        // there.
        if (!hasFlash) {
            flashOn = false
        }
        setTorch(flashOn)
        binding.flashButton.isEnabled = hasFlash
    }

    /**
     * flashOn changes only when the device has a flash, and the button's selected state always
     * mirrors flashOn afterwards. For example, calling setTorch(true) without a flash leaves both
     * flashOn and the button false.
     */
    fun setTorch(on: Boolean) {
        val context = requireContext()
        val hasFlash = context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)

        if (hasFlash) {
            flashOn = on
            if (on) {
                binding!!.barcodeView.setTorchOn()
            } else {
                binding!!.barcodeView.setTorchOff()
            }
        }
        binding!!.flashButton.isSelected = flashOn
    }

    private fun onFlashClick() {
        setTorch(!flashOn)
    }

    private fun onCodeButtonClick() {
        presenter.onAssistanceButtonClick()
    }

    private fun navigateBack() {
        // The toolbar arrow and the back gesture both pop the parent fragment manager's back
        // stack.
        parentFragmentManager.popBackStack()
    }

    fun showErrorPopup(
        titleKey: String,
        textKey: String,
        positiveButtonKey: String,
    ) {
        // The literals provider resolves all three keys. The button arms a new single decode with
        // the same callback, so the next scanned code goes to the presenter again.
        AlertDialog.Builder(requireContext())
            .setTitle(literals[titleKey])
            .setMessage(literals[textKey])
            .setPositiveButton(literals[positiveButtonKey]) { _, _ ->
                binding!!.barcodeView.decodeSingle(barcodeCallback)
            }
            // Prevent cancellation — only the button click resumes scanning
            .setCancelable(false)
            .create()
            .show()
    }

}
