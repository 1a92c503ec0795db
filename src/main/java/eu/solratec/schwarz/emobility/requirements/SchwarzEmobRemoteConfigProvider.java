/*
 * Interface that declares no methods, so implementers need supply nothing.
 */
package eu.solratec.schwarz.emobility.requirements;

public interface SchwarzEmobRemoteConfigProvider {
}
