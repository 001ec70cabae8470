/*
 * Adds getters for the four content edges to SelectionListener.
 */
package unnamed;

public interface ContentInsets extends SelectionListener {
    int getContentBottom();

    int getContentLeft();

    int getContentRight();

    int getContentTop();

}
