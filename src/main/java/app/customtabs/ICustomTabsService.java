/*
 * Declares a Binder interface whose calls return booleans, with a client-side Proxy that turns
 * each call into a Parcel transaction on a remote IBinder. Each proxy method obtains a request and
 * a reply Parcel, then writes the interface token and then its arguments. It transacts with a
 * fixed code, lets the reply rethrow any exception the remote side wrote, and reads an int in
 * which any nonzero value means true. Both Parcels are recycled in finally, whether the call
 * returns or throws.
 */
package app.customtabs;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICustomTabsService extends IInterface {
    boolean registerCallback(o.a_2 callback) throws RemoteException;

    boolean warmup() throws RemoteException;

    abstract class Stub extends Binder implements ICustomTabsService {
        // Read when a transaction is not handled by the remote side.
        public static final int TRANSACT_FALLBACK;

        static {
            TRANSACT_FALLBACK = 0;
        }

        public final static class Proxy implements ICustomTabsService {
            /**
             * The remote binder that every transaction goes through; the proxy holds no other
             * state.
             */
            public final IBinder mRemote;

            public Proxy(IBinder iBinder) {
                mRemote = iBinder;
            }

            @Override
            public final boolean registerCallback(o.a_2 callback) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The token is written first so the receiving side can check it before it
                    // reads the callback binder.
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    _data.writeStrongBinder(callback);
                    IBinder iBinder = mRemote;
                    boolean _result = false;
                    // Code 3 selects this call on the remote side; the request carries only the
                    // token and the callback binder.
                    if (!iBinder.transact(3, _data, _reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    // readException comes before readInt because the remote side writes its
                    // exception status ahead of the result; a reply int of 0 gives false, and 1 or
                    // any other nonzero int gives true.
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final boolean warmup() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("android.support.customtabs.ICustomTabsService");
                    // The single argument after the token is the long 0, sent with transaction
                    // code 2.
                    _data.writeLong(0L);
                    IBinder iBinder = mRemote;
                    boolean _result = false;
                    if (!iBinder.transact(2, _data, _reply, 0)) {
                        int fallback = Stub.TRANSACT_FALLBACK;
                    }
                    _reply.readException();
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public final IBinder asBinder() {
                return mRemote;
            }
        }

        public Stub() {
        }
    }
}
