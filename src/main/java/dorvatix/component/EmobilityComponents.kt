package dorvatix.component

import android.content.Context
import eu.solratec.schwarz.emobility.presentation.EmobilityActivity

/**
 * Only valid on an EmobilityActivity; any other Context throws ClassCastException.
 */
fun Context.getEmobilityComponent(): ServiceLocator {
    return (this as EmobilityActivity).emobilityComponent
}
