// Stand-in for com.google.android.gms.common.api.Api (Play services base): an API a
// GoogleApiClient connects to, here named by the system service that backs it.
package com.google.android.gms.common.api;

public final class Api {

    private final String systemService;

    public Api(String systemService) {
        this.systemService = systemService;
    }

    public String getSystemService() {
        return systemService;
    }
}
