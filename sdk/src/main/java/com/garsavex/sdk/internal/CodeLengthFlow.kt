/*
 * Maps each string from the wrapped flow to whether it has exactly six characters, so "123456"
 * gives true and "12345" gives false.
 */
package com.garsavex.sdk.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CodeLengthFlow(private val flow: Flow<String>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect { value -> collector.emit(value.length == 6) }
    }
}
