/*
 * Wraps a fixed EmobilityComponentImpl reference. ServiceLocator.getPolicy returns this type.
 */
package dorvatix.component;

public final class PolicyHolder {

    public final EmobilityComponentImpl delegate;

    public PolicyHolder(EmobilityComponentImpl delegate) {
        this.delegate = delegate;
    }

}
