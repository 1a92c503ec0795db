/*
 * Static provider that asks AdjustFactory for an AdjustEventTracker. A null result makes
 * checkNotNullFromProvides throw NullPointerException rather than be injected.
 */
package zalrelio.com.analytics.adjust;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AdjustConfigProvider implements Factory {

  public static AdjustEventTracker provideAdjustConfig(AdjustFactory api, Context context) {
    return (AdjustEventTracker) Preconditions.checkNotNullFromProvides(api.createTracker(context));
  }
}
