/*
 * Checks that the service Proxy sends each call through its binder under the service's interface
 * token, and turns each reply back into a result or an exception. A Binder subclass acts as the
 * remote end and records what arrived.
 */
package app.customtabs;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ICustomTabsServiceTest {
    /** The remote side: checks the token, reads the argument, answers with answer or an exception. */
    static final class Remote extends Binder {
        int code, answer;
        IBinder callback;
        long argument = -1;
        RuntimeException failure;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            this.code = code;
            data.enforceInterface("android.support.customtabs.ICustomTabsService");
            // Code 3 carries a binder argument; every other code carries a long.
            if (code == 3) callback = data.readStrongBinder();
            else argument = data.readLong();
            if (failure != null) {
                reply.writeException(failure);
            } else {
                reply.writeNoException();
                // The proxy reads this int as its boolean result: 7 gives true and 0 gives false,
                // as asserted below.
                reply.writeInt(answer);
            }
            return true;
        }
    }

    @Test
    public void proxyParcelsEachCallAndReadsTheReply() throws Exception {
        Remote remote = new Remote();
        ICustomTabsService.Stub.Proxy proxy = new ICustomTabsService.Stub.Proxy(remote);
        assertSame(remote, proxy.asBinder());

        o.a_2 callback = new o.a_2();
        remote.answer = 7;
        assertTrue(proxy.registerCallback(callback));
        assertEquals(3, remote.code);
        assertSame(callback, remote.callback);

        remote.answer = 0;
        assertFalse(proxy.warmup());
        assertEquals(2, remote.code);
        // warmup sends 0 as its long argument.
        assertEquals(0L, remote.argument);

        remote.failure = new SecurityException("no binding");
        // An exception written into the reply is rethrown by the proxy with the same type.
        assertThrows(SecurityException.class, proxy::warmup);
    }
}
