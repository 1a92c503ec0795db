package dorvatix.di

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import eu.solratec.schwarz.emobility.data.EMobilityApi
import eu.solratec.schwarz.emobility.data.typeadapters.DateTimeTypeAdapter
import eu.solratec.schwarz.emobility.data.typeadapters.LocalDateTypeAdapter
import eu.solratec.schwarz.emobility.requirements.SuspendAction
import eu.solratec.schwarz.emobility.requirements.AddressProvider
import eu.solratec.schwarz.emobility.requirements.IconProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobCouponsProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobCurrencyFormatter
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobEnvironment
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobMapProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobMarketLauncherProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobOutNavigatorProvider
import eu.solratec.schwarz.emobility.requirements.PersonalDataProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobRemoteConfigProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSessionDataProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobSurveyProvider
import eu.solratec.schwarz.emobility.requirements.SchwarzEmobTenderProvider
import eu.solratec.schwarz.emobility.requirements.MessageSender
import okhttp3.OkHttpClient
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.format.ISODateTimeFormat
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import dorvatix.chargelog.EMobilityRepositoryFactory
import dorvatix.chargelog.EMobilityRepositoryImpl
import dorvatix.chargepoints.ActiveStateSetter
import dorvatix.chargepoints.CountryConfigurationUseCase
import dorvatix.chargepoints.CountryConfigurationUseCaseImpl
import dorvatix.chargepoints.HandlerFactory
import dorvatix.chargepoints.LoopBannerProvider
import dorvatix.chargepoints.ObserveLoginStateUseCase
import dorvatix.chargepoints.ServiceFactory
import dorvatix.chargepoints.SessionHandlerFactory
import dorvatix.chargepoints.UserConfigurationUseCase
import dorvatix.factory.CacheStoreFactory
import dorvatix.factory.CountryConfigurationStore
import dorvatix.factory.SessionRepositoryFactory
import dorvatix.format.FallbackCurrencyFormatter
import dorvatix.locale.DateFormatter
import dorvatix.locale.LocaleDateFormatter
import dorvatix.network.AccessTokenHolderFactory
import dorvatix.network.AccessTokenProviderFactory
import dorvatix.network.SessionDataProviderFactory
import dorvatix.consent.ChargeLogProviderFactory
import dorvatix.consent.ChargePointRepositoryFactory
import dorvatix.consent.ChargeRepositoryFactory
import dorvatix.consent.LoginStateSource
import dorvatix.consent.SessionDataRepositoryFactory
import dorvatix.consent.TenderRepositoryFactory
import dorvatix.consent.UserConfigurationRepository
import dorvatix.consent.ConsentStore
import dorvatix.consent.DefaultLoginStateRepository
import dorvatix.consent.DefaultPoiRepository
import dorvatix.consent.DefaultUserConfigRepository
import dorvatix.resources.AndroidResourceValidator
import dorvatix.resources.AssetResolverFactory
import dorvatix.resources.ContextProviderFactory
import dorvatix.resources.ResourceAssetProvider
import dorvatix.storage.PreferencesStoreFactory
import dorvatix.storage.SharedPreferenceStore
import dorvatix.tenant.TenderFactory
import dorvatix.tracking.TrackEventUseCaseFactory

/**
 * Builds the SDK object graph from the host-supplied providers. Properties initialize top to
 * bottom, so every factory must be declared below the factories it takes.
 */
class DaggerEmobilityComponent(
    val context: Context,
    val outNavigatorProviderFactory: SchwarzEmobOutNavigatorProvider.Factory,
    val accessTokenProvider: SuspendAction,
    val sessionDataProvider: SchwarzEmobSessionDataProvider,
    val literalsProvider: SchwarzEmobLiteralsProvider,
    val personalDataProvider: PersonalDataProvider,
    val tenderProvider: SchwarzEmobTenderProvider,
    val marketLauncherProvider: SchwarzEmobMarketLauncherProvider,
    val mapProvider: SchwarzEmobMapProvider,
    val trackEventUseCase: MessageSender?,
    val currencyFormatter: SchwarzEmobCurrencyFormatter?,
    val addressProvider: AddressProvider?,
    couponsProvider: SchwarzEmobCouponsProvider?,
    val testUrl: String?,
    val assetProvider: IconProvider?,
    surveyProviderFactory: SchwarzEmobSurveyProvider.Factory?,
    remoteConfigProvider: SchwarzEmobRemoteConfigProvider?
) : ScopedSdkComponent() {
    /**
     * Handed to each holder built by the getters below, so holders reach this component's
     * factories and create methods.
     */
    val self = this
    val contextFactory = InstanceFactory.create(context)
    val cacheFactory = CacheFactory(contextFactory)
    /**
     * One session data instance feeds headers, base URL, preference store and repositories; its
     * environment is read when those are built, not here.
     */
    val sessionDataProviderFactory = InstanceFactory.create(sessionDataProvider)
    private val tenderProviderFactory = InstanceFactory.create(tenderProvider)
    val tenderFactory = TenderFactory(tenderProviderFactory)
    val basicHeadersInterceptorFactory =
        SessionDataProviderFactory(
            sessionDataProviderFactory,
            tenderFactory
        )
    /**
     * One host token provider backs both the authenticator and the request interceptor factories.
     */
    private val accessTokenInstanceFactory = InstanceFactory.create(accessTokenProvider)
    private val accessTokenHolderFactory = AccessTokenHolderFactory(accessTokenInstanceFactory)
    private val accessTokenProviderFactory = AccessTokenProviderFactory(accessTokenInstanceFactory)
    /**
     * This client is also fetched in createRetrofitDataSource, so both API paths share the same
     * interceptors, cache and pinning setup.
     */
    val okHttpClientProvider = DoubleCheck.provider<OkHttpClient>(
        OkHttpClientFactory(
            cacheFactory,
            basicHeadersInterceptorFactory,
            accessTokenHolderFactory,
            accessTokenProviderFactory,
            sessionDataProviderFactory
        )
    )
    /**
     * Not wrapped in DoubleCheck, so a new Gson is built each time Retrofit is built.
     */
    val gsonFactory: GsonFactory = GsonFactory()
    private val testUrlFactory = InstanceFactory.createNullable(testUrl)
    /**
     * Resolved on each get(); in TEST without a test URL the throw surfaces when Retrofit is first
     * built, not at construction.
     */
    private val baseUrlFactory = BaseUrlFactory(sessionDataProviderFactory, testUrlFactory)
    private val retrofitFactory =
        RetrofitFactory(gsonFactory, okHttpClientProvider, baseUrlFactory)
    private val eMobilityApiFactory = EMobilityApiFactory(retrofitFactory)
    val apiProvider = EMobilityRepositoryFactory(eMobilityApiFactory, sessionDataProviderFactory)
    val sharedPreferencesProvider = DoubleCheck.provider<SharedPreferences>(PreferencesFactory(contextFactory, sessionDataProviderFactory))
    val localeProviderFactory = PreferencesStoreFactory(sharedPreferencesProvider)
    private val cacheStoreFactory = CacheStoreFactory(localeProviderFactory)
    val useCaseProvider = DoubleCheck.provider<DefaultPoiRepository>(
        ChargePointRepositoryFactory(
            apiProvider,
            cacheStoreFactory
        )
    )
    val repositoryProvider =
        DoubleCheck.provider<DefaultLoginStateRepository>(SessionDataRepositoryFactory(sessionDataProviderFactory))
    private val serviceFactory = ServiceFactory(repositoryProvider)
    /**
     * Reused by chargeLogProviderFactory, assetUseCaseProvider and createBuyAndChargeFlow.
     */
    internal val sessionProvider = DoubleCheck.provider<ConsentStore>(ChargeRepositoryFactory(apiProvider, serviceFactory))
    val literalsFactory = InstanceFactory.create(literalsProvider)
    private val chargeLogProviderFactory = ChargeLogProviderFactory(sessionProvider)
    val navigationComponentFactory = HandlerFactory(chargeLogProviderFactory)
    private val sessionHandlerFactory = SessionHandlerFactory(useCaseProvider)
    val siteInfoComponentFactory =
        SessionRepositoryFactory(localeProviderFactory, sessionHandlerFactory)
    /**
     * trackEventUseCase may be null and is wrapped here without a null check.
     */
    val trackEventUseCaseFactory = InstanceFactory.createNullable(trackEventUseCase)
    val tenderComponentFactory = TrackEventUseCaseFactory(trackEventUseCaseFactory)
    private val assetProviderFactory = InstanceFactory.createNullable(assetProvider)
    private val contextProviderFactory = ContextProviderFactory(contextFactory)
    val surveyComponentFactory = AssetResolverFactory(assetProviderFactory, contextProviderFactory)
    val assetUseCaseProvider =
        DoubleCheck.provider<DefaultUserConfigRepository>(TenderRepositoryFactory(apiProvider, sessionProvider))

    /**
     * Repeats the Gson, base URL and Retrofit rules of GsonFactory, BaseUrlFactory and
     * RetrofitFactory inline; a change on one side must be made on the other, or the two API paths
     * will parse dates or pick hosts differently.
     */
    fun createRetrofitDataSource(): EMobilityRepositoryImpl {
        val parseFormatter = ISODateTimeFormat.dateOptionalTimeParser()
        val printFormatter = ISODateTimeFormat.dateTime()
        val dateTimeTypeAdapter = Preconditions.checkNotNullFromProvides(DateTimeTypeAdapter(parseFormatter, printFormatter))
        val dateFormatter = ISODateTimeFormat.date()
        val gson: Gson =
            Preconditions.checkNotNullFromProvides(
                GsonBuilder()
                    .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                    .registerTypeAdapter(DateTime::class.java, dateTimeTypeAdapter)
                    .registerTypeAdapter(LocalDate::class.java, LocalDateTypeAdapter(dateFormatter))
                    .create()
            )
        val client: OkHttpClient = okHttpClientProvider.get()
        val dataProvider = sessionDataProvider
        var url: String?
        url = testUrl
        // Checked on every call: in TEST a null testUrl throws here; other environments ignore
        // testUrl.
        when (dataProvider.environment) {
            SchwarzEmobEnvironment.TEST -> {
                if (url == null) {
                    throw IllegalArgumentException("Something went wrong, for Testing purpose testUrl should be provided")
                }
            }
            SchwarzEmobEnvironment.PROD, SchwarzEmobEnvironment.TESTROLLOUTPROD -> url = "https://api.charging.example/"
            SchwarzEmobEnvironment.PREPROD -> url = "https://api-uat.charging.example/"
        }
        val baseUrl: String? = Preconditions.checkNotNullFromProvides(url)
        // Scalars before Gson, as in RetrofitFactory, so plain string bodies are not handed to
        // Gson.
        val retrofit: Retrofit =
            Preconditions.checkNotNullFromProvides(
                Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .client(client)
                    .build()
            )
        val api: EMobilityApi = Preconditions.checkNotNullFromProvides(retrofit.create(EMobilityApi::class.java))
        return EMobilityRepositoryImpl(api, sessionDataProvider)
    }

        /**
         * New formatter per call, using the locale identifier the session reports at that moment.
         */
        fun createLocaleComponent(): DateFormatter {
            return Preconditions.checkNotNullFromProvides(LocaleDateFormatter(context, sessionDataProvider.localeIdentifier))
        }

        /**
         * Builds fresh stores and use cases on each call around the repository from
         * sessionProvider.
         */
        fun createBuyAndChargeFlow(): ActiveStateSetter {
            val countryConfigurationStore: CountryConfigurationStore = CountryConfigurationStore(createSharedPreferencesDataSource())
            val loopUseCase: CountryConfigurationUseCase = CountryConfigurationUseCase(countryConfigurationStore)
            // Throws ClassCastException if the repository from sessionProvider does not implement
            // UserConfigurationRepository.
            val sessionRepository: UserConfigurationRepository = sessionProvider.get() as UserConfigurationRepository
            val userConfigUseCase: UserConfigurationUseCase = UserConfigurationUseCase(sessionRepository)
            val useCase: CountryConfigurationUseCaseImpl = CountryConfigurationUseCaseImpl(loopUseCase, userConfigUseCase)
            // The host formatter is wrapped rather than passed directly; LoopBannerProvider only
            // sees the wrapper.
            val currencyFormatter: FallbackCurrencyFormatter = FallbackCurrencyFormatter(this.currencyFormatter)
            return Preconditions.checkNotNullFromProvides(LoopBannerProvider(useCase, currencyFormatter, literalsProvider))
        }

        fun createSiteInfoUseCase(): ResourceAssetProvider {
            // New validator bound to the component's context on every call.
            val resourceValidator: AndroidResourceValidator = AndroidResourceValidator(context)
            return ResourceAssetProvider(assetProvider, resourceValidator)
        }

        fun createNavigationUseCase(): ObserveLoginStateUseCase {
            // Throws ClassCastException unless the session data repository implements
            // LoginStateSource.
            val repository: LoginStateSource = repositoryProvider.get() as LoginStateSource
            return ObserveLoginStateUseCase(repository)
        }

        fun createSharedPreferencesDataSource(): SharedPreferenceStore {
            // The cast fails unless PreferencesFactory yields a SharedPreferences; each call wraps
            // it in a new store.
            val preferences: SharedPreferences = sharedPreferencesProvider.get() as SharedPreferences
            return SharedPreferenceStore(preferences)
        }

        /**
         * Every holder getter creates a new holder over this component on each access; holders are
         * never cached, so state kept in one does not survive between reads.
         */
        override val config: ConfigHolder
            get() { return ConfigHolder(self) }

        override val client: ClientHolder
            get() { return ClientHolder(self) }

        override val data: DataHolder
            get() { return DataHolder(self) }

        override val jobs: JobHolder
            get() { return JobHolder(self) }

        override val events: EventHolder
            get() { return EventHolder(self) }

        override val flow: FlowHolder
            get() { return FlowHolder(self) }

        override val gateway: GatewayHolder
            get() { return GatewayHolder(self) }

        override val handler: HandlerHolder
            get() { return HandlerHolder(self) }

        override val items: ItemHolder
            get() { return ItemHolder(self) }

        override val keys: KeyHolder
            get() { return KeyHolder(self) }

        override val logger: LoggerHolder
            get() { return LoggerHolder(self) }

        override val network: NetworkHolder
            get() { return NetworkHolder(self) }

        /**
         * Returns the host provider itself rather than a holder, unlike the getters around it.
         */
        override val literals: SchwarzEmobLiteralsProvider
            get() { return literalsProvider }

        override val options: OptionsHolder
            get() { return OptionsHolder(self) }

        override val payment: PaymentHolder
            get() { return PaymentHolder(self) }

        override val query: QueryHolder
            get() { return QueryHolder(self) }

        override val repository: RepositoryHolder
            get() { return RepositoryHolder(self) }

        override val session: SessionHolder
            get() { return SessionHolder(self) }

        override val token: TokenHolder
            get() { return TokenHolder(self) }

        override val user: UserHolder
            get() { return UserHolder(self) }

        override val zone: ZoneHolder
            get() { return ZoneHolder(self) }

        override val view: ViewHolder
            get() { return ViewHolder(self) }

        override val wallet: WalletHolder
            get() { return WalletHolder(self) }

        override val xml: XmlHolder
            get() { return XmlHolder(self) }

        override val `yield`: YieldHolder
            get() { return YieldHolder(self) }

        override val app: AppHolder
            get() { return AppHolder(self) }
    }
