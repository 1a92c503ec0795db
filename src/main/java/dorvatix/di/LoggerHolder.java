/*
 * Wraps the injection component in a final field assigned by constructor.
 */
package dorvatix.di;

public final class LoggerHolder {

    public final DaggerEmobilityComponent component;

    public LoggerHolder(DaggerEmobilityComponent component) {
        this.component = component;
    }
}
