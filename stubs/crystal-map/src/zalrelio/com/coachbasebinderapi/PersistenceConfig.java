/*
 * Stand-in for the document binder (the older API of crystal-map's maker, not served), under the package the files
 * import: only the members they call. Entities read and write documents through the connector handed to
 * PersistenceConfig.configure(), and convert field values through the connector's type conversions.
 */
package zalrelio.com.coachbasebinderapi;

import java.util.List;
import java.util.Map;

import kotlin.reflect.KClass;

public final class PersistenceConfig {
    private static Connector context;

    private PersistenceConfig() { }

    public static void configure(Connector connector) { context = connector; }

    /** The configured connector. */
    public static Connector getContext() {
        if (context == null) throw new IllegalStateException("PersistenceConfig.configure() was not called");
        return context;
    }

    /** Document access by database name ("" is the connector's default database). */
    public interface Connector {
        Map<String, Object> upsertDocument(Map<String, Object> document, String id, String dbName) throws CoachBinderException;

        Map<String, Object> getDocument(String id, String dbName, List<String> onlyInclude);

        default Map<String, Object> getDocument(String id, String dbName) { return getDocument(id, dbName, null); }

        List<Map<String, Object>> getDocuments(List<String> ids, String dbName, List<String> onlyInclude);

        default List<Map<String, Object>> getDocuments(List<String> ids, String dbName) { return getDocuments(ids, dbName, null); }

        void deleteDocument(String id, String dbName) throws CoachBinderException;

        /** Conversions of field values by field type (to the stored form and back). */
        Map<KClass<?>, TypeConversion> getTypeConversions();
    }
}
