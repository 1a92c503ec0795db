/*
 * Background task that tries to unlock the repository with a PIN, then either restores the
 * unlocked session or counts the failure. On success it clears the failure count, hands the secret
 * to the REST client, reconnects the WebSocket, starts certificate migration and records how the
 * user unlocked. After five failed attempts in a row it triggers a reset.
 */
package at.privatra.sdk.token;

import at.privatra.sdk.core.BCBackgroundTask;
import at.privatra.sdk.network.BCNetworkUtil;

final class BCUnlockTask extends BCBackgroundTask{
  final BCTokenManagerImpl manager;
  final byte[] pinBytes;
  final boolean touchId;
  final boolean remember;
  final BCTokenManager.BCTokenResultCallback callback;

  BCUnlockTask(BCTokenManagerImpl manager, byte[] pinBytes, boolean remember, boolean touchId, BCTokenManager.BCTokenResultCallback callback) {
    super();
    this.manager = manager;
    this.pinBytes = pinBytes;
    this.remember = remember;
    this.touchId = touchId;
    this.callback = callback;
  }

  @Override
  protected final Object handleBackground(Object[] params) throws BCTokenSDKLockedException {

   // The repository call reports whether the PIN opened the store; remember is passed along with
   // it.
   Boolean unlockSuccessful = manager.getRepository().setUseHeaderSignature(this.pinBytes, this.remember);
    if (unlockSuccessful) {
      manager.getRepository().getCardPosition().reset();
      manager.getRepository().setNumOfFailedUnlocks(0);
      manager.getRestApi().setSecretKey(manager.getRepository().getSecret());
      manager.reconnectWebSocket();
      // Certificate migration runs on the shared thread pool and is not awaited, so this method
      // returns before it finishes.
      new MigrateCertificateTask(manager).executeOnExecutor(BCBackgroundTask.Companion.getTHREAD_POOL_EXECUTOR(), new Void[0]);
      manager.getLocalStorage().migrateSecurityMode(this.pinBytes);
      // Touch ID takes precedence over PIN length; a PIN of any length other than 4, 6 or 8 leaves
      // the stored unlock type unchanged.
      if (this.touchId) {
        manager.getRepository().setUnlockType(BCUnlockType.BCUnlockTypeTouchId);
      } else if (this.pinBytes.length == 4) {
        manager.getRepository().setUnlockType(BCUnlockType.BCUnlockTypePin4);
      } else if (this.pinBytes.length == 6) {
        manager.getRepository().setUnlockType(BCUnlockType.BCUnlockTypePin6);
      } else if (this.pinBytes.length == 8) {
        manager.getRepository().setUnlockType(BCUnlockType.BCUnlockTypePin8);
      }
      return true;
    } else {
      manager.getRepository().setUnlocked(false);

      int numOfFailedUnlocks = manager.getRepository().getNumOfFailedUnlocks() + 1;
      manager.getRepository().setNumOfFailedUnlocks(numOfFailedUnlocks);

      // The counter is kept in the repository, so failures add up across tasks: a stored 4 becomes
      // 5 here and triggers the reset.
      if (numOfFailedUnlocks >= 5) {
        manager.triggerReset(true, true);
      }
      return false;
    }
  }

  @Override
  protected final void handleError(Exception e) {
    BCLog.e("BCTokenManager", e.getMessage());
    BCTokenErrorReporter.reportInternalError(callback);
  }

  @Override
  protected final void handleResult(Object result) {
    // The cast unboxes the Boolean from handleBackground; a wrong PIN is reported to the callback
    // as a locked error, not as a false result.
    if ((boolean) result) {
      this.callback.onResult(true);
    } else {
      this.callback.onError(new BCTokenSDKLockedException());
    }
  }
}
