/*
 * Tracks one initialization and a series of scans so that several threads can coordinate. All
 * flags are guarded by a read-write lock, and one-shot latches let threads block until init or the
 * current scan ends. startInit creates the init latch and setInitStarted releases it; awaitInit
 * and isInitialized read that latch. A scan is requested, started by beginScan (which makes a new
 * latch), and ended by finishScan or reset, which wake any waiters. A finish marked before a scan
 * starts makes the next beginScan decline once.
 */
package app.devicecheck;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class InitScanState {
    private static final String logTag;

    private final ReentrantReadWriteLock stateLock = new ReentrantReadWriteLock();

    private volatile boolean initStarted = false;
    private volatile boolean scanRequested = false;
    private volatile boolean cancelled = false;
    private volatile boolean finishPending = false;
    private volatile boolean scanRunning = false;
    private volatile boolean forceScan = false;

    private CountDownLatch initLatch = null;
    private CountDownLatch scanLatch = null;

    InitScanState() {}

    /**
     * Returns a latch only while a scan runs. A caller asking for a forced scan gets it only if
     * the running scan was itself begun as forced. For example, a running scan begun with false
     * and a caller passing true yields null, so that caller sees no scan.
     */
    private CountDownLatch getScanLatch(boolean forceScan) {
        stateLock.readLock().lock();
        try {
            if (this.scanRunning && this.scanLatch != null) {
                if (!forceScan || this.forceScan) {
                    return this.scanLatch;
                }
            }
        } finally {
            stateLock.readLock().unlock();
        }
        return null;
    }


    /**
     * Needs the latch to be already released. Between startInit and setInitStarted the count is 1,
     * so this returns false.
     */
    boolean isInitialized() {
        stateLock.readLock().lock();
        try {
            CountDownLatch latch = this.initLatch;
            return this.initStarted && latch != null && latch.getCount() == 0L;
        } finally {
            stateLock.readLock().unlock();
        }
    }

    void resetScanRequest() {
        stateLock.writeLock().lock();
        try {
            this.scanRequested = false;
        } finally {
            stateLock.writeLock().unlock();
        }
    }

    boolean isCancelled() {
        stateLock.readLock().lock();
        try {
            return this.cancelled;
        } finally {
            stateLock.readLock().unlock();
        }
    }

    /**
     * Sets the flag at most once. It returns true only when this call set it and a scan is
     * running. If no scan is running, the flag stays set, and the next beginScan consumes it and
     * refuses to start.
     */
    boolean tryMarkFinishPending() {
        LogWrapper.info(logTag, StringDecoder.decode(""));
        stateLock.writeLock().lock();
        try {
            if (this.finishPending) {
                return false;
            }
            this.finishPending = true;
            return this.scanRunning;
        } finally {
            stateLock.writeLock().unlock();
        }
    }

    /**
     * The scan latch is captured under the lock but counted down after unlocking, so threads
     * blocked in awaitScan wake. The init latch is not released here, but a thread in awaitInit
     * returns false once its wait ends, because initStarted is then false.
     */
    public void reset() {
        CountDownLatch latch;
        stateLock.writeLock().lock();
        try {
            latch = this.scanRunning ? this.scanLatch : null;
            this.initStarted = false;
            this.scanRequested = false;
            this.scanRunning = false;
            this.forceScan = false;
            this.finishPending = false;
            this.cancelled = false;
        } finally {
            stateLock.writeLock().unlock();
        }
        if (latch != null) {
            latch.countDown();
        }
    }

    /**
     * Only the first request since the last reset or resetScanRequest returns true. A fresh
     * request also clears any earlier cancel.
     */
    boolean requestScan() {
        stateLock.writeLock().lock();
        try {
            if (this.scanRequested) {
                return false;
            }
            this.scanRequested = true;
            this.cancelled = false;
        } finally {
            stateLock.writeLock().unlock();
        }
        return true;
    }

    /**
     * Refuses while a scan runs. If a finish is pending, it consumes that flag and refuses once.
     * Otherwise it creates a new latch, so each scan has its own set of waiters.
     */
    boolean beginScan(boolean forceScan) {
        stateLock.writeLock().lock();
        try {
            if (this.scanRunning) {
                return false;
            }
            if (this.finishPending) {
                LogWrapper.info(logTag, StringDecoder.decode(""));
                this.finishPending = false;
                return false;
            }
            this.scanRunning = true;
            this.scanLatch = new CountDownLatch(1);
            this.forceScan = forceScan;
        } finally {
            stateLock.writeLock().unlock();
        }
        return true;
    }

    /**
     * Returns false without waiting if startInit has not run. The latch is copied under the read
     * lock and awaited outside it, so another thread can take the write lock and release it.
     */
    public boolean awaitInit(int timeoutMillis) {
        stateLock.readLock().lock();
        CountDownLatch latch;
        try {
            if (!this.initStarted || this.initLatch == null) {
                LogWrapper.info(logTag, StringDecoder.decode(""));
                return false;
            }
            latch = this.initLatch;
        } finally {
            stateLock.readLock().unlock();
        }

        LogWrapper.info(logTag, StringDecoder.decode(""));
        boolean completed = false;
        try {
            completed = latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
            if (!completed) {
                LogWrapper.error(logTag, StringDecoder.decode(""));
            }
        } catch (InterruptedException e) {
            LogWrapper.error(logTag, StringDecoder.decode(""), e);
            ErrorReporter.getInstance().report(e);
        }

        // initStarted is reread after the wait. If setInitStarted(false) released the latch,
        // completed is true but the result is still false.
        stateLock.readLock().lock();
        try {
            return this.initStarted && completed;
        } finally {
            stateLock.readLock().unlock();
        }
    }

    /**
     * Only the first call since construction or reset succeeds and creates the init latch that
     * awaitInit waits on.
     */
    boolean startInit() {
        stateLock.writeLock().lock();
        try {
            if (this.initStarted) {
                return false;
            }
            this.initStarted = true;
            this.initLatch = new CountDownLatch(1);
        } finally {
            stateLock.writeLock().unlock();
        }
        return true;
    }

    /**
     * Returns true only if this call changed the flag; clearCancel follows the same rule in
     * reverse.
     */
    boolean cancel() {
        stateLock.writeLock().lock();
        try {
            if (this.cancelled) {
                return false;
            }
            this.cancelled = true;
        } finally {
            stateLock.writeLock().unlock();
        }
        return true;
    }

    boolean clearCancel() {
        stateLock.writeLock().lock();
        try {
            if (!this.cancelled) {
                return false;
            }
            this.cancelled = false;
        } finally {
            stateLock.writeLock().unlock();
        }
        return true;
    }

    boolean isInitStarted() {
        stateLock.readLock().lock();
        try {
            return this.initStarted;
        } finally {
            stateLock.readLock().unlock();
        }
    }

    /**
     * True while init has started and its latch still has a count of 1.
     */
    boolean isInitInProgress() {
        CountDownLatch latch;
        stateLock.readLock().lock();
        try {
            latch = this.initStarted ? this.initLatch : null;
        } finally {
            stateLock.readLock().unlock();
        }
        return latch != null && latch.getCount() > 0L;
    }

    boolean isScanInProgress(boolean forceScan) {
        CountDownLatch latch = getScanLatch(forceScan);
        return latch != null && latch.getCount() > 0L;
    }

    /**
     * Does nothing when no scan runs. scanLatch keeps its reference with a count of zero, and
     * getScanLatch returns null once scanRunning is false.
     */
    void finishScan() {
        CountDownLatch latch;
        stateLock.readLock().lock();
        try {
            if (this.scanRunning) {
                this.scanRunning = false;
                this.finishPending = false;
                this.forceScan = false;
                latch = this.scanLatch;
            } else {
                latch = null;
            }
        } finally {
            stateLock.readLock().unlock();
        }

        if (latch != null) {
            latch.countDown();
        }
    }

    /**
     * Releases the init latch whether the flag is set true or false. A second countDown on a latch
     * already at zero has no effect.
     */
    void setInitStarted(boolean initStarted) {
        CountDownLatch latch;
        stateLock.readLock().lock();
        try {
            this.initStarted = initStarted;
            latch = this.initLatch;
        } finally {
            stateLock.readLock().unlock();
        }
        if (latch != null) {
            latch.countDown();
        }
    }

    /**
     * Returns true at once when no matching scan is running. A null timeout waits with no limit.
     * An interrupt returns false, which is the same result as a timeout.
     */
    boolean awaitScan(boolean forceScan, Long timeoutMillis) {
        CountDownLatch latch = getScanLatch(forceScan);
        if (latch == null) return true;
        LogWrapper.info(logTag, StringDecoder.decode(""));
        try {
            if (timeoutMillis == null) {
                latch.await();
                return true;
            }
            return latch.await(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            LogWrapper.info(logTag, StringDecoder.decode(""));
            ErrorReporter.getInstance().report(e);
            return false;
        }
    }

    /**
     * Returns whether a pending finish was actually cleared.
     */
    boolean clearFinishPending() {
        stateLock.writeLock().lock();
        try {
            if (!this.finishPending) {
                return false;
            }

            this.finishPending = false;
            return true;
        } finally {
            stateLock.writeLock().unlock();
        }
    }

    boolean isScanRequested() {
        stateLock.readLock().lock();
        try {
            return this.scanRequested;
        } finally {
            stateLock.readLock().unlock();
        }
    }

    public static int dispatchState;

    public static int dispatchIndex;

    static {
        StringDecoder.keyA = 5722;
        LogWrapper.levelState = 3935;
        dispatchState = 7025;
        LogWrapper.countState = 5011;
        StringDecoder.keyB = 7670;
        dispatchIndex = 4773;
        // The tag is derived from this class and shared by every log call here.
        logTag = LogWrapper.tagFor(InitScanState.class);
    }
}
