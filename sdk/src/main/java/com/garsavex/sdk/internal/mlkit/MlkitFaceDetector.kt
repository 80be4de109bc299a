/*
 * Runs ML Kit face detection on a Bitmap or on a camera ImageProxy, each wrapped as an InputImage
 * rotated by 270 degrees. It then maps each result to a Face with a rescaled bounding box and head
 * Euler angles for a FaceDetector.Callback, and blocks the caller until ML Kit finishes.
 */
package com.garsavex.sdk.internal.mlkit

import android.graphics.Bitmap
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.garsavex.sdk.camera.core.ImageProxy
import com.garsavex.sdk.detector.EulerAngle
import com.garsavex.sdk.detector.Face
import com.garsavex.sdk.detector.FaceDetector
import com.garsavex.sdk.detector.Rectangle
import com.garsavex.sdk.detector.Size
import java.util.concurrent.CountDownLatch

public class MlkitFaceDetector internal constructor(
  private val detector: com.google.mlkit.vision.face.FaceDetector
) : FaceDetector {

  public constructor() : this(FaceDetection.getClient(options))

  override fun detect(bitmap: Bitmap, cropRect: Rectangle, previewSize: Size, callback: FaceDetector.Callback) {
    val image = InputImage.fromBitmap(bitmap, ROTATION_270)
    detect(image, cropRect, previewSize, callback)
  }

  override fun detect(image: ImageProxy, cropRect: Rectangle, previewSize: Size, callback: FaceDetector.Callback) {
    // Throws NullPointerException if the proxy holds no media image.
    val mediaImage = image.image!!
    val inputImage = InputImage.fromMediaImage(mediaImage, ROTATION_270)
    detect(inputImage, cropRect, previewSize, callback)
  }

  private fun detect(image: InputImage, cropRect: Rectangle, previewSize: Size, callback: FaceDetector.Callback) {
    val time = System.currentTimeMillis()
    // await below blocks the calling thread until either listener counts down. The count drops
    // before the callback runs, so the callback may still be running when detect returns.
    val latch = CountDownLatch(1)
    val task = detector.process(image)

    task.addOnFailureListener {
      latch.countDown()
      callback.onDetectFailed(it)
    }

    task.addOnSuccessListener { faces ->
      latch.countDown()
      val garsavexFaces = faces.map { face ->
        val rect = face.boundingBox.toRectangle(cropRect, previewSize)
        val angle = EulerAngle(face.headEulerAngleX, face.headEulerAngleY, face.headEulerAngleZ)
        Face(rect, angle)
      }
      // This is runs per second: a run of 40 ms gives 1000 / 40 = 25.
      val elapsed = (1_000f / (System.currentTimeMillis() - time)).toFloat()
      callback.onDetectResult(garsavexFaces, elapsed)
    }

    latch.await()
  }
}
