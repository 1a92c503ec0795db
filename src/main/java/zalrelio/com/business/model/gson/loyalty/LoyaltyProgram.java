/*
 * Gson fills these fields from a JSON object's pointstocomplete, name, startdate and enddate keys,
 * and callers read them through getters; no setters exist, so values come only from
 * deserialization.
 */
package zalrelio.com.business.model.gson.loyalty;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyProgram {

    /**
     * Boxed Integer, so a missing key leaves null instead of zero.
     */
    @SerializedName("pointstocomplete")
    @Expose
    private Integer pointsToComplete;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Dates stay as raw strings; no format is checked or parsed here.
     */
    @SerializedName("startdate")
    @Expose
    private String startDate;
    @SerializedName("enddate")
    @Expose
    private String endDate;

    /**
     * 
     * @return
     *     The endDate
     */
    public String getEndDate() {
        return endDate;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }


    /**
     * 
     * @return
     *     The pointsToComplete
     */
    public Integer getPointstoComplete() {
        return pointsToComplete;
    }

    /**
     * 
     * @return
     *     The startDate
     */
    public String getStartDate() {
        return startDate;
    }


}
