/*
 * Single-method supplier that returns a string each time it is invoked.
 */
package eu.solratec.schwarz.emobility.requirements;

public interface SchwarzEmobTenderProvider {
    String invoke();
}
