package com.telmeno.core.adcore.ad.source;

/**
 * A source whose integration is present but switched off: like {@link NotIntegratedSource}, it never starts.
 */
public class u13b5 extends NotIntegratedSource {

    public u13b5(String sourceType) {
        super(sourceType);
    }
}
