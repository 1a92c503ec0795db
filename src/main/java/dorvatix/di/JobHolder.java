/*
 * Keeps the injection component, fixed at construction, for later use.
 */
package dorvatix.di;

public final class JobHolder {

    public final DaggerEmobilityComponent component;

    public JobHolder(DaggerEmobilityComponent component) {
        this.component = component;
    }
}
