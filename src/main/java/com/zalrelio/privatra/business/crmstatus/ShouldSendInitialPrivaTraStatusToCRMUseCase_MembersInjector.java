/*
 * Sets the loyaltyCustomerManager field of ShouldSendInitialPrivaTraStatusToCRMUseCase after the
 * object exists. injectMembers wraps the stored provider with DoubleCheck.lazy and hands the
 * result to the static injectLoyaltyCustomerManager. That is the same static method the use case's
 * factory calls right after newInstance.
 */
package com.zalrelio.privatra.business.crmstatus;

import dagger.MembersInjector;
import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class ShouldSendInitialPrivaTraStatusToCRMUseCase_MembersInjector implements MembersInjector<ShouldSendInitialPrivaTraStatusToCRMUseCase> {
  private final Provider<?> loyaltyCustomerManagerProvider;

  public ShouldSendInitialPrivaTraStatusToCRMUseCase_MembersInjector(
      Provider<?> loyaltyCustomerManagerProvider) {
    this.loyaltyCustomerManagerProvider = loyaltyCustomerManagerProvider;
  }

  @Override
  public void injectMembers(ShouldSendInitialPrivaTraStatusToCRMUseCase instance) {
    injectLoyaltyCustomerManager(instance, DoubleCheck.lazy(loyaltyCustomerManagerProvider));
  }

  public static MembersInjector<ShouldSendInitialPrivaTraStatusToCRMUseCase> create(
      Provider<?> loyaltyCustomerManagerProvider) {
    return new ShouldSendInitialPrivaTraStatusToCRMUseCase_MembersInjector(loyaltyCustomerManagerProvider);
  }

  public static MembersInjector<ShouldSendInitialPrivaTraStatusToCRMUseCase> create(
      javax.inject.Provider<?> loyaltyCustomerManagerProvider) {
    return new ShouldSendInitialPrivaTraStatusToCRMUseCase_MembersInjector(Providers.asDaggerProvider(loyaltyCustomerManagerProvider));
  }

  /**
   * Takes a raw Lazy, hence the suppressed warnings, and writes the field directly, so the field
   * must be reachable from this package. A second call simply replaces the earlier Lazy.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  public static void injectLoyaltyCustomerManager(
      ShouldSendInitialPrivaTraStatusToCRMUseCase instance,
      Lazy loyaltyCustomerManager) {
    instance.loyaltyCustomerManager = loyaltyCustomerManager;
  }
}
