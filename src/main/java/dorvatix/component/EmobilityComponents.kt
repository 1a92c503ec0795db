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

/**
 * The same lookup in the static call form several screens use
 * (EmobilityComponents.getEmobilityComponent(context), EmobilityComponents.from(context)).
 */
object EmobilityComponents {
    @JvmStatic
    fun getEmobilityComponent(context: Context): SdkComponent = context.getEmobilityComponent()

    @JvmStatic
    fun from(context: Context): SdkComponent = context.getEmobilityComponent()
}
