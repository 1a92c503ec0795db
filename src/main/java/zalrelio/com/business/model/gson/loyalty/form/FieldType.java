/*
 * Gson model of how a form field is entered: a data type string, a view type read from the JSON
 * key "view", and options read from "content".
 */
package zalrelio.com.business.model.gson.loyalty.form;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FieldType implements Serializable {

    @SerializedName("dataType")
    private String dataType;

    @SerializedName("view")
    private String view;


    @SerializedName("content")
    private List<FieldOption> content;

    public String getDataType() {
        return dataType;
    }

    /**
     * Exposes the "content" list, which is null when the JSON has no such key.
     */
    public List<FieldOption> getFieldOptions() {
        return content;
    }

    public String getViewType() {
        return view;
    }
}
