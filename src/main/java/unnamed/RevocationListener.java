/*
 * Callback interface with one method, revoked, which takes no arguments and is invoked to signal a
 * revocation.
 */
package unnamed;

public interface RevocationListener {

    void revoked();

}
