/*
 * Shows the back-camera preview above two buttons: one takes a photo, the other asks the host to
 * pick files. A photo's JPEG and rotation are stored through pictureStorage and uploaded by
 * interactor. Files picked by the host come back through displayFiles and are uploaded the same
 * way. Both uploads report to onUploaded: success unbinds the camera and calls onCancelled, and
 * failure shows the error text. show() connects the camera to the preview and to lifecycleOwner.
 */
package com.garsavex.sdk.internal

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.garsavex.sdk.camera.core.ImageCapture
import com.garsavex.sdk.camera.core.ImageCaptureException
import com.garsavex.sdk.camera.core.ImageProxy
import com.garsavex.sdk.camera.view.PreviewView
import kotlinx.coroutines.CoroutineScope

/**
 * The proof-of-address screen: the document is photographed with the back camera, or picked as files (the host
 * is asked to show the file selection for the supported types, and hands back the picked files in [displayFiles]).
 * Either goes up through [interactor]; once uploaded the step is closed (Listener.onCancelled), so the flow goes on;
 * a refused one (a file over the size limit, an unsupported type, an upload the server refuses) shows the upload error.
 */
@SuppressLint("ViewConstructor")
internal class ProofOfAddressView(
    context: Context,
    resources: ThemeDrawables,
    isPOAOnlyFlow: Boolean,
    scope: CoroutineScope,
    strings: LocalizedStrings,
    private val interactor: ProofOfAddressInteractor,
    private val pictureStorage: PictureStorage,
    cameraProvider: CameraProvider,
    private val lifecycleOwner: LifecycleOwner,
    videoListener: VideoRecorderCallback,
    private val listener: Listener,
) : LinearLayout(context) {

    /**
     * Callbacks to the host. onSourceSelected gets "camera" or "file" before the photo is taken or
     * the file types are passed on.
     */
    interface Listener {
        fun onFileTypesSupported(supportedFileTypes: List<String>?)
        fun onCameraError()
        fun onCancelled()
        fun onBack()
        fun onSourceSelected(source: String)
        fun onPhotoConfig(photoConf: PhotoConfig?)
    }

    /**
     * One camera controller serves the view's whole life: show() hands it to the preview and binds
     * it, and onUploaded unbinds it after a successful upload.
     */
    private val camera = cameraProvider.camera(context)
    private val previewView = PreviewView(context)
    private var step: CaptureStep? = null
    /**
     * Stays hidden until an upload reports failure.
     */
    private val error = TextView(context).apply {
        text = strings.uploadingFailedTitle
        visibility = GONE
    }

    init {
        orientation = VERTICAL
        // A height of 0 with weight 1 lets the preview take all the height that the buttons and
        // the error text leave.
        addView(previewView, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(Button(context).apply {
            text = strings.utilityCaptureTitle()
            setOnClickListener { takePhoto() }
        })
        addView(Button(context).apply {
            text = strings.utilityUploadFile()
            setOnClickListener {
                // The host shows the file selection for these types and later passes the picked
                // files to displayFiles.
                listener.onSourceSelected(SOURCE_FILE)
                listener.onFileTypesSupported(interactor.supportedFileTypes)
            }
        })
        addView(error)
    }

    fun show() {
        previewView.controller = camera
        camera.bindToLifecycle(lifecycleOwner)
    }

    fun displayStep(step: CaptureStep) {
        this.step = step
    }

    fun displayFiles(uris: List<Uri>) = interactor.uploadFiles(uris, ::onUploaded)

    private fun takePhoto() {
        listener.onSourceSelected(SOURCE_CAMERA)
        camera.takePicture(ContextCompat.getMainExecutor(context), object : ImageCapture.OnImageCapturedCallback() {
            override fun onCaptureSuccess(image: ImageProxy) {
                // The JPEG bytes and the rotation are read before close(), because closing
                // releases the frame.
                val jpeg = image.jpegBytes()
                val rotation = image.imageInfo.rotationDegrees
                image.close()
                val photo = try {
                    // Any exception while storing, or while taking the first stored entry, ends
                    // here with onCameraError, and nothing is uploaded.
                    pictureStorage.storeImage(jpeg, PHOTO_NAME, false, rotation).first().toFile()
                } catch (e: Exception) {
                    return listener.onCameraError()
                }
                interactor.uploadPhoto(photo, ::onUploaded)
            }

            override fun onError(exception: ImageCaptureException) = listener.onCameraError()
        })
    }

    private fun onUploaded(success: Boolean) {
        if (success) {
            // The camera is unbound before the host is told, so it stops with the step. On failure
            // it stays bound so the user can try again.
            camera.unbind()
            listener.onCancelled()
        } else {
            error.visibility = VISIBLE
        }
    }

    private companion object {
        const val SOURCE_CAMERA = "camera"
        const val SOURCE_FILE = "file"
        const val PHOTO_NAME = "proof-of-address"
    }
}
