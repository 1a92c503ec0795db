/*
 * Sets the featuresManager and paymentWrapper fields on an MPayPushCase that already exists,
 * instead of passing them to a constructor. injectMembers takes one value from each provider per
 * call and assigns it through the static inject methods, which code holding values can also call
 * directly.
 */
package com.zalrelio.zalrelio.pushnotification.cases;

import com.zalrelio.common.facade.payment.PaymentWrapper;
import com.zalrelio.common.featureflags.FeaturesManager;

import dagger.MembersInjector;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class MPayPushCase_MembersInjector implements MembersInjector<MPayPushCase> {
  private final Provider<FeaturesManager> featuresManagerProvider;

  private final Provider<PaymentWrapper> paymentWrapperProvider;

  public MPayPushCase_MembersInjector(Provider<FeaturesManager> featuresManagerProvider,
      Provider<PaymentWrapper> paymentWrapperProvider) {
    this.featuresManagerProvider = featuresManagerProvider;
    this.paymentWrapperProvider = paymentWrapperProvider;
  }

  public static MembersInjector<MPayPushCase> create(
      javax.inject.Provider<FeaturesManager> featuresManagerProvider,
      javax.inject.Provider<PaymentWrapper> paymentWrapperProvider) {
    return new MPayPushCase_MembersInjector(
        Providers.asDaggerProvider(featuresManagerProvider),
        Providers.asDaggerProvider(paymentWrapperProvider));
  }

  public static MembersInjector<MPayPushCase> create(Provider<FeaturesManager> featuresManagerProvider,
      Provider<PaymentWrapper> paymentWrapperProvider) {
    return new MPayPushCase_MembersInjector(featuresManagerProvider, paymentWrapperProvider);
  }

  @Override
  public void injectMembers(MPayPushCase instance) {
    // The features manager is assigned before the payment wrapper. If the first provider throws,
    // this call leaves the instance with neither field set.
    injectFeaturesManager(instance, featuresManagerProvider.get());
    injectPaymentWrapper(instance, paymentWrapperProvider.get());
  }

  public static void injectFeaturesManager(MPayPushCase instance,
      FeaturesManager featuresManager) {
    // This is a plain field assignment, so the target field must be visible from this package, and
    // a later call simply overwrites the earlier value.
    instance.featuresManager = featuresManager;
  }

  public static void injectPaymentWrapper(MPayPushCase instance,
      PaymentWrapper paymentWrapper) {
    instance.paymentWrapper = paymentWrapper;
  }
}
