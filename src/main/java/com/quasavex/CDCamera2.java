package com.quasavex;

/**
 * The Camera2 backend. No camera device can be had here, so it is the same settings-only backend
 * as {@link CameraXBackend}: the preview stays empty and no frames reach the decoder.
 */
class CDCamera2 extends CameraXBackend {

    CDCamera2(CDCamera cdCamera) {
        super(cdCamera);
    }
}
