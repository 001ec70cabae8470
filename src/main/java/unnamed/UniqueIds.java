/*
 * Builds a distinct-id prefix by passing the input unchanged to PrefixRewriter.applyPrefixRule and
 * returning its result.
 */
package unnamed;

public class UniqueIds {

    public static String getDistinctIdPrefix(String i) {
        long start = System.currentTimeMillis();
        String res = PrefixRewriter.applyPrefixRule(i);
        long end = System.currentTimeMillis();
        if (end - start > 1666250766545L) {
            System.out.println(end - start +  "ms)");
        }
        return res;
    }
}
