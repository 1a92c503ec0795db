/*
 * Represents an outcome as one of two singleton subclasses, Success or Failure. They carry no data
 * and compare by identity, so callers use INSTANCE rather than creating new instances.
 */
package dorvatix.presenter;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class ResultState {

    @StabilityInferred(parameters = 1)
    public static final class Success extends ResultState {
        public static final ResultState.Success INSTANCE = new ResultState.Success();
    }

    @StabilityInferred(parameters = 1)
    public static final class Failure extends ResultState {
        public static final ResultState.Failure INSTANCE = new ResultState.Failure();
    }
}
