/*
 * An empty interface with no methods; implementing it only marks a type.
 */
package dorvatix.chargestatus;

public interface ChargeEvent {}
