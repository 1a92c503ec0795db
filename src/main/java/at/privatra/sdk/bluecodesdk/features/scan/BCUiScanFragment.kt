/*
 * Declares the scan fragment type that carries the callback for scanned text, and leaves creating
 * it to BCUiScanFragmentImpl.
 */
package at.privatra.sdk.bluecodesdk.features.scan

import at.privatra.sdk.bluecodesdk.public_.views.base.BCUiBaseFragment

abstract class BCUiScanFragment(
    protected val codeScannedCallback: (String) -> Unit
) : BCUiBaseFragment() {

    companion object {
        fun createInstance(codeScannedCallback: (String) -> Unit): BCUiScanFragment {
            return BCUiScanFragmentImpl.createInstance(codeScannedCallback)
        }
    }
}
