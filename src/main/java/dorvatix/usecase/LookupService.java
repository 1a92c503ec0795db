/*
 * Declares lookup, which takes a String and a Continuation in Kotlin's suspend calling form.
 */
package dorvatix.usecase;

import kotlin.coroutines.Continuation;

public interface LookupService {

    Object lookup(String ch1, Continuation cont);

}
