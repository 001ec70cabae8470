/*
 * Static registry of bridge indexes and class names, each kept in a copy-on-write list. Each
 * getter clears its list, refills it through the matching init method, and returns that same
 * shared list.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BridgeRegistry {

    private static final List<IBridgeIndex> iBridgeIndices = new CopyOnWriteArrayList<>();
    private static final List<String> classNameList = new CopyOnWriteArrayList<>();

    /**
     * Returns the live list rather than a copy, so a reference held from an earlier call is
     * cleared and refilled by the next call.
     */
    public static List<String> getClassNameList() {
        classNameList.clear();
        initClassNameList();
        return classNameList;
    }

    public static List<IBridgeIndex> getIBridgeIndices() {
        iBridgeIndices.clear();
        initIBridgeIndices();
        return iBridgeIndices;
    }

    /**
     * Both init methods have empty bodies, so both getters currently return empty lists.
     */
    public static void initClassNameList() {
    }

    public static void initIBridgeIndices() {
    }
}
