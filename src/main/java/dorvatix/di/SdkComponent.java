package dorvatix.di;

import androidx.compose.runtime.internal.StabilityInferred;

import eu.solratec.schwarz.emobility.requirements.SchwarzEmobLiteralsProvider;

/**
 * Accessors only; each holder type is reached through exactly one getter here.
 */
@StabilityInferred(parameters = 1)
public abstract class SdkComponent {

    public abstract ConfigHolder getConfig();

    public abstract ClientHolder getClient();

    public abstract DataHolder getData();

    public abstract JobHolder getJobs();

    public abstract EventHolder getEvents();

    /**
     * Go by return type: getFlow yields HandlerHolder, while getHandler yields FlowHolder.
     */
    public abstract HandlerHolder getFlow();

    public abstract GatewayHolder getGateway();

    public abstract FlowHolder getHandler();

    public abstract ItemHolder getItems();

    public abstract KeyHolder getKeys();

    public abstract LoggerHolder getLogger();

    public abstract NetworkHolder getNetwork();

    public abstract SchwarzEmobLiteralsProvider getLiterals();

    public abstract OptionsHolder getOptions();

    public abstract PaymentHolder getPayment();

    public abstract QueryHolder getQuery();

    public abstract RepositoryHolder getRepository();

    public abstract SessionHolder getSession();

    /**
     * Likewise getToken yields UserHolder and getUser yields TokenHolder.
     */
    public abstract UserHolder getToken();

    public abstract TokenHolder getUser();

    public abstract ZoneHolder getZone();

    public abstract ViewHolder getView();

    public abstract WalletHolder getWallet();

    public abstract XmlHolder getXml();

    public abstract YieldHolder getYield();
    public abstract AppHolder getApp();
}
