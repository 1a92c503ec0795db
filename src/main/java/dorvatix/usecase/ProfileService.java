/*
 * Declares fetch, which takes a String and a Continuation in Kotlin's suspend calling form.
 */
package dorvatix.usecase;

import kotlin.coroutines.Continuation;

public interface ProfileService {

    Object fetch(String value, Continuation cont);

}
