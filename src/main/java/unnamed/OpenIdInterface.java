/*
 * Binder glue: asInterface returns the same-process OpenIdInterface when queryLocalInterface finds
 * one registered under the descriptor. Otherwise it wraps the binder in Proxy, which only exposes
 * it through asBinder.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface OpenIdInterface extends IInterface {
    public static abstract class Stub extends Binder implements OpenIdInterface {
        public static OpenIdInterface asInterface(IBinder binder) {
            // A null binder yields null rather than a Proxy.
            if (binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface("com.heytap.openid.IOpenID");
                return iin != null && iin instanceof OpenIdInterface ? (OpenIdInterface)iin : new Proxy(binder);
            }
        }

        public static class Proxy implements OpenIdInterface {
            public IBinder remote;

            public Proxy(IBinder binder) {
                this.remote = binder;
            }

            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
