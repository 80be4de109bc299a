/*
 * Wires the SDK's object graph as five nested levels: an app component with app-wide objects such
 * as the HTTP client, then a component per session (Context and SessionArguments), per
 * verification (StartSessionData and VerificationState), per BaseActivity and per screen factory
 * call. Each level keeps references to every level above and passes their provider fields into its
 * own factories, so an object memoized high up is shared below. DoubleCheck gives one instance per
 * component instance; unwrapped providers build anew on each get. Mutually dependent controllers
 * and presenters are joined through DelegateFactory, whose target must be set before any get.
 * Inject methods then fill activities, the service and fragments.
 */
package com.garsavex.sdk.internal;

import android.content.Context;

import androidx.lifecycle.LifecycleCoroutineScope;

import com.garsavex.sdk.internal.permission.AndroidPermissions;
import com.garsavex.sdk.service.SendAuthenticationFlowDataToServerService;
import com.garsavex.sdk.service.ServiceInjector;
import com.garsavex.sdk.views.base.verification.GarsavexActivity;
import com.garsavex.sdk.views.base.verification.VerificationActivity;
import com.garsavex.sdk.views.base.verification.VerificationActivityInjector;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Dependency graph of the SDK: an app-wide component with nested session, verification,
 * activity and screen components.
 */
public final class DaggerAppComponent {
    /**
     * Each call builds a new AppComponentImpl, so the app-wide singletons (HTTP client, JSON
     * converter, network and time sources, caching SDK component provider) exist once per returned
     * component, not once per process; two calls give two unrelated graphs.
     */
    public static AppComponent create() {
        return new Builder().build();
    }

    /**
     * Takes no modules or arguments, and its constructor is private, so code outside this class
     * can only reach it through create().
     */
    public static final class Builder {
        /**
         * Keeps no state between calls; each build returns a fresh graph.
         */
        public AppComponent build() {
            return new AppComponentImpl();
        }

        private Builder() {}
    }

    /**
     * Root of the graph. Its private provider fields are read directly by the nested component
     * classes (the session client and upload client factory take okHttpClientProvider, several
     * factories take jsonConverterProvider), so renaming or removing one affects every level
     * below.
     */
    private static final class AppComponentImpl implements AppComponent {
        private Provider<OkHttpClient> okHttpClientProvider;
        private Provider<q40> jsonConverterProvider;
        private Provider<AuthenticationFlowSubcomponent.Factory> authenticationFlowSubcomponentFactoryProvider;
        private Provider<CachingSdkComponentProvider> cachingSdkComponentProvider;
        private Provider<zb> networkProvider;
        private Provider<y8> timeSourceProvider;
        /**
         * Self reference that the anonymous provider in initialize hands to each
         * AuthenticationFlowSubcomponentFactory; the field initializer runs before the constructor
         * body, so it is already set when initialize runs.
         */
        private final AppComponentImpl appComponentImpl = this;

        private AppComponentImpl() {
            initialize();
        }

        /**
         * Each DoubleCheck wrapper memoizes its factory: the first get builds the object and every
         * later get, from any thread, returns that same instance for the life of this component.
         */
        private void initialize() {
            okHttpClientProvider = DoubleCheck.provider(OkHttpClientFactory.create());
            jsonConverterProvider = DoubleCheck.provider(JsonConverterFactory.create());
            // The inner anonymous provider is not memoized: each get returns a new
            // AuthenticationFlowSubcomponentFactory that holds only this component. The same
            // provider is stored in authenticationFlowSubcomponentFactoryProvider as a side effect
            // of the argument expression, and the caching provider built over it is memoized, so
            // one CachingSdkComponentProvider exists per app component.
            cachingSdkComponentProvider = DoubleCheck.provider(CachingSdkComponentProviderFactory.create(authenticationFlowSubcomponentFactoryProvider = new Provider<AuthenticationFlowSubcomponent.Factory>() {
                @Override
                public AuthenticationFlowSubcomponent.Factory get() {
                    return new AuthenticationFlowSubcomponentFactory(AppComponentImpl.this.appComponentImpl);
                }
            }));
            networkProvider = DoubleCheck.provider(NetworkFactory.create());
            timeSourceProvider = DoubleCheck.provider(TimeSourceFactory.create());
        }

        /**
         * Returns the memoized converter; the lower levels do not call this method but pass
         * jsonConverterProvider itself to their factories, so both paths yield the same instance.
         */
        @Override
        public q40 jsonConverter() {
            return jsonConverterProvider.get();
        }

        /**
         * Served from networkProvider; the screen host of each activity component and the session
         * start controller of each screen component receive that same provider, so all of them see
         * one instance per app component.
         */
        @Override
        public NetworkStatus networkStatus() {
            return networkProvider.get();
        }

        /**
         * App-wide client; the session level builds its own client from this provider, while the
         * upload client factory receives this provider directly.
         */
        @Override
        public OkHttpClient okHttpClient() {
            return okHttpClientProvider.get();
        }

        /**
         * Hands out the single caching provider, which was built with the authentication flow
         * factory provider, so new session components are reached through it.
         */
        @Override
        public SdkComponentProvider sdkComponentProvider() {
            return cachingSdkComponentProvider.get();
        }
    }

    /**
     * Session level, built once per AuthenticationFlowSubcomponentFactory.create call from a
     * Context, SessionArguments and two flags. It owns the session HTTP client, verification API,
     * event tracker, error reporter, locale manager and session repository, which the
     * verification, activity and screen components beneath it read through direct field access
     * instead of building their own.
     */
    private static final class SessionSubcomponentImpl implements AuthenticationFlowSubcomponent {
        private Provider<FlagStorage> flagStorageProvider;
        private Provider<FlagRepository> flagRepositoryProvider;
        private Provider<SupportedLanguage> supportedLanguageProvider;
        private Provider<DeviceCapabilities> deviceCapabilitiesProvider;
        /**
         * Wraps the first flag given to create; its consumer is the session start presenter built
         * in each screen component.
         */
        private Provider<Boolean> firstFlagProvider;
        private Provider<DeviceReport> deviceReportProvider;
        /**
         * Wraps the same SessionArguments object held in the sessionArguments field, so factories
         * that need a provider can take it.
         */
        private Provider<SessionArguments> sessionArgumentsProvider;
        private Provider<Context> contextProvider;
        /**
         * Session-scoped client built from the app-wide client plus session arguments and context;
         * verificationApiProvider is built on top of it.
         */
        private Provider<OkHttpClient> okHttpClientProvider;
        private Provider<VerificationApi> verificationApiProvider;
        private Provider<EventStore> eventStoreProvider;
        private Provider<EventTracker> eventTrackerProvider;
        private Provider<ReportSubmitter> reportSubmitterProvider;
        private Provider<ContextService> contextServiceProvider;
        private Provider<SessionErrorReporter> sessionErrorReporterProvider;
        /**
         * Memoized error reporter; passed as a raw Provider to many factories at every lower
         * level, so all of them report through this one instance.
         */
        private Provider<ErrorReporterImpl> errorReporterProvider;
        private Provider<DeviceInfoProvider> deviceInfoProvider;
        private Provider<ResourceLoader> resourceLoaderProvider;
        private Provider<StartSessionUseCase> startSessionUseCaseProvider;
        private Provider<PollingScheduler> pollingSchedulerProvider;
        private Provider<PollingStrategy> pollingStrategyProvider;
        private Provider<AppInfo> appInfoProvider;
        private Provider<LocaleManager> localeManagerProvider;
        private Provider<Cache> cacheProvider;
        private Provider<UploadClient.Factory> uploadClientFactoryProvider;
        private Provider<SessionRepository> sessionRepositoryProvider;
        private Provider<Branding> brandingProvider;
        private Provider<LocalizedStrings> localizedStringsProvider;
        /**
         * Not memoized: each get builds a new ViewDependencies from a fresh Branding and
         * LocalizedStrings.
         */
        private Provider<ViewDependencies> viewDependenciesProvider;
        /**
         * Self reference passed into the verification factory so components built from it can read
         * this session's providers.
         */
        private final SessionSubcomponentImpl sessionSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        /**
         * Kept as a plain field because branding() and each activity injection read it without
         * going through a provider.
         */
        private final SessionArguments sessionArguments;

        /**
         * The parent and arguments are stored before initialize runs because initialize reads
         * appComponentImpl's provider fields; calling it first would dereference a null parent.
         */
        private SessionSubcomponentImpl(AppComponentImpl appComponentImpl, Context context, SessionArguments sessionArguments, Boolean firstFlag, Boolean secondFlag) {
            this.appComponentImpl = appComponentImpl;
            this.sessionArguments = sessionArguments;
            initialize(context, sessionArguments, firstFlag, secondFlag);
        }

        /**
         * Builds a new Branding from the session arguments on every call, bypassing
         * brandingProvider, so objects from the two paths are distinct instances.
         */
        private Branding branding() {
            return BrandingFactory.provide(sessionArguments);
        }

        /**
         * Built anew on each call from the memoized LocaleManager, so every result comes from the
         * same manager instance even though the SupportedLanguage objects differ.
         */
        private SupportedLanguage supportedLanguage() {
            return SupportedLanguageFactory.provide(localeManagerProvider.get());
        }

        /**
         * Same pattern for strings: a new LocalizedStrings on each call, derived from the one
         * LocaleManager of this session.
         */
        private LocalizedStrings localizedStrings() {
            return LocalizedStringsFactory.provide(localeManagerProvider.get());
        }

        /**
         * Used by each activity and fragment injection, so every injected object gets its own
         * ViewDependencies even within one session.
         */
        private ViewDependencies viewDependencies() {
            return new ViewDependencies(branding(), localizedStrings());
        }

        /**
         * Order matters: a factory captures the value a provider field holds at the moment it is
         * passed, not the field itself, so each provider must be assigned before a later statement
         * passes it on; a field passed before its assignment would be captured as null.
         */
        private void initialize(Context context, SessionArguments sessionArguments, Boolean firstFlag, Boolean secondFlag) {
            // Fixed-value providers: get returns the object passed to the constructor every time.
            sessionArgumentsProvider = InstanceFactory.create(sessionArguments);
            contextProvider = InstanceFactory.create(context);
            // Nested assignments run innermost first: the session client, then the verification
            // API over it with the app JSON converter and arguments, then the event store on the
            // IO dispatcher, then the event tracker on the main dispatcher. Each is stored in its
            // field as a side effect, so all four are ready for the statements below.
            eventTrackerProvider = DoubleCheck.provider(EventTrackerFactory.create(eventStoreProvider = DoubleCheck.provider(EventStoreFactory.create(verificationApiProvider = DoubleCheck.provider(VerificationApiFactory.create(okHttpClientProvider = DoubleCheck.provider(SessionOkHttpClientFactory.create(appComponentImpl.okHttpClientProvider,
                    sessionArgumentsProvider, contextProvider)), appComponentImpl.jsonConverterProvider, sessionArgumentsProvider)), IoDispatcherFactory.create())), MainDispatcherFactory.create()));
            // The report submitter sends through the same memoized verification API; the raw
            // Provider casts only change the compile-time type and have no run-time effect.
            reportSubmitterProvider = DoubleCheck.provider(ReportSubmitterFactory.create(verificationApiProvider, ReportSerializerFactory.create(), (Provider) eventTrackerProvider, ReportConfigFactory.create()));
            // The local holds the same provider object as contextServiceProvider, so the next
            // statement can pass it without another field read.
            Provider contextService = contextServiceProvider = DoubleCheck.provider(ContextServiceFactory.create(contextProvider));
            // sessionErrorReporterProvider is not memoized; here its only consumer is the memoized
            // errorReporterProvider, built with default and main dispatchers.
            Provider errorReporter = errorReporterProvider = DoubleCheck.provider(ErrorReporterFactory.create(sessionErrorReporterProvider = SessionErrorReporterFactory.create((Provider) reportSubmitterProvider, contextService, ReportConfigFactory.create(), ReportBufferFactory.create()),
                    DefaultDispatcherFactory.create(), MainDispatcherFactory.create()));
            // Device info collection gets the session error reporter and a single-thread
            // dispatcher, and is memoized per session.
            deviceInfoProvider = DoubleCheck.provider(DeviceInfoProviderFactory.create(contextProvider, errorReporter, sessionArgumentsProvider, SingleThreadDispatcherFactory.create()));
            resourceLoaderProvider = DoubleCheck.provider(ResourceLoaderFactory.create(verificationApiProvider, sessionArgumentsProvider));
            // The start-session use case takes main, background and single-thread dispatchers plus
            // device info, resources, error reporter, tracker and the app JSON converter; being
            // memoized, it is the instance the flow settings and upload interactor of each screen
            // component receive.
            startSessionUseCaseProvider = DoubleCheck.provider(StartSessionUseCaseFactory.create(MainDispatcherFactory.create(), BackgroundDispatcherFactory.create(), SingleThreadDispatcherFactory.create(), deviceInfoProvider, resourceLoaderProvider, (Provider) errorReporterProvider, (Provider) eventTrackerProvider, appComponentImpl.jsonConverterProvider));
            // The polling scheduler is built with a backoff strategy and background, computation
            // and main dispatchers; the memoized strategy wraps that one scheduler and is what the
            // session repository and session start presenter receive.
            pollingStrategyProvider = DoubleCheck.provider(PollingStrategyFactory.create(pollingSchedulerProvider = DoubleCheck.provider(PollingSchedulerFactory.create((Provider) BackoffStrategyFactory.create(), BackgroundDispatcherFactory.create(), ComputationDispatcherFactory.create(), MainDispatcherFactory.create()))));
            // appInfoProvider is not memoized and its only consumer here is the memoized locale
            // manager; the strings, supported language and locale-aware objects across the graph
            // all derive from this one LocaleManager.
            localeManagerProvider = DoubleCheck.provider(LocaleManagerFactory.create(appInfoProvider = AppInfoFactory.create(contextProvider, (Provider) errorReporterProvider, appComponentImpl.jsonConverterProvider), (Provider) eventTrackerProvider));
            // HTTP cache built from the context and memoized per session.
            cacheProvider = DoubleCheck.provider(HttpCacheFactory.create(contextProvider));
            // Upload clients are built from the app-wide client provider, not the session client
            // built above, together with the session cache, arguments and error reporter.
            uploadClientFactoryProvider = DoubleCheck.provider(UploadClientFactoryBinding.create(contextProvider, sessionArgumentsProvider, (Provider) errorReporterProvider, appComponentImpl.okHttpClientProvider, cacheProvider));
            // The session repository combines API, tracker, start use case, error reporter,
            // polling, locale, JSON and uploads; its single memoized instance is injected into
            // activities, the service and many screen objects.
            sessionRepositoryProvider = DoubleCheck.provider(SessionRepositoryFactory.create(verificationApiProvider, (Provider) eventTrackerProvider, (Provider) startSessionUseCaseProvider, (Provider) errorReporterProvider, pollingStrategyProvider, localeManagerProvider, appComponentImpl.jsonConverterProvider, uploadClientFactoryProvider));
            brandingProvider = BrandingFactory.create(sessionArgumentsProvider);
            // The cast requires LocalizedStringsFactory.create to return a
            // LocalizedStringsFactory, otherwise ClassCastException is thrown while the session
            // component is built; the same object becomes localizedStringsProvider and is passed
            // to the view dependencies factory.
            LocalizedStringsFactory localizedStringsFactory = (LocalizedStringsFactory) (localizedStringsProvider = LocalizedStringsFactory.create(localeManagerProvider));
            viewDependenciesProvider = ViewDependenciesFactory.create(brandingProvider, localizedStringsFactory);
            // Flag storage is memoized on its own so the session start interactor can receive it
            // directly while the flag repository wraps the same instance.
            flagRepositoryProvider = DoubleCheck.provider(FlagRepositoryFactory.create(flagStorageProvider = DoubleCheck.provider(FlagStorageFactory.create())));
            supportedLanguageProvider = SupportedLanguageFactory.create(localeManagerProvider);
            deviceCapabilitiesProvider = DoubleCheck.provider(DeviceCapabilitiesFactory.create(contextProvider));
            firstFlagProvider = InstanceFactory.create(firstFlag);
            // Device report combines the verification API with the memoized device capabilities;
            // the waiting room controller of each screen component reads it.
            deviceReportProvider = DoubleCheck.provider(DeviceReportFactory.create(verificationApiProvider, (Provider) deviceCapabilitiesProvider));
        }

        /**
         * Shared base injection. VerificationActivity and GarsavexActivity repeat these same four
         * calls, so a change here must be mirrored there.
         */
        private BaseActivity injectBaseActivityMembers(BaseActivity activity) {
            BaseActivityMembers.injectSessionArguments(activity, sessionArguments);
            BaseActivityMembers.injectSessionRepository(activity, sessionRepositoryProvider.get());
            // A new factory on each injection; each of its create calls builds a separate
            // verification component tied to this session and app component.
            BaseActivityMembers.injectVerificationComponentFactory(activity, new VerificationSubcomponentFactory(appComponentImpl, sessionSubcomponentImpl));
            // viewDependencies() builds a fresh instance per call, so two injected activities do
            // not share one.
            BaseActivityMembers.injectViewDependencies(activity, viewDependencies());
            return activity;
        }

        /**
         * The service receives the same memoized session repository as the activities of this
         * session.
         */
        private SendAuthenticationFlowDataToServerService injectServiceMembers(SendAuthenticationFlowDataToServerService service) {
            ServiceInjector.injectSessionRepository(service, sessionRepositoryProvider.get());
            return service;
        }

        @Override
        public void injectBaseActivity(BaseActivity activity) {
            injectBaseActivityMembers(activity);
        }

        @Override
        public void injectService(SendAuthenticationFlowDataToServerService service) {
            injectServiceMembers(service);
        }
    }

    /**
     * Verification level, one per VerificationSubcomponentFactory.create call, holding the
     * StartSessionData and VerificationState of one run. Its memoized session info, settings,
     * controller, storage, listener and dispatcher are shared by every activity and screen
     * component built beneath it.
     */
    private static final class VerificationSubcomponentImpl implements VerificationSubcomponent {
        private Provider<StartSessionData> startSessionDataProvider;
        private Provider<Boolean> sessionFlagProvider;
        private Provider<FeatureFlags> featureFlagsProvider;
        private Provider<VerificationState> verificationStateProvider;
        private Provider<SessionInfo> sessionInfoProvider;
        private Provider<SessionSettings> sessionSettingsProvider;
        private Provider<SessionController> sessionControllerProvider;
        private Provider<SessionConfig> sessionConfigProvider;
        private Provider<SessionUploader> sessionUploaderProvider;
        private Provider<SessionStorage> sessionStorageProvider;
        private Provider<SessionCache> sessionCacheProvider;
        private Provider<SessionListener> sessionListenerProvider;
        private Provider<SessionLifecycle> sessionLifecycleProvider;
        private Provider<SessionDispatcher> sessionDispatcherProvider;
        private final VerificationSubcomponentImpl verificationSubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final SessionSubcomponentImpl sessionSubcomponentImpl;
        /**
         * Plain copies of the create arguments, read directly by activity injection and by the
         * activity component.
         */
        private final StartSessionData startSessionData;
        private final VerificationState verificationState;

        /**
         * Parents and arguments are stored first because initialize reads
         * sessionSubcomponentImpl's provider fields.
         */
        private VerificationSubcomponentImpl(AppComponentImpl appComponentImpl, SessionSubcomponentImpl sessionSubcomponentImpl, VerificationApiModule verificationApiModule, StartSessionData startSessionData, VerificationState verificationState) {
            this.appComponentImpl = appComponentImpl;
            this.sessionSubcomponentImpl = sessionSubcomponentImpl;
            this.startSessionData = startSessionData;
            this.verificationState = verificationState;
            initialize(verificationApiModule, startSessionData, verificationState);
        }

        /**
         * Builds a new FeatureFlags from startSessionData on every call, separate from the objects
         * featureFlagsProvider returns.
         */
        private FeatureFlags featureFlags() {
            return FeatureFlagsFactory.provide(startSessionData);
        }

        /**
         * The first four calls take their values from the session component's fields; the next
         * four add verification data. The activity-component factory given here captures this
         * verification component, so any activity component built from it shares this run's state.
         */
        private VerificationActivity injectVerificationActivityMembers(VerificationActivity activity) {
            BaseActivityMembers.injectSessionArguments(activity, sessionSubcomponentImpl.sessionArguments);
            BaseActivityMembers.injectSessionRepository(activity, sessionSubcomponentImpl.sessionRepositoryProvider.get());
            BaseActivityMembers.injectVerificationComponentFactory(activity, new VerificationSubcomponentFactory(appComponentImpl, sessionSubcomponentImpl));
            BaseActivityMembers.injectViewDependencies(activity, sessionSubcomponentImpl.viewDependencies());
            VerificationActivityInjector.injectStartSessionData(activity, startSessionData);
            VerificationActivityInjector.injectFeatureFlags(activity, featureFlags());
            VerificationActivityInjector.injectActivityComponentFactory(activity, new GarsavexActivitySubcomponentFactory(appComponentImpl, sessionSubcomponentImpl, verificationSubcomponentImpl));
            VerificationActivityInjector.injectVerificationState(activity, verificationState);
            return activity;
        }

        private void initialize(VerificationApiModule verificationApiModule, StartSessionData startSessionData, VerificationState verificationState) {
            // startSessionDataProvider is assigned inside this statement and read by the following
            // ones, so this statement must stay first.
            sessionFlagProvider = SessionFlagFactory.create(startSessionDataProvider = InstanceFactory.create(startSessionData));
            featureFlagsProvider = FeatureFlagsFactory.create(startSessionDataProvider);
            verificationStateProvider = InstanceFactory.create(verificationState);
            sessionInfoProvider = DoubleCheck.provider(SessionInfoFactory.create(startSessionDataProvider));
            Provider sessionSettings = sessionSettingsProvider = DoubleCheck.provider(SessionSettingsFactory.create(sessionSubcomponentImpl.verificationApiProvider));
            // The memoized session controller combines session info and settings with the
            // session's locale manager, arguments and error reporter; document flow, capture
            // progress and the flow presenter of each screen component receive this same
            // controller.
            sessionControllerProvider = DoubleCheck.provider(SessionControllerFactory.create(sessionInfoProvider, sessionSettings, sessionSubcomponentImpl.localeManagerProvider, sessionSubcomponentImpl.sessionArgumentsProvider, sessionSubcomponentImpl.errorReporterProvider));
            sessionConfigProvider = DoubleCheck.provider(SessionConfigFactory.create(startSessionDataProvider));
            Provider sessionUploader = sessionUploaderProvider = DoubleCheck.provider(SessionUploaderFactory.create(sessionSubcomponentImpl.verificationApiProvider));
            // Storage takes the memoized config and uploader, so one uploader exists per
            // verification component.
            sessionStorageProvider = DoubleCheck.provider(SessionStorageFactory.create(sessionConfigProvider, sessionUploader));
            // Not memoized; its consumer here is the memoized session listener.
            sessionCacheProvider = SessionCacheFactory.create(verificationStateProvider);
            // The module instance is the one VerificationSubcomponentFactory created for this
            // component; sessionLifecycleProvider itself is not wrapped in DoubleCheck here,
            // unlike the listener it is built from.
            sessionLifecycleProvider = SessionLifecycleFactory.create(verificationApiModule, sessionListenerProvider = DoubleCheck.provider(SessionListenerFactory.create(sessionSubcomponentImpl.verificationApiProvider, sessionCacheProvider)));
            // The memoized session dispatcher takes the verification API and state; the PoA
            // document select presenter of each screen component uses it.
            sessionDispatcherProvider = DoubleCheck.provider(SessionDispatcherFactory.create(sessionSubcomponentImpl.verificationApiProvider, verificationStateProvider));
        }

        @Override
        public void injectVerificationActivity(VerificationActivity activity) {
            injectVerificationActivityMembers(activity);
        }
    }

    /**
     * Activity level, created per BaseActivity by GarsavexActivitySubcomponentFactory. Its
     * memoized screen host, navigation manager, Android permissions and screen navigator are
     * shared by all screen components built for that activity.
     */
    private static final class GarsavexActivitySubcomponentImpl implements GarsavexActivitySubcomponent {
        private Provider<BaseActivity> activityProvider;
        private Provider<ScreenComponent.Factory> componentFactoryProvider;
        private Provider<ScreenHost> screenHostProvider;
        private Provider<Navigator> navigatorProvider;
        private Provider<NavigationManager> navigationManagerProvider;
        private Provider<AndroidPermissions> androidPermissionsProvider;
        private Provider<PermissionsRequester> permissionsRequesterProvider;
        private Provider<ScreenNavigator> screenNavigatorProvider;
        private Provider<CountryNameResolver> countryNameResolverProvider;
        private final GarsavexActivitySubcomponentImpl garsavexActivitySubcomponentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final SessionSubcomponentImpl sessionSubcomponentImpl;
        private final VerificationSubcomponentImpl verificationSubcomponentImpl;
        /**
         * The activity passed to create; activityProvider wraps this same object, and the screen
         * component's garsavexResources() reads it directly.
         */
        private final BaseActivity activity;

        /**
         * Parents are stored before initialize because it reads the app network provider and the
         * session and verification provider fields.
         */
        private GarsavexActivitySubcomponentImpl(AppComponentImpl appComponentImpl, SessionSubcomponentImpl sessionSubcomponentImpl, VerificationSubcomponentImpl verificationSubcomponentImpl, BaseActivity activity) {
            this.appComponentImpl = appComponentImpl;
            this.sessionSubcomponentImpl = sessionSubcomponentImpl;
            this.verificationSubcomponentImpl = verificationSubcomponentImpl;
            this.activity = activity;
            initialize(activity);
        }

        /**
         * Builds a new requester on each call from the memoized AndroidPermissions, bypassing
         * permissionsRequesterProvider; capture fragment injection uses it.
         */
        private PermissionsRequester permissionsRequester() {
            return PermissionsRequesterFactory.provide(androidPermissionsProvider.get());
        }

        /**
         * The first eight calls take their values from the session and verification components'
         * fields; the last five add activity-level objects. The providers used here were built
         * around the activity passed to create, not the activity argument of this method.
         */
        private GarsavexActivity injectGarsavexActivityMembers(GarsavexActivity activity) {
            BaseActivityMembers.injectSessionArguments(activity, sessionSubcomponentImpl.sessionArguments);
            BaseActivityMembers.injectSessionRepository(activity, sessionSubcomponentImpl.sessionRepositoryProvider.get());
            BaseActivityMembers.injectVerificationComponentFactory(activity, new VerificationSubcomponentFactory(appComponentImpl, sessionSubcomponentImpl));
            BaseActivityMembers.injectViewDependencies(activity, sessionSubcomponentImpl.viewDependencies());
            VerificationActivityInjector.injectStartSessionData(activity, verificationSubcomponentImpl.startSessionData);
            VerificationActivityInjector.injectFeatureFlags(activity, verificationSubcomponentImpl.featureFlags());
            VerificationActivityInjector.injectActivityComponentFactory(activity, new GarsavexActivitySubcomponentFactory(appComponentImpl, sessionSubcomponentImpl, verificationSubcomponentImpl));
            VerificationActivityInjector.injectVerificationState(activity, verificationSubcomponentImpl.verificationState);
            GarsavexActivityMembers.injectNavigationManager(activity, navigationManagerProvider.get());
            GarsavexActivityMembers.injectLocaleManager(activity, sessionSubcomponentImpl.localeManagerProvider.get());
            GarsavexActivityMembers.injectAndroidPermissions(activity, androidPermissionsProvider.get());
            GarsavexActivityMembers.injectScreenHost(activity, screenHostProvider.get());
            // A new ComponentFactoryImpl, separate from the one componentFactoryProvider returns,
            // but both build screen components over the same four parents.
            GarsavexActivityMembers.injectComponentFactory(activity, new ComponentFactoryImpl(appComponentImpl, sessionSubcomponentImpl, verificationSubcomponentImpl, garsavexActivitySubcomponentImpl));
            return activity;
        }

        private void initialize(BaseActivity activity) {
            activityProvider = InstanceFactory.create(activity);
            // Each get returns a new ComponentFactoryImpl over the same four components; every
            // screen component built through one gets its own screen-level singletons while
            // sharing everything above. It reads garsavexActivitySubcomponentImpl, which the field
            // initializer has set before the constructor body runs.
            Provider componentFactory = componentFactoryProvider = new Provider<ScreenComponent.Factory>() {
                @Override
                public ScreenComponent.Factory get() {
                    return new ComponentFactoryImpl(GarsavexActivitySubcomponentImpl.this.appComponentImpl, GarsavexActivitySubcomponentImpl.this.sessionSubcomponentImpl,
                            GarsavexActivitySubcomponentImpl.this.verificationSubcomponentImpl, GarsavexActivitySubcomponentImpl.this.garsavexActivitySubcomponentImpl);
                }
            };
            // Innermost first: the memoized screen host takes the activity, the screen component
            // factory provider and the app network provider; the navigator over it is not
            // memoized, while the navigation manager wrapping the navigator is, giving one manager
            // per activity.
            navigationManagerProvider = DoubleCheck.provider(NavigationManagerFactory.create(navigatorProvider = NavigatorFactory.create(screenHostProvider = DoubleCheck.provider(ScreenHostFactory.create((Provider) activityProvider, componentFactory, appComponentImpl.networkProvider)))));
            // AndroidPermissions is memoized per activity; permissionsRequesterProvider is not, so
            // each get wraps that one AndroidPermissions in a new requester.
            permissionsRequesterProvider = PermissionsRequesterFactory.create(androidPermissionsProvider = DoubleCheck.provider(AndroidPermissionsFactory.create((Provider) activityProvider)));
            // The memoized screen navigator takes the verification feature flags and the session
            // event tracker along with the activity.
            screenNavigatorProvider = DoubleCheck.provider(ScreenNavigatorFactory.create(activityProvider, verificationSubcomponentImpl.featureFlagsProvider, sessionSubcomponentImpl.eventTrackerProvider));
            // Not memoized; each get builds a new resolver from the activity.
            countryNameResolverProvider = CountryNameResolverFactory.create(activityProvider);
        }

        @Override
        public void injectGarsavexActivity(GarsavexActivity activity) {
            injectGarsavexActivityMembers(activity);
        }
    }

    /**
     * Screen level, created on every ScreenComponent.Factory.create call. It builds the controller
     * for each screen type and the handler for each capture flow, with controllers and presenters
     * that need each other joined through DelegateFactory. Objects wrapped in DoubleCheck are
     * memoized per ComponentImpl, so two screen components under one activity hold separate
     * controllers but share the activity, verification, session and app objects.
     */
    private static final class ComponentImpl implements ScreenComponent {
        private Provider<CaptureGuide> captureGuideProvider;
        private Provider<ErrorPresenter> errorPresenterProvider;
        private Provider<CaptureHints> captureHintsProvider;
        private Provider<FinishedController> finishedControllerProvider;
        private Provider<CaptureTimeouts> captureTimeoutsProvider;
        private Provider<FinishedPresenter> finishedPresenterProvider;
        private Provider<CaptureProgress> captureProgressProvider;
        private Provider<PassportSignatureContextPresenter> passportSignatureContextPresenterProvider;
        private Provider<ImageQualitySettings> imageQualitySettingsProvider;
        private Provider<PassportSignatureContextController> passportSignatureContextControllerProvider;
        private Provider<ImageQualityChecker> imageQualityCheckerProvider;
        private Provider<PoaDocumentSelectPresenter> poaDocumentSelectPresenterProvider;
        private Provider<DocumentFlowConfig> documentFlowConfigProvider;
        private Provider<PoaDocumentSelectController> poaDocumentSelectControllerProvider;
        private Provider<FlowHandler<?, ?, ?>> documentFlowHandlerProvider;
        private Provider<ResubmissionController> resubmissionControllerProvider;
        private Provider<RecordingFlowConfig> recordingFlowConfigProvider;
        private Provider<ResubmissionPresenter> resubmissionPresenterProvider;
        private Provider<FlowHandler<?, ?, ?>> recordingFlowHandlerProvider;
        private Provider<SessionStartController> sessionStartControllerProvider;
        private Provider<BarcodeFlowConfig> barcodeFlowConfigProvider;
        private Provider<SessionStartChecks> sessionStartChecksProvider;
        private Provider<FlowHandler<?, ?, ?>> barcodeFlowHandlerProvider;
        private Provider<SessionStartInteractor> sessionStartInteractorProvider;
        private Provider<NfcMessagesImpl> nfcMessagesImplProvider;
        private Provider<SessionStartPresenter> sessionStartPresenterProvider;
        private Provider<NfcMessages> nfcMessagesProvider;
        private Provider<UploadController> uploadControllerProvider;
        private Provider<NfcInstructionsImpl> nfcInstructionsImplProvider;
        private Provider<UploadRequestBuilder> uploadRequestBuilderProvider;
        private Provider<NfcInstructions> nfcInstructionsProvider;
        private Provider<UploadPresenter> uploadPresenterProvider;
        private Provider<NfcFlowConfig> nfcFlowConfigProvider;
        private Provider<UploadInteractor> uploadInteractorProvider;
        private Provider<FlowHandler<?, ?, ?>> nfcFlowHandlerProvider;
        private Provider<WaitingRoomController> waitingRoomControllerProvider;
        /**
         * Map from FlowKey to handler provider built in initializeScreens; its consumer is
         * flowHandlerRegistryProvider.
         */
        private Provider<Map<FlowKey, Provider<FlowHandler<?, ?, ?>>>> flowHandlersProvider;
        private Provider<FlowHandlerRegistryImpl> flowHandlerRegistryProvider;
        private Provider<AadhaarConsentController> aadhaarConsentControllerProvider;
        private Provider<AadhaarConsentModel> aadhaarConsentModelProvider;
        private Provider<AadhaarConsentPresenter> aadhaarConsentPresenterProvider;
        private Provider<AadhaarNumberInputController> aadhaarNumberInputControllerProvider;
        private Provider<AadhaarNumberInputModel> aadhaarNumberInputModelProvider;
        private Provider<AadhaarNumberInputPresenter> aadhaarNumberInputPresenterProvider;
        private Provider<AadhaarNumberInputListener> aadhaarNumberInputListenerProvider;
        private Provider<AadhaarNumberNavigator> aadhaarNumberNavigatorProvider;
        private Provider<AadhaarOtpInputController> aadhaarOtpInputControllerProvider;
        private Provider<AadhaarOtpInputModel> aadhaarOtpInputModelProvider;
        private Provider<AadhaarOtpInputPresenter> aadhaarOtpInputPresenterProvider;
        private Provider<GarsavexResourcesProvider> garsavexResourcesProvider;
        private Provider<AadhaarOtpInputListener> aadhaarOtpInputListenerProvider;
        private Provider<IntroController> introControllerProvider;
        private Provider<AadhaarOtpInputViewBuilder> aadhaarOtpInputViewBuilderProvider;
        private Provider<IntroPermissions> introPermissionsProvider;
        private Provider<AadhaarOtpNavigator> aadhaarOtpNavigatorProvider;
        private Provider<IntroInteractor> introInteractorProvider;
        private Provider<FlowSettings> flowSettingsProvider;
        private Provider<LifecycleHolder> lifecycleHolderProvider;
        private Provider<DecisionPollerImpl> decisionPollerImplProvider;
        private Provider<LifecycleCoroutineScope> lifecycleScopeProvider;
        private Provider<DecisionPoller> decisionPollerProvider;
        private Provider<CoroutineScope> coroutineScopeProvider;
        private Provider<SessionCloser> sessionCloserProvider;
        private Provider<LivenessConfigImpl> livenessConfigImplProvider;
        private Provider<FlowPresenter> flowPresenterProvider;
        private Provider<LivenessConfig> livenessConfigProvider;
        private Provider<FlowNavigation> flowNavigationProvider;
        private Provider<CameraConfigImpl> cameraConfigImplProvider;
        private Provider<FlowProgress> flowProgressProvider;
        private Provider<CameraConfig> cameraConfigProvider;
        private Provider<FlowErrorHandler> flowErrorHandlerProvider;
        private Provider<PermissionConfigImpl> permissionConfigImplProvider;
        private Provider<FlowController> flowControllerProvider;
        private Provider<PermissionConfig> permissionConfigProvider;
        private Provider<CountrySelectModel> countrySelectModelProvider;
        private Provider<CaptureConfigImpl> captureConfigImplProvider;
        private Provider<CountrySelectController> countrySelectControllerProvider;
        private Provider<CaptureConfig> captureConfigProvider;
        private Provider<DocumentSelectController> documentSelectControllerProvider;
        private Provider<IntroPresenter> introPresenterProvider;
        private Provider<DocumentSelectModel> documentSelectModelProvider;
        private Provider<IntroListener> introListenerProvider;
        private Provider<DocumentSelectPresenter> documentSelectPresenterProvider;
        private Provider<IntroViewBuilder> introViewBuilderProvider;
        private Provider<DocumentSelectListener> documentSelectListenerProvider;
        private Provider<ScreenAnimator> screenAnimatorProvider;
        private Provider<DocumentSelectViewBuilder> documentSelectViewBuilderProvider;
        private Provider<CameraFlowConfig> cameraFlowConfigProvider;
        private Provider<ErrorController> errorControllerProvider;
        private Provider<FlowHandler<?, ?, ?>> cameraFlowHandlerProvider;
        private Provider<ErrorModel> errorModelProvider;
        private final ComponentImpl componentImpl = this;
        private final AppComponentImpl appComponentImpl;
        private final SessionSubcomponentImpl sessionSubcomponentImpl;
        private final VerificationSubcomponentImpl verificationSubcomponentImpl;
        private final GarsavexActivitySubcomponentImpl garsavexActivitySubcomponentImpl;

        /**
         * Order matters here too: each factory captures the current value of the provider fields
         * it is passed, so a provider must be assigned, or exist as a DelegateFactory, before it
         * is used as an argument. A DelegateFactory forwards get to the target set by setDelegate,
         * and get before that fails; this method calls get on none of them.
         */
        private void initializeScreens() {
            // Not memoized: each get builds resources from the activity and a fresh Branding,
            // separate from the object garsavexResources() returns.
            garsavexResourcesProvider = GarsavexResourcesProviderFactory.create(garsavexActivitySubcomponentImpl.activityProvider, sessionSubcomponentImpl.brandingProvider);
            // Intro controller and presenter need each other: this DelegateFactory is handed to
            // the presenter now and receives its target once the controller is built further down.
            introControllerProvider = new DelegateFactory<>();
            introPermissionsProvider = IntroPermissionsFactory.create(garsavexActivitySubcomponentImpl.permissionsRequesterProvider);
            // The memoized intro interactor draws on start data, screen navigation, session
            // arguments, the verification API, locale manager and verification state.
            introInteractorProvider = DoubleCheck.provider(IntroInteractorFactory.create(verificationSubcomponentImpl.startSessionDataProvider, garsavexActivitySubcomponentImpl.screenNavigatorProvider, sessionSubcomponentImpl.sessionArgumentsProvider,
                    sessionSubcomponentImpl.verificationApiProvider, sessionSubcomponentImpl.localeManagerProvider, verificationSubcomponentImpl.verificationStateProvider));
            // Innermost first: one memoized LifecycleHolder per screen component; the lifecycle
            // scope and coroutine scope providers are not memoized, so each get derives them again
            // from that holder.
            coroutineScopeProvider = CoroutineScopeFactory.create(lifecycleScopeProvider = LifecycleScopeFactory.create(lifecycleHolderProvider = DoubleCheck.provider(LifecycleHolderFactory.create())));
            // Each config pairs an unmemoized Impl provider with a memoized interface provider,
            // giving one LivenessConfig, CameraConfig and PermissionConfig per screen component,
            // each read from the verification feature flags.
            livenessConfigProvider = DoubleCheck.provider(LivenessConfigFactory.create(livenessConfigImplProvider = LivenessConfigImplFactory.create(verificationSubcomponentImpl.featureFlagsProvider)));
            cameraConfigProvider = DoubleCheck.provider(CameraConfigFactory.create(cameraConfigImplProvider = CameraConfigImplFactory.create(verificationSubcomponentImpl.featureFlagsProvider)));
            // Permission config also needs the permissions requester and screen navigator; the
            // local holds the same provider as permissionConfigProvider.
            Provider permissionConfig = permissionConfigProvider = DoubleCheck.provider(PermissionConfigFactory.create(permissionConfigImplProvider = PermissionConfigImplFactory.create(verificationSubcomponentImpl.featureFlagsProvider,
                    garsavexActivitySubcomponentImpl.permissionsRequesterProvider, garsavexActivitySubcomponentImpl.screenNavigatorProvider)));
            // Capture config is built from the memoized camera and permission configs, so it sees
            // the instances the flow presenter, NFC config and document select presenter also
            // receive.
            captureConfigProvider = DoubleCheck.provider(CaptureConfigFactory.create(captureConfigImplProvider = CaptureConfigImplFactory.create(cameraConfigProvider, permissionConfig)));
            // The presenter receives the controller DelegateFactory; the listener over the
            // presenter is not memoized and goes to the view builder below.
            introListenerProvider = IntroListenerFactory.create(introPresenterProvider = DoubleCheck.provider(IntroPresenterFactory.create((Provider) introControllerProvider, (Provider) introPermissionsProvider, (Provider) introInteractorProvider,
                    sessionSubcomponentImpl.eventTrackerProvider, sessionSubcomponentImpl.errorReporterProvider, verificationSubcomponentImpl.startSessionDataProvider,
                    verificationSubcomponentImpl.verificationStateProvider, coroutineScopeProvider, CoroutineContextFactory.create(), livenessConfigProvider, captureConfigProvider)));
            introViewBuilderProvider = DoubleCheck.provider(IntroViewBuilderFactory.create(garsavexActivitySubcomponentImpl.activityProvider, sessionSubcomponentImpl.viewDependenciesProvider, sessionSubcomponentImpl.localizedStringsProvider,
                    garsavexResourcesProvider, sessionSubcomponentImpl.eventTrackerProvider, verificationSubcomponentImpl.sessionFlagProvider, (Provider) introListenerProvider, verificationSubcomponentImpl.featureFlagsProvider));
            // Closes the intro cycle: from here on introControllerProvider.get returns one
            // memoized controller built with the presenter and view builder above. setDelegate may
            // be called only once per DelegateFactory.
            DelegateFactory.setDelegate(introControllerProvider,
                    DoubleCheck.provider(IntroControllerFactory.create(garsavexActivitySubcomponentImpl.activityProvider, garsavexActivitySubcomponentImpl.permissionsRequesterProvider, sessionSubcomponentImpl.localeManagerProvider,
                    garsavexActivitySubcomponentImpl.navigationManagerProvider, introViewBuilderProvider, (Provider) introPresenterProvider, verificationSubcomponentImpl.verificationStateProvider,
                    verificationSubcomponentImpl.startSessionDataProvider, verificationSubcomponentImpl.featureFlagsProvider)));
            // One memoized animator per screen component; screenAnimator() returns it.
            screenAnimatorProvider = DoubleCheck.provider(ScreenAnimatorFactory.create(garsavexActivitySubcomponentImpl.activityProvider));
            // The camera flow handler is memoized; its config provider is not, and is built with
            // an image-processing dispatcher, feature flags and resources.
            cameraFlowHandlerProvider = DoubleCheck.provider(CameraFlowHandlerFactory.create(cameraFlowConfigProvider = CameraFlowConfigFactory.create(verificationSubcomponentImpl.featureFlagsProvider, garsavexResourcesProvider,
                    ImageProcessingDispatcherFactory.create())));
            // Capture guide, hints and progress are not memoized, timeouts are; guide, hints and
            // timeouts read the feature flags, while progress reads the session controller and
            // verification state.
            captureGuideProvider = CaptureGuideFactory.create(verificationSubcomponentImpl.startSessionDataProvider, verificationSubcomponentImpl.featureFlagsProvider, sessionSubcomponentImpl.localizedStringsProvider);
            captureHintsProvider = CaptureHintsFactory.create(verificationSubcomponentImpl.featureFlagsProvider, sessionSubcomponentImpl.localizedStringsProvider);
            captureTimeoutsProvider = DoubleCheck.provider(CaptureTimeoutsFactory.create(verificationSubcomponentImpl.featureFlagsProvider));
            captureProgressProvider = CaptureProgressFactory.create(verificationSubcomponentImpl.sessionControllerProvider, verificationSubcomponentImpl.verificationStateProvider);
            // The quality settings are memoized and passed both to the checker and to the document
            // flow config, so both see one instance.
            imageQualityCheckerProvider = DoubleCheck.provider(ImageQualityCheckerFactory.create(imageQualitySettingsProvider = DoubleCheck.provider(ImageQualitySettingsFactory.create(verificationSubcomponentImpl.featureFlagsProvider,
                    sessionSubcomponentImpl.sessionArgumentsProvider))));
            // The document flow config gathers sixteen dependencies from the session,
            // verification, activity and screen levels; only the handler wrapping it is memoized.
            documentFlowHandlerProvider = DoubleCheck.provider(DocumentFlowHandlerFactory.create(documentFlowConfigProvider = DocumentFlowConfigFactory.create(sessionSubcomponentImpl.localeManagerProvider,
                    verificationSubcomponentImpl.sessionControllerProvider, verificationSubcomponentImpl.sessionStorageProvider, captureGuideProvider, captureHintsProvider,
                    verificationSubcomponentImpl.featureFlagsProvider, sessionSubcomponentImpl.eventTrackerProvider, garsavexActivitySubcomponentImpl.permissionsRequesterProvider,
                    garsavexActivitySubcomponentImpl.navigationManagerProvider, captureTimeoutsProvider, captureProgressProvider, sessionSubcomponentImpl.localizedStringsProvider,
                    garsavexActivitySubcomponentImpl.screenNavigatorProvider, sessionSubcomponentImpl.errorReporterProvider, imageQualityCheckerProvider, imageQualitySettingsProvider)));
            // Recording needs only the navigation manager; barcode reuses the memoized quality
            // checker and the verification storage.
            recordingFlowHandlerProvider = DoubleCheck.provider(RecordingFlowHandlerFactory.create(recordingFlowConfigProvider = RecordingFlowConfigFactory.create(garsavexActivitySubcomponentImpl.navigationManagerProvider)));
            barcodeFlowHandlerProvider = DoubleCheck.provider(BarcodeFlowHandlerFactory.create(barcodeFlowConfigProvider = BarcodeFlowConfigFactory.create(garsavexActivitySubcomponentImpl.navigationManagerProvider,
                    verificationSubcomponentImpl.sessionStorageProvider, sessionSubcomponentImpl.eventTrackerProvider, imageQualityCheckerProvider)));
            // NFC messages and instructions follow the config pattern: an unmemoized Impl provider
            // wrapped by a memoized interface provider, both built from localized strings.
            nfcMessagesProvider = DoubleCheck.provider(NfcMessagesFactory.create(nfcMessagesImplProvider = NfcMessagesImplFactory.create(sessionSubcomponentImpl.localizedStringsProvider)));
            nfcInstructionsProvider = DoubleCheck.provider(NfcInstructionsFactory.create(nfcInstructionsImplProvider = NfcInstructionsImplFactory.create(sessionSubcomponentImpl.localizedStringsProvider)));
            // The NFC flow config takes fourteen dependencies, including the session repository,
            // coroutine scope, camera and permission configs and the NFC messages and instructions
            // above.
            nfcFlowHandlerProvider = DoubleCheck.provider(NfcFlowHandlerFactory.create(nfcFlowConfigProvider = NfcFlowConfigFactory.create(verificationSubcomponentImpl.verificationStateProvider,
                    garsavexActivitySubcomponentImpl.navigationManagerProvider, verificationSubcomponentImpl.startSessionDataProvider, sessionSubcomponentImpl.verificationApiProvider,
                    sessionSubcomponentImpl.errorReporterProvider, sessionSubcomponentImpl.eventTrackerProvider, coroutineScopeProvider, sessionSubcomponentImpl.sessionRepositoryProvider,
                    cameraConfigProvider, permissionConfigProvider, nfcMessagesProvider, nfcInstructionsProvider, sessionSubcomponentImpl.localizedStringsProvider,
                    verificationSubcomponentImpl.featureFlagsProvider)));
            // Registers the five flow handlers; each key combines a flow class with its state and
            // action classes, and the 5 is the expected entry count used to size the map. A new
            // flow needs its handler provider built above, a put here and the count raised to
            // match; the registry is memoized per screen component.
            flowHandlerRegistryProvider = DoubleCheck.provider(FlowHandlerRegistryFactory.create(flowHandlersProvider = MapProviderFactory.<FlowKey, FlowHandler<?, ?, ?>>builder(5)
                    .put(FlowKeyCreator.create(CameraFlow.class, CameraFlowState.class, CameraFlowAction.class), cameraFlowHandlerProvider)
                    .put(FlowKeyCreator.create(DocumentFlow.class, DocumentFlowState.class, DocumentFlowAction.class), documentFlowHandlerProvider)
                    .put(FlowKeyCreator.create(RecordingFlow.class, RecordingFlowState.class, RecordingFlowAction.class), recordingFlowHandlerProvider)
                    .put(FlowKeyCreator.create(BarcodeFlow.class, BarcodeFlowState.class, BarcodeFlowAction.class), barcodeFlowHandlerProvider)
                    .put(FlowKeyCreator.create(NfcFlow.class, NfcFlowState.class, NfcFlowAction.class), nfcFlowHandlerProvider).build()));
            // Aadhaar consent cycle: the presenter gets this DelegateFactory first, and its target
            // is set once the controller is built.
            aadhaarConsentControllerProvider = new DelegateFactory<>();
            Provider aadhaarConsentModel = aadhaarConsentModelProvider = DoubleCheck.provider(AadhaarConsentModelFactory.create());
            // The memoized consent presenter also gets a background dispatcher, the verification
            // session lifecycle and state, and localized strings.
            aadhaarConsentPresenterProvider = DoubleCheck.provider(AadhaarConsentPresenterFactory.create((Provider) aadhaarConsentControllerProvider, aadhaarConsentModel, sessionSubcomponentImpl.eventTrackerProvider,
                    BackgroundDispatcherFactory.create(), verificationSubcomponentImpl.sessionLifecycleProvider, verificationSubcomponentImpl.verificationStateProvider,
                    sessionSubcomponentImpl.localizedStringsProvider));
            // Closes the consent cycle; the controller takes the memoized presenter, session
            // repository, branding and tracker.
            DelegateFactory.setDelegate(aadhaarConsentControllerProvider,
                    DoubleCheck.provider(AadhaarConsentControllerFactory.create(garsavexActivitySubcomponentImpl.activityProvider, sessionSubcomponentImpl.viewDependenciesProvider,
                    garsavexActivitySubcomponentImpl.navigationManagerProvider, (Provider) aadhaarConsentPresenterProvider, sessionSubcomponentImpl.sessionRepositoryProvider,
                    sessionSubcomponentImpl.brandingProvider, sessionSubcomponentImpl.eventTrackerProvider)));
            // Number input: the presenter takes the controller DelegateFactory, the unmemoized
            // listener wraps the presenter, and the navigator takes both that listener and the
            // presenter provider itself.
            aadhaarNumberInputControllerProvider = new DelegateFactory<>();
            Provider aadhaarNumberInputModel = aadhaarNumberInputModelProvider = DoubleCheck.provider(AadhaarNumberInputModelFactory.create());
            aadhaarNumberNavigatorProvider = AadhaarNumberNavigatorFactory.create(aadhaarNumberInputListenerProvider = AadhaarNumberInputListenerFactory.create(aadhaarNumberInputPresenterProvider = DoubleCheck.provider(AadhaarNumberInputPresenterFactory.create((Provider) aadhaarNumberInputControllerProvider,
                    aadhaarNumberInputModel, sessionSubcomponentImpl.eventTrackerProvider, BackgroundDispatcherFactory.create(), verificationSubcomponentImpl.sessionLifecycleProvider,
                    verificationSubcomponentImpl.verificationStateProvider, AadhaarNumberFormatterFactory.create(), garsavexActivitySubcomponentImpl.navigationManagerProvider))), (Provider) aadhaarNumberInputPresenterProvider);
            // Closes the number input cycle; the controller also reads the flag repository and the
            // navigator built above.
            DelegateFactory.setDelegate(aadhaarNumberInputControllerProvider,
                    DoubleCheck.provider(AadhaarNumberInputControllerFactory.create(garsavexActivitySubcomponentImpl.activityProvider, sessionSubcomponentImpl.sessionArgumentsProvider,
                    verificationSubcomponentImpl.startSessionDataProvider, sessionSubcomponentImpl.flagRepositoryProvider, (Provider) aadhaarNumberInputPresenterProvider,
                    sessionSubcomponentImpl.brandingProvider, sessionSubcomponentImpl.localizedStringsProvider, garsavexResourcesProvider, (Provider) aadhaarNumberInputListenerProvider,
                    aadhaarNumberNavigatorProvider, sessionSubcomponentImpl.eventTrackerProvider)));
            // OTP input uses the same shape: presenter before controller, with the controller
            // target set last.
            aadhaarOtpInputControllerProvider = new DelegateFactory<>();
            // The memoized OTP model runs on computation and background dispatchers and reads the
            // verification session lifecycle and state.
            Provider aadhaarOtpInputModel = aadhaarOtpInputModelProvider = DoubleCheck.provider(AadhaarOtpInputModelFactory.create(ComputationDispatcherFactory.create(), BackgroundDispatcherFactory.create(),
                    verificationSubcomponentImpl.sessionLifecycleProvider, verificationSubcomponentImpl.verificationStateProvider));
            aadhaarOtpInputListenerProvider = AadhaarOtpInputListenerFactory.create(aadhaarOtpInputPresenterProvider = DoubleCheck.provider(AadhaarOtpInputPresenterFactory.create((Provider) aadhaarOtpInputControllerProvider,
                    aadhaarOtpInputModel, sessionSubcomponentImpl.eventTrackerProvider, BackgroundDispatcherFactory.create(), garsavexActivitySubcomponentImpl.navigationManagerProvider)));
            // The memoized view builder and the memoized navigator both receive the unmemoized OTP
            // listener over the presenter.
            aadhaarOtpInputViewBuilderProvider = DoubleCheck.provider(AadhaarOtpInputViewBuilderFactory.create(garsavexActivitySubcomponentImpl.activityProvider, sessionSubcomponentImpl.viewDependenciesProvider,
                    sessionSubcomponentImpl.brandingProvider, sessionSubcomponentImpl.localizedStringsProvider, (Provider) aadhaarOtpInputListenerProvider));
            aadhaarOtpNavigatorProvider = DoubleCheck.provider(AadhaarOtpNavigatorFactory.create((Provider) aadhaarOtpInputListenerProvider));
            // Closes the OTP cycle; the controller takes the view builder, navigator, flag
            // repository and presenter.
            DelegateFactory.setDelegate(aadhaarOtpInputControllerProvider,
                    DoubleCheck.provider(AadhaarOtpInputControllerFactory.create(garsavexActivitySubcomponentImpl.activityProvider, sessionSubcomponentImpl.localizedStringsProvider,
                    sessionSubcomponentImpl.sessionArgumentsProvider, verificationSubcomponentImpl.startSessionDataProvider, (Provider) aadhaarOtpInputPresenterProvider,
                    sessionSubcomponentImpl.flagRepositoryProvider, aadhaarOtpInputViewBuilderProvider, garsavexActivitySubcomponentImpl.navigationManagerProvider,
                    sessionSubcomponentImpl.viewDependenciesProvider, sessionSubcomponentImpl.brandingProvider, aadhaarOtpNavigatorProvider, sessionSubcomponentImpl.eventTrackerProvider)));
            // Flow settings are not memoized; the session closer and flow presenter each receive
            // this provider, and it reads the session's start-session use case.
            flowSettingsProvider = FlowSettingsFactory.create(verificationSubcomponentImpl.featureFlagsProvider, sessionSubcomponentImpl.startSessionUseCaseProvider, verificationSubcomponentImpl.verificationStateProvider);
            // The memoized decision poller wraps an unmemoized Impl provider over the verification
            // API, error reporter and verification state.
            decisionPollerProvider = DoubleCheck.provider(DecisionPollerFactory.create(decisionPollerImplProvider = DecisionPollerImplFactory.create(sessionSubcomponentImpl.verificationApiProvider,
                    sessionSubcomponentImpl.errorReporterProvider, verificationSubcomponentImpl.verificationStateProvider)));
            // Not memoized; the flow presenter and the error controller both receive this
            // provider.
            sessionCloserProvider = SessionCloserFactory.create(garsavexActivitySubcomponentImpl.navigationManagerProvider, sessionSubcomponentImpl.errorReporterProvider,
                    verificationSubcomponentImpl.startSessionDataProvider, verificationSubcomponentImpl.verificationStateProvider, (Provider) flowSettingsProvider);
            // The flow presenter is memoized and takes no controller, so the flow screen needs no
            // DelegateFactory; flow navigation, progress and error handling are unmemoized
            // providers built over that one presenter.
            flowNavigationProvider = FlowNavigationFactory.create(flowPresenterProvider = DoubleCheck.provider(FlowPresenterFactory.create((Provider) flowSettingsProvider, sessionSubcomponentImpl.eventTrackerProvider,
                    sessionSubcomponentImpl.errorReporterProvider, sessionSubcomponentImpl.sessionRepositoryProvider, verificationSubcomponentImpl.startSessionDataProvider,
                    verificationSubcomponentImpl.featureFlagsProvider, cameraConfigProvider, permissionConfigProvider, garsavexActivitySubcomponentImpl.navigationManagerProvider,
                    decisionPollerProvider, verificationSubcomponentImpl.sessionControllerProvider, sessionSubcomponentImpl.sessionArgumentsProvider, sessionCloserProvider,
                    coroutineScopeProvider)));
            flowProgressProvider = FlowProgressFactory.create((Provider) flowPresenterProvider);
            flowErrorHandlerProvider = FlowErrorHandlerFactory.create((Provider) flowPresenterProvider);
            // The memoized flow controller draws on all four levels, including the session's
            // upload client factory and the verification session lifecycle.
            flowControllerProvider = DoubleCheck.provider(FlowControllerFactory.create(garsavexActivitySubcomponentImpl.activityProvider, (Provider) flowPresenterProvider, (Provider) flowNavigationProvider,
                    sessionSubcomponentImpl.sessionArgumentsProvider, garsavexResourcesProvider, sessionSubcomponentImpl.sessionRepositoryProvider, flowProgressProvider,
                    flowErrorHandlerProvider, verificationSubcomponentImpl.featureFlagsProvider, sessionSubcomponentImpl.viewDependenciesProvider,
                    verificationSubcomponentImpl.verificationStateProvider, garsavexActivitySubcomponentImpl.navigationManagerProvider, verificationSubcomponentImpl.sessionFlagProvider,
                    verificationSubcomponentImpl.startSessionDataProvider, sessionSubcomponentImpl.flagRepositoryProvider, verificationSubcomponentImpl.sessionLifecycleProvider,
                    sessionSubcomponentImpl.eventTrackerProvider, sessionSubcomponentImpl.uploadClientFactoryProvider));
            // The country select model is not memoized, while the controller built with it is.
            countrySelectModelProvider = CountrySelectModelFactory.create(sessionSubcomponentImpl.sessionRepositoryProvider, verificationSubcomponentImpl.verificationStateProvider,
                    sessionSubcomponentImpl.localeManagerProvider);
            countrySelectControllerProvider = DoubleCheck.provider(CountrySelectControllerFactory.create(garsavexActivitySubcomponentImpl.activityProvider, sessionSubcomponentImpl.sessionRepositoryProvider,
                    garsavexActivitySubcomponentImpl.navigationManagerProvider, verificationSubcomponentImpl.startSessionDataProvider, countrySelectModelProvider, garsavexResourcesProvider,
                    sessionSubcomponentImpl.viewDependenciesProvider, verificationSubcomponentImpl.verificationStateProvider));
            // Document select cycle; the cast below requires DocumentSelectModelFactory.create to
            // return that type, otherwise ClassCastException is thrown while the screen component
            // is built, and the same object is passed to the presenter as a raw Provider.
            documentSelectControllerProvider = new DelegateFactory<>();
            DocumentSelectModelFactory documentSelectModelFactory = (DocumentSelectModelFactory) (documentSelectModelProvider = DocumentSelectModelFactory.create(verificationSubcomponentImpl.verificationStateProvider,
                    garsavexActivitySubcomponentImpl.navigationManagerProvider, sessionSubcomponentImpl.verificationApiProvider, verificationSubcomponentImpl.startSessionDataProvider));
            // The listener is not memoized and wraps the memoized presenter, which also receives
            // the camera and permission configs and NFC messages.
            documentSelectListenerProvider = DocumentSelectListenerFactory.create(documentSelectPresenterProvider = DoubleCheck.provider(DocumentSelectPresenterFactory.create((Provider) documentSelectControllerProvider,
                    (Provider) documentSelectModelFactory, sessionSubcomponentImpl.eventTrackerProvider, sessionSubcomponentImpl.errorReporterProvider, coroutineScopeProvider,
                    verificationSubcomponentImpl.startSessionDataProvider, verificationSubcomponentImpl.verificationStateProvider, sessionSubcomponentImpl.sessionRepositoryProvider,
                    cameraConfigProvider, permissionConfigProvider, nfcMessagesProvider)));
            // Not memoized: each get builds a new view builder.
            documentSelectViewBuilderProvider = DocumentSelectViewBuilderFactory.create(garsavexActivitySubcomponentImpl.activityProvider, sessionSubcomponentImpl.supportedLanguageProvider,
                    sessionSubcomponentImpl.localizedStringsProvider, garsavexResourcesProvider, verificationSubcomponentImpl.featureFlagsProvider, sessionSubcomponentImpl.eventTrackerProvider,
                    sessionSubcomponentImpl.viewDependenciesProvider, (Provider) documentSelectListenerProvider);
            // Closes the document select cycle; besides the lifecycle scope, this controller is
            // the only consumer of lifecycleHolderProvider.
            DelegateFactory.setDelegate(documentSelectControllerProvider, DoubleCheck.provider(DocumentSelectControllerFactory.create(garsavexActivitySubcomponentImpl.activityProvider, lifecycleHolderProvider,
                    documentSelectViewBuilderProvider, (Provider) documentSelectPresenterProvider, garsavexActivitySubcomponentImpl.navigationManagerProvider,
                    verificationSubcomponentImpl.verificationStateProvider, verificationSubcomponentImpl.startSessionDataProvider)));
            // Error screen cycle; the memoized model reads the screen navigator.
            errorControllerProvider = new DelegateFactory<>();
            Provider errorModel = errorModelProvider = DoubleCheck.provider(ErrorModelFactory.create(garsavexActivitySubcomponentImpl.screenNavigatorProvider));
            errorPresenterProvider = DoubleCheck.provider(ErrorPresenterFactory.create((Provider) errorControllerProvider, errorModel, sessionSubcomponentImpl.eventTrackerProvider));
            // Closes the error cycle; the controller also receives the session closer.
            DelegateFactory.setDelegate(errorControllerProvider,
                    DoubleCheck.provider(ErrorControllerFactory.create(garsavexActivitySubcomponentImpl.activityProvider, (Provider) errorPresenterProvider, sessionSubcomponentImpl.viewDependenciesProvider,
                    garsavexResourcesProvider, sessionSubcomponentImpl.sessionRepositoryProvider, sessionSubcomponentImpl.sessionArgumentsProvider,
                    garsavexActivitySubcomponentImpl.navigationManagerProvider, garsavexActivitySubcomponentImpl.screenNavigatorProvider, sessionCloserProvider,
                    sessionSubcomponentImpl.eventTrackerProvider)));
            // The DelegateFactory is created inline inside the presenter call; the assignment
            // stores it in the field so setDelegate can reach it in the next statement.
            finishedPresenterProvider = DoubleCheck.provider(FinishedPresenterFactory.create(finishedControllerProvider = new DelegateFactory(), sessionSubcomponentImpl.eventTrackerProvider));
            DelegateFactory.setDelegate(finishedControllerProvider, DoubleCheck.provider(FinishedControllerFactory.create(garsavexActivitySubcomponentImpl.activityProvider,
                    verificationSubcomponentImpl.featureFlagsProvider, (Provider) finishedPresenterProvider, sessionSubcomponentImpl.viewDependenciesProvider, garsavexResourcesProvider,
                    sessionSubcomponentImpl.sessionRepositoryProvider)));
            // Passport signature context has no cycle: the presenter needs only navigation and
            // tracking, so the controller is wired directly after it.
            passportSignatureContextPresenterProvider = DoubleCheck.provider(PassportSignatureContextPresenterFactory.create(garsavexActivitySubcomponentImpl.navigationManagerProvider,
                    sessionSubcomponentImpl.eventTrackerProvider));
            passportSignatureContextControllerProvider = DoubleCheck.provider(PassportSignatureContextControllerFactory.create(garsavexActivitySubcomponentImpl.activityProvider,
                    (Provider) passportSignatureContextPresenterProvider, sessionSubcomponentImpl.localizedStringsProvider, garsavexResourcesProvider,
                    sessionSubcomponentImpl.viewDependenciesProvider, garsavexActivitySubcomponentImpl.countryNameResolverProvider));
            // The PoA presenter takes the verification session dispatcher and coroutine scope; its
            // controller follows with no cycle.
            poaDocumentSelectPresenterProvider = DoubleCheck.provider(PoaDocumentSelectPresenterFactory.create(verificationSubcomponentImpl.sessionDispatcherProvider, coroutineScopeProvider,
                    sessionSubcomponentImpl.eventTrackerProvider));
            poaDocumentSelectControllerProvider = DoubleCheck.provider(PoaDocumentSelectControllerFactory.create(garsavexActivitySubcomponentImpl.countryNameResolverProvider,
                    garsavexActivitySubcomponentImpl.activityProvider, sessionSubcomponentImpl.supportedLanguageProvider, sessionSubcomponentImpl.localizedStringsProvider,
                    garsavexResourcesProvider, sessionSubcomponentImpl.viewDependenciesProvider, (Provider) poaDocumentSelectPresenterProvider,
                    garsavexActivitySubcomponentImpl.navigationManagerProvider, sessionSubcomponentImpl.eventTrackerProvider));
            // Resubmission uses the same inline DelegateFactory pattern as the finished screen.
            resubmissionPresenterProvider = DoubleCheck.provider(ResubmissionPresenterFactory.create(resubmissionControllerProvider = new DelegateFactory(), sessionSubcomponentImpl.eventTrackerProvider));
            DelegateFactory.setDelegate(resubmissionControllerProvider,
                    DoubleCheck.provider(ResubmissionControllerFactory.create(garsavexActivitySubcomponentImpl.activityProvider, verificationSubcomponentImpl.featureFlagsProvider,
                    (Provider) resubmissionPresenterProvider, verificationSubcomponentImpl.verificationStateProvider, sessionSubcomponentImpl.viewDependenciesProvider,
                    garsavexResourcesProvider, sessionSubcomponentImpl.sessionRepositoryProvider, verificationSubcomponentImpl.startSessionDataProvider,
                    garsavexActivitySubcomponentImpl.navigationManagerProvider, sessionSubcomponentImpl.localeManagerProvider, livenessConfigProvider, captureConfigProvider)));
            // Session start cycle; the presenter gets this DelegateFactory before the controller
            // exists.
            sessionStartControllerProvider = new DelegateFactory<>();
            // Not memoized; the interactor is its consumer.
            sessionStartChecksProvider = SessionStartChecksFactory.create(garsavexActivitySubcomponentImpl.activityProvider, sessionSubcomponentImpl.sessionRepositoryProvider);
            // The memoized interactor takes the session's flag storage and device capabilities
            // along with arguments and repository.
            Provider sessionStartInteractor = sessionStartInteractorProvider = DoubleCheck.provider(SessionStartInteractorFactory.create(garsavexActivitySubcomponentImpl.activityProvider,
                    sessionSubcomponentImpl.sessionArgumentsProvider, sessionSubcomponentImpl.sessionRepositoryProvider, (Provider) sessionStartChecksProvider,
                    sessionSubcomponentImpl.flagStorageProvider, sessionSubcomponentImpl.deviceCapabilitiesProvider));
            // The presenter receives the session polling strategy and the first flag given when
            // the session component was created.
            sessionStartPresenterProvider = DoubleCheck.provider(SessionStartPresenterFactory.create((Provider) sessionStartControllerProvider, sessionStartInteractor, sessionSubcomponentImpl.eventTrackerProvider,
                    sessionSubcomponentImpl.errorReporterProvider, sessionSubcomponentImpl.pollingStrategyProvider, sessionSubcomponentImpl.firstFlagProvider, coroutineScopeProvider,
                    MainDispatcherFactory.create(), CoroutineContextFactory.create(), verificationSubcomponentImpl.verificationStateProvider));
            // Closes the session start cycle; the controller also takes the app network provider
            // and permissions requester.
            DelegateFactory.setDelegate(sessionStartControllerProvider,
                    DoubleCheck.provider(SessionStartControllerFactory.create(garsavexActivitySubcomponentImpl.activityProvider, (Provider) sessionStartPresenterProvider,
                    sessionSubcomponentImpl.sessionArgumentsProvider, sessionSubcomponentImpl.viewDependenciesProvider, garsavexResourcesProvider,
                    sessionSubcomponentImpl.localeManagerProvider, sessionSubcomponentImpl.sessionRepositoryProvider, verificationSubcomponentImpl.verificationStateProvider,
                    sessionSubcomponentImpl.eventTrackerProvider, sessionSubcomponentImpl.errorReporterProvider, garsavexActivitySubcomponentImpl.permissionsRequesterProvider,
                    appComponentImpl.networkProvider)));
            // Upload uses two DelegateFactories: the interactor needs the presenter, the presenter
            // needs the controller and interactor, and the controller needs both. The presenter's
            // target is set in this method; the controller's is set in initializeRemainingScreens,
            // so get on it fails until that method has run.
            uploadControllerProvider = new DelegateFactory<>();
            // The memoized request builder reads the verification API, feature flags and error
            // reporter.
            uploadRequestBuilderProvider = DoubleCheck.provider(UploadRequestBuilderFactory.create(sessionSubcomponentImpl.verificationApiProvider, verificationSubcomponentImpl.featureFlagsProvider,
                    sessionSubcomponentImpl.errorReporterProvider));
            uploadPresenterProvider = new DelegateFactory<>();
            // The memoized interactor also takes the app time source and the session start-session
            // use case.
            Provider uploadInteractor = uploadInteractorProvider = DoubleCheck.provider(UploadInteractorFactory.create(verificationSubcomponentImpl.featureFlagsProvider, sessionSubcomponentImpl.verificationApiProvider,
                    sessionSubcomponentImpl.eventTrackerProvider, sessionSubcomponentImpl.errorReporterProvider, sessionSubcomponentImpl.startSessionUseCaseProvider,
                    verificationSubcomponentImpl.verificationStateProvider, (Provider) uploadRequestBuilderProvider, appComponentImpl.timeSourceProvider,
                    verificationSubcomponentImpl.startSessionDataProvider, (Provider) uploadPresenterProvider));
            // Sets the upload presenter target with the controller DelegateFactory, the interactor
            // and single-thread and background dispatchers.
            DelegateFactory.setDelegate(uploadPresenterProvider,
                    DoubleCheck.provider(UploadPresenterFactory.create((Provider) uploadControllerProvider, uploadInteractor, sessionSubcomponentImpl.eventTrackerProvider,
                    sessionSubcomponentImpl.errorReporterProvider, verificationSubcomponentImpl.verificationStateProvider, coroutineScopeProvider,
                    SingleThreadDispatcherFactory.create(), BackgroundDispatcherFactory.create())));
        }

        /**
         * Must run after initializeScreens: it reads uploadPresenterProvider,
         * uploadInteractorProvider and garsavexResourcesProvider, which are null until that method
         * assigns them, and it sets the upload controller target.
         */
        private void initializeRemainingScreens() {
            DelegateFactory.setDelegate(uploadControllerProvider,
                    DoubleCheck.provider(UploadControllerFactory.create(garsavexActivitySubcomponentImpl.activityProvider, verificationSubcomponentImpl.featureFlagsProvider,
                    (Provider) uploadPresenterProvider, (Provider) uploadInteractorProvider, sessionSubcomponentImpl.sessionArgumentsProvider,
                    verificationSubcomponentImpl.startSessionDataProvider, verificationSubcomponentImpl.verificationStateProvider, sessionSubcomponentImpl.viewDependenciesProvider,
                    garsavexResourcesProvider, sessionSubcomponentImpl.sessionRepositoryProvider, garsavexActivitySubcomponentImpl.navigationManagerProvider,
                    sessionSubcomponentImpl.eventTrackerProvider)));
            // The waiting room controller has no cycle and takes the session device report.
            waitingRoomControllerProvider = DoubleCheck.provider(WaitingRoomControllerFactory.create(garsavexActivitySubcomponentImpl.activityProvider,
                    garsavexActivitySubcomponentImpl.countryNameResolverProvider, sessionSubcomponentImpl.localizedStringsProvider, sessionSubcomponentImpl.deviceReportProvider,
                    garsavexActivitySubcomponentImpl.navigationManagerProvider, sessionSubcomponentImpl.eventTrackerProvider, garsavexResourcesProvider,
                    sessionSubcomponentImpl.viewDependenciesProvider));
        }

        /**
         * A new resources object per call, separate from the instances produced by
         * garsavexResourcesProvider.
         */
        private GarsavexResourcesProvider garsavexResources() {
            // Reads the activity field and branding() directly, so no provider get is involved.
            return new GarsavexResourcesProvider(garsavexActivitySubcomponentImpl.activity, sessionSubcomponentImpl.branding());
        }

        @Override
        public void injectCaptureFragment(CaptureFragment fragment) {
            injectCaptureFragmentMembers(fragment);
        }

        /**
         * One memoized animator per screen component, built on first get.
         */
        @Override
        public ScreenAnimator screenAnimator() {
            return screenAnimatorProvider.get();
        }

        @Override
        public Map<ScreenType, Provider<ScreenController>> screenControllers() {
            // Builds a new map on every call, but its fifteen values are the same provider objects
            // each time and each resolves to a memoized controller, so repeated calls hand out the
            // same controllers. The 15 is the expected entry count; a new ScreenType needs a
            // provider from the initialize methods, a put here and a matching count.
            return MapBuilder.<ScreenType, Provider<ScreenController>>newMapBuilder(15).put(ScreenType.AadhaarConsent, (Provider) aadhaarConsentControllerProvider)
                    .put(ScreenType.AadhaarNumberInput, (Provider) aadhaarNumberInputControllerProvider).put(ScreenType.AadhaarOtpInput, (Provider) aadhaarOtpInputControllerProvider)
                    .put(ScreenType.Flow, (Provider) flowControllerProvider).put(ScreenType.CountrySelect, (Provider) countrySelectControllerProvider)
                    .put(ScreenType.DocumentSelect, (Provider) documentSelectControllerProvider).put(ScreenType.Error, (Provider) errorControllerProvider)
                    .put(ScreenType.Finished, (Provider) finishedControllerProvider).put(ScreenType.Intro, (Provider) introControllerProvider)
                    .put(ScreenType.PassportSignatureContext, (Provider) passportSignatureContextControllerProvider)
                    .put(ScreenType.PoaDocumentSelect, (Provider) poaDocumentSelectControllerProvider).put(ScreenType.Resubmission, (Provider) resubmissionControllerProvider)
                    .put(ScreenType.SessionStart, (Provider) sessionStartControllerProvider).put(ScreenType.Upload, (Provider) uploadControllerProvider)
                    .put(ScreenType.WaitingRoom, (Provider) waitingRoomControllerProvider)
                    .build();
        }

        /**
         * Parents are stored before the two initialize calls because both read their provider
         * fields, and the calls must stay in this order.
         */
        private ComponentImpl(AppComponentImpl appComponentImpl, SessionSubcomponentImpl sessionSubcomponentImpl, VerificationSubcomponentImpl verificationSubcomponentImpl, GarsavexActivitySubcomponentImpl garsavexActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.sessionSubcomponentImpl = sessionSubcomponentImpl;
            this.verificationSubcomponentImpl = verificationSubcomponentImpl;
            this.garsavexActivitySubcomponentImpl = garsavexActivitySubcomponentImpl;
            initializeScreens();
            initializeRemainingScreens();
        }

        private CaptureFragment injectCaptureFragmentMembers(CaptureFragment fragment) {
            // Each capture injection builds fresh view dependencies, resources and strings; the
            // permissions requester wraps the activity's single AndroidPermissions.
            CaptureFragmentInjector.injectViewDependencies(fragment, sessionSubcomponentImpl.viewDependencies());
            CaptureFragmentInjector.injectResourcesProvider(fragment, garsavexResources());
            CaptureFragmentInjector.injectLocalizedStrings(fragment, sessionSubcomponentImpl.localizedStrings());
            CaptureFragmentInjector.injectPermissionsRequester(fragment, garsavexActivitySubcomponentImpl.permissionsRequester());
            return fragment;
        }

        @Override
        public void injectRecordingFragment(RecordingFragment fragment) {
            injectRecordingFragmentMembers(fragment);
        }

        @Override
        public void injectBarcodeFragment(BarcodeFragment fragment) {
            injectBarcodeFragmentMembers(fragment);
        }

        @Override
        public void injectNfcFragment(NfcFragment fragment) {
            injectNfcFragmentMembers(fragment);
        }

        @Override
        public FlowHandlerRegistry flowHandlerRegistry() {
            // Memoized registry over the five flow handler providers.
            return flowHandlerRegistryProvider.get();
        }

        private RecordingFragment injectRecordingFragmentMembers(RecordingFragment fragment) {
            // Recording fragments get only view dependencies and strings, both built fresh per
            // injection.
            RecordingFragmentInjector.injectViewDependencies(fragment, sessionSubcomponentImpl.viewDependencies());
            RecordingFragmentInjector.injectLocalizedStrings(fragment, sessionSubcomponentImpl.localizedStrings());
            return fragment;
        }

        private BarcodeFragment injectBarcodeFragmentMembers(BarcodeFragment fragment) {
            // Barcode fragments get the same three members as capture fragments except the
            // permissions requester.
            BarcodeFragmentInjector.injectViewDependencies(fragment, sessionSubcomponentImpl.viewDependencies());
            BarcodeFragmentInjector.injectResourcesProvider(fragment, garsavexResources());
            BarcodeFragmentInjector.injectLocalizedStrings(fragment, sessionSubcomponentImpl.localizedStrings());
            return fragment;
        }

        private NfcFragment injectNfcFragmentMembers(NfcFragment fragment) {
            // NFC fragments get fresh view dependencies, resources, strings, feature flags and
            // supported language, plus the session's memoized event tracker.
            NfcFragmentInjector.injectViewDependencies(fragment, sessionSubcomponentImpl.viewDependencies());
            NfcFragmentInjector.injectResourcesProvider(fragment, garsavexResources());
            NfcFragmentInjector.injectLocalizedStrings(fragment, sessionSubcomponentImpl.localizedStrings());
            NfcFragmentInjector.injectFeatureFlags(fragment, verificationSubcomponentImpl.featureFlags());
            // The tracker instance is cast to EventLogger; if it does not implement that type,
            // injection throws ClassCastException.
            NfcFragmentInjector.injectEventLogger(fragment, (EventLogger) sessionSubcomponentImpl.eventTrackerProvider.get());
            NfcFragmentInjector.injectSupportedLanguage(fragment, sessionSubcomponentImpl.supportedLanguage());
            return fragment;
        }
    }

    /**
     * Stores only its four parents; each create builds a new ComponentImpl with its own memoized
     * screen objects.
     */
    private static final class ComponentFactoryImpl implements ScreenComponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final SessionSubcomponentImpl sessionSubcomponentImpl;
        private final VerificationSubcomponentImpl verificationSubcomponentImpl;
        private final GarsavexActivitySubcomponentImpl garsavexActivitySubcomponentImpl;

        @Override
        public ScreenComponent create() {
            return new ComponentImpl(appComponentImpl, sessionSubcomponentImpl, verificationSubcomponentImpl, garsavexActivitySubcomponentImpl);
        }

        private ComponentFactoryImpl(AppComponentImpl appComponentImpl, SessionSubcomponentImpl sessionSubcomponentImpl, VerificationSubcomponentImpl verificationSubcomponentImpl, GarsavexActivitySubcomponentImpl garsavexActivitySubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.sessionSubcomponentImpl = sessionSubcomponentImpl;
            this.verificationSubcomponentImpl = verificationSubcomponentImpl;
            this.garsavexActivitySubcomponentImpl = garsavexActivitySubcomponentImpl;
        }
    }

    private static final class GarsavexActivitySubcomponentFactory implements GarsavexActivitySubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final SessionSubcomponentImpl sessionSubcomponentImpl;
        private final VerificationSubcomponentImpl verificationSubcomponentImpl;

        @Override
        public GarsavexActivitySubcomponent create(BaseActivity activity) {
            // checkNotNull throws NullPointerException for a null activity before any component is
            // built.
            Preconditions.checkNotNull(activity);
            // Each call yields a new activity component sharing this factory's verification,
            // session and app components.
            return new GarsavexActivitySubcomponentImpl(appComponentImpl, sessionSubcomponentImpl, verificationSubcomponentImpl, activity);
        }

        private GarsavexActivitySubcomponentFactory(AppComponentImpl appComponentImpl, SessionSubcomponentImpl sessionSubcomponentImpl, VerificationSubcomponentImpl verificationSubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.sessionSubcomponentImpl = sessionSubcomponentImpl;
            this.verificationSubcomponentImpl = verificationSubcomponentImpl;
        }
    }

    private static final class VerificationSubcomponentFactory implements VerificationSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;
        private final SessionSubcomponentImpl sessionSubcomponentImpl;

        @Override
        public VerificationSubcomponent create(StartSessionData startSessionData, VerificationState verificationState) {
            // Both arguments are checked first, so a null one fails with NullPointerException here
            // rather than later inside a provider.
            Preconditions.checkNotNull(startSessionData);
            Preconditions.checkNotNull(verificationState);
            // A new VerificationApiModule per call; its only consumer is the session lifecycle
            // provider of the component built here.
            return new VerificationSubcomponentImpl(appComponentImpl, sessionSubcomponentImpl, new VerificationApiModule(), startSessionData, verificationState);
        }

        private VerificationSubcomponentFactory(AppComponentImpl appComponentImpl, SessionSubcomponentImpl sessionSubcomponentImpl) {
            this.appComponentImpl = appComponentImpl;
            this.sessionSubcomponentImpl = sessionSubcomponentImpl;
        }
    }

    private static final class AuthenticationFlowSubcomponentFactory implements AuthenticationFlowSubcomponent.Factory {
        private final AppComponentImpl appComponentImpl;

        @Override
        public AuthenticationFlowSubcomponent create(Context context, SessionArguments sessionArguments, boolean firstFlag, boolean secondFlag) {
            // The flags are boxed for the checks and for the Boolean constructor parameters; a
            // boxed primitive is not null, so only context and sessionArguments can raise
            // NullPointerException here.
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(sessionArguments);
            Preconditions.checkNotNull(Boolean.valueOf(firstFlag));
            Preconditions.checkNotNull(Boolean.valueOf(secondFlag));
            // Every call gives a new session component with its own memoized session client, API,
            // tracker and repository, while all share this app component.
            return new SessionSubcomponentImpl(appComponentImpl, context, sessionArguments, firstFlag, secondFlag);
        }

        private AuthenticationFlowSubcomponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }
    }
}
