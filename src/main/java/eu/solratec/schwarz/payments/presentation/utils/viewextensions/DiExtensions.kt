/*
 * Returns the PaymentsSDK component and throws NullPointerException if none is available.
 */
package eu.solratec.schwarz.payments.presentation.utils.viewextensions

import android.content.Context
import eu.solratec.schwarz.payments.PaymentsSDK
import eu.solratec.schwarz.payments.di.PaymentsComponent

internal fun Context.getPaymentsComponent(): PaymentsComponent =
    PaymentsSDK.getPaymentsComponent()!!
