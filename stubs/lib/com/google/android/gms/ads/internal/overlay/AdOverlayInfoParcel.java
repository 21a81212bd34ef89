// Stand-in for Google Mobile Ads' AdOverlayInfoParcel (fields as the code reads them); parcels only its kind z.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.rl0;

public class AdOverlayInfoParcel implements Parcelable {
    public int z;
    public Object r;
    public u5.a_2 q;
    public rl0 N;
    public ActivityHolder s;
    public v5.g_2 p;
    public Object x;
    public Options B = new Options();

    public interface ActivityHolder {
        Activity g();
    }

    public static class Options {
        public boolean s;
    }

    @Override
    public int describeContents() { return 0; }

    /**
     * Only z is parcelled, whereas the SDK writes every field.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) { out.writeInt(z); }
}
