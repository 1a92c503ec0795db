/*
 * Wraps a fixed EmobilityComponentImpl reference. ServiceLocator.getDiagnostics returns this type.
 */
package dorvatix.component;

public final class NotificationHolder {

    public final EmobilityComponentImpl delegate;

    public NotificationHolder(EmobilityComponentImpl delegate) {
        this.delegate = delegate;
    }

}
