/*
 * Wraps a fixed EmobilityComponentImpl reference. ServiceLocator.getCredentials returns this type.
 */
package dorvatix.component;

public final class ReceiptHolder {

    public final EmobilityComponentImpl delegate;

    public ReceiptHolder(EmobilityComponentImpl delegate) {
        this.delegate = delegate;
    }

}
