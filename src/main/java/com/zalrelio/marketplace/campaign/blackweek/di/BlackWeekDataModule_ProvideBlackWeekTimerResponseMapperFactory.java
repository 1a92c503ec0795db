/*
 * Supplies a BlackWeekTimerResponseMapper by calling
 * BlackWeekDataModule.provideBlackWeekTimerResponseMapper, which takes no arguments, so this
 * factory depends only on the module instance.
 */
package com.zalrelio.marketplace.campaign.blackweek.di;

import com.zalrelio.marketplace.campaign.blackweek.data.BlackWeekTimerResponseMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlackWeekDataModule_ProvideBlackWeekTimerResponseMapperFactory implements Factory<BlackWeekTimerResponseMapper> {
  private final BlackWeekDataModule module;

  public BlackWeekDataModule_ProvideBlackWeekTimerResponseMapperFactory(
      BlackWeekDataModule module) {
    this.module = module;
  }

  @Override
  public BlackWeekTimerResponseMapper get() {
    // Calls the module on every get(); no instance is kept between calls.
    return provideBlackWeekTimerResponseMapper(module);
  }

  public static BlackWeekDataModule_ProvideBlackWeekTimerResponseMapperFactory create(
      BlackWeekDataModule module) {
    return new BlackWeekDataModule_ProvideBlackWeekTimerResponseMapperFactory(module);
  }

  public static BlackWeekTimerResponseMapper provideBlackWeekTimerResponseMapper(
      BlackWeekDataModule instance) {
    // A null mapper from the module triggers NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBlackWeekTimerResponseMapper());
  }
}
