package com.telmeno.core.csjcore.bidding.entry;

import java.util.List;

/**
 * A server-side bidding request for Pangle (CSJ) ads: the SDK's bidding token and the ad slots bid for.
 */
public class S2SRequest {

    public String sdkToken;

    public List<String> adsLots;
}
