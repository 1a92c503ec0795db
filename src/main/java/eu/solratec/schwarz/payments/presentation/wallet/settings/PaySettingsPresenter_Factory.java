/*
 * Builds PaySettingsPresenter objects by combining two values given on each call, the view and the
 * coroutine scope, with two use cases and a tracker taken from Providers. create or the
 * constructor stores the three Providers, get reads each of them once per presenter, and
 * newInstance passes all five values to the presenter constructor. The Providers are read inside
 * get, not when the factory is built, so each presenter receives whatever the Providers return at
 * that moment.
 */
package eu.solratec.schwarz.payments.presentation.wallet.settings;

import dagger.internal.Provider;

import eu.solratec.schwarz.payments.domain.usecase.wallet.DeleteLidlPayProfileUseCase;
import eu.solratec.schwarz.payments.domain.usecase.wallet.GetAddressStatusUseCase;
import eu.solratec.schwarz.payments.presentation.tracking.PaySettingsTracker;

import kotlinx.coroutines.CoroutineScope;

/**
 * The use cases and the tracker come from Provider fields; the view and the coroutine scope are
 * passed in on each call, because they are only known when the fragment creates its presenter.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PaySettingsPresenter_Factory {
  // The three Providers are held unread until get runs, so building the factory resolves no use
  // case or tracker.
  private final Provider<DeleteLidlPayProfileUseCase> deleteLidlPayProfileUseCaseProvider;

  private final Provider<PaySettingsTracker> trackerProvider;

  private final Provider<GetAddressStatusUseCase> addressStatusUseCaseProvider;

  public PaySettingsPresenter_Factory(
      Provider<DeleteLidlPayProfileUseCase> deleteLidlPayProfileUseCaseProvider,
      Provider<PaySettingsTracker> trackerProvider,
      Provider<GetAddressStatusUseCase> addressStatusUseCaseProvider) {
    this.deleteLidlPayProfileUseCaseProvider = deleteLidlPayProfileUseCaseProvider;
    this.trackerProvider = trackerProvider;
    this.addressStatusUseCaseProvider = addressStatusUseCaseProvider;
  }

  public PaySettingsPresenter get(PaySettingsContract.View view, CoroutineScope mainScope) {
    // The Providers are read in the constructor's parameter order; a Provider that fails here
    // makes get fail before any presenter exists.
    return newInstance(view, mainScope, deleteLidlPayProfileUseCaseProvider.get(), trackerProvider.get(), addressStatusUseCaseProvider.get());
  }

  // create matches the constructor, giving callers a static entry that takes the same three
  // Providers.
  public static PaySettingsPresenter_Factory create(
      Provider<DeleteLidlPayProfileUseCase> deleteLidlPayProfileUseCaseProvider,
      Provider<PaySettingsTracker> trackerProvider,
      Provider<GetAddressStatusUseCase> addressStatusUseCaseProvider) {
    return new PaySettingsPresenter_Factory(deleteLidlPayProfileUseCaseProvider, trackerProvider, addressStatusUseCaseProvider);
  }

  // The argument order matches the PaySettingsPresenter constructor.
  public static PaySettingsPresenter newInstance(PaySettingsContract.View view,
      CoroutineScope mainScope, DeleteLidlPayProfileUseCase deleteLidlPayProfileUseCase,
      PaySettingsTracker tracker, GetAddressStatusUseCase addressStatusUseCase) {
    // newInstance takes values that are already resolved, so a caller holding the instances can
    // build a presenter without any Provider.
    return new PaySettingsPresenter(view, mainScope, deleteLidlPayProfileUseCase, tracker, addressStatusUseCase);
  }
}
