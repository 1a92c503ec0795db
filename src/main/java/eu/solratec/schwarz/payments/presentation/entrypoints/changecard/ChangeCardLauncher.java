/*
 * Starts the change-card flow for an IAP token and profile id as a suspending call that is resumed
 * through the Continuation.
 */
package eu.solratec.schwarz.payments.presentation.entrypoints.changecard;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.coroutines.Continuation;

public interface ChangeCardLauncher {
    public Object launch(String iapToken, String profileId, AppCompatActivity appCompatActivity, Continuation continuation);
}
