/*
 * Shows a camera preview that decodes QR codes, or a placeholder about restricted camera access
 * when the camera permission is not granted. onAttach builds the presenter and literals provider,
 * onCreateView gathers the layout's views into the ScanQrScreen held in binding, and onViewCreated
 * sets texts and click handlers. Each resume checks the permission after a short delay and then
 * starts the scanner, shows the placeholder, or launches the system request, whose answer comes
 * back through onPermissionResult. Decoded text goes to the presenter, which calls back through
 * ScanQrView methods such as setTorch and showErrorDialog.
 */
package dorvatix.qrscan

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.DecoratedBarcodeView
import com.journeyapps.barcodescanner.DefaultDecoderFactory
import eu.solratec.schwarz.emobility.EmobilityNavigator
import eu.solratec.schwarz.emobility.FragmentNavigator
import eu.solratec.schwarz.emobility.R
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobImageKey
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import eu.solratec.schwarz.emobility.resources.customviews.PlaceholderView
import eu.solratec.schwarz.emobility.resources.customviews.spinner.LoadingView
import dorvatix.binding.ScanQrScreen
import dorvatix.chargepoints.ConfigMarker
import dorvatix.di.DispatcherProvider
import dorvatix.di.getEmobilityComponent
import dorvatix.viewfinder.CornerFrameDrawable
import dorvatix.tracking.NullSafeTrackEventUseCase

/**
 * The fragment is both the Android host and the ScanQrView that the presenter calls back into.
 */
internal class QrScanFragment : Fragment(), ScanQrView {

    /**
     * Several handlers cast this to ScanQrPresenter to reach its view, tracker, navigator and
     * loadingJob, so it must hold that concrete type.
     */
    lateinit var presenter: ScanQrContract

    /**
     * Non-null only between onCreateView and onDestroyView; every !! access relies on being called
     * inside that window.
     */
    var binding: ScanQrScreen? = null
    /**
     * Turns keys such as "emobility_scanqr_title" into displayed text, including the keys the
     * presenter passes to showErrorDialog.
     */
    lateinit var literals: SchwarzEmobLiteralsProvider

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The presenter is built here and not at construction, because the component is looked up
        // from the context, which exists only once the fragment is attached.
        val emobilityComponent =
            requireContext().getEmobilityComponent().query.component
        presenter = ScanQrPresenter(
            view = this,
            chargePointsDataSource = emobilityComponent.createRetrofitDataSource(),
            extractEvseIdUseCase = ConfigMarker(),
            ioDispatcher = DispatcherProvider.provideDispatcher(),
            mainScope = lifecycleScope,
            navigator = FragmentNavigator(this),
            tracker = dorvatix.qrscan.ScanQrTracker(NullSafeTrackEventUseCase(emobilityComponent.trackEventUseCase))
        )
        literals = emobilityComponent.literalsProvider
        emobilityComponent.createSiteInfoUseCase()
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment is created; every answer is routed to onPermissionResult.
     */
    private val cameraPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onPermissionResult(isGranted)
        }

    private fun onBackClicked(view: View) {
        parentFragmentManager.popBackStack()
    }

    /**
     * The presenter's view is this fragment, so this ends in setTorch with the inverse of the
     * current flashOn.
     */
    private fun onFlashButtonClicked(view: View) {
        (presenter as ScanQrPresenter).view.setTorch(!flashOn)
    }

    /**
     * Logs a tap event, then asks the presenter's navigator for the dashboard with a push
     * animation.
     */
    private fun onCodeButtonClicked(view: View) {
        (presenter as ScanQrPresenter).tracker.trackEventUseCase.invoke(
            "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_scanqr_view",
            "itemName" to "emobility_scanqr_codebutton"
        )
        (presenter as ScanQrPresenter).navigator.showDashboard(false, EmobilityNavigator.AnimationMode.PUSH)
    }

    /**
     * Runs 100 ms after onResume, so it first re-checks that the fragment is still RESUMED and
     * does nothing if it was paused meanwhile.
     */
    private fun checkCameraPermission() {
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            val context = context
            if (context != null &&
                ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            ) {
                startScanner()
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA) || cameraPermissionDenied) {
                binding!!.run {
                    scannerView.visibility = View.GONE
                    restrictedCameraView.visibility = View.VISIBLE
                }
            } else {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    // Set once a request has been denied, so that later resumes do not request again.
    private var cameraPermissionDenied = false

    /**
     * A grant starts the scanner at once; a denial sets the flag read by checkCameraPermission and
     * swaps the scanner for the placeholder.
     */
    private fun onPermissionResult(isGranted: Boolean) {
        if (isGranted) {
            startScanner()
        } else {
            cameraPermissionDenied = true
            binding!!.run {
                scannerView.visibility = View.GONE
                restrictedCameraView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * decodeSingle delivers at most one result per arming; candidate points are ignored.
     */
    private val barcodeCallback = object : BarcodeCallback {
        override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>) {}

        override fun barcodeResult(result: BarcodeResult?) {
            // A null result is dropped; otherwise only the decoded text reaches the presenter,
            // which decides what it means.
            result?.apply { presenter.requestHandleResult(text) }
        }
    }

    /**
     * The arguments are literal keys resolved here. The dialog cannot be cancelled, so its only
     * exit is the button, which re-arms decoding.
     */
    override fun showErrorDialog(title: String, content: String, button: String) {
        AlertDialog.Builder(requireContext())
            .setTitle(literals.get(title))
            .setMessage(literals.get(content))
            .setPositiveButton(literals.get(button), ::onRetryDialogClicked)
            .setCancelable(false)
            .create()
            .show()
    }

    private fun onPositiveButtonClicked(view: View) {
        (presenter as ScanQrPresenter).tracker.trackEventUseCase.invoke(
            "tap_item",
            "productName" to "emobility",
            "screenName" to "emobility_scanqr_view",
            "itemName" to "emobility_scanqr_codebutton"
        )
        (presenter as ScanQrPresenter).navigator.showDashboard(false, EmobilityNavigator.AnimationMode.PUSH)
    }

    /**
     * Needed because decodeSingle stops after one result; without re-arming, the preview would
     * keep running but nothing would be decoded.
     */
    private fun onRetryDialogClicked(dialog: DialogInterface, which: Int) {
        binding!!.barcodeView.decodeSingle(barcodeCallback)
    }

    /**
     * Kept across startScanner calls, so a later resume restores the last torch choice.
     */
    private var flashOn = false

    override fun setTorch(flashOn: Boolean) {
        setTorchInternal(flashOn)
    }

    /**
     * flashOn and the torch change only when the device reports a flash, but the button's selected
     * state always follows flashOn. Example: with no flash feature and flashOn false,
     * setTorch(true) leaves flashOn false and the button unselected.
     */
    private fun setTorchInternal(flashOn: Boolean) {
        if (requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            this.flashOn = flashOn
            if (flashOn) {
                binding!!.barcodeView.setTorchOn()
            } else {
                binding!!.barcodeView.setTorchOff()
            }
        }
        binding!!.flashButton.isSelected = this.flashOn
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent and not attached; the fragment framework attaches the returned
        // root.
        val view = layoutInflater.inflate(R.layout.scan_qr_screen, null, false)
        val root = view as ConstraintLayout

        // Fails with the resource name of the first child that the layout lacks
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws if its ID is absent, so a layout lacking any of these views fails
        // here at inflation and not at a later use.
        val loadingView = requireChild<LoadingView>(R.id.loading_view)
        val restrictedCameraView = requireChild<ConstraintLayout>(R.id.restricted_camera_view)
        val positiveButton = requireChild<Button>(R.id.positive_button)
        val caption = requireChild<MaterialTextView>(R.id.caption)
        val restrictedCameraPlaceholder = requireChild<PlaceholderView>(R.id.restricted_camera_placeholder)
        val codeButton = requireChild<Button>(R.id.code_button)
        val cornerFrame = requireChild<LinearLayout>(R.id.corner_frame)
        val flashButton = requireChild<Button>(R.id.flash_button)
        val scannerView = requireChild<ConstraintLayout>(R.id.scanner_view)
        // The app bar is only checked for presence; it is not kept in the binding.
        requireChild<AppBarLayout>(R.id.app_bar_layout)
        val toolbar = requireChild<MaterialToolbar>(R.id.toolbar)
        val barcodeView = requireChild<DecoratedBarcodeView>(R.id.barcode_view)

        // The arguments are positional, so their order has to match ScanQrScreen's parameter
        // order.
        binding = ScanQrScreen(
            root,
            loadingView,
            restrictedCameraView,
            positiveButton,
            caption,
            restrictedCameraPlaceholder,
            codeButton,
            cornerFrame,
            flashButton,
            scannerView,
            toolbar,
            barcodeView
        )
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A view event is logged on every view creation, including each time the view is
        // recreated.
        super.onViewCreated(view, savedInstanceState)
        (presenter as ScanQrPresenter).tracker.trackEventUseCase.invoke(
            "view_item",
            "productName" to "emobility",
            "screenName" to "emobility_scanqr_view",
            "itemName" to "emobility_scanqr_view"
        )
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        // The check is posted to the main looper, so it may run after a pause;
        // checkCameraPermission re-tests the state for that reason.
        Handler(Looper.getMainLooper()).postDelayed(::checkCameraPermission, 100)
    }

    override fun onPause() {
        super.onPause()
        // Stops the camera; startScanner resumes it on the next check that finds the permission
        // granted.
        binding!!.barcodeView.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (presenter as ScanQrPresenter).loadingJob?.cancel()
        binding = null
    }

    private fun setupViews() {
        binding!!.apply {
            toolbar.apply {
                title = literals.get("emobility_scanqr_title")
                setNavigationOnClickListener(::onBackClicked)
            }
            caption.text = literals.get("schwarzpermissions_restrictedcamera_caption")
        }
        // Tied to viewLifecycleOwner, so the callback is removed with the view and not added again
        // each time the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) { parentFragmentManager.popBackStack() }

        binding!!.restrictedCameraPlaceholder.run {
            title = literals.get("schwarzpermissions_restrictedcamera_title")
            description = literals.get("schwarzpermissions_restrictedcamera_description")
            buttonText = literals.get("schwarzpermissions_restrictedcamera_settingsbutton")
            image = assetProvider.getImage(SchwarzEmobImageKey.SETTINGS_CAMERA)
            // Passes null to the navigator's openAppSettings when the placeholder's button is
            // tapped.
            setOnButtonClick { (presenter as ScanQrPresenter).navigator.openAppSettings(null) }
        }

        binding!!.positiveButton.run {
            text = literals.get("schwarzpermissions_restrictedcamera_positivebutton")
            // Logs the same tap event and opens the same dashboard as the code button.
            setOnClickListener(::onPositiveButtonClicked)
        }

        binding!!.flashButton.run {
            text = literals.get("emobility_scanqr_flashbutton")
            setOnClickListener(::onFlashButtonClicked)
        }

        binding!!.codeButton.run {
            text = literals.get("emobility_scanqr_codebutton")
            setOnClickListener(::onCodeButtonClicked)
        }
    }

    /**
     * Runs on every resume that finds the permission granted, so each step must be safe to repeat.
     */
    private fun startScanner() {
        binding!!.run {

            restrictedCameraView.visibility = View.GONE
            scannerView.visibility = View.VISIBLE

            // Paired with barcodeView.pause in onPause.
            barcodeView.resume()
            barcodeView.statusView.text = literals.get("emobility_scanqr_text")

            // CornerFrameDrawable needs to obtain framing rect to display its content,
            // thus the manual initialization
            cornerFrame.background =
                CornerFrameDrawable(
                    requireContext(),
                    barcodeView.viewFinder,
                    barcodeView.barcodeView.framingRectSize
                )

            // Only QR codes are decoded
            val barcodeFormats = listOf(BarcodeFormat.QR_CODE)
            // The decoder factory is set before decodeSingle below, so even the first decode looks
            // for QR codes only.
            val decoderFactory = DefaultDecoderFactory(barcodeFormats)
            barcodeView.barcodeView.decoderFactory = decoderFactory

            // Decode a single result
            barcodeView.decodeSingle(barcodeCallback)

            // Handling flash button state
            val hasFlashFeature =
                requireContext().packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)
            // Without a flash the stored choice is reset, so setTorchInternal below leaves the
            // button unselected.
            if (!hasFlashFeature) {
                flashOn = false
            }
            setTorchInternal(flashOn)
            // On a device without a flash the button stays visible but is disabled.
            flashButton.isEnabled = hasFlashFeature
        }
    }
}
