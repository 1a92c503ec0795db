/*
 * Callback that receives a boolean telling whether loading is in progress.
 */
package dorvatix.chargepoints;

public interface LoadingListener {
    void setLoading(boolean loading);
}
