/*
 * Empty interface with no methods, serving only as a type.
 */
package dorvatix.search;

public interface SearchFilter {
}
