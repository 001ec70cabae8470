/*
 * Binds one TimedContentInfo into a single inflated item layout that shows a title, either one big
 * image or a row of three, video play and duration overlays, author and secondary text, and for
 * ads either a bottom text bar or an app download panel. setItemData copies the data into fields,
 * choosing image URLs and formatting duration, relative time or play count, then refreshViews
 * pushes those fields into the child views, hiding any whose text or URL is empty. applyTheme
 * separately restyles colors and text sizes. Link clicks go through openUrl to startBrowser, which
 * fires an intent carrying the URL as data and logs any failure.
 */
package com.telmeno.core.contentsdk;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.telmeno.core.contentsdk.base.ContentLogger;
import com.telmeno.core.contentsdk.base.info.InfoType;
import com.torreren.app.CryptoUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 封装与百度有关的对象， 封装textView, 图片layout, 应用下载 layout 控制显示哪个，
 * 内容数据绑定，
 */
public final class ContentItemView extends RelativeLayout {

    /**
     * Child views are looked up once in initViews; every constructor ends in initViews, so they
     * are all assigned before any other method can run.
     */
    private View rootView;
    private ImageView leftImage, midImage, rightImage, bigImage, videoPlayIcon;
    private TextView topTextView, durationView, labelView, explainView, explain2View;
    private View bottomLayout;
    private ImageView adLogo;
    private TextView appNameView, appVersionView, appPrivacyLink, appPermissionLink, appPublisherView;
    private View appDownloadLayout;


    /**
     * Bound state written by setItemData and read only by refreshViews; an empty image URL means
     * that image slot is hidden.
     */
    private InfoType infoType;
    private String title;
    private String durationText;
    private String firstImageUrl, secondImageUrl, thirdImageUrl;
    private String label;
    private String authorText;
    private String secondaryText;

    public ContentItemView(Context context) {
        this(context, null);
    }

    public ContentItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * inflate with attachToRoot set to true returns the root passed in, so rootView is this view
     * itself and the layout's children become its direct children.
     */
    private void initViews(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(CryptoUtil.decrypt(""));
        rootView = inflater.inflate(R.layout.content_sdk_layout_item_baidu, this, true);
        topTextView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_top);
        leftImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_left);
        midImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_mid);
        rightImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_right);
        bigImage = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_big);
        videoPlayIcon = rootView.findViewById(R.id.content_sdk_layout_item_baidu_v_video_play);
        durationView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_video_duration);
        bottomLayout = rootView.findViewById(R.id.content_sdk_layout_item_baidu_layout_bottom);
        labelView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_label);
        explainView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain);
        adLogo = rootView.findViewById(R.id.content_sdk_layout_item_baidu_iv_ad_logo);
        explain2View = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_explain2);
        appDownloadLayout = rootView.findViewById(R.id.content_sdk_layout_item_baidu_layout_app_download);
        appNameView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_name);
        appVersionView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_version);
        appPrivacyLink = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_privacy_link);
        appPermissionLink = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_permission_link);
        appPublisherView = rootView.findViewById(R.id.content_sdk_layout_item_baidu_tv_app_publisher);
    }

    /**
     * 绑定数据
     *
     * @param info 内容数据
     */
    public void setItemData(final TimedContentInfo info) {
        // A null info leaves the view showing whatever it was last bound to.
        if (info == null) {
            return;
        }
        infoType = info.getInfoType();
        title = info.getTitle();
        label = info.getLabel();
        durationText = formatDuration(info.getVideoDuration());
        List<String> smallImgUrls = info.getImages();
        // The list from getSmallImages is tested before the one from getImages, so whenever it
        // holds one to three URLs it wins.
        List<String> largeImgUrls = info.getSmallImages();

        // Only sizes 1 to 3 match; an empty list or one with four or more falls through to the
        // next list, and if neither list matches, the video thumbnail becomes the only image.
        // Unused slots are set to empty strings so refreshViews hides them.
        if (largeImgUrls != null && largeImgUrls.size() == 1) {
            firstImageUrl = largeImgUrls.get(0);
            secondImageUrl = "";
            thirdImageUrl = "";
        } else if (largeImgUrls != null && largeImgUrls.size() == 2) {
            firstImageUrl = largeImgUrls.get(0);
            secondImageUrl = largeImgUrls.get(1);
            thirdImageUrl = "";
        } else if (largeImgUrls != null && largeImgUrls.size() == 3) {
            firstImageUrl = largeImgUrls.get(0);
            secondImageUrl = largeImgUrls.get(1);
            thirdImageUrl = largeImgUrls.get(2);
        } else if (smallImgUrls != null && smallImgUrls.size() == 1) {
            firstImageUrl = smallImgUrls.get(0);
            secondImageUrl = "";
            thirdImageUrl = "";
        } else if (smallImgUrls != null && smallImgUrls.size() == 2) {
            firstImageUrl = smallImgUrls.get(0);
            secondImageUrl = smallImgUrls.get(1);
            thirdImageUrl = "";
        } else if (smallImgUrls != null && smallImgUrls.size() == 3) {
            firstImageUrl = smallImgUrls.get(0);
            secondImageUrl = smallImgUrls.get(1);
            thirdImageUrl = smallImgUrls.get(2);
        } else {
            firstImageUrl = info.getVideoThumbImage();
            secondImageUrl = "";
            thirdImageUrl = "";
        }

        // Ads take the author line from the app brand name, with a fixed fallback text when it is
        // empty, and wire the logo, secondary text and app links to open URLs.
        if (infoType == InfoType.Ad) {
            String appName = info.getAppBrandName();
            authorText = TextUtils.isEmpty(appName) ? CryptoUtil.decrypt("") : appName;
            secondaryText = CryptoUtil.decrypt("");
            adLogo.setVisibility(VISIBLE);
            adLogo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUrl(ContentItemView.this, CryptoUtil.decrypt(""));
                }
            });
            explain2View.setClickable(true);
            explain2View.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUrl(ContentItemView.this, CryptoUtil.decrypt(""));
                }
            });
            // Exactly one of the bottom text bar and the app download panel is visible, chosen by
            // isAppDownload.
            bottomLayout.setVisibility(info.isAppDownload() ? GONE : VISIBLE);
            appDownloadLayout.setVisibility(info.isAppDownload() ? VISIBLE : GONE);
            appNameView.setText(info.getAppBrandName());
            appVersionView.setText(CryptoUtil.decrypt("") + info.getAppVersion());
            appPublisherView.setText(info.getAppPublisher());
            appPrivacyLink.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is read from info at click time, not at bind time.
                    openUrl(ContentItemView.this, info.getAppPrivacyUrl());
                }
            });
            appPermissionLink.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    openUrl(ContentItemView.this, info.getAppPermissionUrl());
                }
            });

        } else {
            // Non-ad items always show the bottom bar and hide the download panel and the ad logo.
            appDownloadLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            adLogo.setVisibility(View.GONE);
            // INFO and IMAGE show the author plus the age of the update time; VIDEO shows the
            // author plus a play count. Any other type keeps authorText and secondaryText from the
            // previous bind.
            if (infoType == InfoType.INFO) {
                authorText = info.getAuthor();
                secondaryText = formatRelativeTime(info.getUpdateTime());
            } else if (infoType == InfoType.IMAGE) {
                authorText = info.getAuthor();
                secondaryText = formatRelativeTime(info.getUpdateTime());
            } else if (infoType == InfoType.VIDEO) {
                authorText = info.getAuthor();
                secondaryText = formatPlayCount(info.getVideoPlayCount());
            }
        }

        // Views are touched only here, after every field has been set.
        refreshViews();

    }

    /**
     * Static entry used by the click listeners; delegates to the instance's startBrowser.
     */
    public static void openUrl(ContentItemView mView, String url) {
        mView.startBrowser(url);
    }

    private void startBrowser(String url) {
        // Any failure, such as a null URL making Uri.parse throw or no activity accepting the
        // intent, is logged through ContentLogger instead of escaping into the click handler.
        try {
            Intent intent = new Intent();
            intent.setData(Uri.parse(url));
            intent.setAction(CryptoUtil.decrypt(""));
            getContext().startActivity(intent);
        } catch (Throwable ex) {
            ContentLogger.developE(ex);
        }
    }

    /**
     * Month and year are fixed at 30 and 365 days, so the relative ages are approximate.
     */
    private static final long yearSeconds = TimeUnit.DAYS.toSeconds(365);
    private static final long monthSeconds = TimeUnit.DAYS.toSeconds(30);
    private static final long daySeconds = TimeUnit.DAYS.toSeconds(1);
    private static final long hourSeconds = TimeUnit.HOURS.toSeconds(1);
    private static final long minuteSeconds = TimeUnit.MINUTES.toSeconds(1);

    /**
     * Parses rawTime with a fixed pattern in Locale.US and picks the largest unit that fits into
     * the elapsed seconds, printing the whole number of that unit followed by that branch's text.
     */
    private String formatRelativeTime(String rawTime) {

        try {
            DateFormat df = new SimpleDateFormat(CryptoUtil.decrypt(""), Locale.US);
            Date date = df.parse(rawTime);
            if (date == null) {
                return rawTime;
            }
            long time = date.getTime();
            long current = System.currentTimeMillis();
            // A timestamp in the future is returned unchanged rather than shown as a negative age.
            if (current < time) {
                return rawTime;
            }
            // Elapsed whole seconds; e.g. 45 days gives 3,888,000, which is at least monthSeconds
            // (2,592,000) but under yearSeconds, so the result is 3888000 / 2592000 = 1 followed
            // by that branch's text.
            long dis = (current - time) / 1000;
            // Under one minute returns a fixed text with no number.
            if (dis < minuteSeconds) {
                return CryptoUtil.decrypt("");
            } else if (dis < hourSeconds) {
                return (int) (dis / minuteSeconds) + CryptoUtil.decrypt("");
            } else if (dis < daySeconds) {
                return (int) (dis / hourSeconds) + CryptoUtil.decrypt("");
            } else if (dis < monthSeconds) {
                return (int) (dis / daySeconds) + CryptoUtil.decrypt("");
            } else if (dis < yearSeconds) {
                return (int) (dis / monthSeconds) + CryptoUtil.decrypt("");
            } else {
                return (int) (dis / yearSeconds) + CryptoUtil.decrypt("");
            }
        } catch (Throwable ex) {
            // 解析失败时返回原始文本
        }
        // Reached when parsing throws, including for a null rawTime, so the original text is
        // shown.
        return rawTime;
    }

    /**
     * Below 10000 the count is printed as is, and negatives as 0. From 10000 up it is printed in
     * units of ten thousand plus one thousands digit: 12345 gives 1, the separator, then 2345 /
     * 1000 = 2; 10000 gives just 1 because the remainder is 0; 10999 still appends the separator
     * followed by 0.
     */
    private String formatPlayCount(int count) {
        StringBuilder sb = new StringBuilder(CryptoUtil.decrypt(""));
        if (count < 0) {
            sb.append(0);
        } else if (count < 10000) {
            sb.append(count);
        } else {
            sb.append(count / 10000);
            count = count % 10000;
            if (count > 0) {
                sb.append(CryptoUtil.decrypt(""));
                sb.append(count / 1000); // 精确到千
            }
            sb.append(CryptoUtil.decrypt(""));
        }
        return sb.toString();
    }

    /**
     * Splits seconds into whole minutes and leftover seconds, e.g. 125 becomes 2 and 5, passed in
     * that order to the pattern; minutes are never folded into hours.
     */
    private String formatDuration(int duration) {
        int sec = duration % 60;
        int min = duration / 60;
        return String.format(Locale.getDefault(), CryptoUtil.decrypt(""), min, sec);
    }

    /**
     * @param backgroundColor 背景颜色
     * @param headTextSize  标题文字的大小
     */
    public void applyTheme(int backgroundColor, int headTextSize) {
        // On a white background the head and sub text become black and gray; on any other
        // background both use this one parsed color.
        int t = Color.parseColor(CryptoUtil.decrypt(""));
        int headTextColor = backgroundColor == Color.WHITE ? Color.BLACK : t;
        int subTextColor = backgroundColor == Color.WHITE ? Color.GRAY : t;
        rootView.setBackgroundColor(backgroundColor);
        topTextView.setTextColor(headTextColor);
        topTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, headTextSize);

        bottomLayout.setBackgroundColor(backgroundColor);
        explainView.setTextColor(subTextColor);
        // Secondary texts are 4 sp smaller than the head size and the label 6 sp smaller, so every
        // size follows the head size.
        explainView.setTextSize(TypedValue.COMPLEX_UNIT_SP, headTextSize - 4);
        explain2View.setTextColor(subTextColor);
        explain2View.setTextSize(TypedValue.COMPLEX_UNIT_SP, headTextSize - 4);

        appDownloadLayout.setBackgroundColor(backgroundColor);
        appNameView.setTextColor(headTextColor);
        appNameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, headTextSize);
        appVersionView.setTextColor(headTextColor);
        appVersionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, headTextSize);
        appPrivacyLink.setTextColor(headTextColor);
        appPrivacyLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, headTextSize);
        appPermissionLink.setTextColor(headTextColor);
        appPermissionLink.setTextSize(TypedValue.COMPLEX_UNIT_SP, headTextSize);
        appPublisherView.setTextColor(headTextColor);
        appPublisherView.setTextSize(TypedValue.COMPLEX_UNIT_SP, headTextSize);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, headTextSize - 6);

        // 根据文字大小设置图标的大小
        switch (headTextSize) {
            case 13:
                adLogo.setScaleX(0.7f);
                adLogo.setScaleY(0.7f);
                break;
            case 18:
                adLogo.setScaleX(1);
                adLogo.setScaleY(1);
                break;
            case 23:
                adLogo.setScaleX(1.5f);
                adLogo.setScaleY(1.5f);
                break;
        }
    }

    /**
     * Reads only the fields set by setItemData, never info, so it must run after they are
     * assigned.
     */
    private void refreshViews() {
        boolean isVideo = infoType == InfoType.VIDEO;
        setTextOrHide(topTextView, title);
        // The three-image row is used only when both the second and third URLs are non-empty; with
        // two URLs the second is dropped and the first shows as the big image.
        if (TextUtils.isEmpty(secondImageUrl) || TextUtils.isEmpty(thirdImageUrl)) {
            leftImage.setVisibility(GONE);
            midImage.setVisibility(GONE);
            rightImage.setVisibility(GONE);
            loadImageOrHide(bigImage, firstImageUrl);
        } else {
            loadImageOrHide(leftImage, firstImageUrl);
            loadImageOrHide(midImage, secondImageUrl);
            loadImageOrHide(rightImage, thirdImageUrl);
            bigImage.setVisibility(GONE);
        }
        videoPlayIcon.setVisibility(isVideo ? VISIBLE : GONE);
        durationView.setVisibility(isVideo ? VISIBLE : GONE);
        durationView.setText(durationText);

        setTextOrHide(labelView, label);
        setTextOrHide(explainView, authorText);
        setTextOrHide(explain2View, secondaryText);

    }

    /**
     * Null views are skipped; null or empty text hides the view with GONE so it takes no space.
     */
    private void setTextOrHide(TextView textView, String text) {
        if (textView == null) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            textView.setVisibility(GONE);
        } else {
            textView.setVisibility(VISIBLE);
            textView.setText(text);
        }
    }

    /**
     * A null or empty URL hides the image; otherwise Glide loads it asynchronously, bound to the
     * lifecycle of the view's host.
     */
    private void loadImageOrHide(ImageView imageView, String imgUrl) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(imgUrl)) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
            Glide.with(imageView).load(imgUrl).into(imageView);
        }
    }
}
