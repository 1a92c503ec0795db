/*
 * Empty interface with no methods, serving only as a type.
 */
package dorvatix.chargehistory;

public interface SortKey {
}
