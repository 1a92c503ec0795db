/*
 * Interface with no members, so implementing it adds a type but no methods.
 */
package dorvatix.usecase;

public interface SessionListener {
}
