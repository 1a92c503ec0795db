/*
 * Wraps a Throwable in ChargeLogError and returns it as a Kotlin failure built by createFailure
 * and passed through Result.b.
 */
package dorvatix.chargelog;

import kotlin.Result;
import kotlin.ResultKt;

public abstract class ExceptionResult {
    public static Object toExceptionResult(Throwable throwable) {
        return Result.b(ResultKt.createFailure(new ChargeLogError(throwable)));
    }
}
