package dorvatix.error

/**
 * Plug type of a connector. Declaration order matters: icon lookups index by ordinal (0 to 2).
 * literalKey names the literal that shows the type.
 */
enum class ConnectorType(val literalKey: String) {
    TYPE_2("emobility_master_type2"),
    CCS("emobility_master_ccs"),
    CHAdeMO("emobility_master_chademo")
}
