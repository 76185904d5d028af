package com.welbetec.jen.wordwar;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Test host: skips libGDX's EGL probe (javax EGL is never sandboxed) and reports no GL extensions. */
@Implements(className = "com.badlogic.gdx.backends.android.AndroidGraphics", isInAndroidSdk = false)
public class ShadowAndroidGraphics {
    @Implementation
    protected boolean checkGL20() {
        return true;
    }

    @Implementation
    protected boolean supportsExtension(String extension) {
        return false;
    }
}
