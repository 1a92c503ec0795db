/*
 * Final class with no members beyond its implicit default constructor.
 */
package dorvatix.usecase;

public final class EmptyService {
}
