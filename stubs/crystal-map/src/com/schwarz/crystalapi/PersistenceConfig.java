/*
 * Stand-in for crystal-map's runtime API (com.schwarz.crystalapi, the maker's library, not served): only the members
 * the app's files and their generated entities call. Entities read and write their documents through the connector
 * that the app hands to PersistenceConfig.configure().
 */
package com.schwarz.crystalapi;

import java.util.List;
import java.util.Map;

public final class PersistenceConfig {
    /** The configured connector (null until configure() ran). */
    public static Connector connector;

    private PersistenceConfig() { }

    public static void configure(Connector documentConnector) { connector = documentConnector; }

    public static Connector getConnector() {
        if (connector == null) throw new IllegalStateException("PersistenceConfig.configure() was not called");
        return connector;
    }

    /** A stored value that could not be read or written as its field's type: handed to the connector. */
    public static void onTypeConversionError(TypeConversionErrorWrapper errorWrapper) {
        if (connector != null) connector.invokeOnError(errorWrapper);
    }

    /** Document access by database name, documents as string-keyed maps ("_id" carries the id). */
    public interface Connector {
        Map<String, Object> upsertDocument(Map<String, Object> document, String id, String dbName) throws PersistenceException;

        Map<String, Object> getDocument(String id, String dbName, List<String> onlyInclude);

        default Map<String, Object> getDocument(String id, String dbName) { return getDocument(id, dbName, null); }

        List<Map<String, Object>> getDocuments(List<String> ids, String dbName, List<String> onlyInclude);

        default List<Map<String, Object>> getDocuments(List<String> ids, String dbName) { return getDocuments(ids, dbName, null); }

        void deleteDocument(String id, String dbName) throws PersistenceException;

        List<Map<String, Object>> queryDoc(String dbName, Map<String, Object> queryParams, Integer limit, List<String> onlyInclude) throws PersistenceException;

        void invokeOnError(TypeConversionErrorWrapper errorWrapper);
    }

    /** The same operations for coroutines. */
    public interface SuspendingConnector extends SuspendingConnectorApi { }
}
