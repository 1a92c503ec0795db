/*
 * Wraps a fixed EmobilityComponentImpl reference. ServiceLocator.getAuth returns this type.
 */
package dorvatix.component;

public final class BillingHolder {

    public final EmobilityComponentImpl delegate;

    public BillingHolder(EmobilityComponentImpl delegate) {
        this.delegate = delegate;
    }

}
