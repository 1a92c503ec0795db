/*
 * Gson model of one form input: its name, label, field type, error message, pattern, threshold and
 * whether it is mandatory.
 */
package zalrelio.com.business.model.gson.loyalty.form;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InputField implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("label")
    private String label;

    @SerializedName("fieldType")
    private FieldType fieldType;

    /**
     * Numeric threshold from the JSON; like the mandatory flag, it stays at its default (0 or
     * false) when the key is absent.
     */
    @SerializedName("threshold")
    private int threshold;


    @SerializedName("errorMessage")
    private String errorMessage;

    /**
     * Pattern kept as a raw string; this class neither compiles nor applies it, and getPattern
     * returns it as read, possibly null.
     */
    @SerializedName("pattern")
    private String pattern;

    @SerializedName("mandatory")
    private boolean mandatory;

    public boolean isMandatory() {
        return mandatory;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public FieldType getFieldType() {
        return fieldType;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    public String getPattern() {
        return pattern;
    }

    public int getThreshold() {
        return threshold;
    }
}
