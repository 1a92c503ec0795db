package at.privatra.sdk.bluecodesdk.public_.views.privatra

import at.privatra.sdk.bluecodesdk.features.privatra.BCUiPrivatraFragmentImpl
import at.privatra.sdk.bluecodesdk.public_.views.base.BCUiBaseFragment
import at.privatra.sdk.token.BCCardMenuSectionItem

/**
 * Base fragment of the Privatra view
 */
abstract class BCUiPrivatraFragment : BCUiBaseFragment() {

    /**
     * Every concrete fragment must provide its own back-press handling.
     */
    abstract fun onBackPressed(): Boolean

    companion object {
        /**
         * Creates instance of [BCUiPrivatraFragment] with additional menu settings.
         *
         * @param additionalSettingItems additional settings to be added to the menu
         * @return BCUiPrivatraFragment instance
         */
        fun createInstance(additionalSettingItems: List<BCCardMenuSectionItem>? = null): BCUiPrivatraFragment {
            // Callers get the implementation class as the base type, and the default null list is
            // passed on unchanged.
            return BCUiPrivatraFragmentImpl.createInstance(additionalSettingItems)
        }
    }
}
