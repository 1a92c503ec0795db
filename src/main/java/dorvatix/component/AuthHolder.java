/*
 * Wraps a fixed EmobilityComponentImpl reference. ServiceLocator.getAuthHolder returns this type.
 */
package dorvatix.component;

public final class AuthHolder {

    public final EmobilityComponentImpl delegate;

    public AuthHolder(EmobilityComponentImpl delegate) {
        this.delegate = delegate;
    }

}
