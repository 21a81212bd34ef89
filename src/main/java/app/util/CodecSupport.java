/*
 * Collects static helpers and small interface implementations. They include decoder factories that
 * feed a parser callback and a scale into p.a, a writer that saves a drawable's bytes to a file, a
 * walk over coroutine caller frames and a JSON string-list reader. They also include a codec
 * ranking, an ad overlay launcher and a retrying field compare-and-set. The class declares no
 * instance fields and both constructors ignore their input, so every instance behaves the same and
 * the static constants differ only by identity. No method here depends on another having been
 * called first.
 */
package app.util;

import a4.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import b3.k_2;

import b6.c_2;

import app.ui.cards.a0_2;
import app.ui.cards.b0_2;
import app.ui.cards.d2_2;
import app.ui.cards.f2_2;
import app.ui.cards.y;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.fu2;
import com.google.android.gms.internal.ads.io2;
import com.google.android.gms.internal.ads.lk0;
import com.google.android.gms.internal.ads.m32;
import com.google.android.gms.internal.ads.mk0;
import com.google.android.gms.internal.ads.mo2;
import com.google.android.gms.internal.ads.nv0;
import com.google.android.gms.internal.ads.p42;
import com.google.android.gms.internal.ads.rl0;
import com.google.android.gms.internal.ads.un2;
import com.google.android.gms.internal.ads.w4_2;
import com.google.android.gms.internal.ads.z_2;
import com.google.android.gms.internal.measurement.ea;

import db.b1_2;
import db.c1_2;

import g2.h_2;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.regex.Pattern;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q2.p;

import s2.g_2;

import t5.r_2;

import v5.x_2;

import w5.m1_2;
import w5.r0_2;

public final class CodecSupport implements d2_2, mk0, m32, io2, k_2, d_2, w4_2 {
    public static final CodecSupport DEFAULT_INSTANCE = new CodecSupport();
    public static final CodecSupport ALT_INSTANCE = new CodecSupport();
    public static final nv0 SERIAL_EXECUTOR = new nv0(0);
    public static final CodecSupport SECONDARY_INSTANCE = new CodecSupport();
    public static final CodecSupport TERTIARY_INSTANCE = new CodecSupport();

    public CodecSupport() {}

    public CodecSupport(int i) {}

    /**
     * Parses at a fixed scale of 1.0 with the c_2.B callback and false as the final flag; a parse
     * failure surfaces as r2.b_2.
     */
    public static m2.a_2 createDrawableDecoder(r2.d_2 decoder, h_2 composition)
            throws r2.b_2 {
        return new m2.a_2(
                p.a(decoder, composition, 1.0f, c_2.B, false));
    }

    public static m2.b_2 createStreamDecoder(r2.c_2 reader, h_2 composition, boolean scaleByDensity)
            throws r2.b_2 {
        // Scale stays 1.0 unless scaleByDensity is set, in which case g_2.c() supplies it; the
        // final flag is false either way.
        float scale = 1.0f;
        if (scaleByDensity) { scale = g_2.c(); }
        return new m2.b_2(
                p.a(reader, composition, scale, y.x, false));
    }

    public static m2.d_2 createAnimatedDecoder(r2.d_2 decoder, h_2 composition)
            throws r2.b_2 {
        return new m2.d_2(
                p.a(decoder, composition, 1.0f, a0_2.v, false));
    }

    /**
     * Unlike the other factories, this one always takes its scale from g_2.c() and passes true as
     * the final flag.
     */
    public static m2.f_2 createFrameDecoder(r2.d_2 decoder, h_2 composition)
            throws r2.b_2 {
        return new m2.f_2(
                p.a(decoder, composition, g_2.c(), b0_2.y, true));
    }

    /**
     * Returns SOURCE whatever options are given.
     */
    @Override
    public b3.c_2 f(b3.h_2 options) {
        return b3.c_2.SOURCE;
    }

    /**
     * Writes a read-only view of the drawable's buffer, so the source buffer's position is left as
     * it was. An IOException becomes a false result instead of being thrown. It is logged only
     * when the tag is loggable at Log.WARN.
     */
    @Override
    public boolean c(Object data, File file, b3.h_2 options) {
        // Throws ClassCastException unless data is an e3.y whose get() yields a p3.c_2.
        p3.c_2 drawable = (p3.c_2) ((e3.y) data).get();
        boolean success;
        try {
            y3.a_2.b(drawable.p.a.a.e().asReadOnlyBuffer(), file);
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            success = false;
        }
        return success;
    }

    @Override
    public Object a_6() {
        List flags = f2_2.a;
        return ea.q.a().B();
    }

    /**
     * Returns null when the continuation is not a CoroutineStackFrame or when the context has no
     * c1_2.p element.
     */
    public static final b1_2 findEnclosingScope(Continuation continuation, CoroutineContext context) {
        if (!(continuation instanceof CoroutineStackFrame)) {
            return null;
        }
        if (context.get(c1_2.p) == null) {
            return null;
        }
        CoroutineStackFrame frame = (CoroutineStackFrame) continuation;
        b1_2 scope;
        // Walk up the caller frames until a scope frame or a boundary frame is reached.
        while (true) {
            // A db.a0_2 frame ends the walk with null, and so does a caller chain that runs out;
            // the starting frame is never itself tested for b1_2, only the frames above it.
            if (!(frame instanceof db.a0_2)) {
                frame = frame.getCallerFrame();
                if (frame != null) {
                    if (frame instanceof b1_2) {
                        scope = (b1_2) frame;
                        break;
                    }
                    continue;
                }
            }
            scope = null;
            break;
        }
        if (scope != null) {
            throw null;
        }
        return scope;
    }

    public static final List optStringList(String str, JSONObject jsonObject) throws JSONException {
        // optJSONArray yields null when the key is absent or its value is not an array, and the
        // method then returns null rather than an empty list; for {"k":["a","b"]} and key k the
        // result is [a, b].
        JSONArray optJSONArray = jsonObject.optJSONArray(str);
        if (optJSONArray != null) {
            ArrayList arrayList = new ArrayList(optJSONArray.length());
            int i = 0;
            while (i < optJSONArray.length()) {
                arrayList.add(optJSONArray.getString(i));
                i++;
            }
            // Wrapping the filled list makes the result read-only, so a caller's add or remove
            // throws UnsupportedOperationException.
            return Collections.unmodifiableList(arrayList);
        }
        return null;
    }

    @Override
    public int d_4(Object obj) {
        un2 codecInfo = (un2) obj;
        Pattern codecPattern = mo2.a;
        // Ranks by name prefix only: a codec named OMX.google.decoder scores 1, and one with any
        // other prefix scores 0.
        return !codecInfo.a.startsWith("OMX.google") ? 0 : 1;
    }

    public static final void launchAdOverlay(Context context, AdOverlayInfoParcel adOverlayInfoParcel, boolean notifyOpened) {
        // Overlay type 4 with no r set takes the direct route: it notifies the click and event
        // listeners when they are present and hands off to v5.a_2.b without starting AdActivity;
        // every other parcel goes through the Intent below.
        if (adOverlayInfoParcel.z == 4 && adOverlayInfoParcel.r == null) {
            u5.a_2 clickListener = adOverlayInfoParcel.q;
            if (clickListener != null) {
                clickListener.N();
            }
            rl0 eventListener = adOverlayInfoParcel.N;
            if (eventListener != null) {
                eventListener.y();
            }
            Activity activity = adOverlayInfoParcel.s.g();
            v5.g_2 launchInfo = adOverlayInfoParcel.p;
            // The launch uses that Activity instead of the given context only when launch info
            // exists, its y flag is set and an Activity is available.
            if (!(launchInfo == null || !launchInfo.y || activity == null)) {
                context = activity;
            }
            v5.a_2 launcher = r_2.A.a;
            // A null launchInfo is passed through unchanged, together with a null target.
            x_2 launchTarget = launchInfo != null ? launchInfo.x : null;
            v5.a_2.b(context, launchInfo, adOverlayInfoParcel.x, launchTarget);
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context, "com.google.android.gms.ads.AdActivity");
        intent.putExtra("com.google.android.gms.ads.internal.overlay.useClientJar", adOverlayInfoParcel.B.s);
        intent.putExtra("shouldCallOnOverlayOpened", notifyOpened);
        Bundle bundle = new Bundle(1);
        // The same key names the parcel inside the one-entry Bundle and the Bundle inside the
        // Intent, so the receiver reads both levels under one key.
        bundle.putParcelable("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", adOverlayInfoParcel);
        intent.putExtra("com.google.android.gms.ads.inernal.overlay.AdOverlayInfo", bundle);
        if (!(context instanceof Activity)) {
            // FLAG_ACTIVITY_NEW_TASK is needed to start an
            // activity from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        m1_2 utils = r_2.A.c;
        // Starts the Intent through m1_2.l; the new-task flag is already set when the context is
        // not an Activity.
        m1_2.l(context, intent);
    }

    // Retries the exchange while the field still holds the expected value.
    public static boolean compareAndSetWithRetry(AtomicReferenceFieldUpdater atomicReferenceFieldUpdater, Object self, Object expect, Object update) {
        while (true) {
            boolean casSuccess;
            if (atomicReferenceFieldUpdater.compareAndSet(self, expect, update)) {
                casSuccess = true;
            } else {
                // Comparison is by reference, so an equal but distinct object counts as a change.
                // For example, after another thread stores a new object, this read differs from
                // expect and the method returns false without writing update.
                if (atomicReferenceFieldUpdater.get(self) == expect) {
                    continue;
                }
                casSuccess = false;
            }
            if (casSuccess) {
                return true;
            }
            if (atomicReferenceFieldUpdater.get(self) != expect) {
                return false;
            }
        }
    }

    /**
     * Ignores timeUs and changes no state.
     */
    @Override
    public void g(long timeUs) {
    }

    /**
     * Throws ClassCastException unless conversion is an lk0, then calls its V().
     */
    @Override
    public void d(Object conversion) { ((lk0)conversion).V(); }

    /**
     * Wraps the helper in r0_2, which requires it to be a p42 at runtime.
     */
    @Override
    public Object h(ViewPoolingHelper viewPoolingHelper) throws GeneralSecurityException { return new r0_2((p42)viewPoolingHelper); }

    @Override
    public com.google.android.gms.internal.ads.a0_2 b() {
        return new z_2(-9223372036854775807L, 0L);
    }

    /**
     * Returns -1 for every source without reading it.
     */
    @Override
    public long e(fu2 source) {
        return -1L;
    }
}
