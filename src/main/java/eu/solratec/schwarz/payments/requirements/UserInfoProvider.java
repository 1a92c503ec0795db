/*
 * Fetches the user's phone and client id through Continuation-based calls that return Object,
 * which is how suspend functions look from Java.
 */
package eu.solratec.schwarz.payments.requirements;

import kotlin.coroutines.Continuation;

public interface UserInfoProvider
{

    public abstract Object getUserPhone(Continuation aContinuation);

    public abstract Object getClientId(Continuation aContinuation);

}
