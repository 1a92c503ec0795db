/*
 * Wraps a fixed EmobilityComponentImpl reference. ServiceLocator.getProfile returns this type.
 */
package dorvatix.component;

public final class NetworkHolder {

    public final EmobilityComponentImpl delegate;

    public NetworkHolder(EmobilityComponentImpl delegate) {
        this.delegate = delegate;
    }

}
