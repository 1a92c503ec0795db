package dorvatix.error

import eu.solratec.schwarz.emobility.R

/**
 * Plug type of a connector. Declaration order matters: icon lookups index by ordinal (0 to 2).
 * literalKey names the literal that shows the type; getIcon gives its drawable.
 */
enum class ConnectorType(val literalKey: String, val iconRes: Int) {
    TYPE_2("emobility_master_type2", R.drawable.ic_plug_type2),
    CCS("emobility_master_ccs", R.drawable.ic_plug_ccs),
    CHAdeMO("emobility_master_chademo", R.drawable.ic_plug_chademo);

    fun getIcon(): Int = iconRes
}
