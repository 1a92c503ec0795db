package dorvatix.di

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider

/**
 * The SDK's object graph as the screens reach it: one holder a concern, each over the component
 * (DaggerEmobilityComponent builds them), and the host's literals.
 */
abstract class SdkComponent {
    abstract val config: ConfigHolder
    abstract val client: ClientHolder
    abstract val data: DataHolder
    abstract val jobs: JobHolder
    abstract val events: EventHolder
    abstract val flow: FlowHolder
    abstract val gateway: GatewayHolder
    abstract val handler: HandlerHolder
    abstract val items: ItemHolder
    abstract val keys: KeyHolder
    abstract val logger: LoggerHolder
    abstract val network: NetworkHolder
    abstract val literals: SchwarzEmobLiteralsProvider
    abstract val options: OptionsHolder
    abstract val payment: PaymentHolder
    abstract val query: QueryHolder
    abstract val repository: RepositoryHolder
    abstract val session: SessionHolder
    abstract val token: TokenHolder
    abstract val user: UserHolder
    abstract val zone: ZoneHolder
    abstract val view: ViewHolder
    abstract val wallet: WalletHolder
    abstract val xml: XmlHolder
    abstract val `yield`: YieldHolder
    abstract val app: AppHolder
}
