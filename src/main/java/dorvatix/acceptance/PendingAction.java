/*
 * Represents four pending-action states as final subclasses of an abstract base. Each subclass
 * exposes a static INSTANCE that callers can share, so one object stands for that state.
 */
package dorvatix.acceptance;

public abstract class PendingAction {

    public static final class Charging extends PendingAction {

        public static final Charging INSTANCE = new Charging();
    }

    public static final class Failed extends PendingAction {

        public static final Failed INSTANCE = new Failed();
    }

    public static final class Finished extends PendingAction {

        public static final Finished INSTANCE = new Finished();
    }

    public static final class Idle extends PendingAction {

        public static final Idle INSTANCE = new Idle();
    }
}
