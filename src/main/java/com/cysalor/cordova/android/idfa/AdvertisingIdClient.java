package com.cysalor.cordova.android.idfa;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.io.IOException;

/**
 * Reads the advertising id and the limit-ad-tracking flag from Google Play services' ad-id
 * service, over the binder that AdServiceConnection takes.
 */
final class AdvertisingIdClient {
    static final String SERVICE_ACTION = "com.google.android.gms.ads.identifier.service.START";
    static final String SERVICE_PACKAGE = "com.google.android.gms";
    static final String SERVICE_DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    static final int GET_ID = IBinder.FIRST_CALL_TRANSACTION;
    static final int IS_LIMIT_AD_TRACKING = IBinder.FIRST_CALL_TRANSACTION + 1;

    static final class AdInfo {
        private final String adId;
        private final boolean limitAdTracking;

        AdInfo(String adId, boolean limitAdTracking) {
            this.adId = adId;
            this.limitAdTracking = limitAdTracking;
        }

        String getAdId() {
            return adId;
        }

        boolean isLimitAdTracking() {
            return limitAdTracking;
        }
    }

    /**
     * Blocks until the service connects, so it must not run on the main thread. Throws when the
     * service can't be bound or its answer can't be read.
     */
    static AdInfo fetchAdInfo(Context context) throws IOException, InterruptedException, RemoteException {
        AdServiceConnection connection = new AdServiceConnection();
        Intent intent = new Intent(SERVICE_ACTION).setPackage(SERVICE_PACKAGE);
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            throw new IOException("Google Play services' advertising-id service is not available");
        }
        try {
            IBinder binder = connection.takeBinder();
            Parcel idReply = call(binder, GET_ID, false);
            String adId = idReply.readString();
            idReply.recycle();
            Parcel limitReply = call(binder, IS_LIMIT_AD_TRACKING, true);
            boolean limitAdTracking = limitReply.readInt() != 0;
            limitReply.recycle();
            return new AdInfo(adId, limitAdTracking);
        } finally {
            context.unbindService(connection);
        }
    }

    // The service answers an exception, if any, ahead of its value; readException rethrows it.
    private static Parcel call(IBinder binder, int code, boolean withDefault) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(SERVICE_DESCRIPTOR);
            if (withDefault) {
                data.writeInt(1);
            }
            binder.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
}
