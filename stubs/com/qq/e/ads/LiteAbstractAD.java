// Stand-in for the GDT (Tencent) ad SDK (ad service): a loaded ad's price and the auction's notices to it.
package com.qq.e.ads;

public abstract class LiteAbstractAD {

    private int winPrice = -1;
    private int lossPrice = -1;

    /** The ad's price in cents; -1, as none of the stand-in's placements bids. */
    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return null;
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String winnerAdnId) {
        lossPrice = price;
    }

    /** The price the last win notice told, -1 before one. */
    public int getWinPrice() {
        return winPrice;
    }

    public int getLossPrice() {
        return lossPrice;
    }
}
