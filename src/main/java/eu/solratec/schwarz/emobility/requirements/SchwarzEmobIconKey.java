/*
 * Enum with a single constant, used as a key for IconProvider.getIcon.
 */
package eu.solratec.schwarz.emobility.requirements;

public enum SchwarzEmobIconKey {
    EMOBILITY;

}
