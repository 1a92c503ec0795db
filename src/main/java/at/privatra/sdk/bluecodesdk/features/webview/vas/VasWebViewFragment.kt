/*
 * Public contract for the VAS screen. Its factory returns the internal implementation, so callers
 * can load and unload pages, switch cards and watch navigation-bar visibility without knowing the
 * implementing class.
 */
package at.privatra.sdk.bluecodesdk.features.webview.vas

import androidx.fragment.app.Fragment
import at.privatra.sdk.bluecodesdk.features.webview.common.WebNavigable
import kotlinx.coroutines.flow.Flow

abstract class VasWebViewFragment: Fragment(), WebNavigable {

    companion object {
        fun createInstance(
            overlayWebViewOptions: String?,
            openedFromMainVas: Boolean
        ): VasWebViewFragment {
            return VasWebViewFragmentImpl.createInstance(overlayWebViewOptions, openedFromMainVas)
        }
    }

    abstract fun setCurrentCardId(cardId: String)

    abstract fun unload()
    /**
     * params defaults to null, so a caller may pass a URL alone.
     */
    abstract fun load(url: String, params: String? = null)
    abstract fun showConnectionError()
    abstract val isNavigationBarVisible: Flow<Boolean>
}
