package com.garsavex.sdk.internal

/** The names the Flow screen's step runner uses for its collaborators. */
internal typealias SessionServices = NetworkDependencies
internal typealias GetDocumentFlowSteps = DocumentStepsUseCase
