package dorvatix.di

import android.content.Context
import eu.solratec.schwarz.emobility.presentation.EmobilityActivity

/**
 * Throws ClassCastException unless the receiver is an EmobilityActivity.
 */
@get:JvmName("emobilityComponent")
val Context.emobilityComponent: SdkComponent get() = (this as EmobilityActivity).emobilityComponent

/**
 * The same component in the call form the screens use (requireContext().getEmobilityComponent()).
 */
fun Context.getEmobilityComponent(): SdkComponent = emobilityComponent
