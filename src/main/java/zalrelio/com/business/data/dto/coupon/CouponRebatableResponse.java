/*
 * Holds one rebatable item read from JSON, its name and gtin, behind read-only getters.
 */
package zalrelio.com.business.data.dto.coupon;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponRebatableResponse {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("gtin")
    private String gtin;

    public String getGtin() {
        return gtin;
    }

    public String getName() {
        return name;
    }
}
