/*
 * Builds ReorgHelper objects with their context and SettingsManager in place. Each getInstance_
 * call creates a new object, and init_ copies the context into mContext and fetches the
 * SettingsManager for that context.
 */
package zalrelio.com.business.data;

import android.content.Context;

import zalrelio.com.business.data.preferences.SettingsManager_;

@Deprecated
@SuppressWarnings("DeprecationV2")
public final class ReorgHelper_
    extends ReorgHelper {

    private Context context;
    private Object rootFragment;

    private ReorgHelper_(Context context) {
        this.context = context;
        init_();
    }

    public static ReorgHelper_ getInstance_(Context context) {
        return new ReorgHelper_(context);
    }

    private void init_() {
        mSettingsManager = SettingsManager_.getInstance_(context);
        mContext = context;
    }

    /**
     * Swaps in a new context and reruns init_, so that mContext and mSettingsManager follow it.
     */
    public void rebind(Context context) {
        this.context = context;
        init_();
    }

    public static ReorgHelper_ getInstance_(Context context, Object rootFragment) {
        return new ReorgHelper_(context, rootFragment);
    }

    private ReorgHelper_(Context context, Object rootFragment) {
        this.context = context;
        this.rootFragment = rootFragment;
        init_();
    }

}
