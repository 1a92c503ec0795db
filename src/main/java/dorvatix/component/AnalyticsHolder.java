/*
 * Wraps a fixed EmobilityComponentImpl reference. ServiceLocator.getToken returns this type.
 */
package dorvatix.component;

public final class AnalyticsHolder {

    public final EmobilityComponentImpl delegate;

    public AnalyticsHolder(EmobilityComponentImpl delegate) {
        this.delegate = delegate;
    }

}
