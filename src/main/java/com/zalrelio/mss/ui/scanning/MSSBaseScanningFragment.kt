/*
 * Runs a camera barcode-scanning screen that watches for end-of-trip QR codes and, when one is
 * found, finishes the current basket through the activity-scoped view model. Subclasses supply the
 * scanning setup, whether the screen is in end-of-trip mode, the scan window geometry and what to
 * do with the finished basket's QR data. Across the lifecycle, onStart creates the scan sound
 * player, onResume attaches the camera preview, starts the camera and enables decoding, onPause
 * disables decoding, and onStop releases the player and stops the camera. Dialog results from the
 * dialog helper come back through resultListener into processFragmentResult, which retries,
 * navigates back or resumes scanning depending on the request key.
 */
package com.zalrelio.mss.ui.scanning

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.quasavex.CDCamera
import com.quasavex.CDDecoder
import com.quasavex.CDDevice
import com.quasavex.CDLicense
import com.quasavex.CDResult
import com.quasavex.CDSymbology
import com.quasavex.listeners.CDCameraDecodeListener
import com.zalrelio.common.facade.BottomNavigation
import com.zalrelio.common.featureflags.FeaturesManager
import com.zalrelio.mss.MSSConfig
import com.zalrelio.mss.R
import com.zalrelio.mss.data.ERROR_CODE_NO_INTERNET
import com.zalrelio.mss.data.MSSErrorData
import com.zalrelio.mss.databinding.MssScanningFragmentBinding
import com.zalrelio.mss.networking.MSSFailedRequestsManager
import com.zalrelio.mss.ui.helper.MSScanningUtils
import com.zalrelio.mss.ui.helper.analytics.MSSAnalyticsHelper
import com.zalrelio.mss.ui.helper.dialog.MSSDialogHelper
import com.zalrelio.mss.usecases.BasketProvider
import com.zalrelio.ui.dialog.KLDialog
import com.zalrelio.uicore.navigation.ViewManager
import com.zalrelio.uicore.util.visible
import com.zalrelio.util.isNetworkConnected
import com.zalrelio.util.logging.RemoteLogger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
abstract class MSSBaseScanningFragment : Hilt_MSSBaseScanningFragment(), CDCameraDecodeListener {
    @Inject lateinit var basketProvider: BasketProvider
    @Inject lateinit var bottomNavigation: BottomNavigation
    @Inject lateinit var featuresManager: FeaturesManager
    @Inject lateinit var mssAnalyticsHelper: MSSAnalyticsHelper
    @Inject lateinit var mssConfig: MSSConfig
    @Inject lateinit var mssDialogHelper: MSSDialogHelper
    @Inject lateinit var mssFailedRequestsManager: MSSFailedRequestsManager
    @Inject lateinit var remoteLogger: RemoteLogger
    @Inject lateinit var viewManager: ViewManager
    /**
     * Shared with the hosting activity, so the focus LiveData and isProductAddingInProgress flag
     * are the same objects other fragments of that activity see.
     */
    protected val msScanningViewModel: MSScanningViewModel by activityViewModels()

    companion object {
        private val TAG = MSSBaseScanningFragment::class.java.simpleName

        private const val FINISH_BASKET_ERROR_FIRST = "FinishBasketFirst"
        private const val FINISH_BASKET_ERROR_SECOND = "FinishBasketSecond"
        private const val POSITIVE_VIBRATION_DURATION = 250L
        private const val NEGATIVE_VIBRATION_DURATION = 500L
        const val DIALOG_NO_INTERNET_DISMISSED_REQUEST_KEY = "Dialog No Internet Cancel"
    }

    /**
     * Both decoder and camera are filled from the SDK's shared instances in addCortexDecoderView;
     * until the first onResume they are null and enableScanning or disableScanning do nothing.
     */
    private var cortexDecoder: CDDecoder? = null
    private var cortexCamera: CDCamera? = null
    /**
     * Cleared in onDestroyView; every use goes through a safe call, so late callbacks after the
     * view is gone touch nothing.
     */
    protected var viewBinding: MssScanningFragmentBinding? = null
    /**
     * Holds the end-of-trip QR content captured in onDecode; finishBasket quietly returns while it
     * is null, and a declined confirmation clears it.
     */
    protected var eotCode: String? = null
    /**
     * Exists only between onStart and onStop, so scan sounds outside that window are silently
     * skipped.
     */
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Only read when the no-internet dialog is dismissed: true makes that dismissal navigate back.
     */
    protected var basketInitFailed = false

    /**
     * The same listener is handed to every dialog this class shows, so all their results are
     * routed by request key in processFragmentResult.
     */
    protected val resultListener = FragmentResultListener { requestKey, result ->
        processFragmentResult(requestKey, result)
    }

    abstract fun onBasketFinished(checkoutQRCode: String, isRescan: Boolean)

    abstract fun setUpForScanning()

    abstract fun isEndOfTripScanning(): Boolean

    abstract fun getScanWindowAspectRatio(): Float

    abstract fun getScanAreaMarginDimenId(): Int

    /**
     * With no network the no-internet dialog is shown and nothing is sent; with no attached
     * context the connectivity check is skipped and the request goes ahead.
     */
    private fun finishBasket() {
        val context = context
        if (context != null && !isNetworkConnected(context)) {
            mssDialogHelper.showNoInternetDialog(this, resultListener, DIALOG_NO_INTERNET_DISMISSED_REQUEST_KEY)
            return
        }
        // Returns before any loading dialog is shown, so a missing code leaves the screen
        // unchanged.
        val eotCode = eotCode ?: return

        // show generic loading dialog
        val loadingDialog = mssDialogHelper.showGenericLoadingDialog(this)

        // Both callbacks dismiss the loading dialog first; success only reaches the subclass when
        // both the basket id and the rescan flag are present, otherwise the gap is logged remotely
        // and no dialog is shown.
        msScanningViewModel.finishBasket(
            eotCode = eotCode,
            onSuccess = {
                loadingDialog?.safeDismiss()
                val data = it.transferredBasketId
                val isRescan = it.rescanMessage
                if (data != null && isRescan != null) {
                    onBasketFinished(data, isRescan)
                } else {
                    remoteLogger.log("transferredBasketId: $data isRescan: $isRescan")
                    remoteLogger.logException(IllegalStateException("MSS Finish Basket Error: Empty QR Data"))
                }
            },
            onError = {
                loadingDialog?.safeDismiss()
                processFinishBasketError(it)
            })
    }

    /**
     * A denied permission clears the view stack and sends the user home; a granted one proceeds
     * exactly as init does when permission already exists.
     */
    private fun handleCameraPermission() {
        val permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                setUpForScanning()
            } else {
                viewManager.clearViewStack()
                bottomNavigation.goToHome()
            }
        }
        permissionLauncher.launch(Manifest.permission.CAMERA)
    }

    /**
     * Builds the preview and scan region anew on each call; the container chosen and the region
     * size both depend on isEndOfTripScanning.
     */
    protected fun addCortexDecoderView() {
        val context = context ?: return

        cortexDecoder = CDDecoder.shared

        cortexCamera = CDCamera.shared
        // The preview resolution is fixed to 1920x1080 before startPreview is called below.
        cortexCamera?.resolution = CDCamera.CDResolution.res1920x1080

        // set up license
        val customerID = mssConfig.getCortexSDKCustomerId()
        val licenseKey = mssConfig.getCortexSDKLicenseKey()
        // The license is only activated when both customer id and key are configured; the
        // activation result is only logged, not acted on.
        if (customerID != null && licenseKey != null) {
            val license = CDLicense.shared
            license?.customerID = customerID

            license.activateLicense(licenseKey) { result ->
                val status = result.status
                val message = result.message
                Log.d(TAG, "MSS Cortex SDK: License $status $message")
            }
        }

        val previewView = cortexCamera?.startPreview()
        // A fresh id is needed because the ConstraintSet below addresses the preview view by id.
        val previewViewId = View.generateViewId()
        previewView?.id = previewViewId
        (previewView?.parent as? ViewGroup)?.removeView(previewView)

        if (isEndOfTripScanning()) {
            viewBinding?.run {
                eotCameraViewContainer.apply {
                    // Index 0 places the preview behind the container's other children so overlays
                    // stay visible.
                    addView(previewView, 0)
                    visible()
                }
            }
        } else {
            viewBinding?.run {
                cameraViewContainer.apply {
                    addView(previewView, 0)
                    visible()
                }
            }
        }

        // match parent
        ConstraintSet().run {
            clone(viewBinding?.mssScanningRootView)
            connect(previewViewId, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            connect(previewViewId, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
            connect(previewViewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
            connect(previewViewId, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
            applyTo(viewBinding?.mssScanningRootView)
        }
        CDSymbology.GS1Databar.setGS1Databar(true)

        // A missing resources object falls back to a margin of 0.
        val marginFull = context.resources?.getDimension(getScanAreaMarginDimenId())?.toInt() ?: 0
        // End-of-trip mode uses a full-screen window from the margin and subclass aspect ratio;
        // otherwise a split-screen window is built from the camera view height, the margin and the
        // small-window top margin.
        val scanWindowArea = if (isEndOfTripScanning()) {
            MSScanningUtils.getScanningArea(marginFull, getScanWindowAspectRatio())
        } else {
            val smallWindowTopMargin = context.resources?.getDimension(R.dimen.mss_scanning_small_window_top_margin)?.toInt() ?: 0
            MSScanningUtils.getSplitScreenScanningArea(
                resources.getDimension(R.dimen.mss_camera_view_height).toInt(), marginFull, smallWindowTopMargin
            )
        }
        // Restricts decoding to the computed window so codes outside it are ignored.
        cortexDecoder?.setRegionOfInterest(scanWindowArea, true, true)
        // The SDK's own beep and vibration are turned off because feedback is produced here by
        // playScanAudioOrHapticFeedback.
        CDDevice.shared.apply {
            setAudio(false)
            setVibration(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the fragment manager attaches the returned root itself.
        viewBinding = MssScanningFragmentBinding.inflate(inflater, container, false)
        return viewBinding?.root
    }

    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so the observer stops with the view; regaining focus resumes
        // decoding only when no product is being added.
        msScanningViewModel.isMainActivityOnFocusLiveData.observe(viewLifecycleOwner) {
            if (it) {
                // resume scanning only when no product is being added
                if (!msScanningViewModel.isProductAddingInProgress) {
                    enableScanning()
                }
            } else {
                // activity lost focus, stop scanning
                disableScanning()
            }
        }
        // Runs after the observer is registered so focus changes during setup are not missed.
        init()
    }

    protected fun init() {
        val cameraPermission = Manifest.permission.CAMERA
        // With permission already granted, setup runs directly without launching the request.
        if (ContextCompat.checkSelfPermission(requireContext(), cameraPermission) == PackageManager.PERMISSION_GRANTED) {
            setUpForScanning()
        } else {
            handleCameraPermission()
        }
    }

    /**
     * Only the first result is examined; the work runs in lifecycleScope because reading the
     * basket with first() suspends. For a successful end-of-trip QR, a null basket, a null
     * quantity or any non-zero quantity triggers the flow; a basket with quantity 0 is ignored and
     * decoding stays on. A successful non-QR read in end-of-trip mode turns decoding back on.
     */
    override fun onDecode(cdResults: Array<CDResult>) {
        lifecycleScope.launch {
            cdResults[0].let { result ->
                when (result.status) {
                    CDResult.CDDecodeStatus.success -> {
                        if (result.rawSymbology == CDSymbology.CDSymbologyType.qrCode) {
                            if (MSScanningUtils.isEndOfTripQRCode(result.barcodeData)) {
                                val basket = basketProvider.basket.first()
                                val totalQuantity = basket?.quantity
                                if (basket == null || totalQuantity == null || totalQuantity != 0) {
                                    playScanAudioOrHapticFeedback()
                                    // Decoding is stopped before handleEoT so the same code cannot
                                    // start a second finish request.
                                    disableScanning()
                                    eotCode = result.barcodeData
                                    // Posting defers handleEoT to the next main-thread message; if
                                    // the view is gone the handler is null and nothing runs.
                                    viewBinding?.mssScanningRootView?.handler?.post {
                                        handleEoT()
                                    }
                                }
                            }
                        } else {
                            if (isEndOfTripScanning()) {
                                enableScanning()
                            }
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    protected fun disableScanning() {
        cortexDecoder?.setDecoding(false)
    }

    protected fun enableScanning() {
        cortexDecoder?.setDecoding(true)
    }

    /**
     * End-of-trip mode finishes at once; otherwise a confirmation dialog is shown whose answer
     * arrives under the key "MSS EOT Confirmation".
     */
    protected fun handleEoT() {
        if (isEndOfTripScanning()) {
            finishBasket()
        } else {
            mssDialogHelper.showEotConfirmationDialog(this, resultListener)
        }
    }

    override fun onStart() {
        // Created lazily so a player kept from an earlier start is reused.
        if (mediaPlayer == null) {
            mediaPlayer = MediaPlayer.create(context, R.raw.mss_scan_sound)
        }
        super.onStart()
    }

    override fun onResume() {
        addCortexDecoderView()
        cortexCamera?.startCamera(this)
        // Looks for the topmost visible fragment; if it is a KLDialog, decoding stays off until
        // that dialog's result turns it back on.
        val globalDialog = viewManager.getContextDependentFragmentManager()?.fragments?.lastOrNull { it.isVisible }
        if (globalDialog !is KLDialog) {
            cortexDecoder?.setDecoding(true)
        }
        super.onResume()
    }

    override fun onPause() {
        // Resetting the flag lets the next focus gain resume decoding after returning.
        msScanningViewModel.isProductAddingInProgress = false
        disableScanning()
        super.onPause()
    }

    override fun onStop() {
        mediaPlayer?.release()
        mediaPlayer = null
        cortexCamera?.stopCamera()
        // Camera is stopped before its preview, mirroring the start order in onResume.
        cortexCamera?.stopPreview()
        super.onStop()
    }

    /**
     * Normal ringer gives sound plus a 250 ms vibration, vibrate mode only the vibration, and
     * silent or an unavailable audio service gives no feedback.
     */
    protected fun playScanAudioOrHapticFeedback() {
        val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        when (audioManager?.ringerMode) {
            AudioManager.RINGER_MODE_NORMAL -> {
                playScanSound()
                playVibration(false)
            }
            AudioManager.RINGER_MODE_VIBRATE -> playVibration(false)
        }
    }

    /**
     * Gives the 500 ms vibration in normal or vibrate mode and never plays a sound.
     */
    protected fun playVibrationWithSoundOn() {
        val audioManager = context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
        when (audioManager?.ringerMode) {
            AudioManager.RINGER_MODE_NORMAL, AudioManager.RINGER_MODE_VIBRATE -> {
                playVibration(true)
            }
        }
    }

    /**
     * A player in a state that cannot start throws IllegalStateException, which is swallowed so
     * scanning goes on without sound.
     */
    private fun playScanSound() {
        try {
            mediaPlayer?.start()
        } catch (e: IllegalStateException) {
            // Do nothing
        }
    }

    /**
     * error true gives 500 ms, false gives 250 ms, both at default amplitude and only on devices
     * reporting a vibrator.
     */
    protected fun playVibration(error: Boolean) {
        val duration = if (error) NEGATIVE_VIBRATION_DURATION else POSITIVE_VIBRATION_DURATION
        val vibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
        if (vibrator?.hasVibrator() == true) {
            vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
        }
    }

    /**
     * No-internet errors show the retry dialog, 404 and 500 pick the first or second error dialog
     * by the stored failure count and then clear that count, and other codes show nothing. Every
     * error, whatever its code, sets the custom key when a code exists and logs an exception
     * remotely.
     */
    private fun processFinishBasketError(error: MSSErrorData) {
        when (val errorCode = error.errorCode) {
            ERROR_CODE_NO_INTERNET -> { // No Internet
                mssDialogHelper.showNoInternetDialog(this, resultListener, DIALOG_NO_INTERNET_DISMISSED_REQUEST_KEY)
            }
            404, 500 -> {
                showFinishBasketError(mssFailedRequestsManager.getFailedCount("FinishBasketRequest", errorCode ?: 0) == 1)
                mssFailedRequestsManager.clearFailedRequest("FinishBasketRequest")
                mssAnalyticsHelper.trackError(errorCode, "MSS Product Scan", "Basket/Finish")
            }
        }
        error.errorCode?.let {
            remoteLogger.setCustomKey("finishBasketErrorCode", it)
        }
        remoteLogger.logException(Exception("MSS Finish Basket Error"))
    }

    /**
     * The first dialog is a retry keyed FINISH_BASKET_ERROR_FIRST; the second uses
     * FINISH_BASKET_ERROR_SECOND and passes an extra true flag to the dialog helper.
     */
    private fun showFinishBasketError(isFirst: Boolean) {
        if (isFirst) {
            val title = resources.getString(R.string.mss_error_finish_basket_1_title)
            val message = resources.getString(R.string.mss_error_finish_basket_1_message)
            mssDialogHelper.showErrorRetryDialog(this, title, message, FINISH_BASKET_ERROR_FIRST, resultListener)
        } else {
            val title = resources.getString(R.string.mss_error_finish_basket_2_title)
            val message = resources.getString(R.string.mss_error_finish_basket_2_message)
            mssDialogHelper.showErrorRetryDialog(this, title, message, FINISH_BASKET_ERROR_SECOND, resultListener, true)
        }
    }

    /**
     * Open so subclasses can handle their own keys; unknown keys fall through with no effect.
     */
    open fun processFragmentResult(requestKey: String, result: Bundle) {
        when (requestKey) {
            FINISH_BASKET_ERROR_FIRST -> {
                // Scanning resumes whichever button was pressed; only the primary button retries
                // the finish request.
                enableScanning()
                if (result.getBoolean("Primary Button Clicked")) {
                    finishBasket()
                }
            }
            FINISH_BASKET_ERROR_SECOND -> {
                viewManager.back()
            }
            "MSS EOT Confirmation" -> {
                // A declined confirmation resumes decoding and drops the stored code so a later
                // scan starts fresh.
                if (result.getBoolean("MSS EOT Confirmation result")) {
                    finishBasket()
                } else {
                    enableScanning()
                    eotCode = null
                }
            }
            DIALOG_NO_INTERNET_DISMISSED_REQUEST_KEY -> {
                // Leaves the screen only when basket setup had failed; otherwise the user stays on
                // the scanner.
                if (basketInitFailed) {
                    viewManager.back()
                }
            }
        }
    }
}
