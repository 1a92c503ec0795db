/*
 * Callback that implementers run with an Android activity and a string value.
 */
package eu.solratec.schwarz.emobility.requirements;

import android.app.Activity;

public interface ActivityAction {
    void invoke(Activity activity, String value);
}
