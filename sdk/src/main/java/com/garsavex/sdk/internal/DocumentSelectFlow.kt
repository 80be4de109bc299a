/*
 * Maps document-type arguments to a title and instruction by routing the inherited map call
 * through present, which implementers supply.
 */
package com.garsavex.sdk.internal

interface DocumentSelectFlow : ArgsResultMapper<DocumentSelectFlow.DocumentSelectArgs,
        DocumentSelectFlow.DocumentSelectContent> {

    class DocumentSelectArgs(val documentType: String, val preselectedDocumentType: String)

    class DocumentSelectContent(val title: CharSequence, val instruction: CharSequence)

    /**
     * Maps document-type arguments to the title and instruction to show.
     */
    fun present(args: DocumentSelectArgs): DocumentSelectContent

    /**
     * Unless an implementer overrides map itself, whatever present returns is also what map
     * returns.
     */
    override fun map(args: DocumentSelectArgs): DocumentSelectContent = present(args)
}
