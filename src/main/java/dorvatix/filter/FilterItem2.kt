/*
 * Holds one filter option's label, optional icon id and activation flag.
 */
package dorvatix.filter

data class FilterItem2(
    val displayName: String,
    val icon: Int? = null,
    val isActivated: Boolean
)
