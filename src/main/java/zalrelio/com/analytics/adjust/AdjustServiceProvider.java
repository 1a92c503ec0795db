package zalrelio.com.analytics.adjust;

import android.content.Context;

import com.zalrelio.common.CoreConfig;
import com.zalrelio.common.facade.CoreFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.k0;

public abstract class AdjustServiceProvider implements Factory {

  public static AdjustInitializer provideAdjustService(AdjustFactory api, Context context, CoreConfig coreConfig, OaidLogger oaidLogger, CoreFacade coreFacade, k0 ioDispatcher) {
    // Preconditions.d is called on the created initializer before it is cast and returned; all
    // arguments are passed to createInitializer unchanged.
    return (AdjustInitializer) Preconditions.d(api.createInitializer(context, coreConfig, oaidLogger, coreFacade, ioDispatcher));
  }
}
