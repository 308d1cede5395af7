/*
 * Server-side base for the IPushChannel binder: subclasses implement call, and onTransact unpacks
 * incoming parcels into that call and packs its result back. It uses the same flag-then-Bundle
 * layout that PushChannelProxy writes and reads. asInterface returns the local object when the
 * binder lives in this process, and a PushChannelProxy otherwise.
 */
package com.galravan.photon.push.service;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public abstract class RemoteServiceStub extends Binder implements RemoteService {

    /**
     * Must match the transaction code PushChannelProxy sends.
     */
    static final int TRANSACTION_call = IBinder.FIRST_CALL_TRANSACTION;

    private static final String DESCRIPTOR = "com.galravan.photon.push.service.IPushChannel";

    public RemoteServiceStub() {
        this.attachInterface(this, DESCRIPTOR);
    }

    public static RemoteService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        // queryLocalInterface finds the object attached in the constructor only when the binder is
        // in this process; across processes, a proxy wraps the raw binder instead.
        if ((local == null) || !(local instanceof RemoteService)) {
            return new PushChannelProxy(binder);
        }
        return (RemoteService)local;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException {
        switch (code) {
            case INTERFACE_TRANSACTION:
                reply.writeString(DESCRIPTOR);
                return true;
            case TRANSACTION_call:
                // Rejects parcels whose interface token differs from DESCRIPTOR.
                data.enforceInterface(DESCRIPTOR);
                Bundle args;
                if (0 != data.readInt()) {
                    args = Bundle.CREATOR.createFromParcel(data);
                } else {
                    args = null;
                }
                String command = data.readString();
                Bundle result = this.call(args, command);
                reply.writeNoException();
                if (result != null) {
                    reply.writeInt(1);
                    result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
                } else {
                    reply.writeInt(0);
                }
                return true;
        }
        // Codes other than the two handled here fall through to Binder's default handling.
        return super.onTransact(code, data, reply, flags);
    }
}
