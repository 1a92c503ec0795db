/*
 * Single-method callback that runs an action against a given Android Activity.
 */
package eu.solratec.schwarz.payments.requirements;

import android.app.Activity;

public interface ActivityAction
{

    public abstract void invoke(Activity aActivity);

}
