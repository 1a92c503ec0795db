package dorvatix.component

import android.content.Context
import dorvatix.di.SdkComponent
import dorvatix.di.getEmobilityComponent

/**
 * The SDK component in the static call form the screens use from Java-style code
 * (EmobilityComponents.getEmobilityComponent(context), EmobilityComponents.from(context)): the
 * component of the EmobilityActivity the context belongs to (di/EmobilityComponentKt.kt).
 */
object EmobilityComponents {
    @JvmStatic
    fun getEmobilityComponent(context: Context): SdkComponent = context.getEmobilityComponent()

    @JvmStatic
    fun from(context: Context): SdkComponent = context.getEmobilityComponent()
}
