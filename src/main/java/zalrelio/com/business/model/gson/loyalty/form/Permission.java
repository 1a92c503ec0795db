/*
 * Holds one permission entry of an opt-in: a type, a status and a terms-and-conditions version
 * read from "versionOfTermsAndConditions".
 */
package zalrelio.com.business.model.gson.loyalty.form;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Permission implements Serializable {


    @SerializedName("status")
    private String status;

    @SerializedName("type")
    private String type;


    @SerializedName("versionOfTermsAndConditions")
    private String version;


    /**
     * No-argument constructor leaves all three fields null for the setters to fill.
     */
    public Permission() {
    }

    public String getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }


    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Arguments come in the order type, status, version, which differs from the field declaration
     * order.
     */
    public Permission(String type, String status, String version) {
        this.type = type;
        this.status = status;
        this.version = version;
    }
}
