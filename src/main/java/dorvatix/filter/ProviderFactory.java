package dorvatix.filter;

import dagger.internal.Factory;
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTrackEventUseCase;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new FilterAnalytics on each get call from the supplied
 * SchwarzEmobTrackEventUseCase.
 */
public final class ProviderFactory implements Factory {

   public final Provider provider;

   public ProviderFactory(Provider provider) {
      this.provider = provider;
   }

   @Override
   public final Object get() {
      // The provider must yield a SchwarzEmobTrackEventUseCase, or the cast throws.
      SchwarzEmobTrackEventUseCase messageSender = (SchwarzEmobTrackEventUseCase) this.provider.get();
      return new FilterAnalytics(messageSender);
   }
}
