package com.garsavex.sdk.internal

/** The outcome of a submit call (PoaDocumentSubmitter, VendorSubmitter): the API's result type. */
internal typealias RequestResult<T> = ApiResult<T>
