/*
 * Sizes a banner's FrameLayout parameters once, on the first global layout, after the view has a
 * measured width. The height follows the image's aspect ratio when the image is wider than tall,
 * and a fixed 1024:600 ratio otherwise.
 */
package ads.banner;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import app.ui3.DpConverter;

public final class LayoutResizeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final Activity activity;
    public final int imageWidth;
    public final int imageHeight;
    public final FrameLayout.LayoutParams layoutParams;

    public LayoutResizeListener(View view, 
                           Activity activity, 
                           int imageWidth, 
                           int imageHeight, 
                           FrameLayout.LayoutParams layoutParams) {
        this.view = view;
        this.activity = activity;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregisters first so the sizing runs once; otherwise every later layout pass would call
        // it again.
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        
        // Pixel width to fill: the view's width minus DpConverter's result for 10 dp. With a 1080
        // px view and a 30 px margin this gives 1050.
        float screenWidth = view.getWidth() - DpConverter.dpToPixels(activity, 10.0f);
        
        boolean isValidDimensions = imageWidth > 0 && imageHeight > 0;
        // A landscape image of 1200x600 gives width 1050 and height 1050*600/1200 = 525. A square,
        // portrait or unknown (zero) size goes to the fallback.
        if (isValidDimensions && imageWidth > imageHeight) {
            layoutParams.width = (int) screenWidth;
            layoutParams.height = (int) (screenWidth * imageHeight / imageWidth);
        } else {
            // Fall back to a 1024x600 aspect ratio
            layoutParams.width = -1;
            // Width -1 is MATCH_PARENT, and with 1050 the height is 1050*600/1024 = 615 after
            // truncation.
            layoutParams.height = (int) (screenWidth * 600 / 1024);
        }
    }
}
