/*
 * Adapts the service held in measurementService to the MeasurementApi interface. The getters for
 * lists, maps, counts and the timestamp call a service method directly and return its value. The
 * other methods wrap their arguments in a task object and pass it to service.b. The four String
 * getters also create an o0_2 receiver, pass it into the task and return receiver.q0 with 500L, or
 * with 50L in appContext.
 */
package app.analytics;

import android.os.Bundle;

import app.ui.cards.MeasurementApi;

import com.google.android.gms.internal.measurement.c1_2;
import com.google.android.gms.internal.measurement.d1_2;
import com.google.android.gms.internal.measurement.h2_2;
import com.google.android.gms.internal.measurement.i1_2;
import com.google.android.gms.internal.measurement.j1_2;
import com.google.android.gms.internal.measurement.l1_2;
import com.google.android.gms.internal.measurement.m1_2;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.o1_2;
import com.google.android.gms.internal.measurement.p1_2;
import com.google.android.gms.internal.measurement.v1_2;

import java.util.List;
import java.util.Map;

public final class AnalyticsBridge implements MeasurementApi {
    public final h2_2 measurementService;

    @Override
    public final void endSession(String message) {
        h2_2 service = this.measurementService;
        // getClass() throws NullPointerException if the field is null, before any task is built.
        // Each wrapping method starts with this step.
        service.getClass();
        service.b(new i1_2(service, message));
    }

    @Override
    public final List getUserProperties(String str, String str2) {
        return this.measurementService.f(str, str2);
    }

    @Override
    public final Map getUserPropertyMap(String str, String str2, boolean z) {
        return this.measurementService.g(str, str2, z);
    }

    @Override
    public final void setSessionName(String str) {
        h2_2 service = this.measurementService;
        service.getClass();
        service.b(new j1_2(service, str));
    }

    @Override
    public final void logUserEvent(String str, String str2, Bundle bundle) {
        h2_2 service = this.measurementService;
        service.getClass();
        service.b(new d1_2(service, str, str2, bundle));
    }

    @Override
    public final int getEventCount(String str) {
        return this.measurementService.c(str);
    }

    @Override
    public final String appContext() {
        h2_2 service = this.measurementService;
        service.getClass();
        // Only this method passes 50L to q0; the other three String getters pass 500L.
        o0_2 receiver = new o0_2();
        service.b(new m1_2(service, receiver));
        return receiver.q0(50L);
    }

    @Override
    public final String getAppContext() {
        h2_2 service = this.measurementService;
        service.getClass();
        o0_2 receiver = new o0_2();
        service.b(new o1_2(service, receiver));
        return receiver.q0(500L);
    }

    @Override
    public final String setScreenName() {
        h2_2 service = this.measurementService;
        service.getClass();
        o0_2 receiver = new o0_2();
        service.b(new l1_2(service, receiver));
        return receiver.q0(500L);
    }

    @Override
    public final String getScreenClass() {
        h2_2 service = this.measurementService;
        service.getClass();
        o0_2 receiver = new o0_2();
        service.b(new p1_2(service, receiver));
        return receiver.q0(500L);
    }

    @Override
    public final long getTimestamp() {
        return this.measurementService.d();
    }

    @Override
    public final void logDefaultEvent(Bundle bundle) {
        h2_2 service = this.measurementService;
        service.getClass();
        service.b(new c1_2(service, bundle));
    }

    /**
     * Takes the service that every method forwards to. The field is final, so it is fixed for the
     * life of the instance.
     */
    public AnalyticsBridge(h2_2 service) {
        this.measurementService = service;
    }

    @Override
    public final void getContext(String str, String str2, Bundle bundle) {
        h2_2 service = this.measurementService;
        service.getClass();
        // logUserEvent passes the same three values to d1_2, but this task is v1_2 and gets a
        // trailing true.
        service.b(new v1_2(service, str, str2, bundle, true));
    }
}
