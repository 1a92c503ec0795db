/*
 * Keeps camera-permission state and passes barcode results from the scanner to a code handler that
 * a caller registers. Setting permissionService works out the permission flag again. scanCallback
 * hands each new scanned text to codeScannedCallback and then emits on onPause. Cancel presses,
 * collected from init, become a close-bottom-sheet action on the UI state repository. Register the
 * code handler before scanning starts: a scan read earlier is not delivered, and that same code is
 * still remembered as the last text.
 */
package at.privatra.sdk.bluecodesdk.features.scan

import android.Manifest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import at.privatra.sdk.bluecodesdk.business.settings.SettingsRepository
import at.privatra.sdk.bluecodesdk.business.uistate.UiAction
import at.privatra.sdk.bluecodesdk.business.uistate.UiStateRepository
import at.privatra.sdk.bluecodesdk.presentation.viewservices.permission.PermissionService

import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class BCUiScanViewModel(
    uiStateRepository: UiStateRepository,
    private val settingsRepository: SettingsRepository
) : ViewModel() {

    private val permissionsState = MutableStateFlow(false)
    var permissionService: PermissionService? = null
        set(value) {
            field = value
            // The flag is true only when a service is present and reports CAMERA as granted, so
            // assigning null resets it to false.
            permissionsState.value = value?.isPermissionGranted(
                permission = Manifest.permission.CAMERA
            ) == true
        }
    val permissionsGranted: Boolean
        get() = permissionsState.value

    private var codeScannedCallback: ((code: String) -> Unit)? = null

    fun setCodeScannedCallback(codeScannedCallback: (code: String) -> Unit) {
        this.codeScannedCallback = codeScannedCallback
    }

    val scanCallback: BarcodeCallback = object : BarcodeCallback {

        // Only back-to-back repeats are skipped, so reads A, A, B, A deliver A, B, A. The value
        // lasts as long as this object, so after a resume the same code is ignored until a
        // different one is read.
        private var lastText: String? = null

        override fun barcodeResult(result: BarcodeResult?) {
            result?.text?.also {
                if (it != lastText) {
                    lastText = it
                    Timber.d("Scanned qrcode $it")
                    codeScannedCallback?.invoke(it)
                    // onPause has no replay, so this signal reaches only the collectors subscribed
                    // at the moment it is emitted.
                    viewModelScope.launch {
                        onPause.emit(Unit)
                    }
                }
            }
        }

        override fun possibleResultPoints(resultPoints: List<ResultPoint>) {}
    }
    /**
     * Collected in init, where each emission makes the bottom sheet close.
     */
    val cancelPressed = MutableSharedFlow<Unit>()
    val onPause = MutableSharedFlow<Unit>()
    val onResume = MutableSharedFlow<Unit>()

    init {
        viewModelScope.launch {
            // A StateFlow emits only when its value changes, so the denial log appears for the
            // first false value and after each switch from true to false.
            permissionsState.collect {
                if (!it) {
                    Timber.d("Permission denied")
                }
            }
        }
        viewModelScope.launch {
            cancelPressed.collect {
                Timber.d("Cancel pressed")
                uiStateRepository.uiAction.emit(UiAction.OnCloseBottomSheet)
            }
        }
    }
}
