package dorvatix.R;

import dagger.internal.Factory;
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTrackEventUseCase;

import javax.inject.Provider;

/**
 * Dagger factory that builds a new TrackerHolder on each get call.
 */
public final class HelperFactory implements Factory {

   public final Provider provider;

   public HelperFactory(Provider provider) {
      this.provider = provider;
   }

   @Override
   public final Object get() {
      // The provider must yield a SchwarzEmobTrackEventUseCase, or the cast throws.
      SchwarzEmobTrackEventUseCase messageSender = (SchwarzEmobTrackEventUseCase) this.provider.get();
      return new TrackerHolder(messageSender);
   }
}
