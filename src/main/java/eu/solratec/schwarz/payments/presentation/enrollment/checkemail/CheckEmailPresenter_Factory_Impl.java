/*
 * Adapts CheckEmailPresenter_Factory to the CheckEmailPresenter.Factory interface: create forwards
 * the view and scope to the delegate's get. createFactoryProvider wraps one adapter in Dagger's
 * InstanceFactory, so every request for the factory returns that same object.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.checkemail;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CheckEmailPresenter_Factory_Impl implements CheckEmailPresenter.Factory {
  private final CheckEmailPresenter_Factory delegateFactory;

  public CheckEmailPresenter_Factory_Impl(CheckEmailPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CheckEmailPresenter create(CheckEmailContract.View view, CoroutineScope coroutineScope) {
    return delegateFactory.get(view, coroutineScope);
  }

  public static Provider<CheckEmailPresenter.Factory> createFactoryProvider(
      CheckEmailPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new CheckEmailPresenter_Factory_Impl(delegateFactory));
  }
}
