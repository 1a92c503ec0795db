package dorvatix.component

import android.content.Context
import eu.solratec.schwarz.emobility.presentation.EmobilityActivity
import dorvatix.di.SdkComponent

/**
 * Only valid on an EmobilityActivity; any other Context throws ClassCastException.
 */
fun Context.getEmobilityComponent(): SdkComponent {
    return (this as EmobilityActivity).emobilityComponent
}
