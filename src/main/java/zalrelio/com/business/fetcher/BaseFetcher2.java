package zalrelio.com.business.fetcher;

import android.content.Context;

import com.google.gson.Gson;

import java.io.InputStream;

import zalrelio.com.business.BaseWorker;
import zalrelio.com.business.rest.RestCaller2;

/**
 * A worker whose background work is one business request: init, the request of createInvoker
 * through the rest caller, the body mapped by mapToDto, then close. A failed request or mapping
 * reaches the callback as onError.
 */
public abstract class BaseFetcher2<T> extends BaseWorker<T> {

    protected RestCaller2 mRestCaller;

    private final Gson mGson = new Gson();

    public abstract RestCaller2.RequestInvoker createInvoker();

    protected abstract void init();

    protected abstract void close();

    protected abstract T mapToDto(InputStream inputStream, Gson gson) throws Exception;

    public void fetchAsync(ResultCallback<T> callback, Context context) {
        doWork(callback, context);
    }

    @Override
    protected T doInBackground(Context context) {
        init();
        try {
            return mapToDto(mRestCaller.call(createInvoker()), mGson);
        } catch (Exception e) {
            onError(e);
            return null;
        } finally {
            close();
        }
    }
}
