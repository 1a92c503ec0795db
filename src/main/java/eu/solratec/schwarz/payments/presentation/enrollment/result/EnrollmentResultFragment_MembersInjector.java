/*
 * Static setters that Dagger's member injection uses to give an EnrollmentResultFragment its
 * literals provider and a finished presenter, stored in the fields literals and presenter. Unlike
 * the check-email and personal-data screens, this fragment receives the presenter itself rather
 * than a factory.
 */
package eu.solratec.schwarz.payments.presentation.enrollment.result;

import dagger.MembersInjector;

import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider;

public abstract class EnrollmentResultFragment_MembersInjector implements MembersInjector<EnrollmentResultFragment> {
  public static void injectLiteralsProvider(EnrollmentResultFragment instance,
      InternalSchwarzPayLiteralsProvider literalsProvider) {
    instance.literals = literalsProvider;
  }

  public static void injectPresenter(EnrollmentResultFragment instance,
      EnrollmentResultContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
