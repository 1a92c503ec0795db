/*
 * Wraps a fixed EmobilityComponentImpl reference. ServiceLocator.getConfig returns this type.
 */
package dorvatix.component;

public final class UserHolder {

    public final EmobilityComponentImpl delegate;

    public UserHolder(EmobilityComponentImpl delegate) {
        this.delegate = delegate;
    }

}
