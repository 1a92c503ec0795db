/*
 * Lets callers that hold a SecuritySepaLaunchPresenter.Factory create presenters. create()
 * forwards view and scope to the wrapped SecuritySepaLaunchPresenter_Factory, and
 * createFactoryProvider wraps one adapter in a provider for the component.
 */
package eu.solratec.schwarz.payments.presentation.security.sepalaunch;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Adapts SecuritySepaLaunchPresenter_Factory to the SecuritySepaLaunchPresenter.Factory interface
 * and passes view and scope through unchanged.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SecuritySepaLaunchPresenter_Factory_Impl implements SecuritySepaLaunchPresenter.Factory {
  private final SecuritySepaLaunchPresenter_Factory delegateFactory;

  public SecuritySepaLaunchPresenter_Factory_Impl(SecuritySepaLaunchPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SecuritySepaLaunchPresenter create(SecuritySepaLaunchContract.View view,
      CoroutineScope mainScope) {
    return delegateFactory.get(view, mainScope);
  }

  public static Provider<SecuritySepaLaunchPresenter.Factory> createFactoryProvider(
      SecuritySepaLaunchPresenter_Factory delegateFactory) {
    // InstanceFactory returns this one adapter on every get(), so all injections share it, while
    // each create() still yields a new presenter.
    return InstanceFactory.create(new SecuritySepaLaunchPresenter_Factory_Impl(delegateFactory));
  }
}
