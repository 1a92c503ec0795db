/*
 * Empty interface with no members; ScopeHolder keeps a reference of this type.
 */
package dorvatix.chargepoints;

public interface SessionMarker {
}
