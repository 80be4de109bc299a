/*
 * Shows the supported documents as a vertical list of selectable rows, with a start button that
 * reports the chosen document to DocumentSelectionListener. Each update method or property setter
 * rebuilds the rows through refreshDocumentList, so child index i in documentSelection matches
 * entry i of the array the rows were built from. Preselection posts a simulated click on that row,
 * which runs the same path as a user tap: row selection, analytics events and binding the start
 * button. selectedDocumentType decides which listener callback the start button calls. Inflation
 * runs between ViewDependencies.setContext and clearContext.
 */
package com.garsavex.sdk.internal

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.garsavex.views.GarsavexButton
import com.garsavex.views.GarsavexTextView
import com.garsavex.views.verifftoolbar.GarsavexToolbarView
import javax.inject.Inject

internal class DocumentSelectionView @Inject constructor(
    context: Context,
    language: SupportedLanguage,
    private val strings: LocalizedStrings,
    private val garsavexResourcesProvider: GarsavexResourcesProvider,
    private val featureFlags: FeatureFlags,
    private val analytics: Analytics,
    private val viewDependencies: ViewDependencies,
    private val listener: DocumentSelectionListener
) : ConstraintLayout(context) {

    private val views: DocumentSelectionViews

    init {
        // The context is set only for the inflation and cleared in finally, so it does not outlive
        // this call even if inflation throws.
        ViewDependencies.setContext(viewDependencies)
        views = try {
            DocumentSelectionViews(DocumentSelectionBinding.inflate(inflater(), this))
        } finally {
            ViewDependencies.clearContext()
        }
        setBackgroundColor(garsavexResourcesProvider.branding.backgroundColor)

        with(views) {
            toolbar.setOnCloseListener { listener.onCloseButtonPressed() }
            startButton.text = strings.documentSelectStartButton()
            // The button stays disabled until a row is tapped, because only setButtonDocument
            // enables it.
            disableStartButton()

            ViewCompat.setAccessibilityHeading(title, true)
            title.fadeIn()

            // DocumentSelectionViews has no layoutDirection, so inside this block the name
            // resolves to this layout's own direction.
            layoutDirection = language.layoutDirection
        }
    }

    /**
     * When non-null, the start button calls onPreselectedDocumentSelected with this value instead
     * of onDocumentSelected, and only updateWithPreselection assigns it.
     */
    private var selectedDocumentType: String? = null
    private val titleFormatter = DocumentLabels(strings)

    /**
     * Holds typed references to the inflated binding's views, and the companion invoke lets
     * DocumentSelectionViews(binding) read like a constructor call.
     */
    private class DocumentSelectionViews(val title: TextView,
                                         val instruction: TextView,
                                         val scrollView: ScrollView, // Scroll view displaying documents: page contents
                                         val documentSelection: LinearLayout,
                                         val unsupportedDocuments: GarsavexTextView,
                                         val startButton: GarsavexButton,
                                         val toolbar: GarsavexToolbarView) {
        companion object {
            operator fun invoke(src: DocumentSelectionBinding): DocumentSelectionViews {
                return DocumentSelectionViews(
                        src.documentTitle,
                        src.documentInstruction,
                        src.documentScrollView,
                        src.documentSelection,
                        src.documentUnsupported,
                        src.documentBtnStart,
                        src.documentToolbar
                )
            }
        }
    }

    internal interface DocumentSelectionListener {
        fun onDocumentSelected(doc: UiDocument)
        fun onPreselectedDocumentSelected(doc: UiDocument, preselectedDocumentType: String)
        fun onCloseButtonPressed()
    }

    private fun disableStartButton() {
        views.startButton.isEnabled = false
    }

    private fun setButtonDocument(document: UiDocument) {
        with(views.startButton) {
            // The action captures the document passed in, and the analytics event records whether
            // a preselected type was set when the button is pressed.
            setOnClickAction(true) {
                selectedDocumentType?.also {
                    listener.onPreselectedDocumentSelected(document, it)
                } ?: listener.onDocumentSelected(document)
                sendEvent(analytics, StepResultFactory.createDocumentTypeWithPreselection(document, selectedDocumentType != null))
            }
            isEnabled = true
        }
    }

    /**
     * The icon is nullable, and when it is null the image is not set.
     */
    private class DocumentItemHolder(val root: View,
                                     val icon: ImageView?,
                                     val title: TextView) {
        companion object {
            operator fun invoke(src: DocumentItemBinding): DocumentItemHolder {
                return DocumentItemHolder(src.root, src.icon, src.identificationMethodTitle)
            }
        }
    }

    /**
     * Rows are added in the same order as supportedDocs, which selectDocumentView and
     * selectDocumentByType rely on to map an array index to a child. The list is handed to each
     * row before addAll fills it, but by the time any row can be clicked it holds every row.
     */
    private fun populateDocumentViews(supportedDocs: Array<UiDocument>) {
        // Each item's click handler gets this list so it can clear the other items' selection
        val documentViews = mutableListOf<DocumentItemHolder>()

        ViewDependencies.setContext(viewDependencies)
        try {
            val inflater = LayoutInflater.from(context)
            documentViews.addAll(supportedDocs.map { createDocumentView(inflater, it, documentViews) })

            for (singleDocument in documentViews) {
                views.documentSelection.addView(singleDocument.root)
            }
        } finally {
            ViewDependencies.clearContext()
        }
    }

    private fun createDocumentView(inflater: LayoutInflater,
                                   document: UiDocument,
                                   views: MutableList<DocumentItemHolder>): DocumentItemHolder {
        // The row is inflated with attachToRoot false, and populateDocumentViews adds its root
        // only after every row is built.
        val documentItem = DocumentItemBinding.inflate(inflater, this.views.documentSelection, false)
        with(DocumentItemHolder(documentItem)) {
            with(root) {
                background = garsavexResourcesProvider.selectedStateDrawable

                icon?.setImageResource(document.iconRes)
                title.text = document.getLabel(strings)

                setOnClickListener { view ->
                    handleDocumentSelection(view, document, views)
                }
            }
            return this
        }
    }

    /**
     * A tap is ignored while the start button is loading. Tapping the selected row deselects it
     * and disables the button, with no analytics. Tapping any other row clears every row, selects
     * this one, binds the button and scrolls down, jumping instead of animating when animations
     * are disabled.
     */
    private fun handleDocumentSelection(view: View, type: UiDocument, views: MutableList<DocumentItemHolder>) {
        if (this.views.startButton.isLoading()) {
            return
        }

        if (view.isSelected) {
            view.isSelected = false
            disableStartButton()
        } else {
            with(StepResultFactory) {
                sendEvent(analytics, createDocumentType(type))
                sendEvent(analytics, createDocumentState(type.documentType))
            }
            // All rows are cleared, including the tapped one, so at most one row stays selected.
            for (item in views) {
                item.root.isSelected = false
            }

            view.isSelected = true
            setButtonDocument(type)

            if (garsavexResourcesProvider.areAnimationsDisabled()) {
                this.views.scrollView.scrollTo(0, this.views.scrollView.bottom)
            } else {
                this.views.scrollView.smoothScrollTo(0, this.views.scrollView.bottom)
            }
        }
    }

    fun updateDocuments(supportedDocs: Array<UiDocument>, selectedDocument: UiDocument?) {
        // Rows are rebuilt unselected, so the posted simulated click selects the given document
        // rather than toggling it off.
        refreshDocumentList(supportedDocs)

        if (selectedDocument == null) {
            views.title.text = strings.documentSelectTitle()
            views.instruction.text = strings.documentSelectInstruction()
        } else {
            views.title.text = strings.documentSelectedTitle()
            views.instruction.text = strings.documentSelectedInstruction()
            // The click is posted so it runs after the new rows are attached. A document that is
            // not in supportedDocs selects nothing and leaves the button disabled.
            views.documentSelection.post {
                selectDocumentView(supportedDocs, selectedDocument, this)
            }
        }
        views.instruction.visibility = View.VISIBLE
        views.unsupportedDocuments.hide()

        sendEvent(analytics, StepResultFactory.createSupportedDocumentStep(supportedDocs, null))
    }

    fun updateWithPreselection(supportedDocs: Array<UiDocument>, documentType: String, preselectedDocumentType: String) {
        // The type is stored so that the start button, once bound by the posted click, calls
        // onPreselectedDocumentSelected.
        selectedDocumentType = documentType
        refreshDocumentList(supportedDocs)

        views.documentSelection.post {
            // This selects the first row whose documentType equals documentType, while the
            // preselected type is used only for the title and instruction text.
            selectDocumentByType(supportedDocs, documentType, this)
        }
        val content = titleFormatter.present(DocumentSelectFlow.DocumentSelectArgs(documentType, preselectedDocumentType))
        views.instruction.text = content.instruction
        views.instruction.fadeIn()
        views.title.text = content.title
        views.unsupportedDocuments.hide()
    }

    fun updateUnsupported(supportedDocs: Array<UiDocument>, unsupportedDocsText: String) {
        // With the flag on, the select strings are used and the unsupported text is shown when it
        // is non-empty. With the flag off, the label is gone and the default strings are used.
        // Both branches rebuild the list.
        if (featureFlags.isUnsupportedDocumentsEnabled()) {
            views.title.text = strings.documentSelectTitle()
            views.instruction.text = strings.documentSelectInstruction()
            with(views.unsupportedDocuments) {
                if (unsupportedDocsText.isEmpty()) {
                    hide()
                } else {
                    fadeIn()
                    text = unsupportedDocsText
                }
            }
            setUnsupportedVisible(true)
            refreshDocumentList(supportedDocs)
        } else {
            setUnsupportedVisible(false)
            views.title.text = strings.documentSelectDefaultTitle()
            views.instruction.text = strings.documentSelectDefaultInstruction()
            refreshDocumentList(supportedDocs)
        }
    }

    private fun refreshDocumentList(supportedDocs: Array<UiDocument>) {
        // Removing all rows first keeps repeated updates from stacking duplicates and keeps child
        // indexes aligned with the new array.
        views.documentSelection.removeAllViews()
        populateDocumentViews(supportedDocs)
        views.documentSelection.visibility = View.VISIBLE
    }

    // What the fragment screen (DocumentFragment) shows from its state
    var supportedDocs: List<UiDocument> = emptyList()
        set(value) {
            field = value
            // Assigning a value rebuilds every row, which drops any current selection.
            refreshDocumentList(value.toTypedArray())
        }

    var title: String?
        get() = views.title.text?.toString()
        set(value) {
            views.title.text = value
        }

    var instruction: String?
        get() = views.instruction.text?.toString()
        set(value) {
            views.instruction.text = value
        }

    var unsupportedDocText: String? = null
        set(value) {
            // A null or empty value hides the label, and any other text shows it.
            field = value
            views.unsupportedDocuments.text = value
            setUnsupportedVisible(!value.isNullOrEmpty())
        }

    // Selected after the list is laid out, as in updateDocuments
    var preselectedDocument: UiDocument? = null
        set(value) {
            field = value
            // supportedDocs is read when the posted block runs, so it must already hold the
            // document by then. Assigning null does nothing.
            value?.let { views.documentSelection.post { selectDocumentView(supportedDocs.toTypedArray(), it, this) } }
        }

    var buttonEnabled: Boolean
        get() = views.startButton.isEnabled
        set(value) {
            views.startButton.isEnabled = value
        }

    private fun setUnsupportedVisible(isVisible: Boolean) {
        views.unsupportedDocuments.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Documents are matched by equality. With supportedDocs [A, B, C] and document B, the
         * index is 1 and child 1 gets the click. A missing document, or fewer children than the
         * index, does nothing.
         */
        private fun selectDocumentView(supportedDocs: Array<UiDocument>, document: UiDocument, documentSelectionView: DocumentSelectionView) {
            val selectedIndex = supportedDocs.indexOfFirst { it == document }
            if (selectedIndex != -1) {
                documentSelectionView.views.documentSelection.getChildAt(selectedIndex)?.callOnClick()
            }
        }

        private fun selectDocumentByType(supportedDocs: Array<UiDocument>, documentType: String, documentSelectionView: DocumentSelectionView) {
            // This matches the first entry with that documentType string, then clicks the child at
            // the same index.
            val selectedIndex = supportedDocs.indexOfFirst { it.documentType == documentType }
            if (selectedIndex != -1) {
                documentSelectionView.views.documentSelection.getChildAt(selectedIndex)?.callOnClick()
            }
        }
    }
}
