/*
 * Contract: init with an Android Context, enable or disable, then read a session id.
 */
package eu.solratec.schwarz.payments.domain.tmx;

import android.content.Context;

public interface TmxSessionManager {

    void init(Context context);

    void setEnabled(boolean enabled);

    String getSessionId();
}
