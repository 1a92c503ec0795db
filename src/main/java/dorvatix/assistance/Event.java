/*
 * Three lifecycle events, Started, Stopped and Failed, modelled as field-less singletons under the
 * abstract Event; Failed carries no cause, so receivers learn only that a failure happened.
 */
package dorvatix.assistance;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class Event {
  @StabilityInferred(parameters = 1)
  public static final class Started extends Event {
    public static final Started INSTANCE = new Started();
  }
  @StabilityInferred(parameters = 1)
  public static final class Stopped extends Event {
    public static final Stopped INSTANCE = new Stopped();
  }
  @StabilityInferred(parameters = 1)
  public static final class Failed extends Event {
    public static final Failed INSTANCE = new Failed();
  }
}
