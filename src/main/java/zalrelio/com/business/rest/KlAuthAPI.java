/*
 * Declares the Retrofit call that fetches the invite code for a shopping list and returns the raw
 * response body.
 */
package zalrelio.com.business.rest;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface KlAuthAPI {

    @GET("/auth/api/v1/auth/shoppingList/{shoppingListId}/invite")
    Call<ResponseBody> getInvitationCode(@Path("shoppingListId") String shoppingListId);

}
