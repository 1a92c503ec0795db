/*
 * Declares submitPair, which takes two Strings and a Continuation in Kotlin's suspend calling
 * form.
 */
package dorvatix.usecase;

import kotlin.coroutines.Continuation;

public interface PairService {

    Object submitPair(String first, String second, Continuation cont);

}
