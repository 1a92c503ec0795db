/*
 * Two intents, Open and Close, each a field-less singleton reached through INSTANCE, so callers
 * tell them apart by type or identity.
 */
package dorvatix.acceptance;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public abstract class Intent2 {
  @StabilityInferred(parameters = 1)
  public static final class Open extends Intent2 {
    public static final Open INSTANCE = new Open();
  }

  @StabilityInferred(parameters = 1)
  public static final class Close extends Intent2 {
    public static final Close INSTANCE = new Close();
  }
}
