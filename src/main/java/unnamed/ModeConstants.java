/*
 * Holds three integer mode codes, numbered 1 to 3.
 */
package unnamed;

public class ModeConstants {
    public static final int MODE_1 = 1;
    public static final int MODE_2 = 2;
    public static final int MODE_3 = 3;
}
