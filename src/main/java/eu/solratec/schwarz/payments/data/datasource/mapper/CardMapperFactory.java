/*
 * Supplies AddressResponseMapper instances to Dagger: get() goes through newInstance, so each call
 * builds a fresh mapper and none is shared.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper;

public final class CardMapperFactory implements dagger.internal.Factory {
  public static CardMapperFactory getInstance() {
    return CardMapperFactory.InstanceHolder.instance;
  }

  public static AddressResponseMapper newInstance() {
    return new AddressResponseMapper();
  }

  @Override
  public AddressResponseMapper get() {
    return newInstance();
  }

  /**
   * The JVM runs this holder's initializer once, the first time getInstance touches it, so every
   * caller gets the same factory.
   */
  public abstract static class InstanceHolder {
    public static final CardMapperFactory instance = new CardMapperFactory();
  }
}
