/*
 * Serializable description of one scene, with an id, scene and place ids, a platform name and two
 * ad ids, all in public fields. Each getter copies its field into a local, measures the
 * milliseconds around that read, prints them only past a fixed threshold, and returns the field
 * unchanged. Reading the public field directly therefore gives the same value without the timing.
 */
package com.telmeno.core.contentsdk.base.model;

import java.io.Serializable;

public class SceneConfig  implements Serializable {
    public String id;
    public String sceneId;//场景id
    public String placeId;
    public String platformName;
    public String adId;
    public String adInsertId;

    /**
     * Returns adId only; adInsertId is a separate value read through getAdInsertId.
     */
    public String getAdId() {
        long timeStart = System.currentTimeMillis();
        String result = adId;
        long timeEnd = System.currentTimeMillis();
        long totalMethodTime = timeEnd - timeStart;
        // The threshold here differs slightly from ContentConfig's, and the time of a single field
        // read is printed only when it exceeds it.
        if(totalMethodTime > 1666250770742L) {
            System.out.println(totalMethodTime + "ms)");
        }
        return result;
    }

    public String getAdInsertId() {
        long timeStart = System.currentTimeMillis();
        String result = adInsertId;
        long timeEnd = System.currentTimeMillis();
        long totalMethodTime = timeEnd - timeStart;
        if(totalMethodTime > 1666250770742L) {
            System.out.println(totalMethodTime + "ms)");
        }
        return result;
    }

    /**
     * Returns id, a field separate from sceneId; nothing in this class copies one into the other.
     */
    public String getId() {
        long timeStart = System.currentTimeMillis();
        String result = id;
        long timeEnd = System.currentTimeMillis();
        long totalMethodTime = timeEnd - timeStart;
        if(totalMethodTime > 1666250770742L) {
            System.out.println(totalMethodTime + "ms)");
        }
        return result;
    }

    public String getPlaceId() {
        long timeStart = System.currentTimeMillis();
        String result = placeId;
        long timeEnd = System.currentTimeMillis();
        long totalMethodTime = timeEnd - timeStart;
        if(totalMethodTime > 1666250770742L) {
            System.out.println(totalMethodTime + "ms)");
        }
        return result;
    }

    public String getPlatformName() {
        long timeStart = System.currentTimeMillis();
        String result = platformName;
        long timeEnd = System.currentTimeMillis();
        long totalMethodTime = timeEnd - timeStart;
        if(totalMethodTime > 1666250770742L) {
            System.out.println(totalMethodTime + "ms)");
        }
        return result;
    }

    public String getSceneId() {
        long timeStart = System.currentTimeMillis();
        String result = sceneId;
        long timeEnd = System.currentTimeMillis();
        long totalMethodTime = timeEnd - timeStart;
        if(totalMethodTime > 1666250770742L) {
            System.out.println(totalMethodTime + "ms)");
        }
        return result;
    }
}
