/*
 * Static provider that returns AdjustFactory.createOaidLogger's result as an OaidLogger.
 * checkNotNullFromProvides throws NullPointerException when that result is null.
 */
package zalrelio.com.analytics.adjust;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AdjustStoreProvider implements Factory {

  public static OaidLogger provideAdjustStore(AdjustFactory api, Context context) {
    return (OaidLogger) Preconditions.checkNotNullFromProvides(api.createOaidLogger(context));
  }
}
