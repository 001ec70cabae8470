/*
 * Binder interface whose Stub.asInterface turns an IBinder into an IDeviceIdService. A null binder
 * yields null, and a same-process object registered under the fixed descriptor is returned
 * directly. Anything else is wrapped in a Proxy that only keeps the binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IDeviceIdService extends IInterface {
    abstract class Stub extends Binder implements IDeviceIdService {
        public static IDeviceIdService asInterface(IBinder binder) {
            if (binder == null)
                return null;
            IInterface iInterface = binder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            // The instanceof check keeps a local object of another type from being cast, sending
            // it to the Proxy path instead.
            return (iInterface != null && iInterface instanceof IDeviceIdService) ? (IDeviceIdService)iInterface : new Proxy(binder);
        }

        public static class Proxy implements IDeviceIdService {
            public IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
