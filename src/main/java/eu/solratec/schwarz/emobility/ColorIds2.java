/*
 * Holds a single int constant, DefaultColor, for use by other code.
 */
package eu.solratec.schwarz.emobility;

public abstract class ColorIds2 {
    public static final int DefaultColor = 2132022612;
}
