package com.lansano.otpublishers.headless.UI.UIProperty;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * How a text element is shown: whether it is shown, its text, whether it is enabled ("true" or
 * "false", as the configuration gives it) and the label that goes with it.
 */
public class TextProperty {

    private boolean shown;
    @Nullable
    private String text;
    @Nullable
    private String enabled;
    @NonNull
    private LabelProperty label = new LabelProperty();

    public TextProperty() {
    }

    public TextProperty(boolean shown, @Nullable String text, @Nullable String enabled, @NonNull LabelProperty label) {
        this.shown = shown;
        this.text = text;
        this.enabled = enabled;
        this.label = label;
    }

    public boolean isShown() {
        return shown;
    }

    @Nullable
    public String text() {
        return text;
    }

    @Nullable
    public String getEnabled() {
        return enabled;
    }

    @NonNull
    public LabelProperty getLabel() {
        return label;
    }

    /**
     * The label's text.
     */
    @Nullable
    public String label() {
        return label.getText();
    }
}
