/*
 * Wraps a fixed EmobilityComponentImpl reference. ServiceLocator.getNotification returns this
 * type.
 */
package dorvatix.component;

public final class LoggerHolder {

    public final EmobilityComponentImpl delegate;

    public LoggerHolder(EmobilityComponentImpl delegate) {
        this.delegate = delegate;
    }

}
