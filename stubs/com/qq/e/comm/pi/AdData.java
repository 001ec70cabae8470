// Stand-in for the GDT (Tencent) ad SDK (ad service): what a template ad tells of itself.
package com.qq.e.comm.pi;

public interface AdData {

    /** The ad's price in cents, -1 when the placement does not bid. */
    int getECPM();

    String getECPMLevel();
}
