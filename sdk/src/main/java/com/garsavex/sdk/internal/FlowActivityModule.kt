package com.garsavex.sdk.internal

import android.content.Context
import android.os.Build
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides

/**
 * Session scope: the verification subcomponent, and what the session's screens share
 * (branding, language, texts, view dependencies, error reports, image loading).
 */
@Module(subcomponents = [VerificationSubcomponent::class])
internal object FlowActivityModule {
    @Provides
    fun branding(arguments: SessionArguments): InternalBranding = arguments.branding

    @SessionScope
    @Provides
    fun localeManager(arguments: SessionArguments): LocaleManager = LocaleManager(
        LanguageUtil.supportedLanguages().firstOrNull { it.languageCode == arguments.locale?.language }
            ?: LanguageUtil.defaultLanguage()
    )

    /** The session's current language. */
    @Provides
    fun language(localeManager: LocaleManager): SupportedLanguage = localeManager.language

    @Provides
    fun languageUtil(localeManager: LocaleManager) = LanguageUtil(localeManager)

    @Provides
    fun localizedStrings(localeManager: LocaleManager) = LocalizedStringsFactory.provide(localeManager)

    @Provides
    fun resourcesProvider(context: Context, branding: InternalBranding) = ThemeDrawables(context, branding)

    @Provides
    fun errorReporter(reporter: ErrorReporterImpl): ErrorReporter = reporter

    @Provides
    fun errorReportSink(submitter: ReportSubmitter): ErrorReportSink = submitter

    /** The device the reports tell of. */
    @Provides
    fun sessionStateHolder(): SessionStateHolder = object : SessionStateHolder {
        override val state = DeviceInfo(Build.BRAND, Build.MODEL, Build.DEVICE, "Android", Build.VERSION.RELEASE)
    }

    /** Creates a class by name (the face detector, when one is on the class path). */
    @Provides
    fun classInstanceFactory(): ClassInstanceFactory = object : ClassInstanceFactory {
        override fun <T> createInstance(className: String?, expectedType: Class<T>): T? =
            runCatching { expectedType.cast(Class.forName(className!!).getDeclaredConstructor().newInstance()) }.getOrNull()
    }

    @SessionScope
    @Provides
    fun uploadManager(manager: UploadManagerImpl): UploadManager = manager

    @SessionScope
    @Provides
    fun detectorProvider(probe: FaceProbe): DetectorProvider = probe

    @Provides
    fun picassoBuilder(context: Context) = Picasso.Builder(context)
}
