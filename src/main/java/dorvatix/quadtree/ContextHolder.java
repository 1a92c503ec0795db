/*
 * Constructing ContextGuard rejects a null Context; ContextHolder requires such a guard but keeps
 * nothing from it.
 */
package dorvatix.quadtree;

import android.content.Context;

public final class ContextHolder
{
    public ContextHolder(ContextGuard guard)
    {
    }

    public static final class ContextGuard
    {

        public ContextGuard(Context context)
        {
            // fails fast on a null context
            context.getClass();
        }
    }

}
