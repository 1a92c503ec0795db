/*
 * Abstract class with no members, usable only as a supertype.
 */
package eu.solratec.schwarz.emobility;

public abstract class PlaceholderBase {
}
