package com.telmeno.core.adcore.ad.source;

/**
 * A source whose integration is present but switched off: like {@link ub8a}, it never starts.
 */
public class u13b5 extends ub8a {

    public u13b5(String sourceType) {
        super(sourceType);
    }
}
