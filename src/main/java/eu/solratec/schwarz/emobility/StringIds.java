/*
 * Holds a single int constant, DefaultString, for use by other code.
 */
package eu.solratec.schwarz.emobility;

public abstract class StringIds {
    public static final int DefaultString = 2131689476;
}
