/*
 * Static setters that Dagger's member injection uses to fill a PersonalDataWebviewFragment with an
 * edit-address URL use case, a presenter factory, a literals provider, a unique-account URL string
 * and an environment provider. Every setter is a bare field assignment, so the fragment's fields
 * keep whatever was passed, including null.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.personaldata;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.domain.usecase.GetUniqueAccountEditAddressUrlUseCase;
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider;
import eu.solratec.schwarz.payments.requirements.SchwarzPayEnvironmentProvider;

public abstract class PersonalDataWebviewFragment_MembersInjector implements MembersInjector<PersonalDataWebviewFragment> {
  /**
   * The use case lands in a field named getEditAddressUrl.
   */
  public static void injectEditAddressUrlUseCase(PersonalDataWebviewFragment instance,
      GetUniqueAccountEditAddressUrlUseCase editAddressUrlUseCase) {
    instance.getEditAddressUrl = editAddressUrlUseCase;
  }

  public static void injectPresenterFactory(PersonalDataWebviewFragment instance,
      PersonalDataWebviewPresenter.Factory presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }

  public static void injectLiteralsProvider(PersonalDataWebviewFragment instance,
      InternalSchwarzPayLiteralsProvider literalsProvider) {
    instance.literalsProvider = literalsProvider;
  }

  /**
   * A plain String is injected here; the method name does not identify it, but it is stored as
   * uniqueAccountUrl.
   */
  public static void injectString(PersonalDataWebviewFragment instance, String uniqueAccountUrl) {
    instance.uniqueAccountUrl = uniqueAccountUrl;
  }

  public static void injectEnvironmentProvider(PersonalDataWebviewFragment instance,
      SchwarzPayEnvironmentProvider environmentProvider) {
    instance.schwarzPayEnvironmentProvider = environmentProvider;
  }
}
