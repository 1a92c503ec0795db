/*
 * Declares the Retrofit call that looks up a product by country ISO code and EAN and returns the
 * raw response body.
 */
package zalrelio.com.business.rest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface KlDataAPI {

    @GET("/data/api/v1/ean/{countryIso}/{ean}")
    Call<ResponseBody> getEan(@Path("countryIso") String countryIso,
                    @Path("ean") String ean);

}
