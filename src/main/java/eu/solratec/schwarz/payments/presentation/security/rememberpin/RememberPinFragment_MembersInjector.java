package eu.solratec.schwarz.payments.presentation.security.rememberpin;

import dagger.MembersInjector;
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider;

/**
 * Field setters that the component calls for RememberPinFragment, one a dependency; each writes the field
 * directly, so the field must not be private.
 */
public abstract class RememberPinFragment_MembersInjector implements MembersInjector<RememberPinFragment> {
  public static void injectAnimations(RememberPinFragment instance, Animations animations) {
    instance.animations = animations;
  }

  public static void injectLiteralsProvider(RememberPinFragment instance, InternalSchwarzPayLiteralsProvider literals) {
    instance.literals = literals;
  }

  public static void injectPresenter(RememberPinFragment instance, RememberPinPresenter presenter) {
    instance.presenter = presenter;
  }
}
