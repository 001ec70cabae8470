package unnamed;

import java.util.List;

/**
 * The platform's answer to a GDT server-side bid: the request, and each bid with its prices (in cents) and the ad's
 * token; an error message when it has none.
 */
public class TokenResponse {

    public String requestId;
    public List<BidItem> bids;
    public String errorMessage;

    public static class BidItem {
        public List<BidPrice> prices;

        public static class BidPrice {
            public String priceValue;
            public String adId;
            public String adToken;
        }
    }
}
