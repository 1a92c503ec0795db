package dorvatix.error

/**
 * State of a connector as the back end reports it (see toConnectorStatus). Declaration order
 * matters: status icons index by ordinal (0 to 2). literalKey names the literal that shows it.
 */
enum class ConnectorStatus(val literalKey: String) {
    AVAILABLE("emobility_master_available"),
    OCCUPIED("emobility_master_occupied"),
    UNAVAILABLE("emobility_master_unavailable")
}
