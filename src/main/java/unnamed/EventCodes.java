/*
 * Declares twelve int event codes, valued 1 through 12 and listed out of numeric order;
 * implementing classes can use them without naming the interface.
 */
package unnamed;

public interface EventCodes {

    public static final int EVENT_CODE_6 = 6;

    public static final int EVENT_CODE_1 = 1;

    public static final int EVENT_CODE_7 = 7;

    public static final int EVENT_CODE_2 = 2;

    /**
     * Each value equals the number in its name, so EVENT_CODE_11 is 11.
     */
    public static final int EVENT_CODE_11 = 11;
    public static final int EVENT_CODE_10 = 10;
    public static final int EVENT_CODE_5 = 5;

    public static final int EVENT_CODE_3 = 3;

    public static final int EVENT_CODE_4 = 4;

    public static final int EVENT_CODE_9 = 9;
    public static final int EVENT_CODE_12 = 12;
    public static final int EVENT_CODE_8 = 8;

}
