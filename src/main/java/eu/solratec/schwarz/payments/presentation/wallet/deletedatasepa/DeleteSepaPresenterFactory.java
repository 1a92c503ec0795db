package eu.solratec.schwarz.payments.presentation.wallet.deletedatasepa;

import eu.solratec.schwarz.payments.domain.usecase.wallet.WalletBalanceUseCase;
import eu.solratec.schwarz.payments.domain.usecase.wallet.WalletRefreshUseCase;
import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Builds DeleteDataSepaPresenter instances. The wallet balance and refresh use cases come from
 * injected providers, and the caller passes the view and CoroutineScope at creation time.
 * createPresenter combines the two sources and hands them to the static newInstance.
 * DeleteSepaPresenterProvider wraps this class so it can serve as
 * DeleteDataSepaPresenter.PresenterFactory.
 */
public final class DeleteSepaPresenterFactory {
  private final Provider balanceUseCaseProvider;
  private final Provider refreshUseCaseProvider;

  public DeleteSepaPresenterFactory(Provider balanceUseCaseProvider, Provider refreshUseCaseProvider) {
    this.balanceUseCaseProvider = balanceUseCaseProvider;
    this.refreshUseCaseProvider = refreshUseCaseProvider;
  }

  public static DeleteSepaPresenterFactory create(Provider balanceUseCaseProvider, Provider refreshUseCaseProvider) {
    return new DeleteSepaPresenterFactory(balanceUseCaseProvider, refreshUseCaseProvider);
  }

  public static DeleteDataSepaPresenter newInstance(DeleteSepaView deleteSepaView, CoroutineScope scope, WalletBalanceUseCase walletBalanceUseCase, WalletRefreshUseCase walletRefreshUseCase) {
    return new DeleteDataSepaPresenter(deleteSepaView, scope, walletBalanceUseCase, walletRefreshUseCase);
  }

  public DeleteDataSepaPresenter createPresenter(DeleteSepaView deleteSepaView, CoroutineScope scope) {
    // Each call asks both providers for a value, so whether presenters share use case instances
    // depends on how the providers are scoped. The casts are unchecked because the providers are
    // raw types.
    return newInstance(deleteSepaView, scope, (WalletBalanceUseCase) this.balanceUseCaseProvider.get(), (WalletRefreshUseCase) this.refreshUseCaseProvider.get());
  }
}
