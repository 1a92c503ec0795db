package com.zalrelio.andscanner.util;

import android.graphics.Point;
import android.hardware.Camera;

import java.util.List;

public final class CameraUtils {

    private CameraUtils() {
    }

    /**
     * The supported preview size whose aspect ratio is nearest the screen's (both taken landscape), the larger
     * one on a tie; the camera's current preview size when it lists none.
     */
    public static Point findBestPreviewSizeValue(Camera.Parameters parameters, Point screenResolution) {
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes == null || sizes.isEmpty()) {
            Camera.Size current = parameters.getPreviewSize();
            return new Point(current.width, current.height);
        }
        double screenRatio = (double) Math.max(screenResolution.x, screenResolution.y)
                / Math.max(1, Math.min(screenResolution.x, screenResolution.y));
        Camera.Size best = null;
        double bestDifference = Double.MAX_VALUE;
        for (Camera.Size size : sizes) {
            double ratio = (double) Math.max(size.width, size.height) / Math.max(1, Math.min(size.width, size.height));
            double difference = Math.abs(ratio - screenRatio);
            if (best == null || difference < bestDifference - 1e-6
                    || (Math.abs(difference - bestDifference) <= 1e-6 && size.width * size.height > best.width * best.height)) {
                best = size;
                bestDifference = difference;
            }
        }
        return new Point(best.width, best.height);
    }
}
