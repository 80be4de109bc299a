package com.garsavex.demo.screens.scanqrcode

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.garsavex.demo.R
import com.garsavex.stubs.camera.CameraStandIn
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

/**
 * Reads camera preview frames until one holds a QR code, then returns its text.
 */
class ScanQRCodeActivity : AppCompatActivity() {

    private var camera: CameraStandIn? = null
    private val reader = QRCodeReader()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_qr)
    }

    override fun onResume() {
        super.onResume()
        camera = CameraStandIn.open { luminance, width, height ->
            decode(luminance, width, height)?.let { text -> runOnUiThread { deliver(text) } }
        }
    }

    override fun onPause() {
        super.onPause()
        camera?.close()
        camera = null
    }

    private fun decode(luminance: ByteArray, width: Int, height: Int): String? = try {
        val source = PlanarYUVLuminanceSource(luminance, width, height, 0, 0, width, height, false)
        reader.decode(BinaryBitmap(HybridBinarizer(source))).text
    } catch (e: ReaderException) {
        null
    } finally {
        reader.reset()
    }

    private fun deliver(text: String) {
        if (isFinishing) return
        setResult(RESULT_OK, Intent().putExtra(EXTRA_QR_CONTENTS, text))
        finish()
    }

    companion object {
        private const val EXTRA_QR_CONTENTS = "com.garsavex.demo.QR_CONTENTS"

        fun createIntent(context: Context): Intent = Intent(context, ScanQRCodeActivity::class.java)

        fun readExtra(data: Intent): String = data.getStringExtra(EXTRA_QR_CONTENTS)
    }
}
