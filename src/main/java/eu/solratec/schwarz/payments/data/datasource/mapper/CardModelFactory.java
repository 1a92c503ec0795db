/*
 * Hands Dagger a new CardResponseMapper on each get() call, while the factory itself is a single
 * instance kept in a lazily loaded holder.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper;

public final class CardModelFactory implements dagger.internal.Factory {
  public static CardModelFactory getInstance() {
    return CardModelFactory.InstanceHolder.instance;
  }

  public static CardResponseMapper newInstance() {
    return new CardResponseMapper();
  }

  @Override
  public CardResponseMapper get() {
    return newInstance();
  }

  /**
   * Loaded only when getInstance first reads it, which creates the one shared factory instance at
   * that moment.
   */
  public abstract static class InstanceHolder {
    public static final CardModelFactory instance = new CardModelFactory();
  }
}
