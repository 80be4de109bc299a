/*
 * Contract for suspending until a flow of browser events can be returned for collection.
 */
package com.garsavex.sdk.internal

import kotlinx.coroutines.flow.Flow

internal interface EventFlowSource {
    suspend fun getEvents(): Flow<BrowserEvent>
}
