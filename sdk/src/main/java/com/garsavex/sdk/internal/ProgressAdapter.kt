/*
 * RecyclerView adapter that shows one ProgressItem row per UploadDecision, in list order. Each
 * row's visibility, text and progress state follow the decision's StepState.
 */
package com.garsavex.sdk.internal

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garsavex.sdk.internal.widgets.ProgressItem

internal class ProgressAdapter(
        private val branding: InternalBranding,
        private val strings: LocalizedStrings,
        private val decisionItems: List<UploadDecision>
) : RecyclerView.Adapter<ProgressAdapter.ProgressViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressViewHolder {
        // Branding and strings are made available only while the item view is created
        ViewDependencies.push(ViewDependencies(branding, strings))
        // The catch pops the pushed dependencies even when construction throws, so the push and
        // pop stay balanced for the next view created.
        val holder = try {
            ProgressViewHolder(ProgressItem(parent.context))
        } catch (e: Throwable) {
            ViewDependencies.pop()
            throw e
        }
        ViewDependencies.pop()
        return holder
    }

    override fun getItemCount(): Int = decisionItems.size

    override fun onBindViewHolder(holder: ProgressViewHolder, position: Int) {
        holder.bind(decisionItems[position])
    }

    class ProgressViewHolder(private val progressItem: ProgressItem) : RecyclerView.ViewHolder(progressItem) {
        fun bind(item: UploadDecision) {
            // NOT_STARTED sets the title but hides the row. STARTED and DONE fade the row in. DONE
            // shows titleDone when it is non-null and falls back to title otherwise.
            when (item.status) {
                StepState.NOT_STARTED -> {
                    progressItem.setText(item.title)
                    progressItem.hide()
                }
                StepState.STARTED -> {
                    progressItem.fadeIn()
                    progressItem.setText(item.title)
                }
                StepState.DONE -> {
                    progressItem.fadeIn()
                    progressItem.setText(item.titleDone ?: item.title)
                }
            }
            // The progress state is set for every status, hidden rows included.
            progressItem.setProgress(item.status.toProgressItemState())
        }
    }
}
