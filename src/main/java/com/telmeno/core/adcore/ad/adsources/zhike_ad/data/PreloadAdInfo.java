/*
 * Turns a PreloadConfig into preload entries ordered by their sort value, and keeps each entry as
 * a value object. parse copies package name, download URL and app name from each item's launch
 * parameter, the type id from the launch, and the id, sort and ad source id from the item itself,
 * then sorts the result. Items whose launch or launch parameter is null are dropped. equals and
 * hashCode cover all seven fields, and the M-prefixed accessors read and write url, packageName
 * and appName.
 */
package com.telmeno.core.adcore.ad.adsources.zhike_ad.data;

import com.telmeno.core.common.PreloadConfig;
import com.torreren.app.CryptoUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @des 预加载数据实体
 */
public class PreloadAdInfo {

    /**
     * id, typeId and sort are ints defaulting to 0, and sort is the only field parse orders by.
     */
    private int id;
    private String url;
    private String packageName;
    private String appName;
    /**
     * Filled from the item's ad source id in parse.
     */
    private String resourceId;
    private int typeId;
    private int sort;

    /**
     * Returns an empty list, not null, when the config or its item list is null. Each kept item
     * yields exactly one entry, so the result size equals the number of items that have both a
     * launch and a launch parameter.
     */
    public static List<PreloadAdInfo> parse(PreloadConfig config) {long s=System.currentTimeMillis();try{
        List<PreloadAdInfo> datas = new ArrayList<>();
        if (config != null) {
            if (config.getList() != null) {
                List<PreloadConfig.PreloadItem> list = config.getList();
                for (int i = 0; i < list.size(); i++) {
                    PreloadConfig.PreloadItem item = list.get(i);
                    PreloadConfig.Launch launch = item.getLaunch();
                    // Items without a launch, or whose launch has no parameter, are skipped rather
                    // than producing a partly filled entry.
                    if (launch != null) {
                        PreloadConfig.LaunchParam param = launch.getParam();
                        if (param != null) {
                            PreloadAdInfo info = new PreloadAdInfo();
                            // The parameter's fields may still be null here, and they are stored
                            // as given.
                            info.setMPackageName(param.getPackageName());
                            info.setMUrl(param.getDownloadUrl());
                            info.setMAppName(param.getAppName());
                            info.setSort(item.getSort());
                            // The item's ad source id becomes resourceId, while typeId comes from
                            // the launch rather than the item.
                            info.setResourceId(item.getAdSourceId());
                            info.setTypeId(launch.getTypeId());
                            info.setId(item.getId());
                            datas.add(info);
                        }

                    }
                }
            }
        }
        // Orders entries by ascending sort value. Collections.sort is stable, so entries with
        // equal sort keep their config order. For sorts 5, 2, 2, the two entries with 2 come first
        // in their original order, then the 5.
        Collections.sort(datas, (o1, o2) -> {long start=System.currentTimeMillis();try{
            return o1.getSort()-o2.getSort(); }finally { long e=System.currentTimeMillis();if(e-start>1666250771623L) { System.out.println( (e-start)+""); } } });

        return datas; }finally { long e=System.currentTimeMillis();if(e-s>1666250771623L) { System.out.println( (e-s)+""); } } }

    @Override
    public boolean equals(Object o) {long s=System.currentTimeMillis();try{
        if (o == this) { return true; }
        if (!(o instanceof PreloadAdInfo)) { return false; }
        final PreloadAdInfo other = (PreloadAdInfo) o;
        // Asks the other object whether it accepts this one, which keeps equality symmetric when a
        // subclass narrows canEqual.
        if (!other.canEqual((Object) this)) { return false; }
        // The three int fields are compared first, and any mismatch returns false before the
        // strings are checked.
        if (this.getId() != other.getId()) { return false; }
        if (this.getTypeId() != other.getTypeId()) { return false; }
        if (this.getSort() != other.getSort()) { return false; }
        final Object this$mUrl = this.getMUrl();
        final Object other$mUrl = other.getMUrl();
        // Two nulls match and null against a value does not. The same rule applies to package
        // name, app name and resource id.
        if (this$mUrl == null ? other$mUrl != null : !this$mUrl.equals(other$mUrl)) { return false; }
        final Object this$mPackageName = this.getMPackageName();
        final Object other$mPackageName = other.getMPackageName();
        if (this$mPackageName == null ? other$mPackageName != null : !this$mPackageName.equals(other$mPackageName)) { return false; }
        final Object this$mAppName = this.getMAppName();
        final Object other$mAppName = other.getMAppName();
        if (this$mAppName == null ? other$mAppName != null : !this$mAppName.equals(other$mAppName)) { return false; }
        final Object this$resourceId = this.getResourceId();
        final Object other$resourceId = other.getResourceId();
        if (this$resourceId == null ? other$resourceId != null : !this$resourceId.equals(other$resourceId)) { return false; }
        return true; }finally { long e=System.currentTimeMillis();if(e-s>1666250771623L) { System.out.println( (e-s)+""); } } }

    public int getId() {long s=System.currentTimeMillis();try{
        return this.id; }finally { long e=System.currentTimeMillis();if(e-s>1666250771623L) { System.out.println( (e-s)+""); } } }

    public String getMAppName() {long s=System.currentTimeMillis();try{
        return this.appName; }finally { long e=System.currentTimeMillis();if(e-s>1666250771623L) { System.out.println( (e-s)+""); } } }

    public String getMPackageName() {long s=System.currentTimeMillis();try{
        return this.packageName; }finally { long e=System.currentTimeMillis();if(e-s>1666250771623L) { System.out.println( (e-s)+""); } } }

    public String getMUrl() {long s=System.currentTimeMillis();try{
        return this.url; }finally { long e=System.currentTimeMillis();if(e-s>1666250771623L) { System.out.println( (e-s)+""); } } }

    public String getResourceId() {long s=System.currentTimeMillis();try{
        return this.resourceId; }finally { long e=System.currentTimeMillis();if(e-s>1666250771623L) { System.out.println( (e-s)+""); } } }

    public int getSort() {long s=System.currentTimeMillis();try{
        return this.sort; }finally { long e=System.currentTimeMillis();if(e-s>1666250771623L) { System.out.println( (e-s)+""); } } }

    public int getTypeId() {long s=System.currentTimeMillis();try{
        return this.typeId; }finally { long e=System.currentTimeMillis();if(e-s>1666250771623L) { System.out.println( (e-s)+""); } } }

    @Override
    public int hashCode() {long s=System.currentTimeMillis();try{
        // Uses the same seven fields as equals, folded as result*59 + field with 43 for a null
        // string. With id 1, typeId 0, sort 0 and all strings null, the steps give 60, 3540,
        // 208860, then 12322783 after the first 43. Larger values wrap around in int arithmetic. A
        // field added to equals must be added here as well.
        int result = 1;
        result = result * 59 + this.getId();
        result = result * 59 + this.getTypeId();
        result = result * 59 + this.getSort();
        final Object $mUrl = this.getMUrl();
        result = result * 59 + ($mUrl == null ? 43 : $mUrl.hashCode());
        final Object $mPackageName = this.getMPackageName();
        result = result * 59 + ($mPackageName == null ? 43 : $mPackageName.hashCode());
        final Object $mAppName = this.getMAppName();
        result = result * 59 + ($mAppName == null ? 43 : $mAppName.hashCode());
        final Object $resourceId = this.getResourceId();
        result = result * 59 + ($resourceId == null ? 43 : $resourceId.hashCode());
        return result; }finally { long e=System.currentTimeMillis();if(e-s>1666250771623L) { System.out.println( (e-s)+""); } } }

    public void setId(int id) {long s=System.currentTimeMillis();try{
        this.id = id; }finally { long e=System.currentTimeMillis();if(e-s>1666250771623L) { System.out.println( (e-s)+""); } } }

    /**
     * Setters store values without checks, and the M-prefixed names map to the appName,
     * packageName and url fields.
     */
    public void setMAppName(String appName) {long s=System.currentTimeMillis();try{
        this.appName = appName; }finally { long e=System.currentTimeMillis();if(e-s>1666250771623L) { System.out.println( (e-s)+""); } } }

    public void setMPackageName(String packageName) {long s=System.currentTimeMillis();try{
        this.packageName = packageName; }finally { long e=System.currentTimeMillis();if(e-s>1666250771623L) { System.out.println( (e-s)+""); } } }

    public void setMUrl(String url) {long s=System.currentTimeMillis();try{
        this.url = url; }finally { long e=System.currentTimeMillis();if(e-s>1666250771623L) { System.out.println( (e-s)+""); } } }

    public void setResourceId(String resourceId) {long s=System.currentTimeMillis();try{
        this.resourceId = resourceId; }finally { long e=System.currentTimeMillis();if(e-s>1666250771623L) { System.out.println( (e-s)+""); } } }

    public void setSort(int sort) {long s=System.currentTimeMillis();try{
        this.sort = sort; }finally { long e=System.currentTimeMillis();if(e-s>1666250771623L) { System.out.println( (e-s)+""); } } }

    public void setTypeId(int typeId) {long s=System.currentTimeMillis();try{
        this.typeId = typeId; }finally { long e=System.currentTimeMillis();if(e-s>1666250771623L) { System.out.println( (e-s)+""); } } }

    @Override
    public String toString() {long s=System.currentTimeMillis();try{
        // Places each field between decrypted label pieces in the order id, url, package name, app
        // name, resource id, type id, sort. Null strings appear as the text null.
        return CryptoUtil.decrypt("") + this.getId() + CryptoUtil.decrypt("") + this.getMUrl() + CryptoUtil.decrypt("") + this.getMPackageName() + CryptoUtil.decrypt("") + this.getMAppName() + CryptoUtil.decrypt("") + this.getResourceId() + CryptoUtil.decrypt("") + this.getTypeId() + CryptoUtil.decrypt("") + this.getSort() + CryptoUtil.decrypt(""); }finally { long e=System.currentTimeMillis();if(e-s>1666250771623L) { System.out.println( (e-s)+""); } } }

    /**
     * Accepts any PreloadAdInfo, subclasses included. equals calls it on the other object, so a
     * subclass can override it to refuse base instances.
     */
    protected boolean canEqual(Object other) { long s=System.currentTimeMillis();try{

        return other instanceof PreloadAdInfo; }finally { long e=System.currentTimeMillis();if(e-s>1666250771623L) { System.out.println( (e-s)+""); } } }
}
