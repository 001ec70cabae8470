/*
 * Binds one placement id of the Xiaoman SDK to the XiaomanEntrance interface. loadMaterial and
 * loadMaterials ask MaterialTm for data with the stored user and placement ids, then hand the
 * results to the caller's listener wrapped as MaterialItem. statClick and statShow log the event
 * and report a click or an exposure through XMSdk for the same ids. The user id is read once when
 * the instance is built, so each instance keeps reporting under that id. Every method also times
 * its own body and prints the duration only above a fixed threshold.
 */
package com.telmeno.core.contentsdk.xiaoman.scene;

import com.bx.xmsdk.XMSdk;
import com.bx.xmsdk.bean.MaterialBean;
import com.bx.xmsdk.util.MaterialTm;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.scene.xiaoman.MaterialInfo;
import com.telmeno.core.contentsdk.base.scene.xiaoman.XiaomanEntrance;
import com.torreren.app.CryptoUtil;

import java.util.ArrayList;
import java.util.List;

public final class MaterialSceneEntrance implements XiaomanEntrance {
    private final String userId;
    private final String placeId;

    public MaterialSceneEntrance(String placeId) {
        // Captured at construction; a later change in XiaomanModule's user id does not reach this
        // instance.
        this.userId = XiaomanModule.getUserId();
        this.placeId = placeId;
    }

    @Override
    public void loadMaterial(final MaterialListener materialListener) {
        long startTime = System.currentTimeMillis();
        // A fresh MaterialTm is made per request and nothing is kept between calls, so two
        // overlapping loads each get their own callback.
        MaterialTm tm = new MaterialTm();
        tm.loadMaterialData(userId, placeId, new MaterialTm.Callback() {
            @Override
            public void onFailure(String s, String s1) {
                long callbackStart = System.currentTimeMillis();
                // With a null listener the result is dropped without error.
                if (materialListener != null) {
                    materialListener.onError(s, s1);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1666250767411L) {
                    System.out.println(callbackElapsed + "");
                }
            }

            @Override
            public void onSuccess(MaterialBean materialBean) {
                long callbackStart = System.currentTimeMillis();
                if (materialListener != null) {
                    materialListener.onSuccess(new MaterialItem(materialBean));
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1666250767411L) {
                    System.out.println(callbackElapsed + "");
                }
            }
        });
        // This measured time covers only issuing the request and registering the callback, not the
        // callback work, which is timed separately inside it.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250767410L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void loadMaterials(final MaterialsListener materialsListener) {
        long startTime = System.currentTimeMillis();
        MaterialTm tm = new MaterialTm();
        tm.loadMaterialDatas(userId, placeId, new MaterialTm.Callbacks() {
            @Override
            public void onSuccess(ArrayList<MaterialBean> arr) {
                long callbackStart = System.currentTimeMillis();
                if (materialsListener != null) {
                    // A new list is built on each success and keeps the SDK's order; an empty
                    // array yields an empty list rather than an error.
                    List<MaterialInfo> dest = new ArrayList<>();
                    for (MaterialBean src : arr) {
                        dest.add(new MaterialItem(src));
                    }
                    materialsListener.onSuccess(dest);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1666250767410L) {
                    System.out.println(callbackElapsed + "");
                }
            }

            @Override
            public void onFailure(String s, String s1) {
                long callbackStart = System.currentTimeMillis();
                if (materialsListener != null) {
                    materialsListener.onError(s, s1);
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1666250767410L) {
                    System.out.println(callbackElapsed + "");
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250767410L) {
            System.out.println(elapsed + "");
        }
    }

	
    @Override
    public void statClick() {
        long startTime = System.currentTimeMillis();
        String tag = CryptoUtil.decrypt("");
        String msg = CryptoUtil.decrypt("");
        ContentLogger.d(tag , msg);
        // Without material info, both material id arguments are empty strings, so the event
        // carries only the user and placement ids.
        XMSdk.click(userId, placeId, "" , "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250767410L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void statShow() {
        long startTime = System.currentTimeMillis();
        String tag = CryptoUtil.decrypt("");
        String msg = CryptoUtil.decrypt("");
        ContentLogger.d(tag , msg);
        XMSdk.exposure(userId, placeId, "" , "");
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250767410L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void statClick(MaterialInfo info) {
        long startTime = System.currentTimeMillis();
        // A null info falls back to the no-argument form instead of failing on the getters below.
        if (info == null) {
            statClick();
        }
        else {
            String prefix = CryptoUtil.decrypt("");
            String separator = CryptoUtil.decrypt("");
            String msg = prefix + info.getPlaceMaterialId() + separator + info.getMaterialId();
            ContentLogger.d(CryptoUtil.decrypt(""), msg);
            // Ids are passed placement-material first, then material, the same order as in the
            // logged message above.
            XMSdk.click(userId, placeId, info.getPlaceMaterialId(), info.getMaterialId());
        }

        // When info is null, this timing includes the nested statClick call, which also prints its
        // own duration.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250767410L) {
            System.out.println(elapsed + "");
        }
    }

    @Override
    public void statShow(MaterialInfo info) {
        long startTime = System.currentTimeMillis();
        if (info == null) {
            statShow();
        } else {
            String prefix = CryptoUtil.decrypt("");
            String separator = CryptoUtil.decrypt("");
            String msg = prefix + info.getPlaceMaterialId() + separator + info.getMaterialId();
            ContentLogger.d(CryptoUtil.decrypt(""), msg);
			// Mirrors statClick(MaterialInfo) but reports an exposure.
			XMSdk.exposure(userId, placeId, info.getPlaceMaterialId(), info.getMaterialId());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1666250767410L) {
            System.out.println(elapsed + "");
        }
    }
}
