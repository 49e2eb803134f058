// Stand-in for Google WebRTC (org.webrtc), which no registry serves for the JVM: the GL drawer; draws nothing.
package org.webrtc;

public class GlRectDrawer implements RendererCommon.GlDrawer {
}
