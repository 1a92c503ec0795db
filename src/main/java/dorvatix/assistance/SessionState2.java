/*
 * Models three session states, open, closed and expired, as final subclasses of an abstract base.
 * Each subclass exposes a static INSTANCE so one shared object can stand for that state.
 */
package dorvatix.assistance;

public abstract class SessionState2 {

    public static final class SessionClosed extends SessionState2 {

        public static final SessionClosed INSTANCE = new SessionClosed();
    }

    public static final class SessionExpired extends SessionState2 {

        public static final SessionExpired INSTANCE = new SessionExpired();
    }

    public static final class SessionOpen extends SessionState2 {

        public static final SessionOpen INSTANCE = new SessionOpen();
    }
}
