// Stand-in for CameraX (androidx.camera:camera-core, not served here): the image a camera
// analyser hands over, with the members the scanner SDK reads.
package androidx.camera.core;

import android.graphics.Rect;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {

    int getWidth();

    int getHeight();

    int getFormat();

    Rect getCropRect();

    PlaneProxy[] getPlanes();

    @Override
    void close();

    interface PlaneProxy {
        ByteBuffer getBuffer();

        int getRowStride();

        int getPixelStride();
    }
}
