package com.dalsalio.TrustDefender.RL;

import android.content.Context;

import java.util.concurrent.TimeUnit;

/**
 * The settings of profiling runs, handed to {@link TMXProfiling#init}: the organisation, the
 * profiling server, the app's context, the connections that carry the requests and how long a run
 * may take.
 */
public class TMXConfig {

    static final int DEFAULT_PROFILE_TIMEOUT_SECONDS = 30;

    String orgId;
    String fpServer;
    Context context;
    TMXProfilingConnectionsInterface profilingConnections;
    long profileTimeoutMillis = TimeUnit.SECONDS.toMillis(DEFAULT_PROFILE_TIMEOUT_SECONDS);
    boolean registerForLocationServices;

    public TMXConfig setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    /**
     * The profiling server's host name; a value that already names its scheme (http:// or
     * https://) is used as it is.
     */
    public TMXConfig setFPServer(String fpServer) {
        this.fpServer = fpServer;
        return this;
    }

    public TMXConfig setContext(Context context) {
        this.context = context;
        return this;
    }

    public TMXConfig setProfilingConnections(TMXProfilingConnectionsInterface profilingConnections) {
        this.profilingConnections = profilingConnections;
        return this;
    }

    public TMXConfig setProfileTimeout(int timeout, TimeUnit unit) {
        this.profileTimeoutMillis = unit.toMillis(timeout);
        return this;
    }

    public TMXConfig setRegisterForLocationServices(boolean register) {
        this.registerForLocationServices = register;
        return this;
    }
}
