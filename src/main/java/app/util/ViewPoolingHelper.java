/*
 * Holds styleable attribute id arrays plus several interface implementations. These are a walk
 * that notifies pooling listeners across a view's descendants, a Mac lookup with an optional
 * provider, a transform that copies a drawable's buffer into a byte array, a teardown that
 * unregisters a javascript session's event handlers, and a few one-line delegations. The class
 * declares no instance fields and its constructors ignore their arguments, so every instance
 * behaves the same. Apart from the tag holders that the pooling walk attaches to views, the
 * methods keep no state between calls.
 */
package app.util;

import android.view.View;

import androidx.lifecycle.g0_2;

import b3.h_2;

import app.ui.cards.d2_2;
import app.ui.cards.f2_2;

import com.google.android.gms.internal.ads.ct;
import com.google.android.gms.internal.ads.d40;
import com.google.android.gms.internal.ads.dt;
import com.google.android.gms.internal.ads.eq;
import com.google.android.gms.internal.ads.k92;
import com.google.android.gms.internal.ads.n70;
import com.google.android.gms.internal.ads.pw1;
import com.google.android.gms.internal.measurement.ea;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;

import app.thread.y;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.crypto.Mac;

import kotlin.jvm.internal.Intrinsics;

import n0.v0_2;

import q3.c_2;

import w5.a1_2;

import w8.e;
import w8.x_2;

public class ViewPoolingHelper implements d2_2, c_2, d40, k92, e, pw1 {
    public static final int[] COLOR_ATTRS = {
            android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar,
            com.karumi.dexter.R.attr.alpha,
            com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R.attr.lStar
    };
    public static final int[] FONT_PROVIDER_ATTRS = {
            com.karumi.dexter.R.attr.fontProviderAuthority,
            com.karumi.dexter.R.attr.fontProviderCerts,
            com.karumi.dexter.R.attr.fontProviderFetchStrategy,
            com.karumi.dexter.R.attr.fontProviderFetchTimeout,
            com.karumi.dexter.R.attr.fontProviderPackage,
            com.karumi.dexter.R.attr.fontProviderQuery,
            com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R.attr.fontProviderSystemFontFamily
    };
    public static final int[] FONT_ATTRS = {
            android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle,
            android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, com.karumi.dexter.R.attr.font,
            com.karumi.dexter.R.attr.fontStyle,
            com.karumi.dexter.R.attr.fontVariationSettings,
            com.karumi.dexter.R.attr.fontWeight, com.karumi.dexter.R.attr.ttcIndex
    };
    public static final int[] GRADIENT_ATTRS = {
            android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type, android.R.attr.centerX,
            android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode,
            android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX,
            android.R.attr.endY
    };
    public static final int[] GRADIENT_STOP_ATTRS = { android.R.attr.color, android.R.attr.offset };
    public static final ViewPoolingHelper PRIMARY_INSTANCE = new ViewPoolingHelper();
    public static final ViewPoolingHelper SECONDARY_INSTANCE = new ViewPoolingHelper();

    public ViewPoolingHelper() {}

    public ViewPoolingHelper(int i) {}

    public ViewPoolingHelper(Object o) {}

    @Override
    public void m(Throwable t) {}

    @Override
    public Object b(x_2 container) {
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    @Override
    public Object a_6() {
        List flags = f2_2.a;
        return ea.q.a().a();
    }

    public static final void dispatchPoolingRelease(View view) {
        // Rejects a null view with the Kotlin null-parameter check before any traversal starts.
        Intrinsics.checkNotNullParameter(view, "<this>");
        v0_2 descendants = new v0_2(view, null);
        bb.c_2 iterator = new bb.c_2<>();
        // Links the bb.c_2 iterator to the v0_2 built from view through its s field; each next()
        // then yields one View for the loop below.
        iterator.s = g0_2.c(iterator, iterator, descendants);
        while (iterator.hasNext()) {
            View child = (View) iterator.next();
            t0.b_2 holder = (t0.b_2) child.getTag(com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R.id.pooling_container_listener_holder_tag);
            // A view without a holder gets a new empty one stored under the pooling tag, so after
            // the walk every visited view carries a holder even if it had no listeners.
            if (holder == null) {
                holder = new t0.b_2();
                child.setTag(com.sydavik.musicplayer.videoplayer.audioplayer.mxplayer.R.id.pooling_container_listener_holder_tag,
                        holder);
            }
            ArrayList<t0.a_2> listeners = holder.a;
            Intrinsics.checkNotNullParameter(listeners, "<this>");
            // Notify listeners from last to first.
            for (int i = listeners.size() - 1; -1 < i; i--) {
                listeners.get(i).a();
            }
        }
    }

    @Override
    public Object c(String algorithm, Provider provider) throws NoSuchAlgorithmException { return provider == null ? Mac.getInstance(algorithm) : Mac.getInstance(algorithm, provider); }

    @Override
    public y f(y resource, h_2 options) {
        // Throws ClassCastException unless resource wraps a p3.c_2; the read-only view leaves the
        // source buffer's position untouched.
        ByteBuffer byteBuffer = ((p3.c_2)resource.get()).p.a.a.e().asReadOnlyBuffer();
        int bufferUtilFlag = y3.a_2.a;
        y3.a_2.b_2 safeArray;
        if (!byteBuffer.isReadOnly() && byteBuffer.hasArray()) {
            safeArray = new y3.a_2.b_2(byteBuffer.array(), byteBuffer.arrayOffset(), byteBuffer.limit());
        } else {
            safeArray = null;
        }
        byte[] byteArray;
        // Reuse the backing array only when it spans the whole buffer.
        if (safeArray != null && safeArray.a == 0 && safeArray.b == safeArray.c.length) {
            byteArray = byteBuffer.array();
        } else {
            // Copies from index 0 up to the limit on a separate view, ignoring the current
            // position and leaving byteBuffer's position as it was; a buffer with limit 10 yields
            // a 10-byte array.
            ByteBuffer asReadOnlyBuffer = byteBuffer.asReadOnlyBuffer();
            byteArray = new byte[asReadOnlyBuffer.limit()];
            ((Buffer) asReadOnlyBuffer).position(0);
            asReadOnlyBuffer.get(byteArray);
        }

        // Wraps the bytes in m3.b_2; in the copy case the array is new and shares no storage with
        // the drawable.
        return new m3.b_2(byteArray);
    }

    @Override
    public void d(Object jsSession) {
        ct session = (ct) jsSession;
        a1_2.k("Ending javascript session.");
        dt engine = (dt) session;
        // Each entry maps a handler name to its eq handler, and both parts are passed to O on the
        // engine's p_2 to unregister it.
        HashSet handlers = engine.q;
        for (AbstractMap.SimpleEntry entry : (HashSet<AbstractMap.SimpleEntry>) handlers) {
            a1_2.k("Unregistering eventhandler: ".concat(String.valueOf(((eq) entry.getValue()).toString())));
            String key = (String) entry.getKey();
            eq value = (eq) entry.getValue();
            engine.p_2.O(key, value);
        }
        // Clearing happens after the loop rather than by removing entries inside it, which would
        // throw ConcurrentModificationException from the for-each iterator; a later call then
        // finds no handlers and only logs.
        handlers.clear();
    }

    /**
     * Throws ClassCastException unless adView is an n70, then destroys it.
     */
    @Override
    public void e(Object adView) {
        ((n70) adView).destroy();
    }
}
