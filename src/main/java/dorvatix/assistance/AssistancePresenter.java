/*
 * Declares an empty interface with no methods for presenter implementations.
 */
package dorvatix.assistance;

public interface AssistancePresenter {
}
