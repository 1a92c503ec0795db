/*
 * An empty interface with no methods; it only marks implementing types.
 */
package dorvatix.consent;

public interface DataSource2 {}
