/*
 * Declares request, which takes a String and a Continuation in Kotlin's suspend calling form.
 */
package dorvatix.usecase;

import kotlin.coroutines.Continuation;

public interface TokenService {

    Object request(String value, Continuation cont);

}
