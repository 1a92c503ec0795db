/*
 * Lets callers that only hold VerifyEmailPresenter.Factory build a presenter from a view and a
 * scope chosen at runtime. create forwards both values to VerifyEmailPresenter_Factory.get, which
 * supplies the other constructor arguments.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.verifyemail;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Adapts VerifyEmailPresenter_Factory to the VerifyEmailPresenter.Factory interface and passes view
 * and scope through unchanged.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class VerifyEmailPresenter_Factory_Impl implements VerifyEmailPresenter.Factory {
  private final VerifyEmailPresenter_Factory delegateFactory;

  public VerifyEmailPresenter_Factory_Impl(VerifyEmailPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public VerifyEmailPresenter create(VerifyEmailContract.View view, CoroutineScope mainScope) {
    return delegateFactory.get(view, mainScope);
  }

  public static Provider<VerifyEmailPresenter.Factory> createFactoryProvider(
      VerifyEmailPresenter_Factory delegateFactory) {
    // Each get on the returned provider gives back this one adapter, so all users share the same
    // instance.
    return InstanceFactory.create(new VerifyEmailPresenter_Factory_Impl(delegateFactory));
  }
}
