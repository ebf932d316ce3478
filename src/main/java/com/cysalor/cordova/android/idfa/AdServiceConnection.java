/*
 * Hands the binder from a bound service's connect callback to one caller, who blocks until it
 * arrives. A one-slot queue links the callback thread to the waiting thread.
 */
package com.cysalor.cordova.android.idfa;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Simple ServiceConnection that returns the binder fetched via takeBinder().
 */
final class AdServiceConnection implements ServiceConnection {
    boolean binderTaken = false;
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<IBinder>(1);

    /**
     * Callable once only: a second call throws IllegalStateException, even if the first is still
     * blocked in take().
     */
    public IBinder takeBinder() throws InterruptedException {
        if (binderTaken) {
            throw new IllegalStateException();
        } else {
            binderTaken = true;
        }

        return binderQueue.take();
    }


    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            // This blocks while the single slot is full; if interrupted, the binder is dropped.
            binderQueue.put(service);
        } catch (InterruptedException ignored) {

        }
    }

    public void onServiceDisconnected(ComponentName name) {
    }
}
