/*
 * Binder interface for a service that exposes two boolean flags, three string identifiers and a
 * shutdown call, split into the usual stub and proxy halves. A caller turns an IBinder into an
 * IdentifierService through Stub.asInterface, and a remote binder gets a Proxy that marshals each
 * call into a Parcel under a transaction code and reads the reply. On the service side onTransact
 * maps the same codes 1 to 6 back to the abstract methods and writes results in the order the
 * Proxy reads them. Interface tokens are produced at run time by two private decoders, one in Stub
 * and one in Proxy.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IdentifierService extends IInterface {
    boolean getFirstFlag() throws RemoteException;

    String getFirstId() throws RemoteException;

    boolean getSecondFlag() throws RemoteException;

    String getSecondId() throws RemoteException;

    String getThirdId() throws RemoteException;

    void shutDown() throws RemoteException;

    public abstract static class Stub extends Binder implements IdentifierService {
        /**
         * Computed once at Stub class initialization through Stub's decodeString with key 109.
         */
        private static final String DESCRIPTOR = decodeString("0a474908075c500b094e40072875596366666c515a5c5f4c494d", 109);

        /**
         * A null binder yields null; a local object that is already an IdentifierService is
         * returned as is, and any other binder is wrapped in a new Proxy.
         */
        public static IdentifierService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            } else {
                IInterface iInterface = iBinder.queryLocalInterface(decodeString("0a070948471c104b490e00476835192326262c111a1c1f0c090d", 45));
                return (iInterface == null || !(iInterface instanceof IdentifierService)) ? new Stub.Proxy(iBinder) : (IdentifierService) iInterface;
            }
        }

        /**
         * Returns the Proxy's static fallback, which stays null unless something assigns
         * Proxy.sDefaultImpl.
         */
        public static IdentifierService getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String descriptor;
            boolean flag;
            switch (code) {
                case 1:
                    descriptor = decodeString("0a7f71303f6468333176783f104d615b5e5e5469626467747175", 85);
                    data.enforceInterface(descriptor);
                    flag = this.getFirstFlag();
                    reply.writeNoException();
                    // Booleans travel as an int, 1 for true and 0 for false, and the Proxy reads
                    // any nonzero value as true.
                    reply.writeInt(flag ? 1 : 0);
                    return true;
                case 2:
                    descriptor = decodeString("0a7f71303f6468333176783f104d615b5e5e5469626467747175", 85);
                    data.enforceInterface(descriptor);
                    flag = this.getSecondFlag();
                    reply.writeNoException();
                    reply.writeInt(flag ? 1 : 0);
                    return true;
                case 3:
                    descriptor = decodeString("0a7f71303f6468333176783f104d615b5e5e5469626467747175", 85);
                    data.enforceInterface(descriptor);
                    String firstId = this.getFirstId();
                    reply.writeNoException();
                    reply.writeString(firstId);
                    return true;
                case 4:
                    descriptor = decodeString("0a7f71303f6468333176783f104d615b5e5e5469626467747175", 85);
                    data.enforceInterface(descriptor);
                    String secondId = this.getSecondId();
                    reply.writeNoException();
                    reply.writeString(secondId);
                    return true;
                case 5:
                    descriptor = decodeString("0a7f71303f6468333176783f104d615b5e5e5469626467747175", 85);
                    data.enforceInterface(descriptor);
                    String thirdId = this.getThirdId();
                    reply.writeNoException();
                    reply.writeString(thirdId);
                    return true;
                case 6:
                    descriptor = decodeString("0a7f71303f6468333176783f104d615b5e5e5469626467747175", 85);
                    data.enforceInterface(descriptor);
                    this.shutDown();
                    reply.writeNoException();
                    return true;
                // This is the value of IBinder.INTERFACE_TRANSACTION: it replies with the
                // descriptor string and skips the token check.
                case 1598968902:
                    descriptor = decodeString("0a7f71303f6468333176783f104d615b5e5e5469626467747175", 85);
                    reply.writeString(descriptor);
                    return true;
            }
            // Unknown codes fall through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        // hex decode, then chained xor over the decoded bytes
        private static String decodeString(String input, int key) {
            try {
                // Two hex characters make one byte, so a trailing odd character is ignored; only
                // lowercase hex digits map to 0-15 through indexOf.
                int length = input.length() / 2;
                char[] chars = input.toCharArray();
                byte[] bytes = new byte[length];

                for (int i = 0; i < length; i++) {
                    int high = "0123456789abcdef".indexOf(chars[2 * i]) << 4;
                    bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[2 * i + 1]) | high);
                }

                // The mask comes from the key; for example key 0x26 gives mask 0, so each later
                // byte is xored only with the previous decoded byte.
                byte localByte = (byte) (key ^ 0x26);
                // The first byte is unmasked with a fixed constant and seeds the chain.
                bytes[0] ^= 0x69;
                byte lastByte = bytes[0];

                for (int i = 1; i < length; i++) {
                    // Each output byte depends on the output byte before it, so the loop must run
                    // strictly left to right.
                    bytes[i] = (byte) (lastByte ^ bytes[i] ^ localByte);
                    lastByte = bytes[i];
                }

                String decryptedString = new String(bytes, "UTF-8");
                return decryptedString;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * Client-side half that holds the remote binder and forwards each call as a synchronous
         * transaction.
         */
        private static class Proxy implements IdentifierService {
            /**
             * Fallback used only when transact returns false; while it is null, the reply parcel
             * is read regardless.
             */
            public static IdentifierService sDefaultImpl;
            private IBinder mRemote;

            Proxy(IBinder iBinder) {
                this.mRemote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            @Override
            public boolean getFirstFlag() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    // This call resolves to Proxy's own decodeString, which shadows Stub's, so the
                    // token is decoded with Proxy's constants.
                    data.writeInterfaceToken(decodeString("40626c2d2279752e2c6b65220d507c46434349747f797a696c68", 112));
                    // Flag 0 makes a blocking two-way call. A false result means the remote did
                    // not handle the code, and only then, with a fallback present, is the call
                    // delegated.
                    if (!this.mRemote.transact(1, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return IdentifierService.Stub.getDefaultImpl().getFirstFlag();
                    }

                    // readException rethrows an exception the service recorded, or otherwise
                    // consumes the no-exception header that onTransact wrote before the payload.
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    // Both parcels are recycled on every path, including the fallback return and
                    // thrown exceptions.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getFirstId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(decodeString("40555b1a154e42191b5c52153a674b7174747e43484e4d5e5b5f", 71));
                    // Same rule as getFirstFlag, written inverted: the reply is read when transact
                    // succeeded or no fallback exists.
                    if (this.mRemote.transact(3, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readString();
                        return result;
                    }

                    result = IdentifierService.Stub.getDefaultImpl().getFirstId();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public boolean getSecondFlag() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(decodeString("40121c5d5209055e5c1b15527d200c36333339040f090a191c18", 0));
                    if (!this.mRemote.transact(2, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        return IdentifierService.Stub.getDefaultImpl().getSecondFlag();
                    }

                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getSecondId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(decodeString("4079773639626e3537707e39164b675d5858526f646261727773", 107));
                    // Code 4 matches the second-id case in onTransact.
                    if (this.mRemote.transact(4, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readString();
                        return result;
                    }

                    result = IdentifierService.Stub.getDefaultImpl().getSecondId();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public String getThirdId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                String result;
                try {
                    data.writeInterfaceToken(decodeString("4049470609525e0507404e09267b576d6868625f545251424743", 91));
                    // Code 5 matches the third-id case in onTransact.
                    if (this.mRemote.transact(5, data, reply, 0) || Stub.getDefaultImpl() == null) {
                        reply.readException();
                        result = reply.readString();
                        return result;
                    }

                    result = IdentifierService.Stub.getDefaultImpl().getThirdId();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public void shutDown() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken(decodeString("40050b4a451e12494b0c02456a371b2124242e13181e1d0e0b0f", 23));
                    // Shutdown carries no payload, but a handled transaction still reads the
                    // exception header so that remote errors surface.
                    if (!this.mRemote.transact(6, data, reply, 0) && Stub.getDefaultImpl() != null) {
                        IdentifierService.Stub.getDefaultImpl().shutDown();
                        return;
                    }

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            // hex decode, then chained xor over the decoded bytes
            private static String decodeString(String input, int key) {
                try {
                    int length = input.length() / 2;
                    char[] chars = input.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int high = "0123456789abcdef".indexOf(chars[2 * i]) << 4;
                        bytes[i] = (byte) ("0123456789abcdef".indexOf(chars[2 * i + 1]) | high);
                    }
                    // Same scheme as Stub.decodeString but with constants 0x1e and 0x23, so the
                    // same input decodes differently here.
                    byte localByte = (byte) (key ^ 0x1e);
                    bytes[0] ^= 0x23;
                    byte lastByte = bytes[0];
                    for (int i = 1; i < length; i++) {
                        bytes[i] = (byte) (lastByte ^ bytes[i] ^ localByte);
                        lastByte = bytes[i];
                    }
                    String decryptedString = new String(bytes, "UTF-8");
                    return decryptedString;
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }
        }

    }
}
