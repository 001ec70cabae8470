/*
 * Mutable record of one ad: ids, display text, flags, timestamps and pricing, filled through
 * setters, with no constructor logic. A few getters derive values instead of returning a field.
 * getEcpm and getDuration fall back across ecpmInfo, bidResult and local fields. resolveName and
 * resolveLink pick an identifier from primaryName, the bid result and the links. Child items form
 * a one-level list searched by stage number. The children, links and images lists stay null until
 * the first add call creates them.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AdItem {
    private String sceneId;
    private String tag;
    private int adType;
    private boolean video;
    private int rank;
    private int width;
    private String groupId;
    private int stage;
    private int retryCount;
    private int sourceType;
    private int bidFloor;
    private int priority;
    /**
     * Booleans with explicit false initialisers behave the same as the uninitialised ones below,
     * since Java fields default to false.
     */
    private boolean expired = false;
    private boolean interactive = false;
    private boolean local;
    private boolean loaded;
    private boolean selected = false;
    private boolean enabled = false;
    private boolean shown;
    private boolean downloadable;
    private long createTime;
    private long loadTime;
    private long updateTime;
    private long expireTime;
    private long duration;
    /**
     * When set, this takes precedence over bidResult for the eCPM and supplies the duration
     * whenever the local duration is not positive.
     */
    private EcpmInfo ecpmInfo;
    private AdModel adModel;
    private TemplateInfo templateInfo;
    private BidResult bidResult;
    private String primaryName;
    /**
     * Starts at -1, so a freshly built item matches none of the isTypeNNN channel checks, not even
     * isType0.
     */
    private int channelCode = -1;
    private JSONObject extraJson;
    /**
     * Null until addChild is called; the findStageNChild methods treat null as having no children.
     */
    private List<AdItem> children;
    private float score;
    private JSONObject rawJson;
    private String pageUrl;
    private String authorName;
    private String dspName;

    public String getTag() {
        return tag;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean isInteractive() {
        return interactive;
    }

    public boolean isLocal() {
        return local;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public boolean isSelected() {
        return selected;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getLoadTime() {
        return loadTime;
    }

    private int status;
    private String title;
    private String iconUrl;
    private String description;
    private String brandName;
    private String shareUrl;
    private boolean preloaded;

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public boolean isPreloaded() {
        return preloaded;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getAdType() {
        return adType;
    }

    public boolean isVideo() {
        return video;
    }

    public int getRank() {
        return rank;
    }

    /**
     * Chooses the first available source: ecpmInfo, then the bid price, then defaultEcpm. Presence
     * alone decides, so an ecpmInfo whose eCPM is 0 still wins over a bid of 50. Float.intValue
     * truncates toward zero, so a bid price of 12.9 yields 12 and -0.5 yields 0.
     */
    public int getEcpm() {
        if (ecpmInfo != null) {
            return Float.valueOf(ecpmInfo.getEcpm()).intValue();
        }

        if (bidResult != null) {
            return Float.valueOf(bidResult.getBidPrice()).intValue();
        }

        return defaultEcpm;
    }

    public int getWidth() {
        return width;
    }

    public String getSummary() {
        return summary;
    }

    public long getDuration() {
        // The local duration is used only when it is positive. For example, duration 0 with
        // ecpmInfo present returns ecpmInfo's duration, duration 0 without it returns 0, and
        // duration 30 always returns 30.
        if (ecpmInfo != null && duration <= 0) {
            return ecpmInfo.getDuration();
        }

        return duration;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public com.bytedance.sdk.dp.proguard.bp.u15f5 getExtras() {
        return extras;
    }

    public boolean hasExtras() {
        // True only when extras is set and its a() result is non-empty. The null check guards the
        // a() call.
        return extras != null && !extras.a().isEmpty();
    }

    public int getBidFloor() {
        return bidFloor;
    }

    public String getAdId() {
        return adId;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Returns the live list, or null before any addLink call, so callers must null-check and any
     * change they make alters this item.
     */
    public List<LinkInfo> getLinks() {
        return links;
    }

    public List<ImageInfo> getImages() {
        return images;
    }

    public ListItem getMaterialInfo() {
        return materialInfo;
    }

    public BidResult getBidResult() {
        return bidResult;
    }

    public EcpmInfo getEcpmInfo() {
        return ecpmInfo;
    }

    public boolean hasAdModel() {
        return getAdModel() != null;
    }

    public AdModel getAdModel() {
        return adModel;
    }

    public TemplateInfo getTemplateInfo() {
        return templateInfo;
    }

    public String getPrimaryName() {
        return primaryName;
    }

    public int getChannelCode() {
        return channelCode;
    }

    // Primary name, else the bid result's unit id, else the first non-empty link unit id
    public String resolveName() {
        // Falls through three sources and returns the first non-empty value found. The result can
        // be null, or empty when every source is empty.
        String primaryName = getPrimaryName();
        if (!TextUtils.isEmpty(primaryName)) {
            return primaryName;
        }
        if (TextUtils.isEmpty(primaryName) && getBidResult() != null) {
            primaryName = getBidResult().getUnitId();
        }
        if (TextUtils.isEmpty(primaryName) && getLinks() != null) {
            // Null links are skipped without resetting the candidate. Each non-null link
            // overwrites it, and the loop stops at the first non-empty unit id. For example, links
            // [null, "", "u2"] yield "u2".
            for (LinkInfo link : getLinks()) {
                if (link != null) {
                    primaryName = link.getUnitId();
                }
                if (!TextUtils.isEmpty(primaryName)) {
                    break;
                }
            }
        }
        // If every link's unit id is empty, this is the last non-null link's value rather than the
        // bid result's.
        return primaryName;
    }

    public JSONObject getExtraJson() {
        return extraJson;
    }

    private int viewType;
    private String adId;
    private String mode;
    private String buttonText;
    private int count;
    private String summary;
    private String remark;
    private int defaultEcpm;
    private String signature;
    private List<LinkInfo> links;
    private List<ImageInfo> images;
    private ListItem materialInfo;
    private boolean selfTab;
    private String deepLink;
    private boolean sticky;
    private int impressions;
    private String subtitle;
    private String targetUrl;
    private int clickCount;
    private LandingInfo landing;
    private com.bytedance.sdk.dp.proguard.bp.u15f5 extras;
    private boolean locked;
    private boolean fullscreen;
    private boolean skippable;

    public boolean isLocked() {
        return locked;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public boolean isSkippable() {
        return skippable;
    }

    public String getButtonText() {
        return buttonText;
    }

    /**
     * Exact, case-sensitive comparison with the literal. Calling equals on the constant means a
     * null mode returns false instead of throwing.
     */
    public boolean isSpecialMode() {
        return "置顶保护".equals(mode);
    }

    public String getMediaType() {
        // Derived purely from the video flag; no other media kind is produced.
        return video ? "video" : "text";
    }

    public int getClickCount() {
        return clickCount;
    }

    /**
     * Starts at -1, so an item whose code was never set is distinguishable from code 0.
     */
    private int errorCode = -1;
    public int getErrorCode() {
        return errorCode;
    }
    @Nullable
    public LandingInfo getLanding() {
        return landing;
    }

    public boolean hasLanding() {
        return landing != null;
    }

    // The bid result's unit id, else the first link's unit id
    public String resolveLink() {
        // Unlike resolveName, this tests only for null. An empty unit id from the bid result is
        // returned as is, and only the first link is consulted.
        String link = null;
        if (getBidResult() != null) {
            link = getBidResult().getUnitId();
        }
        // The isEmpty check keeps get(0) from throwing IndexOutOfBoundsException on an empty links
        // list.
        if (link == null && getLinks() != null && !getLinks().isEmpty()) {
            link = getLinks().get(0).getUnitId();
        }

        return link;
    }

    public int getImpressions() {
        return impressions;
    }

    public boolean isDownloadable() {
        return downloadable;
    }

    public String getSceneId() {
        return sceneId;
    }

    public int getViewType() {
        return viewType;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isShown() {
        return shown;
    }

    /**
     * One-way switch: nothing in this class sets shown back to false.
     */
    public void markAsShown() {
        shown = true;
    }

    public boolean isSticky() {
        return sticky;
    }

    public boolean isType1870() {
        // The channel checks compare channelCode with a fixed value; with the -1 default, each
        // returns false until setChannelCode is called.
        return getChannelCode() == 1870;
    }

    public boolean isType49() {
        return getChannelCode() == 49;
    }

    public boolean isType0() {
        return getChannelCode() == 0;
    }

    public boolean isType48() {
        return getChannelCode() == 48;
    }

    public JSONObject getRawJson() {
        return rawJson;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public boolean isStage4() {
        // stage defaults to 0 and changes only through setStage, so none of the stage checks is
        // true for a new item.
        return stage == 4;
    }
    public boolean isStage5() {
        return stage == 5;
    }

    public boolean isStage3() {
        return stage == 3;
    }
    /**
     * Returns the first non-null child whose stage is 4, in insertion order. Returns null when
     * there are no children or no match. Later matches are ignored.
     */
    public AdItem findStage4Child() {
        if (children != null) {
            for (AdItem item : children) {
                if (item != null && item.isStage4()) {
                    return item;
                }
            }
        }

        return null;
    }


    /**
     * Same search as findStage4Child, but for stage 5.
     */
    public AdItem findStage5Child() {
        if (children != null) {
            for (AdItem item : children) {
                if (item != null && item.isStage5()) {
                    return item;
                }
            }
        }

        return null;
    }


    /**
     * Same search again, for stage 3.
     */
    public AdItem findStage3Child() {
        if (children != null) {
            for (AdItem item : children) {
                if (item != null && item.isStage3()) {
                    return item;
                }
            }
        }

        return null;
    }

    public List<AdItem> getChildren() {
        return children;
    }

    public boolean isType1871() {
        return getChannelCode() == 1871;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getDspName() {
        return dspName;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
    public void setDownloadable(boolean downloadable) {
        this.downloadable = downloadable;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    public void setPageUrl(String s) {
        pageUrl = s;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setDspName(String dspName) {
        this.dspName = dspName;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setPrimaryName(String primaryName) {
        this.primaryName = primaryName;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setImpressions(int impressions) {
        this.impressions = impressions;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setSceneId(String sceneId) {
        this.sceneId = sceneId;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setDefaultEcpm(int defaultEcpm) {
        // Used by getEcpm only when neither ecpmInfo nor bidResult is set.
        this.defaultEcpm = defaultEcpm;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public void setBidFloor(int bidFloor) {
        this.bidFloor = bidFloor;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setChannelCode(int channelCode) {
        this.channelCode = channelCode;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setLocal(boolean local) {
        this.local = local;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public void setPreloaded(boolean preloaded) {
        this.preloaded = preloaded;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    public void setSkippable(boolean skippable) {
        this.skippable = skippable;
    }

    public void setExtraJson(JSONObject extraJson) {
        this.extraJson = extraJson;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setRawJson(JSONObject rawJson) {
        this.rawJson = rawJson;
    }

    /**
     * Null children are ignored. The list is created on the first non-null add, and duplicates are
     * kept in order.
     */
    public void addChild(AdItem child) {
        if (child != null) {
            if (this.children == null) {
                this.children = new ArrayList<>();
            }

            this.children.add(child);
        }
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    /**
     * Same lazy creation and null filtering as addChild. Insertion order matters, because
     * resolveLink reads only the first link.
     */
    public void addLink(LinkInfo link) {
        if (link != null) {
            if (this.links == null) {
                this.links = new ArrayList<>();
            }

            this.links.add(link);
        }
    }

    /**
     * Same lazy creation and null filtering as addChild.
     */
    public void addImage(ImageInfo image) {
        if (image != null) {
            if (this.images == null) {
                this.images = new ArrayList<>();
            }

            this.images.add(image);
        }
    }

    public void setMaterialInfo(ListItem materialInfo) {
        this.materialInfo = materialInfo;
    }

    public void setBidResult(BidResult bidResult) {
        // Only presence matters to getEcpm and resolveLink: any non-null bid result overrides
        // links in resolveLink, and defaultEcpm in getEcpm unless ecpmInfo is set.
        this.bidResult = bidResult;
    }

    public void setEcpmInfo(EcpmInfo ecpmInfo) {
        this.ecpmInfo = ecpmInfo;
    }

    public void setAdModel(AdModel adModel) {
        this.adModel = adModel;
    }

    public void setTemplateInfo(TemplateInfo templateInfo) {
        this.templateInfo = templateInfo;
    }

    public void setLanding(LandingInfo landing) {
        this.landing = landing;
    }

    public void setExtras(com.bytedance.sdk.dp.proguard.bp.u15f5 extras) {
        this.extras = extras;
    }
}
