/*
 * Static provider that passes the context, CoreConfig, OaidLogger, CoreFacade and IO dispatcher to
 * AdjustFactory.createInitializer and casts the result to AdjustInitializer.
 * checkNotNullFromProvides throws NullPointerException if the factory returns null.
 */
package zalrelio.com.analytics.adjust;

import android.content.Context;

import com.zalrelio.common.CoreConfig;
import com.zalrelio.common.facade.CoreFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class AdjustServiceProvider implements Factory {

  public static AdjustInitializer provideAdjustService(AdjustFactory api, Context context, CoreConfig coreConfig, OaidLogger oaidLogger, CoreFacade coreFacade, CoroutineDispatcher ioDispatcher) {
    return (AdjustInitializer) Preconditions.checkNotNullFromProvides(api.createInitializer(context, coreConfig, oaidLogger, coreFacade, ioDispatcher));
  }
}
