package com.telmeno.core.adcore.ad.source;

/**
 * A source whose integration is present but switched off: like {@link NotIntegratedSource}, it never starts.
 */
public class DisabledSource extends NotIntegratedSource {

    public DisabledSource(String sourceType) {
        super(sourceType);
    }
}
