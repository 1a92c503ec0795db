/*
 * Adapts DeleteSepaPresenterFactory to the DeleteDataSepaPresenter.PresenterFactory interface, so
 * a fragment can be injected with a factory and build its presenter later.
 */
package eu.solratec.schwarz.payments.presentation.wallet.deletedatasepa;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class DeleteSepaPresenterProvider implements DeleteDataSepaPresenter.PresenterFactory {
  private final DeleteSepaPresenterFactory factory;

  public DeleteSepaPresenterProvider(DeleteSepaPresenterFactory deleteSepaPresenterFactory) {
    this.factory = deleteSepaPresenterFactory;
  }

  public static Provider<DeleteDataSepaPresenter.PresenterFactory> createFactoryProvider(DeleteSepaPresenterFactory deleteSepaPresenterFactory) {
    // InstanceFactory holds this one adapter, so every get() on the returned provider yields the
    // same instance.
    return InstanceFactory.create(new DeleteSepaPresenterProvider(deleteSepaPresenterFactory));
  }

  @Override
  public DeleteDataSepaPresenter create(DeleteSepaView deleteSepaView, CoroutineScope scope) {
    return this.factory.createPresenter(deleteSepaView, scope);
  }
}
