/*
 * Lets callers get a presenter through the PaySettingsPresenter.Factory interface. create passes
 * the view and scope to the wrapped factory's get, and that get supplies the other dependencies.
 * createFactoryProvider wraps one Impl in a Provider.
 */
package eu.solratec.schwarz.payments.presentation.wallet.settings;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Adapts PaySettingsPresenter_Factory to the PaySettingsPresenter.Factory interface and passes
 * view and scope through unchanged.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaySettingsPresenter_Factory_Impl implements PaySettingsPresenter.Factory {
  private final PaySettingsPresenter_Factory delegateFactory;

  public PaySettingsPresenter_Factory_Impl(PaySettingsPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PaySettingsPresenter create(PaySettingsContract.View view, CoroutineScope mainScope) {
    return delegateFactory.get(view, mainScope);
  }

  public static Provider<PaySettingsPresenter.Factory> createFactoryProvider(
      PaySettingsPresenter_Factory delegateFactory) {
    // InstanceFactory returns this single Impl on every get, so all users of the Provider share
    // one delegate factory.
    return InstanceFactory.create(new PaySettingsPresenter_Factory_Impl(delegateFactory));
  }
}
