/*
 * A LifecycleCameraController streams frames to an analyzer, which decodes each one with ZXing's
 * QRCodeReader on the delivering thread. The first decoded text is posted to the main thread.
 * deliver then sets it as the result extra and finishes the activity. The companion builds the
 * start intent and reads the extra back for the caller.
 */
package com.garsavex.demo.screens.scanqrcode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garsavex.demo.R
import com.garsavex.sdk.camera.core.ImageProxy
import com.garsavex.sdk.camera.view.LifecycleCameraController
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import java.util.concurrent.Executor

/**
 * Reads the camera's frames until one holds a QR code, then returns its text.
 */
class ScanQRCodeActivity : AppCompatActivity() {

    /**
     * One reader serves every frame; the finally block in decode resets it after each attempt so
     * no state carries into the next frame.
     */
    private val reader = QRCodeReader()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_qr)
        val camera = LifecycleCameraController(this)
        // frames are decoded on the camera's own thread, the result is handed to the main thread
        camera.setImageAnalysisAnalyzer(Executor { it.run() }) { image ->
            image.use { decode(it) }?.let { text -> runOnUiThread { deliver(text) } }
        }
        // Ties the camera's start and stop to this activity's lifecycle.
        camera.bindToLifecycle(this)
    }

    /** Decodes the frame's luminance (Y) plane. */
    private fun decode(image: ImageProxy): String? {
        val plane = image.planes[0]
        // Copies the plane's remaining bytes; reading advances the buffer's position.
        val luminance = ByteArray(plane.buffer.remaining()).also { plane.buffer.get(it) }
        // rowStride is the data width and image.width the crop width, so padding at each row's end
        // is skipped. For example, with width 640 and row stride 704, 704 bytes make a row and the
        // first 640 are read.
        val source = PlanarYUVLuminanceSource(luminance, plane.rowStride, image.height, 0, 0, image.width, image.height, false)
        return try {
            reader.decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            null
        } finally {
            reader.reset()
        }
    }

    private fun deliver(text: String) {
        // Several frames may decode before finish takes effect; only the first one sets the
        // result.
        if (isFinishing) return
        setResult(RESULT_OK, Intent().putExtra(EXTRA_QR_CONTENTS, text))
        finish()
    }

    companion object {
        private const val EXTRA_QR_CONTENTS = "com.garsavex.demo.QR_CONTENTS"

        fun createIntent(context: Context): Intent = Intent(context, ScanQRCodeActivity::class.java)

        /**
         * Reads the text that deliver stored under the same key.
         */
        fun readExtra(data: Intent): String = data.getStringExtra(EXTRA_QR_CONTENTS)
    }
}
