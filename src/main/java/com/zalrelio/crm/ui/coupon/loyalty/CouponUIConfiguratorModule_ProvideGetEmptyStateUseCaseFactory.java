/*
 * Dagger factory that supplies a GetEmptyScreenStateUseCase from CouponUIConfiguratorModule. get
 * passes the stored module to the static provide method, which calls the module again on each call
 * and stores nothing.
 */
package com.zalrelio.crm.ui.coupon.loyalty;

import com.zalrelio.crm.ui.coupon.redesign.GetEmptyScreenStateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CouponUIConfiguratorModule_ProvideGetEmptyStateUseCaseFactory implements Factory<GetEmptyScreenStateUseCase> {
  private final CouponUIConfiguratorModule module;

  public CouponUIConfiguratorModule_ProvideGetEmptyStateUseCaseFactory(
      CouponUIConfiguratorModule module) {
    this.module = module;
  }

  @Override
  public GetEmptyScreenStateUseCase get() {
    return provideGetEmptyStateUseCase(module);
  }

  /**
   * Same as the constructor, reached through a static method.
   */
  public static CouponUIConfiguratorModule_ProvideGetEmptyStateUseCaseFactory create(
      CouponUIConfiguratorModule module) {
    return new CouponUIConfiguratorModule_ProvideGetEmptyStateUseCaseFactory(module);
  }

  public static GetEmptyScreenStateUseCase provideGetEmptyStateUseCase(
      CouponUIConfiguratorModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGetEmptyStateUseCase());
  }
}
