/*
 * Contract for biometric capability: availability and enabled checks, a label, an Intent built
 * from an Activity, and a start call taking a Context and two callbacks.
 */
package eu.solratec.schwarz.payments.internalrequirements;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import kotlin.jvm.functions.a_2;

public interface BiometricSupport {
    Intent createIntent(Activity activity);

    String getLabel();

    boolean isAvailable();

    boolean isEnabled();

    void start(Context context, a_2 firstCallback, a_2 secondCallback);
}
