/*
 * Stand-in for the document binder (the older API of crystal-map's maker, not served), under the package the files
 * import: only the members they call. Entities read and write documents through the connector handed to
 * PersistenceConfig.configure(), and convert field values through the connector's type conversions.
 */
package zalrelio.com.coachbasebinderapi;

/** Converts a field value to its stored form (write) and back (read). */
public interface TypeConversion {
    Object read(Object value);

    Object write(Object value);
}
