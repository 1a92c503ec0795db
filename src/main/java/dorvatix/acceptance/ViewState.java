/*
 * Four screen states, Loading, Empty, Error and Success, each a nested singleton with no fields
 * under the abstract ViewState. None carries data, so a consumer distinguishes them only by type
 * or by comparing against each INSTANCE.
 */
package dorvatix.acceptance;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class ViewState {
  @StabilityInferred(parameters = 1)
  public static final class Loading extends ViewState {
    public static final Loading INSTANCE = new Loading();
  }
  @StabilityInferred(parameters = 1)
  public static final class Empty extends ViewState {
    public static final Empty INSTANCE = new Empty();
  }
  @StabilityInferred(parameters = 1)
  public static final class Error extends ViewState {
    public static final Error INSTANCE = new Error();
  }
  @StabilityInferred(parameters = 1)
  public static final class Success extends ViewState {
    public static final Success INSTANCE = new Success();
  }
}
