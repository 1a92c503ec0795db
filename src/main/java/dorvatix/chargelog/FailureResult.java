/*
 * Same shape as ExceptionResult, but the Throwable is wrapped in WrappedError before
 * createFailure.
 */
package dorvatix.chargelog;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class FailureResult {
    public static Object toFailureResult(Throwable throwable) {
        return Result.b(ResultKt.createFailure(new WrappedError(throwable)));
    }
}
