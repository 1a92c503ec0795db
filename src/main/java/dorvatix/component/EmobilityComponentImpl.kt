/*
 * Wires the SDK's object graph by hand. The init block wraps the constructor arguments in Dagger
 * factories and chains them into providers for an OkHttp client, a Retrofit-backed API service,
 * shared preferences, repositories and use cases. Providers that must exist once per component are
 * wrapped in DoubleCheck. The create methods build single services on demand from those providers,
 * and the get overrides hand out holder objects bound to this component. Every provider field is
 * assigned in the init block, and each factory is built after the factories it takes.
 */
package dorvatix.component

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.GsonBuilder

import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import dagger.internal.Provider

import eu.solratec.schwarz.emobility.data.EMobilityApi
import eu.solratec.schwarz.emobility.data.typeadapters.DateTimeTypeAdapter
import eu.solratec.schwarz.emobility.data.typeadapters.LocalDateTypeAdapter
import eu.solratec.schwarz.emobility.requirements.ActivityAction
import eu.solratec.schwarz.emobility.requirements.AddressProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobRemoteConfigProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobCouponsProvider
import eu.solratec.schwarz.emobility.requirements.Environment
import eu.solratec.schwarz.emobility.requirements.FragmentFactory
import eu.solratec.schwarz.emobility.requirements.IconProvider
import eu.solratec.schwarz.emobility.requirements.MessageSender
import eu.solratec.schwarz.emobility.requirements.PersonalDataProvider
import eu.solratec.schwarz.emobility.requirements.ProviderRegistry
import eu.solratec.schwarz.emobility.requirements.RequirementsHolder
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import eu.solratec.schwarz.emobility.requirements.StringSupplier
import eu.solratec.schwarz.emobility.requirements.SuspendAction
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobCurrencyFormatter

import okhttp3.OkHttpClient

import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.ISODateTimeFormat

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

import dorvatix.chargelog.ApiServiceFactory
import dorvatix.chargelog.EMobilityRepository
import dorvatix.config.ConfigFactory
import dorvatix.currency.CurrencyFormatter
import dorvatix.dateformat.DateFormatterFactory
import dorvatix.format.DateFormatter
import dorvatix.format.LocaleDateFormatter
import dorvatix.network.AuthInterceptorProvider
import dorvatix.network.BasicHeadersInterceptorProvider
import dorvatix.network.TokenAuthenticatorProvider
import dorvatix.repository.DataSourceFactory
import dorvatix.repository.LoginRepository
import dorvatix.repository.ProfileFactory
import dorvatix.repository.ReducerFactory
import dorvatix.repository.StateRepositoryFactory
import dorvatix.repository.UseCaseFactory
import dorvatix.repository.UserConfigSource
import dorvatix.resources.AndroidResourceValidatorProvider
import dorvatix.resources.ResourceAssetProvider
import dorvatix.resources.ResourceAssetProviderFactory
import dorvatix.resources.AndroidResourceValidator
import dorvatix.settings.CountryConfigStore
import dorvatix.settings.StoreFactory
import dorvatix.settings.StoreStateFactory
import dorvatix.storage.LocalStorageDataSource
import dorvatix.storage.SharedPreferencesFactory
import dorvatix.usecase.ChargingService
import dorvatix.usecase.CountryConfigHolder
import dorvatix.usecase.CountryFeaturesUseCase
import dorvatix.usecase.GetUserConfigurationUseCase
import dorvatix.usecase.IsUserLoggedInUseCase
import dorvatix.usecase.LoginServiceFactory
import dorvatix.usecase.LoopDiscountLabelBuilder
import dorvatix.usecase.ReducerServiceFactory
import dorvatix.usecase.StateServiceFactory

/**
 * Non-null arguments pass through InstanceFactory.create, which rejects null. The nullable
 * baseUrl, configProvider and testConfigProvider pass through InstanceFactory.createNullable,
 * which accepts null.
 */
class EmobilityComponentImpl(
    context: Context,
    localeProvider: FragmentFactory?,
    dataProvider: SuspendAction,
    sessionDataProvider: SchwarzEmobSessionDataProvider,
    literalsProvider: SchwarzEmobLiteralsProvider,
    stringsProvider: PersonalDataProvider?,
    sessionProvider: StringSupplier,
    retrofitBuilder: ActivityAction,
    jsonProvider: ProviderRegistry,
    configProvider: MessageSender?,
    currencyProvider: SchwarzEmobCurrencyFormatter,
    environmentProvider: AddressProvider,
    emptyRequirement: SchwarzEmobCouponsProvider?,
    baseUrl: String?,
    testConfigProvider: IconProvider?,
    requirementsListener: RequirementsHolder.RequirementsListener?,
    emptyConfig: SchwarzEmobRemoteConfigProvider?
) : DefaultServiceLocator() {

    /**
     * These overrides construct a new holder around self on every call, so two calls never return
     * the same holder object.
     */
    override fun getSchedule() = CacheHolder(self)

    override fun getDiagnostics() = NotificationHolder(self)

    /**
     * Returns the stored literals object itself rather than a holder.
     */
    override fun getLiterals() = literalsProvider

    override fun getClock() = VehicleHolder(self)

    override fun getBilling() = ProfileHolder(self)

    override fun getPolicy() = PolicyHolder(self)

    override fun getPreferences() = ClockHolder(self)

    override fun getAuth() = BillingHolder(self)

    override fun getRoute() = ClientHolder(self)

    override fun getNetwork() = HistoryHolder(self)

    override fun getReceipt() = StorageHolder(self)

    override fun getCredentials() = ReceiptHolder(self)

    override fun getAnalytics() = ScheduleHolder(self)

    override fun getAuthHolder() = AuthHolder(self)

    override fun getNotification() = LoggerHolder(self)

    override fun getSettings() = SupportHolder(self)

    override fun getUser() = RouteHolder(self)

    override fun getClient() = TokenHolder(self)

    override fun getToken() = AnalyticsHolder(self)

    override fun getStorage() = CredentialsHolder(self)

    override fun getHistory() = ConfigHolder(self)

    override fun getCache() = DiagnosticsHolder(self)

    override fun getProfile() = NetworkHolder(self)

    override fun getSupport() = PreferencesHolder(self)

    override fun getConfig() = UserHolder(self)

    override fun getVehicle() = SettingsHolder(self)

    /**
     * Builds a repository with its own Gson and Retrofit on every call instead of going through
     * apiService. It shares the memoized OkHttp client, so cache, interceptors and authenticator
     * match the provider graph. The Gson setup and the URL choice repeat GsonProvider and
     * BaseUrlProvider, so a change to either must be mirrored here to keep both paths alike.
     */
    fun createRepository(): EMobilityRepository {
        // The DateTime adapter is built inline, with the same parser and formatter that
        // DateTimeAdapterProvider uses.
        val gsonBail = GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            .registerTypeAdapter(
                DateTime::class.java,
                Preconditions.checkNotNullFromProvides(
                    DateTimeTypeAdapter(
                        ISODateTimeFormat.dateOptionalTimeParser(),
                        ISODateTimeFormat.dateTime()
                    )
                )
            )
            .registerTypeAdapter(
                LocalDate::class.java,
                LocalDateTypeAdapter(ISODateTimeFormat.date())
            )
            .create()

        val gson = Preconditions.checkNotNullFromProvides(gsonBail)

        // okHttpClientProvider is wrapped in DoubleCheck, so this returns the single client
        // created on first use, whichever path asks first.
        val okHttp = okHttpClientProvider.get()

        // Only the test environment uses the supplied URL; the others always use their fixed host.
        val url = when (sessionDataProvider.environment) {
            Environment.TEST -> baseUrl
                ?: throw IllegalArgumentException("Something went wrong, for Testing purpose testUrl should be provided")
            Environment.PROD, Environment.TESTROLLOUTPROD -> "https://emobility.example/"
            Environment.PREPROD -> "https://emobility-uat.example/"
        }

        // Retrofit.Builder.baseUrl throws IllegalArgumentException unless the URL ends with "/".
        // Both fixed hosts do, so a supplied test URL must as well.
        val retrofit = Preconditions.checkNotNullFromProvides(
            Retrofit.Builder()
                .baseUrl(Preconditions.checkNotNullFromProvides(url))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttp)
                .build()
        )
        return EMobilityRepository(
            Preconditions.checkNotNullFromProvides(retrofit.create(EMobilityApi::class.java)),
            sessionDataProvider
        )
    }

    /**
     * Creates a new formatter on each call from the Android context and the session's locale
     * identifier.
     */
    fun createLocaleFormatter(): DateFormatter =
        Preconditions.checkNotNullFromProvides(LocaleDateFormatter(context, sessionDataProvider.localeIdentifier))

    /**
     * Assembles a LoopDiscountLabelBuilder. Stored country configuration is read through a fresh
     * LocalStorageDataSource, user configuration comes from the memoized UserConfigSource, and
     * amounts are formatted with the host's currency provider.
     */
    fun createBuyAndChargeViewModel() : ChargingService {

        val getBuyAndChargeLoopUseCase = CountryFeaturesUseCase(
            CountryConfigHolder(CountryConfigStore(createPreferencesDataSource())),
            GetUserConfigurationUseCase(repositoryProvider2.get()),
        )

        val currencyFormatter = CurrencyFormatter(currencyProvider)
        return Preconditions.checkNotNullFromProvides(
            LoopDiscountLabelBuilder(getBuyAndChargeLoopUseCase, currencyFormatter, literalsProvider)
        )
    }

    /**
     * testConfigProvider may be null and is passed on as is, together with a new validator over
     * the context.
     */
    fun createPaymentService(): ResourceAssetProvider {
        return ResourceAssetProvider(testConfigProvider, AndroidResourceValidator( context))
    }

    /**
     * preferencesProvider is memoized, so every use case created here shares one LoginRepository.
     */
    fun createMarketingSource() :  IsUserLoggedInUseCase {
        return IsUserLoggedInUseCase( preferencesProvider.get())
    }

   /**
    * Each call wraps the single memoized SharedPreferences in a new LocalStorageDataSource, so all
    * such data sources see the same stored values.
    */
   fun createPreferencesDataSource() = LocalStorageDataSource(sharedPreferencesProvider.get())

    val literalsProvider: SchwarzEmobLiteralsProvider
    val sessionDataProvider: SchwarzEmobSessionDataProvider
    val baseUrl: String?
    val configProvider: MessageSender?
    val jsonProvider: ProviderRegistry
    val testConfigProvider: IconProvider?
    val context: Context
    val currencyProvider: SchwarzEmobCurrencyFormatter
    val localeProvider: FragmentFactory?
    val environmentProvider: AddressProvider
    val sessionProvider: StringSupplier
    val stringsProvider: PersonalDataProvider?
    val retrofitBuilder: ActivityAction
    val dataProvider: SuspendAction

    /**
     * Lets the get overrides pass this component to holders. Property initializers and init blocks
     * run in declaration order, so this is set before the init block runs.
     */
    val self = this

    /**
     * Each field is assigned once in the init block. The six wrapped in DoubleCheck
     * (okHttpClientProvider, sharedPreferencesProvider, useCaseProvider, preferencesProvider,
     * repositoryProvider2, viewModelProvider) create their value on the first get and return that
     * value afterwards. Plain factories such as cacheFactory and tokenInterceptorFactory build a
     * new object on each get.
     */
    val cacheProvider: Factory<Context>; val cacheFactory: OkHttpCacheProvider; val sessionProvider2: Factory<SchwarzEmobSessionDataProvider>; val repositoryProvider: BasicHeadersInterceptorProvider; val okHttpClientProvider: Provider<OkHttpClient>; val tokenInterceptorFactory: GsonProvider; val apiService: ApiServiceFactory; val sharedPreferencesProvider: Provider<SharedPreferences>; val preferencesDataSource: SharedPreferencesFactory; val useCaseProvider: Provider<*>; val preferencesProvider: Provider<LoginRepository>; val repositoryProvider2: Provider<UserConfigSource>; val sessionProvider3: Factory<SchwarzEmobLiteralsProvider>; val marketingSource: ReducerServiceFactory; val paymentProvider: StoreStateFactory; val configFactory: ConfigFactory; val tokenSource: ResourceAssetProviderFactory; val viewModelProvider: Provider<*>

    /**
     * The statements follow dependency order: each factory takes the factories it needs as
     * constructor arguments, so those must already exist.
     */
    init {
        this.context = context
        this.localeProvider = localeProvider
        this.dataProvider = dataProvider
        this.sessionDataProvider = sessionDataProvider
        this.literalsProvider = literalsProvider
        this.stringsProvider = stringsProvider
        this.sessionProvider = sessionProvider
        this.retrofitBuilder = retrofitBuilder
        this.jsonProvider = jsonProvider
        this.configProvider = configProvider
        this.environmentProvider = environmentProvider
        this.testConfigProvider = testConfigProvider
        this.baseUrl = baseUrl
        this.currencyProvider = currencyProvider

        // Despite its name, cacheProvider supplies the Android context. It feeds the HTTP cache,
        // the shared preferences and the resource validator.
        cacheProvider = InstanceFactory.create(context)
        cacheFactory = OkHttpCacheProvider(cacheProvider)
        sessionProvider2 = InstanceFactory.create(sessionDataProvider)

        // The header interceptor factory receives the session and a date formatter factory built
        // from the StringSupplier argument.
        val dateFormatterFactory = DateFormatterFactory(InstanceFactory.create(sessionProvider))
        repositoryProvider = BasicHeadersInterceptorProvider(sessionProvider2, dateFormatterFactory)

        // One SuspendAction instance backs both the token authenticator factory and the auth
        // interceptor factory.
        val tokenAuthenticatorProvider = InstanceFactory.create(dataProvider)
        val lazyTokenAuthenticatorProvider = TokenAuthenticatorProvider(tokenAuthenticatorProvider)
        val authInterceptorProvider = AuthInterceptorProvider(tokenAuthenticatorProvider)

        // Memoized, so every Retrofit built by this component, and createRepository, use one
        // OkHttp client and therefore one disk cache directory.
        okHttpClientProvider = DoubleCheck.provider(
            OkHttpClientProvider(
                cacheFactory,
                repositoryProvider,
                lazyTokenAuthenticatorProvider,
                authInterceptorProvider,
                sessionProvider2,
            )
        )
        // Not memoized; each get builds a new Gson.
        tokenInterceptorFactory = GsonProvider()
        // createNullable accepts null; BaseUrlProvider throws only when the environment is TEST
        // and this value is null.
        val baseUrlProviderFactory = InstanceFactory.createNullable(baseUrl)
        val baseUrlProvider = BaseUrlProvider(sessionProvider2, baseUrlProviderFactory)
        // RetrofitProvider is not memoized, so each get through eMobilityApiProvider builds a new
        // Retrofit around the shared client.
        val retrofitProvider =
            RetrofitProvider(tokenInterceptorFactory, okHttpClientProvider, baseUrlProvider)
        val eMobilityApiProvider = EMobilityApiProvider(retrofitProvider)
        apiService = ApiServiceFactory(eMobilityApiProvider, sessionProvider2)
        // One SharedPreferences per component, created on the first get from the context and the
        // session.
        sharedPreferencesProvider = DoubleCheck.provider(SharedPreferencesProvider(cacheProvider, sessionProvider2))
        preferencesDataSource = SharedPreferencesFactory(sharedPreferencesProvider)
        val storeFactory = StoreFactory(this.preferencesDataSource)
        useCaseProvider = DoubleCheck.provider(StateRepositoryFactory(this.apiService, storeFactory))
        preferencesProvider = DoubleCheck.provider(DataSourceFactory(sessionProvider2))

        val loginServiceFactory = LoginServiceFactory(preferencesProvider)

        // Memoized and shared by createBuyAndChargeViewModel, ReducerFactory and ProfileFactory.
        repositoryProvider2 =
            DoubleCheck.provider(UseCaseFactory(this.apiService, loginServiceFactory))

        // create rejects null, unlike the createNullable calls used for baseUrl, configProvider
        // and testConfigProvider.
        sessionProvider3 = InstanceFactory.create(literalsProvider)

        val loginProvider = ReducerFactory(repositoryProvider2)

        this.marketingSource = ReducerServiceFactory(loginProvider)

        val storeStateFactory = StateServiceFactory(useCaseProvider)


        paymentProvider = StoreStateFactory(this.preferencesDataSource, storeStateFactory)

        // configProvider may be null, so ConfigFactory receives a factory that can yield null.
        val iconProviderProvider = InstanceFactory.createNullable(configProvider)
        configFactory = ConfigFactory(iconProviderProvider)
        val environmentProviderFactory = InstanceFactory.createNullable(testConfigProvider)
        tokenSource = ResourceAssetProviderFactory(
            environmentProviderFactory,
            AndroidResourceValidatorProvider(this.cacheProvider)
        )
        viewModelProvider =
            DoubleCheck.provider(ProfileFactory(apiService, repositoryProvider2))
    }

}
