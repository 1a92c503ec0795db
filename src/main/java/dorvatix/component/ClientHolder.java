/*
 * Wraps a fixed EmobilityComponentImpl reference. ServiceLocator.getRoute returns this type.
 */
package dorvatix.component;

public final class ClientHolder {

    public final EmobilityComponentImpl delegate;

    public ClientHolder(EmobilityComponentImpl delegate) {
        this.delegate = delegate;
    }

}
