/*
 * IInterface declaring an error-code method, a no-argument method and a callback-taking method.
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface o00 extends IInterface {

    void E(int errorCode);

    void h();

    void v(u5.o2_2 callback);
}
