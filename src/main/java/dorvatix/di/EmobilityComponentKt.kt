package dorvatix.di

import android.content.Context
import eu.solratec.schwarz.emobility.presentation.EmobilityActivity

/**
 * Throws ClassCastException unless the receiver is an EmobilityActivity.
 */
val Context.emobilityComponent: SdkComponent get() = (this as EmobilityActivity).emobilityComponent
