/*
 * Wraps a fixed EmobilityComponentImpl reference. ServiceLocator.getSettings returns this type.
 */
package dorvatix.component;

public final class SupportHolder {

    public final EmobilityComponentImpl delegate;

    public SupportHolder(EmobilityComponentImpl delegate) {
        this.delegate = delegate;
    }

}
