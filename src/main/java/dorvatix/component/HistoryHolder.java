/*
 * Wraps a fixed EmobilityComponentImpl reference. ServiceLocator.getNetwork returns this type.
 */
package dorvatix.component;

public final class HistoryHolder {

    public final EmobilityComponentImpl delegate;

    public HistoryHolder(EmobilityComponentImpl delegate) {
        this.delegate = delegate;
    }

}
