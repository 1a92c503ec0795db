/*
 * Wraps a fixed EmobilityComponentImpl reference. ServiceLocator.getCache returns this type.
 */
package dorvatix.component;

public final class DiagnosticsHolder {

    public final EmobilityComponentImpl delegate;

    public DiagnosticsHolder(EmobilityComponentImpl delegate) {
        this.delegate = delegate;
    }

}
