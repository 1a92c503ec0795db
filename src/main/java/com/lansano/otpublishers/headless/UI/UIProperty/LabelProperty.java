/*
 * A mutable holder for a label's enabled flag, text and text colour. Objects are created either
 * empty or fully set, and the setters then change them in place.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

import androidx.annotation.Nullable;

/**
 * How a label is shown: whether it is enabled, its text and its text colour (a colour string).
 */
public class LabelProperty {

    private boolean enabled;
    @Nullable
    private String text;
    @Nullable
    private String textColor;

    /**
     * Starts disabled with null text and null colour; TextProperty uses such an instance as its
     * default label.
     */
    public LabelProperty() {
    }

    public LabelProperty(boolean enabled, @Nullable String text, @Nullable String textColor) {
        this.enabled = enabled;
        this.text = text;
        this.textColor = textColor;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Nullable
    public String getText() {
        return text;
    }

    public void setText(@Nullable String text) {
        this.text = text;
    }

    @Nullable
    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(@Nullable String textColor) {
        this.textColor = textColor;
    }
}
