/*
 * Wraps a fixed EmobilityComponentImpl reference. ServiceLocator.getPreferences returns this type.
 */
package dorvatix.component;

public final class ClockHolder {

    public final EmobilityComponentImpl delegate;

    public ClockHolder(EmobilityComponentImpl delegate) {
        this.delegate = delegate;
    }

}
