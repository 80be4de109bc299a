/*
 * Holds the shared ML Kit setup (fast mode, with landmarks and classification off) and maps ML Kit
 * bounding boxes into the SDK's Rectangle coordinates.
 */
@file:JvmName("MlkitFaceDetectorKt")

package com.garsavex.sdk.internal.mlkit

import android.graphics.Rect
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.garsavex.sdk.detector.Point
import com.garsavex.sdk.detector.Rectangle
import com.garsavex.sdk.detector.Size

internal const val ROTATION_270 = 270

internal val options = FaceDetectorOptions.Builder()
  .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
  .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_NONE)
  .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE)
  .build()

/**
 * Each corner is corrected on its own; because x is mirrored, the left edge ends up with the
 * larger x value.
 */
internal fun Rect.toRectangle(cropRect: Rectangle, previewView: Size): Rectangle {
  val topLeft = Point(left, top).correct(cropRect, previewView)
  val bottomRight = Point(right, bottom).correct(cropRect, previewView)
  return Rectangle(topLeft, bottomRight).normalize()
}

// Scales the point against the crop and preview sizes, mirroring the x axis.
private fun Point.correct(cropRect: Rectangle, previewView: Size): Point {
  // Example: a crop 960 wide and 800 high with a 300 by 480 preview gives wFix = 300 * 2 = 600,
  // and x 400 becomes 1 - (400 - 100) / 600 = 0.5.
  val hFix = cropRect.height
  val wFix = previewView.width * (cropRect.width / previewView.height)
  val x = 1 - (x - (hFix - wFix) * .5f) / wFix
  val y = y / cropRect.width
  return Point(x, y)
}
