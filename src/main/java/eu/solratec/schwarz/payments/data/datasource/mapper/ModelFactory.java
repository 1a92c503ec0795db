/*
 * Dagger factory whose get() returns a newly built IbanResponseMapper every time, with a single
 * factory instance reached through getInstance.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper;

public final class ModelFactory implements dagger.internal.Factory {
  public static ModelFactory getInstance() {
    return ModelFactory.InstanceHolder.instance;
  }

  public static IbanResponseMapper newInstance() {
    return new IbanResponseMapper();
  }

  @Override
  public IbanResponseMapper get() {
    return newInstance();
  }

  /**
   * Class initialization creates the factory exactly once, on the first getInstance call.
   */
  public abstract static class InstanceHolder {
    public static final ModelFactory instance = new ModelFactory();
  }
}
