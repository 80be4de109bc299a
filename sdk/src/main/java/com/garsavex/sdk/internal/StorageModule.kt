/*
 * Supplies one Moshi instance through Dagger. A type lookup goes first to
 * Endpoints.DefaultBaseUrl, then to an inline factory that maps certain classes to custom
 * adapters, and then to BuiltInAdapterFactory.
 */
package com.garsavex.sdk.internal
import com.squareup.moshi.*

import dagger.Module
import dagger.Provides
import java.io.File
import java.util.Date
import javax.inject.Singleton

@Module
object StorageModule {

    /**
     * Singleton scope lets every injection point share this one Moshi instance.
     */
    @Provides
    @Singleton
    fun provideMoshi(): Moshi {
        // Moshi consults adapters in the order they are added, so Endpoints.DefaultBaseUrl is
        // checked before the factory below.
        return Moshi
            .Builder()
            .add(Endpoints.DefaultBaseUrl)
            .add(JsonAdapter.Factory { type, _, moshi ->
                when (type) {
                    // when compares the requested Type for equality, so subclasses or
                    // parameterized forms of these classes get null here and go on to
                    // BuiltInAdapterFactory.
                    TypedPayload::class.java -> TypedJsonAdapter<TypedPayload>(moshi)
                    Envelope.Content::class.java -> TypedJsonAdapter<Envelope.Content>(moshi)
                    File::class.java -> FileJsonAdapter()
                    Date::class.java -> DateJsonAdapter()
                    StructuredValue::class.java -> StructuredValueJsonAdapter(moshi)
                    ExtendedValue::class.java -> ExtendedValueJsonAdapter(moshi)
                    EventWithExperiments::class.java -> ExperimentEventAdapter(moshi)
                    AnalyticsPayload::class.java -> UnsafePayloadJsonAdapter(moshi)
                    else -> null
                }
            })
            .add(BuiltInAdapterFactory)
            .build()
    }
}
