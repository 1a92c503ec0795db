package eu.solratec.schwarz.payments.presentation.security.rememberpin;

import dagger.MembersInjector;
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider;

/**
 * Field setters that the component calls for OTPCodeFragment, one a dependency; each writes the field
 * directly, so the field must not be private.
 */
public abstract class OTPCodeFragment_MembersInjector implements MembersInjector<OTPCodeFragment> {
  public static void injectAnimations(OTPCodeFragment instance, Animations animations) {
    instance.animations = animations;
  }

  public static void injectLiteralsProvider(OTPCodeFragment instance, InternalSchwarzPayLiteralsProvider literals) {
    instance.literals = literals;
  }

  public static void injectPresenter(OTPCodeFragment instance, OTPCodeContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
