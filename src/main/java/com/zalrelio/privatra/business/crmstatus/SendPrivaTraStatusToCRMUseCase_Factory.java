/*
 * Constructs SendPrivaTraStatusToCRMUseCase from four dependencies: PrivaTraSharedPrefsProvider,
 * GetLatestSentPrivaTraStatusUseCase, AccountData and PrivaTraCRMStatusRepository. Providers are
 * stored at construction, and get() draws one value from each and hands them positionally to
 * newInstance, which calls the use case constructor. SendInitialPrivaTraStatusToCRMUseCase_Factory
 * and UpdatePrivaTraCRMStatusOnEventUseCaseImpl_Factory each take a provider of this use case.
 * This factory therefore sits beneath both the initial-send path and the on-event path.
 */
package com.zalrelio.privatra.business.crmstatus;

import com.zalrelio.privatra.data.PrivaTraCRMStatusRepository;
import com.zalrelio.common.account.AccountData;
import com.zalrelio.common.facade.privatra.PrivaTraSharedPrefsProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SendPrivaTraStatusToCRMUseCase_Factory implements Factory<SendPrivaTraStatusToCRMUseCase> {
  /**
   * The same type is the only dependency of GetLatestSentPrivaTraStatusUseCase, which this use
   * case also receives. The use case can therefore reach the shared preferences both directly and
   * through that collaborator. Whether both references point to one object depends on how the
   * PrivaTraSharedPrefsProvider binding is scoped.
   */
  private final Provider<PrivaTraSharedPrefsProvider> privaTraCRMStatusSharedPrefsProvider;

  private final Provider<GetLatestSentPrivaTraStatusUseCase> getLatestSentPrivaTraStatusUseCaseProvider;

  private final Provider<AccountData> accountDataProvider;

  /**
   * Like the other providers, this one is read only inside get(), so holding the factory does not
   * create a repository until a use case is requested.
   */
  private final Provider<PrivaTraCRMStatusRepository> privaTraCRMStatusRepositoryProvider;

  public SendPrivaTraStatusToCRMUseCase_Factory(
      Provider<PrivaTraSharedPrefsProvider> privaTraCRMStatusSharedPrefsProvider,
      Provider<GetLatestSentPrivaTraStatusUseCase> getLatestSentPrivaTraStatusUseCaseProvider,
      Provider<AccountData> accountDataProvider,
      Provider<PrivaTraCRMStatusRepository> privaTraCRMStatusRepositoryProvider) {
    this.privaTraCRMStatusSharedPrefsProvider = privaTraCRMStatusSharedPrefsProvider;
    this.getLatestSentPrivaTraStatusUseCaseProvider = getLatestSentPrivaTraStatusUseCaseProvider;
    this.accountDataProvider = accountDataProvider;
    this.privaTraCRMStatusRepositoryProvider = privaTraCRMStatusRepositoryProvider;
  }

  @Override
  public SendPrivaTraStatusToCRMUseCase get() {
    // Each dependency is obtained anew per call; GetLatestSentPrivaTraStatusUseCase is itself
    // built by its own factory, so this instance and the one inside other use cases are separate
    // objects unless scoped elsewhere.
    return newInstance(privaTraCRMStatusSharedPrefsProvider.get(), getLatestSentPrivaTraStatusUseCaseProvider.get(), accountDataProvider.get(), privaTraCRMStatusRepositoryProvider.get());
  }

  public static SendPrivaTraStatusToCRMUseCase_Factory create(
      javax.inject.Provider<PrivaTraSharedPrefsProvider> privaTraCRMStatusSharedPrefsProvider,
      javax.inject.Provider<GetLatestSentPrivaTraStatusUseCase> getLatestSentPrivaTraStatusUseCaseProvider,
      javax.inject.Provider<AccountData> accountDataProvider,
      javax.inject.Provider<PrivaTraCRMStatusRepository> privaTraCRMStatusRepositoryProvider) {
    // All four javax.inject providers are adapted independently. The resulting factory behaves
    // exactly like one built with the Dagger-provider overload below.
    return new SendPrivaTraStatusToCRMUseCase_Factory(Providers.asDaggerProvider(privaTraCRMStatusSharedPrefsProvider), Providers.asDaggerProvider(getLatestSentPrivaTraStatusUseCaseProvider), Providers.asDaggerProvider(accountDataProvider), Providers.asDaggerProvider(privaTraCRMStatusRepositoryProvider));
  }

  public static SendPrivaTraStatusToCRMUseCase_Factory create(
      Provider<PrivaTraSharedPrefsProvider> privaTraCRMStatusSharedPrefsProvider,
      Provider<GetLatestSentPrivaTraStatusUseCase> getLatestSentPrivaTraStatusUseCaseProvider,
      Provider<AccountData> accountDataProvider,
      Provider<PrivaTraCRMStatusRepository> privaTraCRMStatusRepositoryProvider) {
    return new SendPrivaTraStatusToCRMUseCase_Factory(privaTraCRMStatusSharedPrefsProvider, getLatestSentPrivaTraStatusUseCaseProvider, accountDataProvider, privaTraCRMStatusRepositoryProvider);
  }

  /**
   * The four parameters all have distinct types, so passing them in the wrong order fails to
   * compile rather than silently mixing up dependencies. Calling this directly bypasses the
   * providers altogether.
   */
  public static SendPrivaTraStatusToCRMUseCase newInstance(
      PrivaTraSharedPrefsProvider privaTraCRMStatusSharedPrefsProvider,
      GetLatestSentPrivaTraStatusUseCase getLatestSentPrivaTraStatusUseCase,
      AccountData accountData, PrivaTraCRMStatusRepository privaTraCRMStatusRepository) {
    return new SendPrivaTraStatusToCRMUseCase(privaTraCRMStatusSharedPrefsProvider, getLatestSentPrivaTraStatusUseCase, accountData, privaTraCRMStatusRepository);
  }
}
