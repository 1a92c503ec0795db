/*
 * Stand-in for the Optimizely Android SDK's event rescheduler (com.optimizely.ab.android.event_handler, not
 * served here). The SDK retries stored events when the device gets Wi-Fi; this stand-in hands each event to the
 * EventHandler at once and stores none, so there is nothing to retry.
 */
package com.optimizely.ab.android.event_handler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class EventRescheduler extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
