/*
 * Stand-in for Google Play services' advertising-id service, which can't run here. It is a plain
 * Binder that answers the service's two reads (the id, and the limit-ad-tracking flag) with the
 * values that the run or test gives it; install() registers it for Robolectric's bindService.
 */
package com.google.android.gms.ads.identifier;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Parcel;

public class AdvertisingIdServiceStub extends Binder {
    public static final String ACTION = "com.google.android.gms.ads.identifier.service.START";
    static final String PACKAGE = "com.google.android.gms";
    static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

    private final String id;
    private final boolean limitAdTracking;

    public AdvertisingIdServiceStub(String id, boolean limitAdTracking) {
        this.id = id;
        this.limitAdTracking = limitAdTracking;
    }

    public static void install(Application application, String id, boolean limitAdTracking) {
        shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(ACTION).setPackage(PACKAGE), new ComponentName(PACKAGE, ACTION),
                new AdvertisingIdServiceStub(id, limitAdTracking));
    }

    // Code 1 reads the id, code 2 the flag; each answer starts with "no exception".
    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        if (code != FIRST_CALL_TRANSACTION && code != FIRST_CALL_TRANSACTION + 1) {
            return false;
        }
        data.enforceInterface(DESCRIPTOR);
        reply.writeNoException();
        if (code == FIRST_CALL_TRANSACTION) {
            reply.writeString(id);
        } else {
            reply.writeInt(limitAdTracking ? 1 : 0);
        }
        return true;
    }
}
