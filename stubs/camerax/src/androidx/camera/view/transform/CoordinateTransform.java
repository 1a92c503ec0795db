// Stand-in for CameraX (androidx.camera:camera-view, not served here): maps coordinates from one
// camera output to another through a matrix.
package androidx.camera.view.transform;

import android.graphics.Matrix;
import android.graphics.RectF;

public final class CoordinateTransform {

    private final Matrix matrix;

    public CoordinateTransform(Matrix matrix) {
        this.matrix = new Matrix(matrix);
    }

    public void mapPoints(float[] points) {
        matrix.mapPoints(points);
    }

    public boolean mapRect(RectF rect) {
        return matrix.mapRect(rect);
    }

    public void transform(Matrix out) {
        out.set(matrix);
    }
}
