// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: a renderer that writes
// frames to a file; only the release step that DispatchRunnable2 runs.
package org.webrtc;

import java.io.Closeable;
import java.io.IOException;

public class VideoFileRenderer {
    private final Closeable output;

    public VideoFileRenderer(Closeable output) {
        this.output = output;
    }

    /** The file thread's release step (R8's name): the output file is closed. */
    public static void a(VideoFileRenderer renderer) {
        try {
            renderer.output.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
