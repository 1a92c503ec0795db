/*
 * Hands out the FbkResponseMapper made by CommonModule.provideFbkResponseMapper, which takes no
 * inputs. Both get() and the static helper go through a not-null check.
 */
package com.zalrelio.marketplace.common.di;

import com.zalrelio.marketplace.common.fbk.FbkResponseMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideFbkResponseMapperFactory implements Factory<FbkResponseMapper> {
  private final CommonModule module;

  public CommonModule_ProvideFbkResponseMapperFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public FbkResponseMapper get() {
    return provideFbkResponseMapper(module);
  }

  public static CommonModule_ProvideFbkResponseMapperFactory create(CommonModule module) {
    return new CommonModule_ProvideFbkResponseMapperFactory(module);
  }

  public static FbkResponseMapper provideFbkResponseMapper(CommonModule instance) {
    // A null return from the module method fails here with a NullPointerException instead of
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideFbkResponseMapper());
  }
}
