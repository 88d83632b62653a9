/*
 * Static one-line wrappers around Android window, view, render-node, hardware-renderer, bitmap and
 * color-filter calls; the methods keep no shared state and each just forwards its arguments. A
 * frame request passed through waitForPresent should be marked before syncAndDrawFrame submits it,
 * since the flag only affects frames not yet drawn.
 */
package app.graphics;

import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.HardwareRenderer;
import android.graphics.RenderNode;
import android.hardware.HardwareBuffer;
import android.view.View;
import android.view.Window;

public abstract class GraphicsUtils {
    public static void clearStatusBarContrast(Window window) {
        // Passing false turns off the system's contrast scrim behind the status bar, while
        // enforceNavigationBarContrast below passes true for the navigation bar.
        window.setStatusBarContrastEnforced(false);
    }

    public static void setViewTransitionVisibility(int status, View view) {
        view.setTransitionVisibility(status);
    }

    public static RenderNode createBlurNode() {
        return new RenderNode("BlurEffect");
    }

    public static HardwareRenderer.FrameRenderRequest waitForPresent(HardwareRenderer.FrameRenderRequest request) {
        // Returns the same request object, so the call can be chained straight into
        // syncAndDrawFrame.
        return request.setWaitForPresent(true);
    }

    public static void doNothing() {
    }

    public static HardwareRenderer createRenderer() {
        return new HardwareRenderer();
    }

    public static void syncAndDrawFrame(HardwareRenderer.FrameRenderRequest request) {
        request.syncAndDraw();
    }

    public static BlendModeColorFilter createColorFilter(int color, BlendMode mode) {
        return new BlendModeColorFilter(color, mode);
    }

    public static void noOp() {
    }

    public static void noOpStub() {
    }

    public static void enforceNavigationBarContrast(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }

    public static Bitmap wrapBuffer(HardwareBuffer hardwareBuffer) {
        // A null color space makes the platform assume sRGB for the wrapped buffer.
        return Bitmap.wrapHardwareBuffer(hardwareBuffer, null);
    }

    /**
     * Same as createColorFilter with the color fixed; the given mode still decides how it mixes
     * with drawn pixels.
     */
    public static BlendModeColorFilter createGrayFilter(BlendMode mode) {
        // opaque light gray (0xFFCCCCCC)
        return new BlendModeColorFilter(-3355444, mode);
    }
}
