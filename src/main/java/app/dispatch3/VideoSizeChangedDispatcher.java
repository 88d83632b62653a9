/*
 * Forwards each MediaPlayer video-size change, with the player and the new width and height in
 * pixels, to B7.a when caseIndex is 0 or to v9.c otherwise, casting the stored view to the
 * matching type.
 */
package app.dispatch3;

import android.media.MediaPlayer;
import android.view.View;

import com.inmobi.media.B7;
import com.inmobi.media.v9;

public final class VideoSizeChangedDispatcher implements MediaPlayer.OnVideoSizeChangedListener {
    public final int caseIndex;
    public final View view;

    public VideoSizeChangedDispatcher(View view, int caseIndex) {
        this.caseIndex = caseIndex;
        this.view = view;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        switch (caseIndex) {
            case 0:
                B7.a((B7) view, mp, width, height);
                break;
            default:
                // This v9.c overload takes the player and both sizes, unlike the single-argument
                // v9.c used in DeferredV9Call.
                v9.c((v9) view, mp, width, height);
        }
    }
}
