/*
 * Lets holders of ConfirmDeletePresenter.Factory build presenters. create() forwards to the
 * wrapped ConfirmDeletePresenter_Factory, which fetches both delete use cases from its providers
 * and constructs the presenter. createFactoryProvider makes one shared adapter available to the
 * component.
 */
package eu.solratec.schwarz.payments.presentation.wallet.deletedatasepa;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Adapts ConfirmDeletePresenter_Factory to the ConfirmDeletePresenter.Factory interface and passes
 * view and scope through unchanged.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConfirmDeletePresenter_Factory_Impl implements ConfirmDeletePresenter.Factory {
  private final ConfirmDeletePresenter_Factory delegateFactory;

  public ConfirmDeletePresenter_Factory_Impl(ConfirmDeletePresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ConfirmDeletePresenter create(ConfirmDeleteContract.View view, CoroutineScope mainScope) {
    return delegateFactory.get(view, mainScope);
  }

  public static Provider<ConfirmDeletePresenter.Factory> createFactoryProvider(
      ConfirmDeletePresenter_Factory delegateFactory) {
    // The same adapter comes back from every get() of this provider, while each create() builds a
    // fresh presenter.
    return InstanceFactory.create(new ConfirmDeletePresenter_Factory_Impl(delegateFactory));
  }
}
