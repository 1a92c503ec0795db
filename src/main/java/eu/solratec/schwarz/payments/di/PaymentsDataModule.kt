/*
 * Dagger module that maps the data-layer interfaces to their implementations through @Binds: six
 * data sources, a payment-methods mapper and a Retrofit API creator. As a result, consumers depend
 * only on the interface types. The module creates no instances itself, so each Impl must be
 * obtainable from the graph on its own.
 */
package eu.solratec.schwarz.payments.di

import dagger.Binds
import dagger.Module
import eu.solratec.schwarz.payments.data.datasource.EnrollmentPspApiDataSource
import eu.solratec.schwarz.payments.data.datasource.EnrollmentPspApiDataSourceImpl
import eu.solratec.schwarz.payments.data.datasource.PaymentMethodNetworkDataSource
import eu.solratec.schwarz.payments.data.datasource.PaymentMethodNetworkDataSourceImpl
import eu.solratec.schwarz.payments.data.datasource.ProfileNetworkDataSource
import eu.solratec.schwarz.payments.data.datasource.ProfileNetworkDataSourceImpl
import eu.solratec.schwarz.payments.data.datasource.PspTransactionDataSource
import eu.solratec.schwarz.payments.data.datasource.PspTransactionDataSourceImpl
import eu.solratec.schwarz.payments.data.datasource.QRDataSource
import eu.solratec.schwarz.payments.data.datasource.QRDataSourceImpl
import eu.solratec.schwarz.payments.data.datasource.UniqueAccountAddressDatasource
import eu.solratec.schwarz.payments.data.datasource.UniqueAccountAddressDatasourceImpl
import eu.solratec.schwarz.payments.data.datasource.mapper.PaymentMethodsMapper
import eu.solratec.schwarz.payments.data.datasource.mapper.PaymentMethodsMapperImpl
import eu.solratec.schwarz.payments.data.network.RetrofitApiCreator
import eu.solratec.schwarz.payments.data.network.RetrofitApiCreatorImpl

/**
 * Binds the data sources, mappers and API creator of the payments graph to their interfaces.
 */
@Module
internal interface PaymentsDataModule {

    /**
     * Six data-source bindings follow. If any of these Impl classes has no binding in the graph,
     * the component fails to compile rather than failing at runtime.
     */
    @Binds
    fun bindEnrollmentPspApiDataSource(impl: EnrollmentPspApiDataSourceImpl): EnrollmentPspApiDataSource

    @Binds
    fun bindPaymentMethodNetworkDataSource(impl: PaymentMethodNetworkDataSourceImpl): PaymentMethodNetworkDataSource

    @Binds
    fun bindProfileNetworkDataSource(impl: ProfileNetworkDataSourceImpl): ProfileNetworkDataSource

    @Binds
    fun bindPspTransactionDataSource(impl: PspTransactionDataSourceImpl): PspTransactionDataSource

    @Binds
    fun bindQRDataSource(impl: QRDataSourceImpl): QRDataSource

    @Binds
    fun bindUniqueAccountAddressDatasource(impl: UniqueAccountAddressDatasourceImpl): UniqueAccountAddressDatasource

    /**
     * Any class in the graph that requests PaymentMethodsMapper or RetrofitApiCreator receives the
     * corresponding Impl.
     */
    @Binds
    fun bindPaymentMethodsMapper(impl: PaymentMethodsMapperImpl): PaymentMethodsMapper

    @Binds
    fun bindRetrofitApiCreator(impl: RetrofitApiCreatorImpl): RetrofitApiCreator
}
