/*
 * An empty interface with no methods; implementing it only marks a type.
 */
package dorvatix.chargehistory;

public interface SortableItem {}
