/*
 * Wraps a fixed EmobilityComponentImpl reference. ServiceLocator.getClient returns this type.
 */
package dorvatix.component;

public final class TokenHolder {

    public final EmobilityComponentImpl delegate;

    public TokenHolder(EmobilityComponentImpl delegate) {
        this.delegate = delegate;
    }

}
