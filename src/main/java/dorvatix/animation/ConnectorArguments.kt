/*
 * Reads the Connector stored under "arg_connector" in an overview fragment's arguments, using the
 * typed getParcelable on API 33 and later and the deprecated form before.
 */
package dorvatix.animation

import android.os.Build
import eu.solratec.schwarz.emobility.domain.model.Connector
import eu.solratec.schwarz.emobility.presentation.overview.OverviewFragment

object ConnectorArguments {

    fun connectorFromArguments(fragment: OverviewFragment): Connector {
        val arguments = fragment.requireArguments()
        val connector = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments.getParcelable("arg_connector", Connector::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments.getParcelable<Connector>("arg_connector")
        }
        // Throws NullPointerException when no connector is stored under that key.
        return connector!!
    }
}
