/*
 * Binder interface whose one call takes an optional Bundle plus a command and returns an optional
 * Bundle.
 */
package com.galravan.photon.push.service;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteService extends IInterface {

    Bundle call(Bundle bundle, String command) throws RemoteException;
}
