package com.telmeno.core.csjcore.bidding.entry;

import java.util.List;

/**
 * The server-side bidding answer: the winning ad's markup and price, and the URLs to call on a win or a loss.
 */
public class S2SResultResponse {

    public String adm;

    public String price;

    public List<String> winNoticeUrl;

    public List<String> lossNoticeUrl;

    public String statusCode;

    public String desc;
}
