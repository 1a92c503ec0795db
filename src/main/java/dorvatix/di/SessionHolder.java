/*
 * Wraps the injection component in a final field assigned by constructor.
 */
package dorvatix.di;

public final class SessionHolder {

    public final DaggerEmobilityComponent component;

    public SessionHolder(DaggerEmobilityComponent component) {
        this.component = component;
    }
}
