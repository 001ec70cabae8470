/*
 * Contract for turning cleartext bytes into encrypted bytes for a given key length.
 */
package unnamed;

public interface Encryptor {

	byte[] encrypt(byte[] cleartext, int keylen);

}
