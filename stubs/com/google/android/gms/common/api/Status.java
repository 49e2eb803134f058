package com.google.android.gms.common.api;

import unnamed.ConnectionResultData;

/** Stand-in for Play services' Status (not served by Maven Central): a call's status code and connection result. */
public final class Status {
    public final int p;
    public final ConnectionResultData s;

    public Status(int statusCode, ConnectionResultData connectionResult) {
        this.p = statusCode;
        this.s = connectionResult;
    }
}
