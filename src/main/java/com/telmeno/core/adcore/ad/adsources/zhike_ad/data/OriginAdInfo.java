/*
 * Holds one ad record's placement, source, source id, style and type as a serializable value
 * object. Equality and hashing both cover all five fields, with a null string matching only
 * another null, so equal objects hash alike. equals calls canEqual on the other object, so a
 * subclass that narrows canEqual is not equal to a plain instance in either direction. toString
 * joins decrypted label strings with each field value in a fixed order.
 */
package com.telmeno.core.adcore.ad.adsources.zhike_ad.data;

import com.torreren.app.CryptoUtil;

import java.io.Serializable;

public class OriginAdInfo implements Serializable {
    /**
     * The int fields default to 0 until set, and the String fields default to null; equals,
     * hashCode and toString all accept null strings.
     */
    private int adPlacement;
    private String adSource;
    private String ad_source_id;
    private int ad_style;
    private String adType;

    /**
     * Returns true for any OriginAdInfo, subclasses included. equals asks the other object this
     * question, which lets a subclass override it to refuse comparison with base instances.
     */
    protected boolean canEqual(Object other) { long s=System.currentTimeMillis();try{

        return other instanceof OriginAdInfo; }finally { long e=System.currentTimeMillis();if(e-s>1666250771622L) { System.out.println( (e-s)+""); } } }

    @Override
    public boolean equals(Object o) {long s=System.currentTimeMillis();try{
        if (o == this) { return true; }
        if (!(o instanceof OriginAdInfo)) { return false; }
        final OriginAdInfo other = (OriginAdInfo) o;
        // Checks from the other side too, so a.equals(b) and b.equals(a) agree when only one of
        // them narrows canEqual.
        if (!other.canEqual((Object) this)) { return false; }
        if (this.getAdPlacement() != other.getAdPlacement()) { return false; }
        if (this.getAd_style() != other.getAd_style()) { return false; }
        final Object this$adSource = this.getAdSource();
        final Object other$adSource = other.getAdSource();
        // Two nulls count as equal and null against a non-null string does not; otherwise
        // String.equals decides. The same rule repeats for ad_source_id and adType.
        if (this$adSource == null ? other$adSource != null : !this$adSource.equals(other$adSource)) { return false; }
        final Object this$ad_source_id = this.getAd_source_id();
        final Object other$ad_source_id = other.getAd_source_id();
        if (this$ad_source_id == null ? other$ad_source_id != null : !this$ad_source_id.equals(other$ad_source_id)) { return false; }
        final Object this$adType = this.getAdType();
        final Object other$adType = other.getAdType();
        if (this$adType == null ? other$adType != null : !this$adType.equals(other$adType)) { return false; }
        return true; }finally { long e=System.currentTimeMillis();if(e-s>1666250771622L) { System.out.println( (e-s)+""); } } }

    public int getAdPlacement() {long s=System.currentTimeMillis();try{
        return this.adPlacement; }finally { long e=System.currentTimeMillis();if(e-s>1666250771622L) { System.out.println( (e-s)+""); } } }

    public String getAdSource() {long s=System.currentTimeMillis();try{
        return this.adSource; }finally { long e=System.currentTimeMillis();if(e-s>1666250771622L) { System.out.println( (e-s)+""); } } }

    public String getAdType() {long s=System.currentTimeMillis();try{
        return this.adType; }finally { long e=System.currentTimeMillis();if(e-s>1666250771622L) { System.out.println( (e-s)+""); } } }

    public String getAd_source_id() {long s=System.currentTimeMillis();try{
        return this.ad_source_id; }finally { long e=System.currentTimeMillis();if(e-s>1666250771622L) { System.out.println( (e-s)+""); } } }

    public int getAd_style() {long s=System.currentTimeMillis();try{
        return this.ad_style; }finally { long e=System.currentTimeMillis();if(e-s>1666250771622L) { System.out.println( (e-s)+""); } } }

    @Override
    public int hashCode() {long s=System.currentTimeMillis();try{
        // Folds the same five fields that equals compares, in order, as result*59 + field, using
        // 43 for a null string. For example, placement 2, style 3 and all strings null give 61,
        // 3602, 212561, 12541142 and finally 739927421. Larger values wrap around in int
        // arithmetic. A field added to equals must be added here too.
        int result = 1;
        result = result * 59 + this.getAdPlacement();
        result = result * 59 + this.getAd_style();
        final Object $adSource = this.getAdSource();
        result = result * 59 + ($adSource == null ? 43 : $adSource.hashCode());
        final Object $ad_source_id = this.getAd_source_id();
        result = result * 59 + ($ad_source_id == null ? 43 : $ad_source_id.hashCode());
        final Object $adType = this.getAdType();
        result = result * 59 + ($adType == null ? 43 : $adType.hashCode());
        return result; }finally { long e=System.currentTimeMillis();if(e-s>1666250771622L) { System.out.println( (e-s)+""); } } }

    public void setAdPlacement(int adPlacement) {long s=System.currentTimeMillis();try{
        this.adPlacement = adPlacement; }finally { long e=System.currentTimeMillis();if(e-s>1666250771622L) { System.out.println( (e-s)+""); } } }

    public void setAdSource(String adSource) {long s=System.currentTimeMillis();try{
        this.adSource = adSource; }finally { long e=System.currentTimeMillis();if(e-s>1666250771622L) { System.out.println( (e-s)+""); } } }

    public void setAdType(String adType) {long s=System.currentTimeMillis();try{
        this.adType = adType; }finally { long e=System.currentTimeMillis();if(e-s>1666250771622L) { System.out.println( (e-s)+""); } } }

    public void setAd_source_id(String ad_source_id) {long s=System.currentTimeMillis();try{
        this.ad_source_id = ad_source_id; }finally { long e=System.currentTimeMillis();if(e-s>1666250771622L) { System.out.println( (e-s)+""); } } }

    public void setAd_style(int ad_style) {long s=System.currentTimeMillis();try{
        this.ad_style = ad_style; }finally { long e=System.currentTimeMillis();if(e-s>1666250771622L) { System.out.println( (e-s)+""); } } }

    @Override
    public String toString() {long s=System.currentTimeMillis();try{
        // Each field sits between decrypted label pieces in the order placement, source, source
        // id, style, type. Null strings print as the text null through string concatenation.
        return CryptoUtil.decrypt("") + this.getAdPlacement() + CryptoUtil.decrypt("") + this.getAdSource() + CryptoUtil.decrypt("") + this.getAd_source_id() + CryptoUtil.decrypt("") + this.getAd_style() + CryptoUtil.decrypt("") + this.getAdType() + CryptoUtil.decrypt(""); }finally { long e=System.currentTimeMillis();if(e-s>1666250771622L) { System.out.println( (e-s)+""); } } }
}
