/*
 * A mutable holder for a link colour. The colour stays null until the constructor with an argument
 * or setColor provides one.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

import androidx.annotation.Nullable;

/**
 * How links are shown: their colour (a colour string).
 */
public class LinkProperty {

    @Nullable
    private String color;

    public LinkProperty() {
    }

    public LinkProperty(@Nullable String color) {
        this.color = color;
    }

    @Nullable
    public String getColor() {
        return color;
    }

    public void setColor(@Nullable String color) {
        this.color = color;
    }
}
