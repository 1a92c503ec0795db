/*
 * Wraps the injection component in a final field assigned by constructor.
 */
package dorvatix.di;

public final class PaymentHolder {

    public final DaggerEmobilityComponent component;

    public PaymentHolder(DaggerEmobilityComponent component) {
        this.component = component;
    }
}
