/*
 * Moves the token SDK from a non-EC key to an EC client certificate in the background. It creates
 * an EC key under a fixed alias, installs the bundled root and intermediate CA certificates, sends
 * a CSR to the backend and fetches the signed certificate. When a certificate arrives, it installs
 * it and switches the manager's secure storage, REST API and web socket to the new alias. Any
 * failure removes the new EC key again, and checkSecurityMode runs afterwards whether or not a
 * migration was attempted.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.bluecodesdk.R;
import at.privatra.sdk.core.BCBackgroundTask;

import java.security.KeyStore;

final class MigrateCertificateTask extends BCBackgroundTask<Void, Void, Void>
{
    final BCTokenManagerImpl manager;

    MigrateCertificateTask(BCTokenManagerImpl bcTokenManager)
    {
        manager = bcTokenManager;
    }

    // region BCBackgroundTask

    @Override
    protected final void handleResult(Void result)
    {

    }

    @Override
    protected final void handleError(Exception throwable)
    {
        BCLog.e("BCTokenManager", throwable.getMessage());
    }

    @Override
    protected final Void handleBackground(Void... params)
            throws BCTokenSDKLockedException
    {
        if (!BCTokenManagerImpl.getSecureStorage(manager).isEcCertificate()) {
            try {
                BCTokenKeyProvider ecKeyProvider = new BCTokenKeyProvider(BCTokenManagerImpl.getContext(manager),
                        "at.privatra.sdk.token.BC_TOKEN_HTTPS_EC", true);

                BCTokenKeyProvider.installServerCertificates(
                        BCTokenManagerImpl.getContext(manager).getResources().openRawResource(
                                R.raw.privatra_root_ca_cert),
                        BCTokenManagerImpl.getContext(manager).getResources().openRawResource(
                                R.raw.privatra_intermediate_ca_cert));
                // The migrating flag is cleared once the CA certificates are installed and before
                // the certificate request, so it is already false if a later step fails.
                BCTokenManagerImpl.getRepository(manager).setMigrating(false);

                String certificatePem =
                        CertificateRequestUtil.createCsr(ecKeyProvider);
                String certUuid = BCTokenManagerImpl.getRestApi(manager).requestCertificate(
                        BCTokenManagerImpl.getRepository(manager).getUserId(), certificatePem).getCertUuid();

                CertificateResponse
                        certResponse = BCTokenManagerImpl.getRestApi(manager)
                                              .fetchCertificate(BCTokenManagerImpl.getRepository(manager).getUserId(),
                                                      certUuid);

                // Without a certificate nothing is switched and no exception occurs. The EC key
                // therefore stays in the store, and the next run, still seeing a non-EC
                // certificate, reuses it.
                if (certResponse.getCert() != null) {
                    BCTokenKeyProvider.installClientCertificate(certResponse.getCert());

                    BCTokenManagerImpl.getRepository(manager).storeCertUuid(certUuid);
                    BCTokenManagerImpl.setSecureStorage(manager, ecKeyProvider);

                    // Storage, REST API and web socket are switched in that order, and
                    // leaveChannel(true) comes last.
                    BCTokenManagerImpl.getRestApi(manager).registerCertificate("at.privatra.sdk.token.BC_TOKEN_HTTPS_EC");

                    ((BCTokenWebSocketManager)BCTokenManagerImpl.getWebSocketManager(manager)).setCertificateAlias(
                            "at.privatra.sdk.token.BC_TOKEN_HTTPS_EC");
                    ((BCTokenWebSocketManager)BCTokenManagerImpl.getWebSocketManager(manager)).leaveChannel(true);

                    BCLog.d("BCTokenManager", "Certificate successfully migrated.");
                }
            } catch (Exception e) {
                // The partly set up EC key is removed so that the next run starts from a fresh key
                // pair.
                try {
                    KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                    keyStore.load(null);
                    keyStore.deleteEntry("at.privatra.sdk.token.BC_TOKEN_HTTPS_EC");
                } catch (Exception ex) {
                    // don't care if deleting the key fails
                }

                BCLog.e("BCTokenManager", "Failed to migrate certificate.");
            }
        }

        BCTokenManagerImpl.checkSecurityMode(manager);
        return null;
    }

    // endregion
}
