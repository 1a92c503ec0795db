package eu.solratec.schwarz.payments.presentation.wallet.deletedatasepa;

import dagger.internal.Provider;

import eu.solratec.schwarz.payments.domain.usecase.wallet.DeleteCardUseCase;
import eu.solratec.schwarz.payments.domain.usecase.wallet.DeleteLidlPayProfileUseCase;

import kotlinx.coroutines.CoroutineScope;

/**
 * The two use cases come from Provider fields; the view and the coroutine scope are passed in on
 * each call, because they are only known when the fragment creates its presenter.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ConfirmDeletePresenter_Factory {
  private final Provider<DeleteCardUseCase> deleteCardUseCaseProvider;

  private final Provider<DeleteLidlPayProfileUseCase> deleteLidlPayProfileUseCaseProvider;

  public ConfirmDeletePresenter_Factory(Provider<DeleteCardUseCase> deleteCardUseCaseProvider,
      Provider<DeleteLidlPayProfileUseCase> deleteLidlPayProfileUseCaseProvider) {
    this.deleteCardUseCaseProvider = deleteCardUseCaseProvider;
    this.deleteLidlPayProfileUseCaseProvider = deleteLidlPayProfileUseCaseProvider;
  }

  public ConfirmDeletePresenter get(ConfirmDeleteContract.View view, CoroutineScope mainScope) {
    return newInstance(view, mainScope, deleteCardUseCaseProvider.get(), deleteLidlPayProfileUseCaseProvider.get());
  }

  public static ConfirmDeletePresenter_Factory create(
      Provider<DeleteCardUseCase> deleteCardUseCaseProvider,
      Provider<DeleteLidlPayProfileUseCase> deleteLidlPayProfileUseCaseProvider) {
    return new ConfirmDeletePresenter_Factory(deleteCardUseCaseProvider, deleteLidlPayProfileUseCaseProvider);
  }

  // The argument order matches the ConfirmDeletePresenter constructor.
  public static ConfirmDeletePresenter newInstance(ConfirmDeleteContract.View view,
      CoroutineScope mainScope, DeleteCardUseCase deleteCardUseCase,
      DeleteLidlPayProfileUseCase deleteLidlPayProfileUseCase) {
    return new ConfirmDeletePresenter(view, mainScope, deleteCardUseCase, deleteLidlPayProfileUseCase);
  }
}
