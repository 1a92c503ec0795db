package eu.solratec.schwarz.payments.presentation.wallet.deletedatasepa;

import dagger.internal.d;
import dagger.internal.g;

import kotlinx.coroutines.o0;

/**
 * Adapts DeleteSepaPresenterFactory to the DeleteDataSepaPresenter.PresenterFactory interface.
 */
public final class DeleteSepaPresenterProvider implements DeleteDataSepaPresenter.PresenterFactory {
  private final DeleteSepaPresenterFactory factory;

  public DeleteSepaPresenterProvider(DeleteSepaPresenterFactory deleteSepaPresenterFactory) {
    this.factory = deleteSepaPresenterFactory;
  }

  /**
   * Wraps a single instance in a Dagger provider, so every injection gets that same adapter.
   */
  public static g createFactoryProvider(DeleteSepaPresenterFactory deleteSepaPresenterFactory) {
    return d.a(new DeleteSepaPresenterProvider(deleteSepaPresenterFactory));
  }

  @Override
  public DeleteDataSepaPresenter create(DeleteSepaView deleteSepaView, o0 scope) {
    return this.factory.createPresenter(deleteSepaView, scope);
  }
}
