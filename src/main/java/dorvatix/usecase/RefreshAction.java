/*
 * Its invoke takes only a Continuation, in Kotlin's suspend calling form, and returns an Object.
 */
package dorvatix.usecase;

import kotlin.coroutines.Continuation;

public interface RefreshAction {

    Object invoke(Continuation continuation);

}
