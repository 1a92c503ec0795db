/*
 * An empty abstract class that adds no members and can only be subclassed.
 */
package dorvatix.chargersearch;

public abstract class SearchResultBase {}
