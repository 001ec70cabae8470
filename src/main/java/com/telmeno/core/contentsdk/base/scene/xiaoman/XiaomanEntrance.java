/*
 * Declares the entry point for loading Xiaoman materials, either one or a list, with results
 * delivered through listener callbacks. It also reports show and click stats, either for the entry
 * as a whole or for a given MaterialInfo. FunctionXiaomanEntrance is an empty implementation: its
 * load methods never call back either listener, and its stat methods do nothing.
 */
package com.telmeno.core.contentsdk.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.util.List;

@Keep
public interface XiaomanEntrance {

    /**
     * 加载单个小蛮素材
     */
    void loadMaterial(MaterialListener listener);

    /**
     * 加载多个小蛮素材
     */
    void loadMaterials(MaterialsListener listener);

    /**
     * 广告点展示
     */
    void statShow();

    /**
     * 广告点展示
     */
    void statShow(MaterialInfo materialInfo);

    /**
     * 广告点击
     */
    void statClick();

    /**
     * 广告点击
     */
    void statClick(MaterialInfo materialInfo);

    @Keep
    class FunctionXiaomanEntrance implements XiaomanEntrance {

        @Override
        public void loadMaterial(MaterialListener listener) {

        }

        @Override
        public void loadMaterials(MaterialsListener listener) {

        }

        @Override
        public void statShow() {

        }

        @Override
        public void statShow(MaterialInfo materialInfo) {

        }

        @Override
        public void statClick() {

        }

        @Override
        public void statClick(MaterialInfo materialInfo) {

        }
    }

    @Keep
    interface MaterialsListener {
        void onSuccess(@NonNull List<MaterialInfo> materialInfoList);

        /**
         * On failure the listener gets the place id and material id rather than an error message.
         */
        void onError(String placeId, String materialId);
    }

    @Keep
    interface MaterialListener {
        void onSuccess(@NonNull MaterialInfo materialInfo);

        void onError(String placeId, String materialId);
    }
}
