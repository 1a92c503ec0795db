/*
 * Wraps a fixed EmobilityComponentImpl reference. ServiceLocator.getSupport returns this type.
 */
package dorvatix.component;

public final class PreferencesHolder {

    public final EmobilityComponentImpl delegate;

    public PreferencesHolder(EmobilityComponentImpl delegate) {
        this.delegate = delegate;
    }

}
