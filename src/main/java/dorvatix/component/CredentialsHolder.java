/*
 * Wraps a fixed EmobilityComponentImpl reference. ServiceLocator.getStorage returns this type.
 */
package dorvatix.component;

public final class CredentialsHolder {

    public final EmobilityComponentImpl delegate;

    public CredentialsHolder(EmobilityComponentImpl delegate) {
        this.delegate = delegate;
    }

}
