/*
 * Holds one barcode lookup result read by Gson: title, subtitle, category, country and EAN, each
 * bound to the same-named JSON key, with Lombok generating accessors.
 */
package zalrelio.com.business.model.gson.barcode;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class ScanResult {

    @SerializedName("category")
    @Expose
    private String category;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("ean")
    @Expose
    private String ean;

    @SerializedName("subtitle")
    @Expose
    private String subtitle;

    @SerializedName("title")
    @Expose
    private String title;
}
