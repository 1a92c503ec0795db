package zalrelio.com.business;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs doInBackground off the main thread and reports to the callback on the main thread:
 * onStartFetch before the work starts, then onError if the work called onError, else onResult with
 * what doInBackground returned (null included).
 */
public abstract class BaseWorker<T> {

    public interface ResultCallback<T> {
        void onStartFetch();

        void onResult(T result);

        void onError(Exception e);
    }

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ThreadLocal<Exception> mRunError = new ThreadLocal<>();

    @Nullable
    protected abstract T doInBackground(Context context);

    /**
     * Marks the running work as failed; the callback then gets onError instead of onResult.
     */
    protected void onError(Exception e) {
        mRunError.set(e);
    }

    public void doWork(final ResultCallback<T> callback, final Context ctx) {
        mMainHandler.post(() -> {
            if (callback != null) {
                callback.onStartFetch();
            }
            EXECUTOR.execute(() -> {
                mRunError.set(null);
                T result = null;
                try {
                    result = doInBackground(ctx);
                } catch (Exception e) {
                    onError(e);
                }
                final T finalResult = result;
                final Exception error = mRunError.get();
                mRunError.remove();
                mMainHandler.post(() -> {
                    if (callback == null) {
                        return;
                    }
                    if (error != null) {
                        callback.onError(error);
                    } else {
                        callback.onResult(finalResult);
                    }
                });
            });
        });
    }
}
