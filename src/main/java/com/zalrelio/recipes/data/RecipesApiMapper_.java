/*
 * Builds RecipesApiMapper through factory methods that hand the Context to its constructor and
 * return a new instance on every getInstance_ call; no instance is cached.
 */
package com.zalrelio.recipes.data;

import android.content.Context;

public final class RecipesApiMapper_ extends RecipesApiMapper {
    private Context context;
    private Object rootFragment;

    private RecipesApiMapper_(Context context) {
        super(context);
        this.context = context;
        init_();
    }

    public static RecipesApiMapper_ getInstance_(Context context) {
        return new RecipesApiMapper_(context);
    }

    public static RecipesApiMapper_ getInstance_(Context context, Object rootFragment) {
        return new RecipesApiMapper_(context, rootFragment);
    }

    private RecipesApiMapper_(Context context, Object rootFragment) {
        super(context);
        this.context = context;
        this.rootFragment = rootFragment;
        init_();
    }

    private void init_() {
    }

    /**
     * Only this class's private context field changes; the Context already handed to the
     * superclass constructor is not replaced.
     */
    public void rebind(Context context) {
        this.context = context;
        init_();
    }

}
