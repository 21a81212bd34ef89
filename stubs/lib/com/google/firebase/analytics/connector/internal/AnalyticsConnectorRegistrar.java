// Stand-in for Firebase's AnalyticsConnectorRegistrar: its connector factory gives a connector that sends nothing.
package com.google.firebase.analytics.connector.internal;

import w8.x_2;

public final class AnalyticsConnectorRegistrar {
    public static final class Connector {}

    public static Object _lambda$getComponents$0(x_2 container) { return new Connector(); }
}
