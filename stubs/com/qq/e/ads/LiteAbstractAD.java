// Stand-in for the GDT (Tencent) ad SDK (ad service): a loaded ad's price and the auction's notices to it.
package com.qq.e.ads;

public abstract class LiteAbstractAD {

    /** The ad's price in cents; -1, as none of the stand-in's placements bids. */
    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    /** The auction's notices; the stand-in's placements do not bid, so they change nothing. */
    public void sendWinNotification(int price) {
    }

    public void sendLossNotification(int price, int reason, String winnerAdnId) {
    }
}
