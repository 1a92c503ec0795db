/*
 * Suspending submission of a pay token flow for an IAP token and profile id on the given activity.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.paytoken;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.coroutines.Continuation;

public interface PayTokenSubmitter {
    Object submitPayToken(AppCompatActivity appCompatActivity, String iapToken, String profileId, Continuation continuation);
}
