package com.zalrelio.uicore.renderer;

/**
 * View Renderer interface for matching and rendering DTO objects in views.
 *
 * @param <V> the view being rendered on, used to generify renderer mechanism
 * @param <DTO> the DTO model to be rendered
 */
public interface ViewRenderer<V, DTO> {

    /**
     * Whether render should show content for this DTO.
     */
    boolean matches(DTO dto);

    void render(V view, DTO dto);
}
