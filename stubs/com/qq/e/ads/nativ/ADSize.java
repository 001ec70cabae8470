// Stand-in for the GDT (Tencent) ad SDK (ad service): a template ad's size in dp; the stand-in's ads keep their own.
package com.qq.e.ads.nativ;

public class ADSize {

    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public ADSize(int width, int height) {
    }
}
