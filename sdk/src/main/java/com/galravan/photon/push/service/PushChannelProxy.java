/*
 * Client side of the binder call declared by RemoteService: it writes the optional Bundle and the
 * command into a Parcel, sends transaction TRANSACTION_call, and rebuilds the reply in the same
 * order that RemoteServiceStub.onTransact reads and writes.
 */
package com.galravan.photon.push.service;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

final class PushChannelProxy implements RemoteService {

    private IBinder remote;

    PushChannelProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final Bundle call(Bundle bundle, String command) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        Bundle result;

        try {
            data.writeInterfaceToken("com.galravan.photon.push.service.IPushChannel");
            // A leading 1 or 0 flag tells the stub whether a Bundle follows, so a null argument
            // survives the trip.
            if (bundle != null) {
                data.writeInt(1);
                bundle.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            data.writeString(command);
            remote.transact(RemoteServiceStub.TRANSACTION_call, data, reply, 0);
            // Rethrows any exception the stub wrote into the reply before a result is read.
            reply.readException();
            if (0 != reply.readInt()) {
                result = Bundle.CREATOR.createFromParcel(reply);
            } else {
                result = null;
            }
        } finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }
}
