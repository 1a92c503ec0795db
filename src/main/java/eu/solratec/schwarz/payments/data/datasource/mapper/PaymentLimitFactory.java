/*
 * Gives Dagger a fresh SepaPaymentLimitResponseMapper per get() call, and shares one factory
 * object that is created on first use through the holder class.
 */
package eu.solratec.schwarz.payments.data.datasource.mapper;

public final class PaymentLimitFactory implements dagger.internal.Factory {
  public static PaymentLimitFactory getInstance() {
    return PaymentLimitFactory.InstanceHolder.instance;
  }

  public static SepaPaymentLimitResponseMapper newInstance() {
    return new SepaPaymentLimitResponseMapper();
  }

  @Override
  public SepaPaymentLimitResponseMapper get() {
    return newInstance();
  }

  /**
   * Holding the instance here delays its creation until getInstance first reads the field.
   */
  public abstract static class InstanceHolder {
    public static final PaymentLimitFactory instance = new PaymentLimitFactory();
  }
}
