/*
 * Shows a help screen explaining the CAN number: all setup runs in init, which paints the branded
 * background, reports the screen as shown, shows both image loaders, fills title, description,
 * note and OK button from localized strings, then starts loading two illustrations with Picasso. A
 * tap on OK tells the Listener first and then sends an analytics event.
 */
package com.garsavex.sdk.internal

import android.annotation.SuppressLint
import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import javax.inject.Inject

@SuppressLint("ViewConstructor")
internal class CanNumberInfoView @Inject constructor(
    context: Context,
    private val strings: LocalizedStrings,
    private val garsavexResourcesProvider: GarsavexResourcesProvider,
    viewDependencies: ViewDependencies,
    private val analytics: Analytics,
    private val listener: Listener,
    private val picassoBuilder: Picasso.Builder,
    private val imageProvider: ImageProvider = ImageProvider(),
) : ConstraintLayout(context), ScreenController {

    /**
     * Property initializers run before the init block below, so the binding's views already exist
     * when init fills them in.
     */
    private val binding = viewDependencies.use {
        CanNumberInfoBinding.inflate(inflater(), this)
    }

    override val page: PageType
        get() = PageType.nfc_can_number_info

    override val view: CanNumberInfoView
        get() = this

    init {
        setBackgroundColor(garsavexResourcesProvider.branding.background)

        analytics sendEvent NfcCanHelpScreenShown

        // Both loaders start visible and are hidden only in the matching onSuccess() override below; on an
        // Exception they stay visible and the error is only logged.
        binding.canNumberInfoImageLoader1.showLoading(garsavexResourcesProvider)
        binding.canNumberInfoImageLoader2.showLoading(garsavexResourcesProvider)

        binding.title.text = strings.canNumberInfoTitle()
        binding.description.text = strings.canNumberInfoDescription()
        binding.note.text = strings.canNumberInfoNote()

        with(binding.canNumberInfoOkBtn) {
            text = strings.canNumberInfoOkButton()
            // The listener is called before the click event is sent, so its work happens even if
            // the analytics call throws.
            setOnClickAction {
                listener.onOkClicked()
                analytics sendEvent NfcCanHelpOkClickedEvent
            }
        }

        // Loading starts last, after both loaders are already visible, so each success callback
        // has a visible loader to hide.
        loadImages()
    }

    private fun loadImages() {
        // A new Picasso instance is built on every call; init is the only caller, so each view
        // builds one.
        val picasso = picassoBuilder.build()

        picasso?.load(imageProvider.firstImageUrl())?.into(
            binding.imageView1,
            object : Callback {
                override fun onSuccess() {
                    binding.canNumberInfoImageLoader1.hide()
                }

                override fun onError(e: Exception) {
                    Logger.get().error("Error loading image", e)
                }
            }
        )
        // The second request runs independently of the first, so one image can show while the
        // other's loader keeps spinning.
        picasso?.load(imageProvider.secondImageUrl())?.into(
            binding.imageView2,
            object : Callback {
                override fun onSuccess() {
                    binding.canNumberInfoImageLoader2.hide()
                }

                override fun onError(e: Exception) {
                    Logger.get().error("Error loading image", e)
                }
            }
        )
    }

    internal interface Listener {
        fun onOkClicked()
    }
}
