/*
 * Reads the Connector from the fragment's arguments, using the class-typed getter on Tiramisu and
 * later; a missing value throws.
 */
package dorvatix.acceptance

import android.os.Build
import eu.solratec.schwarz.emobility.domain.model.Connector

fun requireConnector(fragment: AcceptanceFragment): Connector {
    @Suppress("DEPRECATION")
    return fragment.requireArguments().run {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getParcelable("arg_connector", Connector::class.java)
        } else {
            getParcelable<Connector>("arg_connector")
        }
    }!!
}
