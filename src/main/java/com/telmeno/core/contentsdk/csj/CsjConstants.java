/*
 * Holds the slot indices used to look up source ids, plus a log tag. The alias names resolve to
 * the same numbers; for example, slot2b and slot2c both equal 2.
 */
package com.telmeno.core.contentsdk.csj;

import com.torreren.app.CryptoUtil;

public interface CsjConstants {

    interface AdSlots {
        int slot0 = 0;
        int altSlot0 = slot0;
        int slot1 = 1;
        int slot1b = slot1;
        int slot2 = 2;
        int slot2b = slot2;
        int slot3 = 3;
        int slot4 = 4;
        int slot5 = 5;
        int slot6 = 6;
        int altSlot0b = slot0;
        int slot1c = slot1;
        int slot2c = slot2;
        int altSlot0c = slot0;
        int slot1d = slot1;
    }
    String tag = CryptoUtil.decrypt("");
}
