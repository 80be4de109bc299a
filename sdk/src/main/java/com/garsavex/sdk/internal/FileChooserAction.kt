/*
 * Defines a file-chooser action for the MVI model whose display name embeds the supported types;
 * equality and hash use only supportedFileTypes, so two actions with equal lists, or both null,
 * match.
 */
package com.garsavex.sdk.internal

internal sealed class FileChooserAction(displayName: String) : MviModel.Action(displayName) {
  class ShowFileChooserAction(
      val supportedFileTypes: List<String>?
  ) : FileChooserAction("ShowFileChooser[supportedFileTypes=[${supportedFileTypes?.joinToString()}]]") {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ShowFileChooserAction) return false

      if (supportedFileTypes != other.supportedFileTypes) return false

      return true
    }

    override fun hashCode(): Int {
      return supportedFileTypes?.hashCode() ?: 0
    }
  }
}
