/*
 * Interface with no members other than an empty nested listener interface.
 */
package eu.solratec.schwarz.emobility.requirements;

public interface RequirementsHolder {

    public interface RequirementsListener {
    }
}
