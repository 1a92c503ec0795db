/*
 * Holds one final reference to the injection component, set once.
 */
package dorvatix.di;

public final class UserHolder {

    public final DaggerEmobilityComponent component;

    public UserHolder(DaggerEmobilityComponent component) {
        this.component = component;
    }
}
