/*
 * Holds the outcome of one bid: a price, a unit id, a result code and message, plus a lazily built
 * list of bidders. AdItem reads the price for its eCPM and the unit id when resolving names and
 * links.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BidResult {

    /**
     * Read by AdItem.getEcpm, which truncates it to an int, so 7.99 counts as 7.
     */
    private float bidPrice;

    private String unitId;

    private int resultCode;

    private String message;

    private List<AdInfoBean> bidders;


    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * Null until addBidder is first called with a non-null bidder.
     */
    public List<AdInfoBean> getBidders() {
        return bidders;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public float getBidPrice() {
        return bidPrice;
    }

    public String getUnitId() {
        return unitId;
    }

    public void setBidPrice(float bidPrice) {
        this.bidPrice = bidPrice;
    }


    /**
     * Ignores null. The first non-null bidder creates the list, which keeps insertion order and
     * duplicates.
     */
    public void addBidder(AdInfoBean bidder) {
        if (bidder != null) {
            if (this.bidders == null) {
                this.bidders = new ArrayList<>();
            }

            this.bidders.add(bidder);
        }
    }

}
