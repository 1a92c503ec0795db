/*
 * Dagger factory that wraps a MessageSender provider and returns a newly built FilterAnalytics
 * around the fetched sender on every get.
 */
package dorvatix.filter;

import dagger.internal.Factory;
import eu.solratec.schwarz.emobility.requirements.MessageSender;

import javax.inject.Provider;

public final class ProviderFactory implements Factory {

   public final Provider provider;

   public ProviderFactory(Provider provider) {
      this.provider = provider;
   }

   @Override
   public final Object get() {
      // The cast throws ClassCastException if the provider yields anything but a MessageSender.
      MessageSender messageSender = (MessageSender) this.provider.get();
      return new FilterAnalytics(messageSender);
   }
}
