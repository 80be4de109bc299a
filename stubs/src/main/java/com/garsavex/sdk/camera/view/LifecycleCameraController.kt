/*
 * Stand-in for the camera library's LifecycleCameraController (the library isn't served), on a camera device stand-in
 * (there's no camera here). The scene in front of the camera is an image file: the setting GARSAVEX_CAMERA_IMAGES
 * (system property or environment variable) names files or folders of them, separated by the path separator. The
 * device sees the current file as a sensor mounted at 90° (back) or 270° (front) does: analysis gets it as
 * YUV_420_888 frames, about 10 a second, each delivered once the previous one is closed; takePicture gives it as a
 * JPEG of the same orientation and then moves the scene on to the next file (after the last, the first again; a new
 * setting starts at its first file).
 * Frames and pictures carry the rotation that makes them upright; the PreviewView shows the scene upright.
 */
package com.garsavex.sdk.camera.view

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.garsavex.sdk.camera.core.CameraSelector
import com.garsavex.sdk.camera.core.DeviceImage
import com.garsavex.sdk.camera.core.ImageAnalysis
import com.garsavex.sdk.camera.core.ImageCapture
import com.garsavex.sdk.camera.core.ImageCaptureException
import com.garsavex.sdk.camera.core.ImageProxy
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.imageio.ImageIO

class LifecycleCameraController(@Suppress("UNUSED_PARAMETER") context: Context) {
    var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
    internal var previewView: PreviewView? = null
    private var analyzer: Pair<Executor, ImageAnalysis.Analyzer>? = null
    private var device: ScheduledExecutorService? = null
    private val frameOut = AtomicBoolean(false)
    private var shownScene: Scene? = null

    fun bindToLifecycle(owner: LifecycleOwner) {
        unbind()
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) = unbind()
        })
        device = Executors.newSingleThreadScheduledExecutor { Thread(it, "camera-stand-in").apply { isDaemon = true } }
            .apply { scheduleWithFixedDelay(::frame, 0, 100, TimeUnit.MILLISECONDS) }
    }

    fun unbind() {
        device?.shutdownNow()
        device = null
    }

    fun setImageAnalysisAnalyzer(executor: Executor, analyzer: ImageAnalysis.Analyzer) {
        this.analyzer = executor to analyzer
    }

    fun clearImageAnalysisAnalyzer() {
        analyzer = null
    }

    fun takePicture(executor: Executor, callback: ImageCapture.OnImageCapturedCallback) {
        val camera = device ?: return executor.execute { callback.onError(ImageCaptureException("Camera is not bound")) }
        camera.execute {
            val scene = try {
                Scene.current()
            } catch (e: Exception) {
                return@execute executor.execute { callback.onError(ImageCaptureException("Cannot read the scene", e)) }
            }
            if (scene == null) {
                return@execute executor.execute { callback.onError(ImageCaptureException("No image files: set $SETTING")) }
            }
            val (px, w, h) = scene.sensorPixels(sensorDegrees())
            val picture = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB).apply { setRGB(0, 0, w, h, px, 0, w) }
            val jpeg = ByteArrayOutputStream().also { ImageIO.write(picture, "jpg", it) }.toByteArray()
            Scene.next()
            val image = DeviceImage.jpeg(jpeg, w, h, System.nanoTime())
            executor.execute { callback.onCaptureSuccess(ImageProxy(image, ImageProxy.ImageInfo(sensorDegrees(), image.timestamp)) {}) }
        }
    }

    private fun sensorDegrees() = if (cameraSelector.lensFacing == CameraSelector.LENS_FACING_FRONT) 270 else 90

    private fun frame() {
        val scene = try { Scene.current() } catch (e: Exception) { null } ?: return
        if (scene !== shownScene) {
            shownScene = scene
            previewView?.show(scene.pixels, scene.width, scene.height)
        }
        val (executor, analyzer) = analyzer ?: return
        if (!frameOut.compareAndSet(false, true)) return
        val (px, w, h) = scene.sensorPixels(sensorDegrees())
        val image = DeviceImage.yuv(px, w, h, System.nanoTime())
        executor.execute { analyzer.analyze(ImageProxy(image, ImageProxy.ImageInfo(sensorDegrees(), image.timestamp)) { frameOut.set(false) }) }
    }

    /** One image file, upright, as ARGB pixels. */
    private class Scene(val file: File, val pixels: IntArray, val width: Int, val height: Int) {
        /** The pixels turned counter-clockwise by [degrees], as the sensor sees them: (pixels, width, height). */
        fun sensorPixels(degrees: Int): Triple<IntArray, Int, Int> {
            var px = pixels
            var w = width
            var h = height
            repeat(degrees / 90) {
                val out = IntArray(px.size)
                for (y in 0 until h) for (x in 0 until w) out[(w - 1 - x) * h + y] = px[y * w + x]
                px = out
                w = h.also { h = w }
            }
            return Triple(px, w, h)
        }

        companion object {
            @Volatile private var index = 0
            @Volatile private var loaded: Scene? = null
            @Volatile private var named: String? = null

            private fun files(): List<File> {
                val setting = System.getProperty(SETTING) ?: System.getenv(SETTING) ?: return emptyList()
                // Other files named: the scene starts again at the first.
                if (setting != named) index = 0.also { named = setting }
                return setting.split(File.pathSeparator).filter { it.isNotBlank() }.map(::File).flatMap { f ->
                    if (f.isDirectory) f.listFiles().orEmpty().filter { it.isFile }.sortedBy { it.name } else listOf(f)
                }
            }

            @Synchronized
            fun current(): Scene? {
                val files = files()
                if (files.isEmpty()) return null
                val file = files[index % files.size]
                loaded?.let { if (it.file == file) return it }
                val image = ImageIO.read(file) ?: throw IllegalArgumentException("Not an image: $file")
                val px = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
                return Scene(file, px, image.width, image.height).also { loaded = it }
            }

            @Synchronized
            fun next() {
                index++
            }
        }
    }

    companion object {
        const val SETTING = "GARSAVEX_CAMERA_IMAGES"
    }
}
