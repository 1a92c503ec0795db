/*
 * Keeps the injection component, fixed at construction, for later use.
 */
package dorvatix.di;

public final class QueryHolder {

    public final DaggerEmobilityComponent component;

    public QueryHolder(DaggerEmobilityComponent component) {
        this.component = component;
    }
}
