/*
 * Reads the Connector that was passed to the acceptance fragment under "arg_connector".
 */
package dorvatix.acceptance

import android.os.Build
import eu.solratec.schwarz.emobility.domain.model.Connector

internal object ConnectorArguments {
    fun extractConnector(
        fragment: AcceptanceFragment,
    ): Connector {
        val bundle = fragment.requireArguments()

        @Suppress("DEPRECATION")
        val connector = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable("arg_connector", Connector::class.java)
        } else {
            bundle.getParcelable<Connector>("arg_connector")
        }
        // Throws a NullPointerException if no connector was stored under the key.
        return connector!!
    }
}
