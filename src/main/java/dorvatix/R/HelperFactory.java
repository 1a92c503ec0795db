/*
 * Dagger factory that on each get builds a new TrackerHolder around the MessageSender its one
 * provider yields.
 */
package dorvatix.R;

import dagger.internal.Factory;
import eu.solratec.schwarz.emobility.requirements.MessageSender;

import javax.inject.Provider;

public final class HelperFactory implements Factory {

   public final Provider provider;

   public HelperFactory(Provider provider) {
      this.provider = provider;
   }

   @Override
   public final Object get() {
      // The cast throws ClassCastException if the provider yields anything but a MessageSender.
      MessageSender messageSender = (MessageSender) this.provider.get();
      return new TrackerHolder(messageSender);
   }
}
