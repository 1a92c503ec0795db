/*
 * Runs SyncService jobs one after another on a single background thread and tells the listeners
 * registered for each job's class, on the main thread, when a job starts, finishes, fails or is
 * skipped. Listener registration, job runs and the failed-job set all go through the same
 * executor, so those steps are serialized. When a job fails, except with HTTP 404, the job joins a
 * set, and only the first failure shows a snackbar; pressing its action reruns every collected job
 * after a delay that doubles on each retry. init() must run before any other method, because it
 * creates the executor.
 */
package zalrelio.com.business.data.sync;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.github.oxo42.stateless4j.delegates.Action1;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import zalrelio.com.business.UiCallbackProvider;
import zalrelio.com.business.rest.RestCaller2;
import zalrelio.com.business.utils.LifecycleUtil;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

import com.zalrelio.network.rest.HttpUnhandledException;
import com.zalrelio.uicore.snackbar.SnackBarCallback;

@EBean(scope = EBean.Scope.Singleton)
@Deprecated
public class SyncManager {
    /**
     * All four callbacks are posted to the main looper and are dropped when LifecycleUtil reports
     * the listener not ready.
     */
    public interface SyncListener {
        void onSyncStart();

        void onFinished();

        void onFailed();

        void onSyncNotNeeded();
    }

    private static final String TAG = SyncManager.class.getSimpleName();

    /**
     * A queued job that can schedule its own retry.
     */
    interface Executor extends Runnable {
        void reExecute();
    }

    /**
     * Holds the class names of jobs that are currently running. sync checks it to skip a job whose
     * class is already in progress.
     */
    private final Set<String> syncStates = new HashSet<>();

    /**
     * Each listener maps to one service class name. The map holds its keys weakly, so a listener
     * that nothing else references drops out without removeListener.
     */
    private final Map<SyncListener, String> mSyncListeners;

    /**
     * Holds the failed jobs waiting for the current snackbar's action; it is only touched from
     * tasks on the executor thread.
     */
    private final Set<Executor> mFailedExecutors;

    @Bean
    protected RestCaller2 mRestCaller;

    @RootContext
    protected Context mContext;

    @Bean
    protected UiCallbackProvider mUiCallbackProvider;

    private ExecutorService mListenerInvocation;

    private final Handler mMainThreadHandler;

    public SyncManager() {
        mMainThreadHandler = new Handler(Looper.getMainLooper());
        mSyncListeners = new WeakHashMap<>();
        mFailedExecutors = new HashSet<>();
    }

    @AfterInject
    public void init() {
        // The executor has one thread, so registrations, job runs and retries run in the order
        // they were queued, and a sleeping retry delays everything behind it.
        mListenerInvocation = Executors.newSingleThreadExecutor();
    }

    private <T extends SyncService> boolean isServiceRunning(Class<T> clazz) {
        return syncStates.contains(clazz.getName());
    }

    public <T extends SyncService> void addListener(SyncListener listener, Class<T> clazz) {
        // Registering the same listener again replaces its class, so a listener follows only one
        // service at a time.
        mListenerInvocation.execute(() -> mSyncListeners.put(listener, clazz.getName()));
    }

    public void removeListener(SyncListener listener) {
        mListenerInvocation.execute(() -> {
            mSyncListeners.remove(listener);
        });
    }

    /**
     * The map is iterated on the executor thread. Each listener whose class name matches gets a
     * separate main-thread post, so it receives its callback after run() has moved on.
     */
    private void notify(String className, Action1<SyncListener> action) {
        for (Map.Entry<SyncListener, String> entryObserver : mSyncListeners.entrySet()) {
            if (entryObserver.getValue().equals(className)) {
                mMainThreadHandler.post(() -> action.doIt(entryObserver.getKey()));
            }
        }
    }

    private void notifyStart(String className) {
        notify(className, observer -> {
            // The check runs on the main thread at delivery time rather than when the post is
            // made.
            if (observer != null && LifecycleUtil.isReadyForInvocation(observer)) {
                observer.onSyncStart();
            }
        });
    }

    private void notifyFinished(String className) {
        notify(className, observer -> {
            if (observer != null && LifecycleUtil.isReadyForInvocation(observer)) {
                observer.onFinished();
            }
        });
    }

    private void notifyFailed(String className) {
        notify(className, observer -> {
            if (observer != null && LifecycleUtil.isReadyForInvocation(observer)) {
                observer.onFailed();
            }
        });
    }

    private void notifySyncNotNeeded(String className) {
        notify(className, observer -> {
            if (observer != null && LifecycleUtil.isReadyForInvocation(observer)) {
                observer.onSyncNotNeeded();
            }
        });
    }

    public <T extends SyncService> void sync(final T syncWorker) {
        // A null worker, or one whose class is marked as running when sync is called, is ignored
        // without queueing anything.
        if (syncWorker != null && !isServiceRunning(syncWorker.getClass())) {
            mListenerInvocation.execute(new Executor() {
                // The wait factor lives in this job object, so it grows across that job's own
                // retries only.
                private int multiplicator = 1;

                @Override
                public void reExecute() {
                    mListenerInvocation.execute(() -> {
                        try {
                            // The sleep lasts multiplicator seconds: 1 before the first retry,
                            // then 2, 4, 8 and 16. An interrupt is logged and the retry still
                            // runs.
                            Thread.sleep(multiplicator * 1000);
                        } catch (InterruptedException e) {
                            Log.e(TAG, "failed to wait", e);
                        }

                        // Doubling stops once the factor reaches MAX_WAIT, so every retry after
                        // the fifth waits 16 seconds.
                        if (multiplicator < MAX_WAIT) {
                            multiplicator *= 2;
                        }
                        // Inside the lambda, this still refers to the enclosing Executor, so the
                        // same job runs again.
                        this.run();
                    });
                }

                /**
                 * shows snackbar
                 */
                private void showSnackBar(boolean top) {
                    // An empty set means no snackbar is showing, so this failure shows one.
                    // Failures that arrive while it is visible only join the set.
                    if (mFailedExecutors.isEmpty()) {
                        mFailedExecutors.add(this);

                        SnackBarCallback cb = new SnackBarCallback() {

                            @Override
                            public void onDismissed() {
                                // Clearing on dismiss lets the next failure show a fresh snackbar.
                                mListenerInvocation.execute(mFailedExecutors::clear);

                            }

                            @Override
                            public void onActionPressed() {
                                mListenerInvocation.execute(() -> {
                                    // Iterating over a copy lets clear() below run safely.
                                    // reExecute only queues the sleep-and-run task, so every retry
                                    // starts after this clear.
                                    for (Executor exc : new HashSet<>(mFailedExecutors)) {
                                        exc.reExecute();
                                    }
                                    mFailedExecutors.clear();
                                });
                            }
                        };
                        if (top) {
                            mUiCallbackProvider.showTop(cb);
                        } else {
                            mUiCallbackProvider.showBottom(cb);
                        }
                    } else {
                        mFailedExecutors.add(this);
                    }
                }

                @Override
                public void run() {
                    final String className = syncWorker.getClass().getName();
                    // The job runs when its condition reports that a sync is needed, or when
                    // forceDelete returns true. Otherwise the listeners only receive
                    // onSyncNotNeeded.
                    if (syncWorker
                            .getCondition()
                            .syncNeeded(mContext)
                            || syncWorker
                            .forceDelete()) {

                        // The class is marked as running before the start notification and is
                        // removed in finally, so a failed job can be synced again.
                        syncStates.add(className);
                        notifyStart(className);
                        try {
                            syncWorker.doWork(mContext, mRestCaller);
                            notifyFinished(className);
                        } catch (Exception e) {
                            Log.e(TAG, "sync failed", e);
                            notifyFailed(className);
                            // A failure with HTTP code 404 notifies listeners but shows no
                            // snackbar and queues no retry; any other exception shows one.
                            if (!(e instanceof HttpUnhandledException) || ((HttpUnhandledException) e).getHttpCode() != 404) {
                                // A TimeoutException or MalformedURLException uses the bottom
                                // snackbar; every other failure uses the top one.
                                showSnackBar(!(e instanceof java.util.concurrent.TimeoutException || e instanceof java.net.MalformedURLException));
                            }
                        } finally {
                            syncStates.remove(className);
                        }
                    } else {
                        notifySyncNotNeeded(className);
                    }
                }
            });
        }

    }

    /**
     * The largest wait factor, in seconds, between retries.
     */
    private static final int MAX_WAIT = 16; // 16sec.

}
