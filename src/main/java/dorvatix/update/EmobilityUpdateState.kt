/*
 * Models the update screen as either idle or data holding its texts and image resource id.
 */
package dorvatix.update

sealed class EmobilityUpdateState {

    object IdleState : EmobilityUpdateState()

    data class Data(
        val title: String,
        val description: String,
        val buttonText: String,
        val image: Int
    ) : EmobilityUpdateState()
}
