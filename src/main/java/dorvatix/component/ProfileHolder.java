/*
 * Wraps a fixed EmobilityComponentImpl reference. ServiceLocator.getBilling returns this type.
 */
package dorvatix.component;

public final class ProfileHolder {

    public final EmobilityComponentImpl delegate;

    public ProfileHolder(EmobilityComponentImpl delegate) {
        this.delegate = delegate;
    }

}
