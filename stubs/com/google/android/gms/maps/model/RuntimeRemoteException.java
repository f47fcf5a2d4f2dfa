// Stand-in for Google Maps' RuntimeRemoteException (com.google.android.gms.maps.model): a failed call into the Maps
// service, which this stand-in never makes.
package com.google.android.gms.maps.model;

import android.os.RemoteException;

public final class RuntimeRemoteException extends RuntimeException {
    public RuntimeRemoteException(RemoteException e) {
        super(e);
    }
}
