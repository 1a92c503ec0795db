/*
 * Constructs SendInitialPrivaTraStatusToCRMUseCase from three collaborators in this package:
 * ShouldSendInitialPrivaTraStatusToCRMUseCase, GetPrivaTraCRMStatusBySDKUseCase and
 * SendPrivaTraStatusToCRMUseCase, each supplied through its own provider. get() draws one instance
 * from each provider and passes them positionally to newInstance. The argument order (should-send,
 * SDK status, sender) must therefore stay in step with the use case constructor. The static create
 * overloads let a component build this factory from either javax.inject or Dagger providers.
 */
package com.zalrelio.privatra.business.crmstatus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class SendInitialPrivaTraStatusToCRMUseCase_Factory implements Factory<SendInitialPrivaTraStatusToCRMUseCase> {
  /**
   * ShouldSendInitialPrivaTraStatusToCRMUseCase_Factory also takes a
   * GetPrivaTraCRMStatusBySDKUseCase provider. The SDK-status use case thus reaches the built
   * object by two paths: directly, and inside the should-send use case. Whether both paths hold
   * the same instance depends on that binding's scope.
   */
  private final Provider<ShouldSendInitialPrivaTraStatusToCRMUseCase> shouldSendInitialPrivaTraStatusToCRMUseCaseProvider;

  /**
   * Field name differs from its type; it holds the GetPrivaTraCRMStatusBySDKUseCase provider and
   * is passed as the second constructor argument.
   */
  private final Provider<GetPrivaTraCRMStatusBySDKUseCase> getAndMapPrivaTraCRMStatusProvider;

  private final Provider<SendPrivaTraStatusToCRMUseCase> sendPrivaTraStatusToCRMUseCaseProvider;

  public SendInitialPrivaTraStatusToCRMUseCase_Factory(
      Provider<ShouldSendInitialPrivaTraStatusToCRMUseCase> shouldSendInitialPrivaTraStatusToCRMUseCaseProvider,
      Provider<GetPrivaTraCRMStatusBySDKUseCase> getAndMapPrivaTraCRMStatusProvider,
      Provider<SendPrivaTraStatusToCRMUseCase> sendPrivaTraStatusToCRMUseCaseProvider) {
    this.shouldSendInitialPrivaTraStatusToCRMUseCaseProvider = shouldSendInitialPrivaTraStatusToCRMUseCaseProvider;
    this.getAndMapPrivaTraCRMStatusProvider = getAndMapPrivaTraCRMStatusProvider;
    this.sendPrivaTraStatusToCRMUseCaseProvider = sendPrivaTraStatusToCRMUseCaseProvider;
  }

  @Override
  public SendInitialPrivaTraStatusToCRMUseCase get() {
    // A failure in any of the three providers aborts get() before newInstance runs, so a partly
    // wired use case is never returned.
    return newInstance(shouldSendInitialPrivaTraStatusToCRMUseCaseProvider.get(), getAndMapPrivaTraCRMStatusProvider.get(), sendPrivaTraStatusToCRMUseCaseProvider.get());
  }

  public static SendInitialPrivaTraStatusToCRMUseCase_Factory create(
      javax.inject.Provider<ShouldSendInitialPrivaTraStatusToCRMUseCase> shouldSendInitialPrivaTraStatusToCRMUseCaseProvider,
      javax.inject.Provider<GetPrivaTraCRMStatusBySDKUseCase> getAndMapPrivaTraCRMStatusProvider,
      javax.inject.Provider<SendPrivaTraStatusToCRMUseCase> sendPrivaTraStatusToCRMUseCaseProvider) {
    // Each javax.inject provider is wrapped separately and this factory adds no caching of its
    // own, so every later get() still asks the original providers.
    return new SendInitialPrivaTraStatusToCRMUseCase_Factory(Providers.asDaggerProvider(shouldSendInitialPrivaTraStatusToCRMUseCaseProvider), Providers.asDaggerProvider(getAndMapPrivaTraCRMStatusProvider), Providers.asDaggerProvider(sendPrivaTraStatusToCRMUseCaseProvider));
  }

  public static SendInitialPrivaTraStatusToCRMUseCase_Factory create(
      Provider<ShouldSendInitialPrivaTraStatusToCRMUseCase> shouldSendInitialPrivaTraStatusToCRMUseCaseProvider,
      Provider<GetPrivaTraCRMStatusBySDKUseCase> getAndMapPrivaTraCRMStatusProvider,
      Provider<SendPrivaTraStatusToCRMUseCase> sendPrivaTraStatusToCRMUseCaseProvider) {
    return new SendInitialPrivaTraStatusToCRMUseCase_Factory(shouldSendInitialPrivaTraStatusToCRMUseCaseProvider, getAndMapPrivaTraCRMStatusProvider, sendPrivaTraStatusToCRMUseCaseProvider);
  }

  /**
   * Public and static, so the use case can also be built from ready-made collaborators without any
   * provider. The three parameters have distinct types, so a swapped order fails to compile.
   */
  public static SendInitialPrivaTraStatusToCRMUseCase newInstance(
      ShouldSendInitialPrivaTraStatusToCRMUseCase shouldSendInitialPrivaTraStatusToCRMUseCase,
      GetPrivaTraCRMStatusBySDKUseCase getAndMapPrivaTraCRMStatus,
      SendPrivaTraStatusToCRMUseCase sendPrivaTraStatusToCRMUseCase) {
    return new SendInitialPrivaTraStatusToCRMUseCase(shouldSendInitialPrivaTraStatusToCRMUseCase, getAndMapPrivaTraCRMStatus, sendPrivaTraStatusToCRMUseCase);
  }
}
