/*
 * Static setters for CardsDeletedFragment that assign each collaborator directly to a field. They
 * check nothing, so a null argument is stored unchanged.
 */
package eu.solratec.schwarz.payments.presentation.security;

import dagger.MembersInjector;
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayLiteralsProvider;
import eu.solratec.schwarz.payments.internalrequirements.InternalSchwarzPayTrackEventUseCase;
import eu.solratec.schwarz.payments.presentation.chrometab.UrlLauncher;
import eu.solratec.schwarz.payments.requirements.SchwarzPayTenderProvider;

/**
 * Field setters that the component calls for CardsDeletedFragment, one a dependency; each writes the field
 * directly, so the field must not be private.
 */
public abstract class CardsDeletedFragment_MembersInjector implements MembersInjector<CardsDeletedFragment> {
  /**
   * The method is named for a custom tab launcher; the field it writes is urlLauncher.
   */
  public static void injectCustomTabLauncher(CardsDeletedFragment instance, UrlLauncher urlLauncher) {
    instance.urlLauncher = urlLauncher;
  }

  public static void injectLiteralsProvider(CardsDeletedFragment instance, InternalSchwarzPayLiteralsProvider literalsProvider) {
    instance.literalsProvider = literalsProvider;
  }

  public static void injectTenderProvider(CardsDeletedFragment instance, SchwarzPayTenderProvider tenderProvider) {
    instance.tenderProvider = tenderProvider;
  }

  /**
   * The method is named for a track-event use case, but the value is stored in the field tracker,
   * typed InternalSchwarzPayTrackEventUseCase rather than a dedicated tracker class.
   */
  public static void injectTrackEventUseCase(CardsDeletedFragment instance, InternalSchwarzPayTrackEventUseCase tracker) {
    instance.tracker = tracker;
  }
}
