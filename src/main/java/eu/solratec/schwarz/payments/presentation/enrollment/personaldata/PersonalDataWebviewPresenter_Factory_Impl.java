/*
 * Adapts PersonalDataWebviewPresenter_Factory to the PersonalDataWebviewPresenter.Factory
 * interface, so callers create presenters with just a view and a CoroutineScope while the delegate
 * supplies the rest. createFactoryProvider wraps a single adapter in Dagger's InstanceFactory, so
 * the provider hands out that one instance each time.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.personaldata;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PersonalDataWebviewPresenter_Factory_Impl implements PersonalDataWebviewPresenter.Factory {
  private final PersonalDataWebviewPresenter_Factory delegateFactory;

  public PersonalDataWebviewPresenter_Factory_Impl(PersonalDataWebviewPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PersonalDataWebviewPresenter create(PersonalDataWebviewContract.View view,
      CoroutineScope coroutineScope) {
    return delegateFactory.get(view, coroutineScope);
  }

  public static Provider<PersonalDataWebviewPresenter.Factory> createFactoryProvider(
      PersonalDataWebviewPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new PersonalDataWebviewPresenter_Factory_Impl(delegateFactory));
  }
}
