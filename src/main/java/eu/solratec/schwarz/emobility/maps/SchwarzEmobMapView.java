package eu.solratec.schwarz.emobility.maps;

import android.os.Bundle;
import android.view.View;

import kotlin.coroutines.f;
import kotlin.jvm.functions.l;

public interface SchwarzEmobMapView {
    /**
     * Suspending call; the continuation receives the map once it is ready.
     */
    Object getMap(f continuation);

    View getView();

    /**
     * Lifecycle callbacks are forwarded from the host screen in its own order.
     */
    void onCreate(Bundle bundle);

    void onDestroy();

    void onLowMemory();

    void onPause();

    void onResume();

    void onSaveInstanceState(Bundle bundle);

    void onStart();

    void onStop();

    public interface MapViewProvider extends l {
    }
}
