package at.privatra.sdk.bluecodesdk.public_.provider

import androidx.fragment.app.Fragment
import java.io.Serializable

/**
 * This interface is used to customize the header and footer of the SDK.
 */
interface BCUiCustomLayoutProvider : Serializable{

    /**
     * Provide a custom header for the SDK.
     * Implement this interface to customize the header of the SDK.
     * The header will be displayed at the top of the SDK.
     *
     * @return A [Fragment] representing the custom header.
     */
    fun getCustomHeader(): Fragment?

    /**
     * Provide a custom footer for the SDK.
     * Implement this interface to customize the footer of the SDK.
     * The footer will be displayed at the bottom of the SDK.
     *
     * @return A [Fragment] representing the custom footer.
     */
    fun getCustomFooter(): Fragment?

}
