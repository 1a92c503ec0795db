/*
 * Serves the SecurityPresenter.Factory interface by forwarding create's six arguments, in the same
 * order, to SecurityPresenter_Factory.get, which adds the provider-backed collaborators.
 */
package eu.solratec.schwarz.payments.presentation.security;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import eu.solratec.schwarz.payments.domain.model.PaymentType;

import kotlinx.coroutines.CoroutineScope;

/**
 * Adapts SecurityPresenter_Factory to the SecurityPresenter.Factory interface and passes the
 * caller's values through unchanged.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SecurityPresenter_Factory_Impl implements SecurityPresenter.Factory {
  private final SecurityPresenter_Factory delegateFactory;

  public SecurityPresenter_Factory_Impl(SecurityPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SecurityPresenter create(SecurityContract.View view, CoroutineScope scope,
      SecurityIntent.SecurityMode securityMode, String token, String customer,
      PaymentType paymentType) {
    // Order matters here: view, scope, securityMode, token, customer and paymentType go to get by
    // position. Token and customer are both Strings, so swapping them would still compile.
    return delegateFactory.get(view, scope, securityMode, token, customer, paymentType);
  }

  public static Provider<SecurityPresenter.Factory> createFactoryProvider(
      SecurityPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new SecurityPresenter_Factory_Impl(delegateFactory));
  }
}
