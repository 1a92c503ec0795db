/*
 * Stand-in for the document binder (the older API of crystal-map's maker, not served), under the package the files
 * import: only the members they call. Entities read and write documents through the connector handed to
 * PersistenceConfig.configure(), and convert field values through the connector's type conversions.
 */
package zalrelio.com.coachbasebinderapi;

/** Marks a document-backed object (its interface declares how it hands out its document). */
public interface MapSupport {
    /** The object's document as a map. */
    java.util.Map<String, Object> toMap();
}
