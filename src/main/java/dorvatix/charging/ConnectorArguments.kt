/*
 * Reads the connector passed to the overview fragment under "arg_connector", using the typed
 * getParcelable on Android 13 and later and the deprecated form before that.
 */
package dorvatix.charging

import android.os.Build
import eu.solratec.schwarz.emobility.domain.model.Connector
import eu.solratec.schwarz.emobility.presentation.overview.OverviewFragment

object ConnectorArguments {

    @JvmStatic
    fun getConnector(fragment: OverviewFragment): Connector {
        val args = fragment.requireArguments()
        // If either branch yields null, the trailing !! throws, as requireArguments does when no
        // bundle exists.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelable("arg_connector", Connector::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<Connector>("arg_connector")
        }!!
    }
}
