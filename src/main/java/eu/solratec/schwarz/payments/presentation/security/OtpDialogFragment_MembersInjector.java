package eu.solratec.schwarz.payments.presentation.security;

import dagger.MembersInjector;
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider;

/**
 * Field setters that the component calls for OtpDialogFragment, one a dependency; each writes the field
 * directly, so the field must not be private.
 */
public abstract class OtpDialogFragment_MembersInjector implements MembersInjector<OtpDialogFragment> {
  public static void injectLiteralsProvider(OtpDialogFragment instance, InternalSchwarzPayLiteralsProvider literals) {
    instance.literals = literals;
  }
}
