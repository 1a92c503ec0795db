/*
 * Abstract class with no members, so it cannot be instantiated.
 */
package eu.solratec.schwarz.emobility;

public abstract class EmobilityConfig {
}
