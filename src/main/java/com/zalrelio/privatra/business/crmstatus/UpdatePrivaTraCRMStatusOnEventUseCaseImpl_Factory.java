/*
 * Builds UpdatePrivaTraCRMStatusOnEventUseCaseImpl, whose single dependency is
 * SendPrivaTraStatusToCRMUseCase. SendInitialPrivaTraStatusToCRMUseCase receives that same type,
 * so the on-event and initial-send use cases both route their sends through it. get() takes one
 * sender from the provider and passes it to newInstance, which wraps it in a new use case.
 */
package com.zalrelio.privatra.business.crmstatus;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

public final class UpdatePrivaTraCRMStatusOnEventUseCaseImpl_Factory implements Factory<UpdatePrivaTraCRMStatusOnEventUseCaseImpl> {
  private final Provider<SendPrivaTraStatusToCRMUseCase> sendPrivaTraStatusToCRMUseCaseProvider;

  public UpdatePrivaTraCRMStatusOnEventUseCaseImpl_Factory(
      Provider<SendPrivaTraStatusToCRMUseCase> sendPrivaTraStatusToCRMUseCaseProvider) {
    this.sendPrivaTraStatusToCRMUseCaseProvider = sendPrivaTraStatusToCRMUseCaseProvider;
  }

  @Override
  public UpdatePrivaTraCRMStatusOnEventUseCaseImpl get() {
    // Every call yields a new use case object. The sender inside it is shared with other holders
    // only if its binding is scoped.
    return newInstance(sendPrivaTraStatusToCRMUseCaseProvider.get());
  }

  public static UpdatePrivaTraCRMStatusOnEventUseCaseImpl_Factory create(
      javax.inject.Provider<SendPrivaTraStatusToCRMUseCase> sendPrivaTraStatusToCRMUseCaseProvider) {
    return new UpdatePrivaTraCRMStatusOnEventUseCaseImpl_Factory(Providers.asDaggerProvider(sendPrivaTraStatusToCRMUseCaseProvider));
  }

  public static UpdatePrivaTraCRMStatusOnEventUseCaseImpl_Factory create(
      Provider<SendPrivaTraStatusToCRMUseCase> sendPrivaTraStatusToCRMUseCaseProvider) {
    return new UpdatePrivaTraCRMStatusOnEventUseCaseImpl_Factory(sendPrivaTraStatusToCRMUseCaseProvider);
  }

  public static UpdatePrivaTraCRMStatusOnEventUseCaseImpl newInstance(
      SendPrivaTraStatusToCRMUseCase sendPrivaTraStatusToCRMUseCase) {
    return new UpdatePrivaTraCRMStatusOnEventUseCaseImpl(sendPrivaTraStatusToCRMUseCase);
  }
}
