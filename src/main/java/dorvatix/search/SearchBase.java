/*
 * Abstract class with no members, serving only as a base type.
 */
package dorvatix.search;

public abstract class SearchBase {
}
