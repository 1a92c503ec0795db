/*
 * Wraps a fixed EmobilityComponentImpl reference. ServiceLocator.getAnalytics returns this type.
 */
package dorvatix.component;

public final class ScheduleHolder {

    public final EmobilityComponentImpl delegate;

    public ScheduleHolder(EmobilityComponentImpl delegate) {
        this.delegate = delegate;
    }

}
