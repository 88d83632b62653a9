/*
 * Groups static wrappers that each make one Android framework call, covering audio tracks,
 * intents, TLS sockets, audio attributes, service binding and codec performance points; none of
 * them keeps state.
 */
package app.dispatch3;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.AudioAttributes;
import android.media.AudioTrack;
import android.media.MediaCodecInfo;
import android.net.ssl.SSLSockets;

import java.util.concurrent.Executor;

import javax.net.ssl.SSLSocket;

public abstract class PlatformCompat {
    public static void setOffloadedPlayback(AudioTrack.Builder builder, boolean offloaded) {
        builder.setOffloadedPlayback(offloaded);
    }

    public static void setIntentIdentifier(Intent intent, String identifier) {
        intent.setIdentifier(identifier);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        // Always turns tickets on; SSLSockets throws IllegalArgumentException for a socket that
        // the platform's TLS implementation does not support.
        SSLSockets.setUseSessionTickets(socket, true);
    }

    public static void allowAudioCapture(AudioAttributes.Builder builder) {
        // Lets any app capture the audio played with these attributes.
        builder.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_ALL);
    }

    public static boolean bindServiceCompat(Context context, Intent intent, ServiceConnection conn, int flags, Executor executor) {
        // The wrapper takes the connection before the flags, but the framework call wants flags,
        // executor, then connection. The connection's callbacks run on the given executor.
        return context.bindService(intent, flags, executor, conn);
    }

    // 1280x720 at 60 frames per second.
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint720p() {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
    }
}
