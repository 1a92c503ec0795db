/*
 * Wraps a fixed EmobilityComponentImpl reference. ServiceLocator.getReceipt returns this type.
 */
package dorvatix.component;

public final class StorageHolder {

    public final EmobilityComponentImpl delegate;

    public StorageHolder(EmobilityComponentImpl delegate) {
        this.delegate = delegate;
    }

}
