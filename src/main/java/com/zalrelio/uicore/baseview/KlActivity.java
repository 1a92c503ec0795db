package com.zalrelio.uicore.baseview;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.AddTrace;
import com.google.firebase.perf.metrics.Trace;
import com.zalrelio.uicore.servicelocator.IntentProvider;
import com.zalrelio.uicore.servicelocator.UICoreFacade_;
import com.lokalise.sdk.LokaliseContextWrapper;

/**
 * This is the KL specific base activity
 * use this when you need a base activity
 * <br><br>
 * All initialisations which are necessary for the screen like loading data, initialising variables etc.
 * should be done in {@link android.app.Activity#onCreate(Bundle)}
 * This callback is called only once when the Activity is first created.
 * Make all UI-functions like showing a dialog happen in {@link android.app.Activity#onResume()} when the Activity is visible.
 */
public abstract class KlActivity extends AppCompatActivity implements KlToolbarActivity {

    /**
     * Return the id of the root frame
     * @return frame id or NULL if none is present
     */
    @IdRes
    @Nullable
    public abstract Integer getRootFrame();

    /**
     * The annotation and the manual trace both use the same name, so this step may be reported
     * twice.
     */
    @AddTrace(name = "activity_kl_attach_base_context")
    @Override
    protected void attachBaseContext(Context newBase) {
        // The trace covers only the wrapping and the super call. Lokalise wraps the base context
        // here so string lookups go through it for the whole activity.
        Trace trace = FirebasePerformance.startTrace("activity_kl_attach_base_context");
        super.attachBaseContext(LokaliseContextWrapper.wrap(newBase));
        trace.stop();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The facade is fetched on every new intent. When no provider is set, the intent is
        // handled only by super.
        IntentProvider intentProvider = UICoreFacade_.getInstance_(this).getIntentProvider();

        if(intentProvider != null) {
            intentProvider.onNewIntent(intent);
        }

    }

}
