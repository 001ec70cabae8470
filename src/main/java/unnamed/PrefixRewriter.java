package unnamed;

import android.text.TextUtils;

/**
 * The rule that gives a product's distinct-id prefix: its product id and a dash; none without one.
 */
public class PrefixRewriter {

    public static String applyPrefixRule(String prdid) {
        return TextUtils.isEmpty(prdid) ? "" : prdid + "-";
    }
}
