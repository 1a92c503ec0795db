package eu.solratec.schwarz.payments.requirements;

import kotlin.coroutines.Continuation;

/**
 * Suspending operation that resumes the given continuation with its result.
 */
public interface SuspendAction
{

    /**
     * Returns the result or a suspension marker; the result arrives through the continuation.
     */
    public abstract Object invoke(Continuation aContinuation);

}
