package eu.solratec.schwarz.emobility.presentation.chargers.chargerdetail

import eu.solratec.schwarz.emobility.R
import dorvatix.error.ConnectorStatus

// The theme attributes a connector row of the detail sheet colours its status with (ChargerDetailView
// resolves them through ThemeResolver): the icon and the chip text share one colour a status, the
// chip its background.

internal val ConnectorStatus.iconColor: Int
    get() = when (this) {
        ConnectorStatus.AVAILABLE -> R.attr.emobility_map_connector_available
        ConnectorStatus.OCCUPIED -> R.attr.emobility_map_connector_occupied
        ConnectorStatus.UNAVAILABLE -> R.attr.emobility_map_connector_unavailable
    }

internal val ConnectorStatus.textColor: Int
    get() = iconColor

internal val ConnectorStatus.backgroundColor: Int
    get() = when (this) {
        ConnectorStatus.AVAILABLE -> R.attr.emobility_map_connector_available_bkg
        ConnectorStatus.OCCUPIED -> R.attr.emobility_map_connector_occupied_bkg
        ConnectorStatus.UNAVAILABLE -> R.attr.emobility_map_connector_unavailable_bkg
    }
