package zalrelio.com.business.rest;

import com.zalrelio.network.rest.HttpUnhandledException;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Callable;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Runs a business request through RestAPIFactory and hands back the response body as a stream (null
 * when the response has none); a response with an error status throws HttpUnhandledException with
 * the status and the error body.
 */
public class RestCaller2 {

    /**
     * Builds and executes one request with the factory's APIs.
     */
    public interface RequestInvoker {
        Response<ResponseBody> invoke(RestAPIFactory factory) throws IOException;
    }

    private final RestAPIFactory restAPIFactory;

    public RestCaller2(RestAPIFactory restAPIFactory) {
        this.restAPIFactory = restAPIFactory;
    }

    public InputStream call(RequestInvoker invoker) throws Exception {
        return fetchStream(() -> invoker.invoke(restAPIFactory));
    }

    public InputStream fetchStream(Callable<Response<ResponseBody>> request) throws Exception {
        Response<ResponseBody> response = request.call();
        if (!response.isSuccessful()) {
            ResponseBody errorBody = response.errorBody();
            throw new HttpUnhandledException(response.code(), errorBody == null ? null : errorBody.string());
        }
        ResponseBody body = response.body();
        return body == null ? null : body.byteStream();
    }
}
