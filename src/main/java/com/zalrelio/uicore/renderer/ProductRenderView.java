package com.zalrelio.uicore.renderer;

/**
 * Tags all product view classes.
 */
public interface ProductRenderView {
}
