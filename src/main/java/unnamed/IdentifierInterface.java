/*
 * Binder interface skeleton whose Stub.asInterface turns an IBinder into an IdentifierInterface,
 * returning a same-process implementation directly or wrapping any other binder in a Proxy that
 * only exposes that binder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IdentifierInterface extends IInterface {
    public static abstract class Stub extends Binder implements IdentifierInterface {
        public static IdentifierInterface asInterface(IBinder service) {
            // A null binder yields null instead of a Proxy.
            if (service == null) {
                return null;
            }
            IInterface iin = service.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
            // queryLocalInterface finds an object only when the binder is local and registered
            // under this descriptor; otherwise the raw binder is wrapped so callers still receive
            // an IdentifierInterface.
            if (iin != null && iin instanceof IdentifierInterface) {
                return (IdentifierInterface) iin;
            }
            return new Proxy(service);
        }

        public static class Proxy implements IdentifierInterface {
            public IBinder mRemote;

            public Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }
        }
    }
}
