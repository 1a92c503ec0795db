/*
 * Interface with no members, and ServiceWrapper holds one instance of it.
 */
package dorvatix.usecase;

public interface ObserverHandle {
}
