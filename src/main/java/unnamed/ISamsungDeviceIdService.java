/*
 * Talks over Binder to the device ID service named by the descriptor string. asInterface turns the
 * service's IBinder into this interface. The proxy's getDeviceId sends transaction 1 with the
 * descriptor as interface token and reads a string back.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISamsungDeviceIdService extends IInterface {
    abstract class DeviceIdServiceStub extends Binder implements ISamsungDeviceIdService {

        public static ISamsungDeviceIdService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                // A null binder gives null rather than a proxy.
                return null;
            }
            // A binder living in the same process hands back its own object, so no IPC proxy is
            // needed. Otherwise calls go through DeviceIdServiceProxy.
            IInterface iInterface = iBinder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
            if (iInterface != null && iInterface instanceof ISamsungDeviceIdService) {
                return (ISamsungDeviceIdService) iInterface;
            }
            return new DeviceIdServiceProxy(iBinder);
        }

        public static class DeviceIdServiceProxy implements ISamsungDeviceIdService {
            public IBinder remote;

            public DeviceIdServiceProxy(IBinder remote2) {
                remote = remote2;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return remote;
            }

            public String getDeviceId() throws RemoteException {
                Parcel parcel;
                Parcel parcel2;
                // Both parcels come from the pool and are recycled in finally, whether the call
                // succeeds or throws RemoteException.
                parcel = Parcel.obtain();
                parcel2 = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");
                    remote.transact(1, parcel, parcel2, 0);
                    // Rethrows any exception the remote side wrote into the reply, before the
                    // string is read.
                    parcel2.readException();
                    return parcel2.readString();
                } finally {
                    parcel2.recycle();
                    parcel.recycle();
                }
            }
        }
    }
}
