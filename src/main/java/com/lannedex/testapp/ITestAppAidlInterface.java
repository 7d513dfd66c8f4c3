/*
 * Client side of a binder interface with five calls. asInterface returns the service object
 * directly when it lives in the same process, and otherwise wraps the binder in Proxy. Every Proxy
 * method goes through call, which writes the interface token and at most one string, makes a
 * synchronous transact and returns the reply for the method to read and recycle. Both sides must
 * agree on the descriptor, the transaction codes and the order of written values.
 */
package com.lannedex.testapp;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The interface of the test app's service (action com.lannedex.testapp.service.TestAppAidlService),
 * in the shape AIDL gives its client: Stub.asInterface hands a proxy that carries each call over the
 * binder (the service side lives in the test app).
 */
public interface ITestAppAidlInterface extends IInterface {

    String getGameConfig(String keys) throws RemoteException;

    boolean isTestMode() throws RemoteException;

    void log(String msg) throws RemoteException;

    void saveData(String data) throws RemoteException;

    void saveReport(String report) throws RemoteException;

    abstract class Stub {
        /**
         * The service checks this token against its own, so it must match the service's descriptor
         * exactly.
         */
        private static final String DESCRIPTOR = "com.lannedex.testapp.ITestAppAidlInterface";

        /**
         * Codes run from FIRST_CALL_TRANSACTION (1) upward in declaration order and must equal the
         * service's codes for the same methods.
         */
        static final int TRANSACTION_getGameConfig = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_isTestMode = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_log = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_saveData = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_saveReport = IBinder.FIRST_CALL_TRANSACTION + 4;

        public static ITestAppAidlInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // A binder from this process answers with its own object, so calls skip Parcel
            // marshalling.
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            if (local instanceof ITestAppAidlInterface) {
                return (ITestAppAidlInterface) local;
            }
            return new Proxy(obj);
        }

        private static class Proxy implements ITestAppAidlInterface {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public String getGameConfig(String keys) throws RemoteException {
                Parcel reply = call(TRANSACTION_getGameConfig, keys, true);
                try {
                    return reply.readString();
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public boolean isTestMode() throws RemoteException {
                Parcel reply = call(TRANSACTION_isTestMode, null, false);
                try {
                    // The boolean travels as an int; any non-zero value means true.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                }
            }

            @Override
            public void log(String msg) throws RemoteException {
                // Void calls still wait for the reply and recycle it.
                call(TRANSACTION_log, msg, true).recycle();
            }

            @Override
            public void saveData(String data) throws RemoteException {
                call(TRANSACTION_saveData, data, true).recycle();
            }

            @Override
            public void saveReport(String report) throws RemoteException {
                call(TRANSACTION_saveReport, report, true).recycle();
            }

            /**
             * Sends one call and returns the reply, read past its exception header.
             */
            private Parcel call(int code, String arg, boolean hasArg) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (hasArg) {
                        data.writeString(arg);
                    }
                    // Flag 0 makes this a blocking call that returns only after the service has
                    // replied.
                    mRemote.transact(code, data, reply, 0);
                    // Rethrows an exception the service wrote into the reply, before any result is
                    // read.
                    reply.readException();
                    return reply;
                } catch (RemoteException | RuntimeException e) {
                    // On failure the caller never gets the reply, so it is recycled here; on
                    // success the caller owns it.
                    reply.recycle();
                    throw e;
                } finally {
                    data.recycle();
                }
            }
        }
    }
}
