package com.telmeno.core.adcore.ad.data;

/**
 * The placement whose ads fill the high-eCPM pool.
 */
public class HighEcpmPositionConfigBean {

    public String positionId;
}
