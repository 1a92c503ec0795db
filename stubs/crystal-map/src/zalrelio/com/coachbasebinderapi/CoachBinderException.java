/*
 * Stand-in for the document binder (the older API of crystal-map's maker, not served), under the package the files
 * import: only the members they call. Entities read and write documents through the connector handed to
 * PersistenceConfig.configure(), and convert field values through the connector's type conversions.
 */
package zalrelio.com.coachbasebinderapi;

public class CoachBinderException extends Exception {
    public CoachBinderException(Exception cause) { super(cause); }

    public CoachBinderException(String message) { super(message); }
}
