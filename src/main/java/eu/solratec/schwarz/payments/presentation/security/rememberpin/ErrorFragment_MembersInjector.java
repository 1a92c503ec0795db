package eu.solratec.schwarz.payments.presentation.security.rememberpin;

import dagger.MembersInjector;
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider;

/**
 * Field setters that the component calls for ErrorFragment, one a dependency; each writes the field
 * directly, so the field must not be private.
 */
public abstract class ErrorFragment_MembersInjector implements MembersInjector<ErrorFragment> {
  public static void injectLiteralsProvider(ErrorFragment instance, InternalSchwarzPayLiteralsProvider literals) {
    instance.literals = literals;
  }
}
