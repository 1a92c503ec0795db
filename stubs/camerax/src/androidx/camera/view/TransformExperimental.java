// Stand-in for CameraX (androidx.camera:camera-view, not served here): the opt-in marker of the
// coordinate transform API.
package androidx.camera.view;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface TransformExperimental {
}
