/*
 * Declares a single callback, onClose, that takes no arguments and returns nothing.
 */
package unnamed;

public interface CloseListener {

    public void onClose();
}
