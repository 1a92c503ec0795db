/*
 * Holds a single int constant, SpacingDefault, for use by other code.
 */
package eu.solratec.schwarz.emobility;

public abstract class DimenIds {
    public static final int SpacingDefault = 2131166470;
}
