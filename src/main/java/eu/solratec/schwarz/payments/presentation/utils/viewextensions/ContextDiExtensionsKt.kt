/*
 * Gives any Context the SDK's dependency component, ignoring the receiver. It throws if
 * PaymentsSdk.instanceLazy is null.
 */
package eu.solratec.schwarz.payments.presentation.utils.viewextensions

import android.content.Context
import eu.solratec.schwarz.payments.PaymentsSdk
import eu.solratec.schwarz.payments.di.PaymentsComponent

internal val Context.appComponent: PaymentsComponent
    get() = PaymentsSdk.instanceLazy!!
