/*
 * Static setters for ActivateBiometricFragment. Each stores one collaborator straight into the
 * field of the same name and does nothing more, so a field read before its setter runs is still
 * null.
 */
package eu.solratec.schwarz.payments.presentation.security;

import dagger.MembersInjector;
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider;
import eu.solratec.schwarz.payments.presentation.security.biometricshelper.BiometricHelper;
import eu.solratec.schwarz.payments.presentation.tracking.BiometricTracker;
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider;

/**
 * Field setters that the component calls for ActivateBiometricFragment, one a dependency; each writes the field
 * directly, so the field must not be private.
 */
public abstract class ActivateBiometricFragment_MembersInjector implements MembersInjector<ActivateBiometricFragment> {
  public static void injectBiometricHelper(ActivateBiometricFragment instance, BiometricHelper biometricHelper) {
    instance.biometricHelper = biometricHelper;
  }

  /**
   * The tracker comes from the tracking package as BiometricTracker, unlike the screen-specific
   * tracker types used by the web view setters.
   */
  public static void injectBiometricTracker(ActivateBiometricFragment instance, BiometricTracker biometricTracker) {
    instance.biometricTracker = biometricTracker;
  }

  public static void injectLiteralsProvider(ActivateBiometricFragment instance, InternalSchwarzPayLiteralsProvider literalsProvider) {
    instance.literalsProvider = literalsProvider;
  }

  /**
   * This is the same SchwarzPayTenderProvider type that CardsDeletedFragment_MembersInjector
   * writes into its tenderProvider field.
   */
  public static void injectTenderProvider(ActivateBiometricFragment instance, SchwarzPayTenderProvider tenderProvider) {
    instance.tenderProvider = tenderProvider;
  }
}
