/*
 * Models two error kinds as final subclasses of an abstract base, each exposing one shared static
 * instance.
 */
package dorvatix.acceptance;

public abstract class ErrorType {

    public static final class ConnectionErrorType extends ErrorType {

        public static final ConnectionErrorType INSTANCE = new ConnectionErrorType();
    }

    public static final class Disconnected extends ErrorType {

        public static final Disconnected INSTANCE = new Disconnected();
    }
}
