/*
 * Stand-in for the device camera (there is none here): it delivers preview frames as luminance planes
 * (the Y plane of an NV21 preview frame, one byte per pixel) read from the image file that the setting
 * GARSAVEX_CAMERA_IMAGE (system property or environment variable) names, every 100 ms on a background
 * thread until closed. With no readable image it delivers nothing, like a camera that sees nothing.
 */
package com.garsavex.stubs.camera;

import java.awt.image.BufferedImage;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import javax.imageio.ImageIO;

public final class CameraStandIn implements Closeable {
    public static final String IMAGE_SETTING = "GARSAVEX_CAMERA_IMAGE";

    public interface FrameCallback {
        void onFrame(byte[] luminance, int width, int height);
    }

    private volatile boolean closed;

    private CameraStandIn() {}

    public static CameraStandIn open(FrameCallback callback) {
        CameraStandIn camera = new CameraStandIn();
        String path = System.getProperty(IMAGE_SETTING, System.getenv(IMAGE_SETTING));
        Thread thread = new Thread(() -> {
            BufferedImage image = read(path);
            if (image == null) return;
            int w = image.getWidth(), h = image.getHeight();
            byte[] luminance = new byte[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int rgb = image.getRGB(x, y);
                    luminance[y * w + x] = (byte) ((299 * ((rgb >> 16) & 0xff) + 587 * ((rgb >> 8) & 0xff) + 114 * (rgb & 0xff)) / 1000);
                }
            }
            while (!camera.closed) {
                callback.onFrame(luminance.clone(), w, h);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "camera-stand-in");
        thread.setDaemon(true);
        thread.start();
        return camera;
    }

    private static BufferedImage read(String path) {
        try {
            return path == null ? null : ImageIO.read(new File(path));
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void close() {
        closed = true;
    }
}
