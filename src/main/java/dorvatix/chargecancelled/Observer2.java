/*
 * Empty observer marker interface; implementing it requires no methods at all.
 */
package dorvatix.chargecancelled;

public interface Observer2 {}
