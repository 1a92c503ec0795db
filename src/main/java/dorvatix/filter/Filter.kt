/*
 * Immutable filter entry: display name, optional icon value and activation flag.
 */
package dorvatix.filter

data class Filter(
    val displayName: String,
    val icon: Int?,
    val isActivated: Boolean
)
