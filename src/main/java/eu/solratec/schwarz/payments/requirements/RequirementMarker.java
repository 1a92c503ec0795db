package eu.solratec.schwarz.payments.requirements;

/**
 * Marker interface.
 */
public interface RequirementMarker
{

}
