/*
 * Event types for the charging screen. Ten stateless singletons are each shared through INSTANCE.
 * Five further events carry a ChargeLog.ChargeStatus; they compare by that status with ==, hash by
 * it and print as OnX(status=...). The singletons keep Object's identity equality, so callers
 * should pass INSTANCE and not new objects. The base type declares nothing, so handlers tell
 * events apart by their concrete subclass.
 */
package dorvatix.charging;

import eu.solratec.schwarz.emobility.domain.model.ChargeLog;

/**
 * Base type for every event; it declares no members, so dispatch relies on instanceof checks
 * against the subclasses.
 */
public abstract class ChargingState {

    /**
     * Data-free event; INSTANCE is built once when the class initializes and, since equals is not
     * overridden, it is equal only to itself.
     */
    public static final class ChargingEventOne extends ChargingState {
        public static final ChargingEventOne INSTANCE = new ChargingEventOne();
    }

    public static final class ChargingEventTwo extends ChargingState {
        public static final ChargingEventTwo INSTANCE = new ChargingEventTwo();
    }

    public static final class ChargingEventThree extends ChargingState {
        public static final ChargingEventThree INSTANCE = new ChargingEventThree();
    }

    /**
     * Event holding one status value, which may be null; its value methods follow the same pattern
     * as the four other status-carrying events below.
     */
    public static final class CancellingCharge extends ChargingState {

        public final ChargeLog.ChargeStatus status;

        /**
         * The status is stored exactly as given, with no null check.
         */
        public CancellingCharge(ChargeLog.ChargeStatus status) {
            this.status = status;
        }

        @Override
        public final String toString() {
            // The printed name adds an On prefix that the class name lacks; for example, a status
            // printing as X gives OnCancellingCharge(status=X).
            return "OnCancellingCharge(status=" + this.status + ")";
        }

        @Override
        public final int hashCode() {
            // A null status hashes to 0, which is consistent with equals, since two null statuses
            // are == and therefore equal.
            return this.status != null ? this.status.hashCode() : 0;
        }

        @Override
        public final boolean equals(Object other) {
            // The same object is equal at once; otherwise only another CancellingCharge holding
            // the identical status reference is equal, so an event of another subclass with that
            // status is not.
            if (this != other) {
                if (other instanceof CancellingCharge) {
                    CancellingCharge that = (CancellingCharge) other;
                    // Reference comparison treats distinct but value-equal status objects as
                    // different, unless each ChargeStatus value is a single shared instance, as
                    // enum constants are.
                    if (this.status == that.status) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    public static final class ChargingEventFour extends ChargingState {
        public static final ChargingEventFour INSTANCE = new ChargingEventFour();
    }

    public static final class ChargingEventFive extends ChargingState {
        public static final ChargingEventFive INSTANCE = new ChargingEventFive();
    }

    public static final class ChargingEventSix extends ChargingState {
        public static final ChargingEventSix INSTANCE = new ChargingEventSix();
    }

    /**
     * Status-carrying event with the same equality, hashing and null handling as CancellingCharge;
     * it prints as OnClickStopButton(status=...).
     */
    public static final class ClickStopButton extends ChargingState {
        public final ChargeLog.ChargeStatus status;

        public ClickStopButton(ChargeLog.ChargeStatus status) {
            this.status = status;
        }

        @Override
        public final String toString() {
            return "OnClickStopButton(status=" + this.status + ")";
        }

        @Override
        public final int hashCode() {
            return this.status != null ? this.status.hashCode() : 0;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                // The instanceof check keeps equality within this class, so it never equals a
                // CancellingCharge holding the same status.
                if (other instanceof ClickStopButton) {
                    ClickStopButton that = (ClickStopButton) other;
                    if (this.status == that.status) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    public static final class ChargingEventSeven extends ChargingState {
        public static final ChargingEventSeven INSTANCE = new ChargingEventSeven();
    }

    /**
     * Same status-carrying shape, printed as OnContactButton(status=...).
     */
    public static final class ContactButton extends ChargingState {
        public final ChargeLog.ChargeStatus status;

        public ContactButton(ChargeLog.ChargeStatus status) {
            this.status = status;
        }

        @Override
        public final String toString() {
            return "OnContactButton(status=" + this.status + ")";
        }

        @Override
        public final int hashCode() {
            return this.status != null ? this.status.hashCode() : 0;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof ContactButton) {
                    ContactButton that = (ContactButton) other;
                    if (this.status == that.status) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    public static final class ChargingEventEight extends ChargingState {
        public static final ChargingEventEight INSTANCE = new ChargingEventEight();
    }

    public static final class ChargingEventNine extends ChargingState {
        public static final ChargingEventNine INSTANCE = new ChargingEventNine();
    }

    /**
     * Same status-carrying shape again, printed as OnStopConfirmed(status=...).
     */
    public static final class StopConfirmed extends ChargingState {
        public final ChargeLog.ChargeStatus status;

        public StopConfirmed(ChargeLog.ChargeStatus status) {
            this.status = status;
        }

        @Override
        public final String toString() {
            return "OnStopConfirmed(status=" + this.status + ")";
        }

        @Override
        public final int hashCode() {
            return this.status != null ? this.status.hashCode() : 0;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof StopConfirmed) {
                    StopConfirmed that = (StopConfirmed) other;
                    if (this.status == that.status) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Last status-carrying event, printed as OnStopped(status=...); equality compares only the
     * status reference.
     */
    public static final class Stopped extends ChargingState {
        public final ChargeLog.ChargeStatus status;

        public Stopped(ChargeLog.ChargeStatus status) {
            this.status = status;
        }

        @Override
        public final String toString() {
            return "OnStopped(status=" + this.status + ")";
        }

        @Override
        public final int hashCode() {
            return this.status != null ? this.status.hashCode() : 0;
        }

        @Override
        public final boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Stopped) {
                    Stopped that = (Stopped) other;
                    if (this.status == that.status) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Last singleton event; like the other nine it has an implicit public constructor, so a newly
     * made object would not equal INSTANCE.
     */
    public static final class ChargingEventTen extends ChargingState {
        public static final ChargingEventTen INSTANCE = new ChargingEventTen();
    }
}
