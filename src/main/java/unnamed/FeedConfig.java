/*
 * Holds one process-wide set of feed settings: ad slot positions, refresh and tab options,
 * colours, text sizes, visibility flags, cache limits and channel lists. Every field starts with a
 * built-in default. update(ConfigBundle) overwrites fields section by section, and any section
 * that is null keeps its current values. Callers then read the settings through getters. Some of
 * those getters turn 0/1 integer flags into booleans, turn limits in KB into bytes, or swap in
 * defaults for out-of-range values. Channel lookups use the channel map from the display section
 * when it holds an entry for the key, and otherwise use the built-in channel list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FeedConfig {

    /**
     * Volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
     * constructed object rather than one still being built.
     */
    private static volatile FeedConfig instance;
    /**
     * Free-form string settings written by putParam and read by getParam; putting an existing key
     * replaces its value.
     */
    private final Map<String, String> paramMap = new HashMap<>();
    private final Map<String, String> extraParamMap = new HashMap<>();

    // 广告配置
    private int ad1Start = 4;
    /**
     * Each ad slot N has a start/step/max triple, filled from adConfig.getAdSlots() when that slot
     * object is present; slots 4, 6 and 7 have smaller defaults than the rest.
     */
    private int ad1Step = 5;
    private int ad1Max = 5;
    private int ad2Start = 4;
    private int ad2Step = 5;
    private int ad2Max = 5;
    private int ad3Start = 4;
    private int ad3Step = 5;
    private int ad3Max = 5;
    private int ad4Start = 3;
    private int ad4Step = 3;
    private int ad4Max = 3;
    private int ad5Start = 4;
    private int ad5Step = 5;
    private int ad5Max = 5;
    private int ad6Start = 1;
    private int ad6Step = 3;
    private int ad6Max = 3;
    private int ad7Start = 3;
    private int ad7Step = 3;
    private int ad7Max = 3;
    /**
     * From refreshInterval through refreshDelaySeconds, each field is overwritten by applyAdConfig
     * whenever an ad section is present, even if the caller only meant to change the slots.
     */
    private int refreshInterval = 60;
    private int refreshEnabled = 0;
    private int preloadFlag = 0;
    private int columnMode = 2;
    private int layoutMode = 1;
    /**
     * Limit in KB; the -1 default makes getVideoCacheSize fall back to its fixed byte size. Unlike
     * the other limits here, this one is set from the display section, not the ad section.
     */
    private int videoCacheLimit = -1;
    private int refreshTimeLimit = -1;
    private int maxItemCount = -1;
    private int autoRefreshEnabled = 1;
    private int loadDurationSeconds = 60;
    private int startChannelIndex = -1;
    private int pollIntervalSeconds = -1;
    private int sortMode = 0;
    private int lastChannelId = -1;
    private int cacheExpireSeconds = 60;
    private int tabHeight = 30;
    private int tabCount = 1;
    private int tabLayoutStyle = 1;
    private int adsEnabled = 1;
    private int maxRetryCount = 0;
    private int refreshDelaySeconds = 2;

    // 颜色配置
    private String accentColor = "#f04142";
    /**
     * Colour getters pass the stored string together with the same literal used as its default
     * here to the helper, so a default changed here must also be changed in the matching getter.
     */
    private String secondaryTextColor = "#222222";
    private String primaryTextColor = "#f04142";
    private String highlightColor = "#f04142";
    private String backgroundColor = "#fff2f2";
    private String buttonColor = "#f04142";
    private String shadowColor = "#0a202225";
    private String lightTextColor = "#ffffff";
    private String redColor = "#ec494c";
    private String bodyTextColor = "#222222";
    private String hintColor = "#999999";
    private String captionColor = "#999999";
    private String brandColor = "#FA3E40";
    private String blackColor = "#000000";

    // 字体大小
    private int headerTextSize = 17;
    /**
     * Text sizes are replaced as a group from the UI text-size section; titleTextSize is the
     * exception and comes from the behaviour section instead.
     */
    private int tabTextSize = 12;
    private int bodyTextSize = 15;
    private int captionTextSize = 13;
    private int subtitleTextSize = 14;
    private int titleTextSize = 24;
    private int hintTextSize = 15;
    private int tipTextSize = 17;
    private int timeTextSize = 12;
    private int sourceTextSize = 12;

    /**
     * Overwritten from the behaviour section and returned unchanged by getTimeoutMillis.
     */
    private long timeoutMillis = 3000;
    private int pageSize = 25;
    private int thumbnailWidth = 400;
    /**
     * applyDisplayConfig only accepts ratios in (0, 1] and otherwise stores 0.4.
     */
    private double sizeRatio = 0.4;
    private int webCacheLimit = 800;
    /**
     * getPageHeight returns 1440 in place of any negative value stored here.
     */
    private int pageHeight = 1440;
    /**
     * Initialized during construction, before the constructor body runs initChannels, from
     * getInt("personalRec", 1) on the object returned by u7da.ᬙ(); setPersonalRec writes back
     * under the same key.
     */
    private int personalRec = com.bytedance.sdk.dp.utils.u7da.ᬙ().getInt("personalRec", 1);

    private int videoColumnCount = 4;
    private int newsColumnCount = 4;
    private int columnSpacing = 8;
    private int showSearchBar = 0;
    private int scrollOffset = 0;
    private int showLikeButton = 1;
    private int showCommentButton = 1;
    private int showShareButton = 1;
    private int showFollowButton = 1;
    private int showDownloadButton = 1;
    private int showCloseButton = 1;
    private int showMoreButton = 1;
    private int showTitleBar = 0;
    private int showAvatar = 1;
    private int showBackButton = 0;
    private int showNavBar = 0;
    private int showTopBar = 0;
    private int showRefreshButton = 1;
    private int showSearchIcon = 1;
    private int autoPlayFlag = 1;
    private int showFeedTitle = 0;
    private int showChannelTabs = 0;
    private int itemWidth = 70;
    private int itemHeight = 70;
    private int itemSpacing = 50;
    private int pageCount = 1;
    private int retryDelaySeconds = 1;
    private int prefetchEnabled = 1;
    private int preloadImages = 1;
    private int showBottomBar = 1;

    /**
     * Starts as an immutable empty list and is replaced by the behaviour section's list;
     * fixedChannelIds works the same way.
     */
    private List<String> channelIds = Collections.emptyList();
    private List<String> fixedChannelIds = Collections.emptyList();

    /**
     * Fallback channel list, seeded by initChannels and cleared and refilled in place by
     * applyUiConfig. getChannelsByKey hands out this very instance, so callers see later refills.
     */
    private List<UiConfig.ChannelItem> channelList = new ArrayList<>();
    /**
     * Channel map built by applyDisplayConfig and read by getChannelsByKey; each apply call
     * replaces the whole map instead of merging into it.
     */
    private Map<String, Object> extraConfig = new HashMap<>();

    /**
     * Mutable lists until the behaviour section replaces them with whatever objects it returns.
     */
    private List<String> pinnedChannelIds = new ArrayList<>();
    private List<String> blockedChannelIds = new ArrayList<>();

    // 开关配置
    private boolean showFeedback = true;
    private boolean showVideoDuration = true;
    private boolean showCover = true;
    private int showSplash = 0;
    private int showNightModeToggle = 0;

    /**
     * Private so instances only come from getInstance; seeds the built-in channels once per
     * instance.
     */
    private FeedConfig() {
        initChannels();
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two threads that both saw null from each building an object.
     */
    public static FeedConfig getInstance() {
        if (instance == null) {
            synchronized (FeedConfig.class) {
                if (instance == null) {
                    instance = new FeedConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Applies sections in a fixed order: ad, extra, UI, behaviour, display, cache. Each apply
     * method returns early on a null section, so passing a bundle with only some sections leaves
     * the rest as they were. The bundle itself must be non-null.
     */
    public void update(ConfigBundle configBundle) {
        applyAdConfig(configBundle.getAdConfig());
        applyExtraConfig(configBundle.getExtraConfig());
        applyUiConfig(configBundle.getUiConfig());
        applyBehaviorConfig(configBundle.getBehaviorConfig());
        applyDisplayConfig(configBundle.getDisplayConfig());
        applyCacheConfig(configBundle.getCacheConfig());
    }

    /**
     * Copies each slot triple only when that slot object is non-null. The scalar settings after
     * the slot block are copied unconditionally, so a present ad section always resets them to its
     * values.
     */
    private void applyAdConfig(AdConfig adConfig) {
        if (adConfig == null) {
            return;
        }
        // getAdSlots() is called again for every slot and field instead of being held in a local,
        // so it must keep returning the same object during the copy.
        if (adConfig.getAdSlots() != null) {
            if (adConfig.getAdSlots().getAd1() != null) {
                ad1Start = adConfig.getAdSlots().getAd1().getStart();
                ad1Step = adConfig.getAdSlots().getAd1().getStep();
                ad1Max = adConfig.getAdSlots().getAd1().getMax();
            }
            if (adConfig.getAdSlots().getAd2() != null) {
                ad2Start = adConfig.getAdSlots().getAd2().getStart();
                ad2Step = adConfig.getAdSlots().getAd2().getStep();
                ad2Max = adConfig.getAdSlots().getAd2().getMax();
            }
            if (adConfig.getAdSlots().getAd3() != null) {
                ad3Start = adConfig.getAdSlots().getAd3().getStart();
                ad3Step = adConfig.getAdSlots().getAd3().getStep();
                ad3Max = adConfig.getAdSlots().getAd3().getMax();
            }
            if (adConfig.getAdSlots().getAd4() != null) {
                ad4Start = adConfig.getAdSlots().getAd4().getStart();
                ad4Step = adConfig.getAdSlots().getAd4().getStep();
                ad4Max = adConfig.getAdSlots().getAd4().getMax();
            }
            if (adConfig.getAdSlots().getAd5() != null) {
                ad5Start = adConfig.getAdSlots().getAd5().getStart();
                ad5Step = adConfig.getAdSlots().getAd5().getStep();
                ad5Max = adConfig.getAdSlots().getAd5().getMax();
            }
            if (adConfig.getAdSlots().getAd6() != null) {
                ad6Start = adConfig.getAdSlots().getAd6().getStart();
                ad6Step = adConfig.getAdSlots().getAd6().getStep();
                ad6Max = adConfig.getAdSlots().getAd6().getMax();
            }
            if (adConfig.getAdSlots().getAd7() != null) {
                ad7Start = adConfig.getAdSlots().getAd7().getStart();
                ad7Step = adConfig.getAdSlots().getAd7().getStep();
                ad7Max = adConfig.getAdSlots().getAd7().getMax();
            }
        }
        // refreshInterval and the following fields take raw values with no range checks; for
        // example, a section giving refreshEnabled 2 makes isRefreshEnabled false, because that
        // getter tests for exactly 1.
        refreshInterval = adConfig.getRefreshInterval();
        refreshEnabled = adConfig.getRefreshEnabled();
        preloadFlag = adConfig.getPreloadFlag();
        columnMode = adConfig.getColumnMode();
        layoutMode = adConfig.getLayoutMode();
        adConfig.getDisplayMode();
        refreshTimeLimit = adConfig.getRefreshTimeLimit();
        maxItemCount = adConfig.getMaxItemCount();
        autoRefreshEnabled = adConfig.getAutoRefreshEnabled();
        loadDurationSeconds = adConfig.getLoadDurationSeconds();
        startChannelIndex = adConfig.getStartChannelIndex();
        pollIntervalSeconds = adConfig.getPollIntervalSeconds();
        sortMode = adConfig.getSortMode();
        lastChannelId = adConfig.getLastChannelId();
        cacheExpireSeconds = adConfig.getCacheExpireSeconds();
        tabHeight = adConfig.getTabHeight();
        tabCount = adConfig.getTabCount();
        tabLayoutStyle = adConfig.getTabLayoutStyle();
        adsEnabled = adConfig.getAdsEnabled();
        maxRetryCount = adConfig.getMaxRetryCount();
        refreshDelaySeconds = adConfig.getRefreshDelaySeconds();
    }

    /**
     * Only checks the section for null and reads its data; no field of this class changes here.
     */
    private void applyExtraConfig(ExtraConfig extraConfig) {
        if (extraConfig == null) {
            return;
        }
        extraConfig.getData();
    }

    /**
     * Colours, text sizes and style are each replaced as a group, and only when their sub-object
     * is non-null. showSearchBar and scrollOffset are copied whenever the UI section itself is
     * present.
     */
    private void applyUiConfig(UiConfig uiConfig) {
        if (uiConfig == null) {
            return;
        }
        // Colour values are stored as given, even if null; the getters decide what a caller
        // finally sees.
        if (uiConfig.getColors() != null) {
            accentColor = uiConfig.getColors().getAccentColor();
            highlightColor = uiConfig.getColors().getHighlightColor();
            buttonColor = uiConfig.getColors().getButtonColor();
            backgroundColor = uiConfig.getColors().getBackgroundColor();
            primaryTextColor = uiConfig.getColors().getPrimaryTextColor();
            secondaryTextColor = uiConfig.getColors().getSecondaryTextColor();
            shadowColor = uiConfig.getColors().getShadowColor();
            lightTextColor = uiConfig.getColors().getLightTextColor();
            redColor = uiConfig.getColors().getRedColor();
            bodyTextColor = uiConfig.getColors().getBodyTextColor();
            hintColor = uiConfig.getColors().getHintColor();
            captionColor = uiConfig.getColors().getCaptionColor();
            brandColor = uiConfig.getColors().getBrandColor();
        }
        // Cleared and refilled rather than reassigned, so any list reference already returned by
        // getChannelsByKey reflects the new channels.
        if (uiConfig.getChannels() != null) {
            channelList.clear();
            channelList.addAll(uiConfig.getChannels());
        }
        // titleTextSize is not part of this group; applyBehaviorConfig sets it.
        if (uiConfig.getTextSizes() != null) {
            headerTextSize = uiConfig.getTextSizes().getHeaderTextSize();
            tabTextSize = uiConfig.getTextSizes().getTabTextSize();
            bodyTextSize = uiConfig.getTextSizes().getBodyTextSize();
            captionTextSize = uiConfig.getTextSizes().getCaptionTextSize();
            subtitleTextSize = uiConfig.getTextSizes().getSubtitleTextSize();
            hintTextSize = uiConfig.getTextSizes().getHintTextSize();
            tipTextSize = uiConfig.getTextSizes().getTipTextSize();
            timeTextSize = uiConfig.getTextSizes().getTimeTextSize();
            sourceTextSize = uiConfig.getTextSizes().getSourceTextSize();
        }
        // The style group also carries showBackButton and blackColor alongside the two column
        // counts.
        if (uiConfig.getStyle() != null) {
            videoColumnCount = uiConfig.getStyle().getVideoColumnCount();
            newsColumnCount = uiConfig.getStyle().getNewsColumnCount();
            showBackButton = uiConfig.getStyle().getShowBackButton();
            blackColor = uiConfig.getStyle().getBlackColor();
        }
        // Set outside the sub-object checks, so these two change whenever any UI section is
        // applied.
        showSearchBar = uiConfig.getShowSearchBar();
        scrollOffset = uiConfig.getScrollOffset();
    }

    /**
     * Overwrites every field it touches, with no null or range checks, whenever a behaviour
     * section is present.
     */
    private void applyBehaviorConfig(BehaviorConfig behaviorConfig) {
        if (behaviorConfig == null) {
            return;
        }
        showLikeButton = behaviorConfig.getShowLikeButton();
        showCommentButton = behaviorConfig.getShowCommentButton();
        showShareButton = behaviorConfig.getShowShareButton();
        showFollowButton = behaviorConfig.getShowFollowButton();
        showDownloadButton = behaviorConfig.getShowDownloadButton();
        showMoreButton = behaviorConfig.getShowMoreButton();
        showCloseButton = behaviorConfig.getShowCloseButton();
        showTitleBar = behaviorConfig.getShowTitleBar();
        showAvatar = behaviorConfig.getShowAvatar();
        showNavBar = behaviorConfig.getShowNavBar();
        showTopBar = behaviorConfig.getShowTopBar();
        showRefreshButton = behaviorConfig.getShowRefreshButton();
        showSearchIcon = behaviorConfig.getShowSearchIcon();
        autoPlayFlag = behaviorConfig.getAutoPlayFlag();
        showFeedTitle = behaviorConfig.getShowFeedTitle();
        // Holds the exact list objects the section returns, so a null from the section reaches
        // callers of the matching getters.
        pinnedChannelIds = behaviorConfig.getPinnedChannelIds();
        blockedChannelIds = behaviorConfig.getBlockedChannelIds();
        pageCount = behaviorConfig.getPageCount();
        retryDelaySeconds = behaviorConfig.getRetryDelaySeconds();
        timeoutMillis = behaviorConfig.getTimeoutMillis();
        // The behaviour section, not the UI text-size group, is the source of titleTextSize.
        titleTextSize = behaviorConfig.getTitleTextSize();
        channelIds = behaviorConfig.getChannelIds();
        fixedChannelIds = behaviorConfig.getFixedChannelIds();
        preloadImages = behaviorConfig.getPreloadImages();
        prefetchEnabled = behaviorConfig.getPrefetchEnabled();
        showBottomBar = behaviorConfig.getShowBottomBar();
        showFeedback = behaviorConfig.isShowFeedback();
        showVideoDuration = behaviorConfig.isShowVideoDuration();
        showSplash = behaviorConfig.getShowSplash();
        showCover = behaviorConfig.isShowCover();
        showNightModeToggle = behaviorConfig.getShowNightModeToggle();
    }

    /**
     * Copies column spacing, cache limits, page height and channel-tab visibility as given.
     * pageSize, thumbnailWidth and sizeRatio fall back to fixed defaults when out of range. The
     * channel map is rebuilt on every call.
     */
    private void applyDisplayConfig(DisplayConfig displayConfig) {
        if (displayConfig == null) {
            return;
        }
        // getType, getStatus and getOption are called here, but their results are not stored.
        displayConfig.getType();
        displayConfig.getStatus();
        columnSpacing = displayConfig.getColumnSpacing();
        displayConfig.getOption();
        // Limits are copied raw, so -1 here selects the fixed fallback in the matching
        // get...CacheSize method.
        videoCacheLimit = displayConfig.getVideoCacheLimit();
        imageCacheLimit = displayConfig.getImageCacheLimit();
        fileCacheLimit = displayConfig.getFileCacheLimit();
        apkCacheLimit = displayConfig.getApkCacheLimit();
        webCacheLimit = displayConfig.getWebCacheLimit();
        pageHeight = displayConfig.getPageHeight();
        showChannelTabs = displayConfig.getShowChannelTabs();
        // Values of zero or below become 25; for example, a pageSize of 0 stores 25 and a pageSize
        // of 40 stores 40.
        pageSize = displayConfig.getPageSize() > 0 ? displayConfig.getPageSize() : 25;
        // Values of zero or below become 400.
        thumbnailWidth = displayConfig.getThumbnailWidth() > 0 ? displayConfig.getThumbnailWidth() : 400;
        // Ratios above 1.0 or at or below 0.0 become 0.4; for example, 1.5 stores 0.4, while 1.0
        // is kept as it is.
        sizeRatio = displayConfig.getSizeRatio() > 0.0 && displayConfig.getSizeRatio() <= 1.0 ? displayConfig.getSizeRatio() : 0.4;
        // With a channel config present, the map comes from its toMap(); otherwise a fresh empty
        // map is used, so getChannelsByKey falls back to channelList for every key.
        if (displayConfig.getChannelConfig() != null) {
            extraConfig = displayConfig.getChannelConfig().toMap();
        } else {
            extraConfig = new HashMap<>();
        }
    }

    /**
     * Only the item size group is applied, and only when present; width, height and spacing are
     * replaced together.
     */
    private void applyCacheConfig(CacheConfig cacheConfig) {
        if (cacheConfig == null) {
            return;
        }
        if (cacheConfig.getItemSize() != null) {
            itemWidth = cacheConfig.getItemSize().getWidth();
            itemHeight = cacheConfig.getItemSize().getHeight();
            itemSpacing = cacheConfig.getItemSize().getSpacing();
        }
    }

    /**
     * These limits are in KB, like videoCacheLimit, and are set by applyDisplayConfig. Their 800
     * defaults give 819200 bytes from the size getters.
     */
    private int imageCacheLimit = 800;
    private int fileCacheLimit = 800;
    private int apkCacheLimit = 800;

    // 限制以 KB 为单位，负值时使用 500MB
    public int getVideoCacheSize() {
        // Any value of -1 or below selects the fixed 500 * 1024 * 1024 = 524288000 bytes. A limit
        // of 0 is not caught here and gives 0.
        if (videoCacheLimit <= -1) {
            return 500 * 1024 * 1024;
        } else {
            // Converts KB to bytes in int arithmetic; for example, a limit of 800 gives 819200.
            return videoCacheLimit * 1024;
        }
    }

    /**
     * Same rule as getVideoCacheSize, applied to imageCacheLimit.
     */
    public int getImageCacheSize() {
        if (imageCacheLimit <= -1) {
            return 500 * 1024 * 1024;
        } else {
            return imageCacheLimit * 1024;
        }
    }

    /**
     * Same rule as getVideoCacheSize, applied to fileCacheLimit.
     */
    public int getFileCacheSize() {
        if (fileCacheLimit <= -1) {
            return 500 * 1024 * 1024;
        } else {
            return fileCacheLimit * 1024;
        }
    }

    /**
     * Same rule as getVideoCacheSize, applied to apkCacheLimit.
     */
    public int getApkCacheSize() {
        if (apkCacheLimit <= -1) {
            return 500 * 1024 * 1024;
        } else {
            return apkCacheLimit * 1024;
        }
    }

    /**
     * Same rule as getVideoCacheSize, applied to webCacheLimit, which defaults to 800 KB.
     */
    public int getWebCacheSize() {
        if (webCacheLimit <= -1) {
            return 500 * 1024 * 1024;
        } else {
            return webCacheLimit * 1024;
        }
    }

    /**
     * Stores into the same map that getParam reads; a later put for the same key replaces the
     * earlier value.
     */
    public void putParam(String key, String value) {
        paramMap.put(key, value);
    }

    /**
     * Writes to a separate map from putParam, so getParam never returns values stored here.
     */
    public void putExtraParam(String key, String value) {
        extraParamMap.put(key, value);
    }

    /**
     * Returns null for a key that was never put.
     */
    public String getParam(String key) {
        return paramMap.get(key);
    }

    /**
     * The ad slot getters return the raw triples, either the defaults or the last values applied
     * from a non-null slot object.
     */
    public int getAd1Start() {
        return ad1Start;
    }

    public int getAd1Step() {
        return ad1Step;
    }

    public int getAd1Max() {
        return ad1Max;
    }

    public int getAd2Start() {
        return ad2Start;
    }

    public int getAd2Step() {
        return ad2Step;
    }

    public int getAd2Max() {
        return ad2Max;
    }

    public int getAd3Start() {
        return ad3Start;
    }

    public int getAd3Step() {
        return ad3Step;
    }

    public int getAd3Max() {
        return ad3Max;
    }

    public int getAd4Start() {
        return ad4Start;
    }

    public int getAd4Step() {
        return ad4Step;
    }

    public int getAd4Max() {
        return ad4Max;
    }

    public int getAd5Start() {
        return ad5Start;
    }

    public int getAd5Step() {
        return ad5Step;
    }

    public int getAd5Max() {
        return ad5Max;
    }

    public int getAd6Start() {
        return ad6Start;
    }

    public int getAd6Step() {
        return ad6Step;
    }

    public int getAd6Max() {
        return ad6Max;
    }

    public int getAd7Start() {
        return ad7Start;
    }

    public int getAd7Step() {
        return ad7Step;
    }

    public int getAd7Max() {
        return ad7Max;
    }

    public int getRefreshInterval() {
        return refreshInterval;
    }

    /**
     * Only a stored value of exactly 1 counts as enabled.
     */
    public boolean isRefreshEnabled() {
        return refreshEnabled == 1;
    }

    /**
     * Negative values are ignored, as is a value equal to the current one; for example, with a
     * stored 0, passing -1 leaves 0 and passing 1 stores 1.
     */
    public void setRefreshEnabled(int refreshEnabled) {
        if (refreshEnabled > -1 && this.refreshEnabled != refreshEnabled) {
            this.refreshEnabled = refreshEnabled;
        }
    }

    /**
     * Drops negative values before delegating; setRefreshEnabled applies the same filter again.
     */
    public void setRefreshEnabledChecked(int refreshEnabled) {
        if (refreshEnabled > -1) {
            setRefreshEnabled(refreshEnabled);
        }
    }

    /**
     * True only for exactly 1; setPreloadFlag, like the refresh setter, ignores negative input.
     */
    public boolean isPreloadFlagSet() {
        return preloadFlag == 1;
    }

    public void setPreloadFlag(int preloadFlag) {
        if (preloadFlag > -1 && this.preloadFlag != preloadFlag) {
            this.preloadFlag = preloadFlag;
        }
    }

    public void setPreloadFlagChecked(int preloadFlag) {
        if (preloadFlag > -1) {
            setPreloadFlag(preloadFlag);
        }
    }

    /**
     * columnMode defaults to 2, so this is true until an ad section supplies another value.
     */
    public boolean isTwoColumnMode() {
        return columnMode == 2;
    }

    /**
     * layoutMode defaults to 1, so this is false until an ad section sets it to 2.
     */
    public boolean isGridLayout() {
        return layoutMode == 2;
    }

    public int getRefreshTimeLimit() {
        return refreshTimeLimit;
    }

    public int getMaxItemCount() {
        return maxItemCount;
    }

    /**
     * Defaults to 1, so auto refresh is on unless an ad section sets another value.
     */
    public boolean isAutoRefreshEnabled() {
        return autoRefreshEnabled == 1;
    }

    public int getLoadDurationSeconds() {
        return loadDurationSeconds;
    }

    public int getStartChannelIndex() {
        return startChannelIndex;
    }

    public int getPollIntervalSeconds() {
        return pollIntervalSeconds;
    }

    public int getPageCount() {
        return pageCount;
    }

    /**
     * Accepts any value, with no range check, unlike the refresh and preload setters.
     */
    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * The stored colour and the default literal both go to u1894.ಢ, and its result is returned as
     * the colour.
     */
    public String getAccentColor() {
        return com.bytedance.sdk.dp.utils.u1894.ಢ(accentColor, "#f04142");
    }

    public String getSecondaryTextColor() {
        return com.bytedance.sdk.dp.utils.u1894.ಢ(secondaryTextColor, "#222222");
    }

    public String getPrimaryTextColor() {
        return com.bytedance.sdk.dp.utils.u1894.ಢ(primaryTextColor, "#f04142");
    }

    public String getHighlightColor() {
        return com.bytedance.sdk.dp.utils.u1894.ಢ(highlightColor, "#f04142");
    }

    public String getBackgroundColor() {
        return com.bytedance.sdk.dp.utils.u1894.ಢ(backgroundColor, "#fff2f2");
    }

    public String getButtonColor() {
        return com.bytedance.sdk.dp.utils.u1894.ಢ(buttonColor, "#f04142");
    }

    public String getLightTextColor() {
        return com.bytedance.sdk.dp.utils.u1894.ಢ(lightTextColor, "#ffffff");
    }

    public String getRedColor() {
        return com.bytedance.sdk.dp.utils.u1894.ಢ(redColor, "#ec494c");
    }

    public String getBodyTextColor() {
        return com.bytedance.sdk.dp.utils.u1894.ಢ(bodyTextColor, "#222222");
    }

    public String getHintColor() {
        return com.bytedance.sdk.dp.utils.u1894.ಢ(hintColor, "#999999");
    }

    public String getCaptionColor() {
        return com.bytedance.sdk.dp.utils.u1894.ಢ(captionColor, "#999999");
    }

    public String getBrandColor() {
        return com.bytedance.sdk.dp.utils.u1894.ಢ(brandColor, "#FA3E40");
    }

    /**
     * The text size getters return stored values unchanged; no unit conversion or bounds check
     * happens here.
     */
    public int getHeaderTextSize() {
        return headerTextSize;
    }

    public int getTabTextSize() {
        return tabTextSize;
    }

    public int getBodyTextSize() {
        return bodyTextSize;
    }

    public int getCaptionTextSize() {
        return captionTextSize;
    }

    public int getSubtitleTextSize() {
        return subtitleTextSize;
    }

    public int getTabCount() {
        return tabCount;
    }

    public int getTabHeight() {
        return tabHeight;
    }

    public int getTabLayoutStyle() {
        return tabLayoutStyle;
    }

    public int getLastChannelId() {
        return lastChannelId;
    }

    public int getCacheExpireSeconds() {
        return cacheExpireSeconds;
    }

    /**
     * Only a stored value of exactly 1 enables ads; its default of 1 keeps ads on until an ad
     * section changes it.
     */
    public boolean isAdsEnabled() {
        return adsEnabled == 1;
    }

    public int getMaxRetryCount() {
        return maxRetryCount;
    }

    /**
     * Converts seconds to milliseconds; the default of 2 gives 2000.
     */
    public int getRefreshDelayMillis() {
        return refreshDelaySeconds * 1000;
    }

    public int getTitleTextSize() {
        return titleTextSize;
    }

    public int getHintTextSize() {
        return hintTextSize;
    }

    public int getTipTextSize() {
        return tipTextSize;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getThumbnailWidth() {
        return thumbnailWidth;
    }

    public double getSizeRatio() {
        return sizeRatio;
    }

    /**
     * Negative heights become 1440, while 0 is returned as 0.
     */
    public int getPageHeight() {
        return pageHeight < 0 ? 1440 : pageHeight;
    }

    public int getVideoColumnCount() {
        return videoColumnCount;
    }

    public int getNewsColumnCount() {
        return newsColumnCount;
    }

    public int getColumnSpacing() {
        return columnSpacing;
    }

    /**
     * The show... getters that follow return true only for exactly 1, so a stored 2 reads as
     * hidden.
     */
    public boolean isShowSearchBar() {
        return showSearchBar == 1;
    }

    public int getScrollOffset() {
        return scrollOffset;
    }

    public boolean isShowLikeButton() {
        return showLikeButton == 1;
    }

    public boolean isShowCommentButton() {
        return showCommentButton == 1;
    }

    public boolean isShowShareButton() {
        return showShareButton == 1;
    }

    public boolean isShowFollowButton() {
        return showFollowButton == 1;
    }

    public boolean isShowDownloadButton() {
        return showDownloadButton == 1;
    }

    public boolean isShowMoreButton() {
        return showMoreButton == 1;
    }

    public boolean isShowCloseButton() {
        return showCloseButton == 1;
    }

    public boolean isShowTitleBar() {
        return showTitleBar == 1;
    }

    public boolean isShowAvatar() {
        return showAvatar == 1;
    }

    public boolean isShowBackButton() {
        return showBackButton == 1;
    }

    public boolean isShowNavBar() {
        return showNavBar == 1;
    }

    public boolean isShowTopBar() {
        return showTopBar == 1;
    }

    public boolean isShowRefreshButton() {
        return showRefreshButton == 1;
    }

    public boolean isShowSearchIcon() {
        return showSearchIcon == 1;
    }

    /**
     * Inverted test: true only when the stored flag is exactly 0. The default of 1 therefore means
     * autoplay is not disabled.
     */
    public boolean isAutoPlayDisabled() {
        return autoPlayFlag == 0;
    }

    public boolean isShowFeedTitle() {
        return showFeedTitle == 1;
    }

    public boolean isShowChannelTabs() {
        return showChannelTabs == 1;
    }

    /**
     * These list getters return the stored reference itself, so whatever the behaviour section
     * supplied, including null, reaches the caller.
     */
    public List<String> getPinnedChannelIds() {
        return pinnedChannelIds;
    }

    public List<String> getBlockedChannelIds() {
        return blockedChannelIds;
    }

    public List<String> getFixedChannelIds() {
        return fixedChannelIds;
    }

    public int getSortMode() {
        return sortMode;
    }

    /**
     * blackColor comes from the UI style group and is resolved through the same helper call as the
     * other colours.
     */
    public String getBlackColor() {
        return com.bytedance.sdk.dp.utils.u1894.ಢ(blackColor, "#000000");
    }

    public String getShadowColor() {
        return com.bytedance.sdk.dp.utils.u1894.ಢ(shadowColor, "#0a202225");
    }

    public int getTimeTextSize() {
        return timeTextSize;
    }

    public int getSourceTextSize() {
        return sourceTextSize;
    }

    public int getRetryDelaySeconds() {
        return retryDelaySeconds;
    }

    /**
     * Unlike the ==1 flags, any non-zero value counts as enabled here, so a stored 2 returns true.
     */
    public boolean isPrefetchEnabled() {
        return prefetchEnabled != 0;
    }

    public boolean isShowVideoDuration() {
        return showVideoDuration;
    }

    public boolean isShowFeedback() {
        return showFeedback;
    }

    public int getItemWidth() {
        return itemWidth;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    /**
     * Returns the field as it was loaded at construction or as last set by setPersonalRec.
     */
    public int getPersonalRec() {
        return personalRec;
    }

    /**
     * Updates the in-memory value, writes it under the "personalRec" key, then posts an event
     * carrying the new value, so listeners run after both the field and the store hold it.
     */
    public void setPersonalRec(int personalRec) {
        this.personalRec = personalRec;
        com.bytedance.sdk.dp.utils.u7da.ᬙ().put("personalRec", personalRec);
        EventBus.getInstance().post(new com.bytedance.sdk.dp.proguard.bo.u1894(personalRec));
    }

    /**
     * True only for exactly 1, like the other 0/1 flags.
     */
    public boolean isPreloadImages() {
        return preloadImages == 1;
    }

    public boolean isShowBottomBar() {
        return showBottomBar == 1;
    }

    /**
     * Seeds 30 built-in channels, each a display label paired with a channel key, beginning with
     * the "__all__" entry. This is the fallback list that getChannelsByKey returns when the
     * display section has no entry for a key.
     */
    private void initChannels() {
        channelList.add(new UiConfig.ChannelItem("推荐", "__all__"));
        channelList.add(new UiConfig.ChannelItem("视频", "video"));
        channelList.add(new UiConfig.ChannelItem("热点", "news_hot"));
        channelList.add(new UiConfig.ChannelItem("社会", "news_society"));
        channelList.add(new UiConfig.ChannelItem("娱乐", "news_entertainment"));
        channelList.add(new UiConfig.ChannelItem("科技", "news_tech"));
        channelList.add(new UiConfig.ChannelItem("懂车帝", "news_car"));
        channelList.add(new UiConfig.ChannelItem("财经", "news_finance"));
        channelList.add(new UiConfig.ChannelItem("军事", "news_military"));
        channelList.add(new UiConfig.ChannelItem("体育", "news_sports"));
        channelList.add(new UiConfig.ChannelItem("宠物", "news_pet"));
        channelList.add(new UiConfig.ChannelItem("人文", "news_culture"));
        channelList.add(new UiConfig.ChannelItem("国际", "news_world"));
        channelList.add(new UiConfig.ChannelItem("时尚", "news_fashion"));
        channelList.add(new UiConfig.ChannelItem("游戏", "news_game"));
        channelList.add(new UiConfig.ChannelItem("旅游", "news_travel"));
        channelList.add(new UiConfig.ChannelItem("历史", "news_history"));
        channelList.add(new UiConfig.ChannelItem("探索", "news_discovery"));
        channelList.add(new UiConfig.ChannelItem("美食", "news_food"));
        channelList.add(new UiConfig.ChannelItem("养生", "news_regimen"));
        channelList.add(new UiConfig.ChannelItem("健康", "news_health"));
        channelList.add(new UiConfig.ChannelItem("育儿", "news_baby"));
        channelList.add(new UiConfig.ChannelItem("故事", "news_story"));
        channelList.add(new UiConfig.ChannelItem("美文", "news_essay"));
        channelList.add(new UiConfig.ChannelItem("教育", "news_edu"));
        channelList.add(new UiConfig.ChannelItem("房产", "news_house"));
        channelList.add(new UiConfig.ChannelItem("职场", "news_career"));
        channelList.add(new UiConfig.ChannelItem("摄影", "news_photography"));
        channelList.add(new UiConfig.ChannelItem("动漫", "news_comic"));
        channelList.add(new UiConfig.ChannelItem("星座", "news_astrology"));
    }

    /**
     * Looks up key in the channel map from the display section. When the value there is a
     * JSONObject, it is parsed into a new channel list. Any other outcome (missing key, null key
     * value, or another type) returns the shared channelList.
     */
    public List<UiConfig.ChannelItem> getChannelsByKey(String key) {
        // The instanceof test makes non-JSONObject values behave like a missing entry instead of
        // failing the cast.
        JSONObject extraChannelJson = (JSONObject) (extraConfig.get(key) instanceof JSONObject ? extraConfig.get(key) : null);
        if (extraChannelJson == null) {
            return channelList;
        }
        // Parsing happens on every call; the result is not stored in channelList or in the map.
        return ChannelParser.parseChannels(extraChannelJson);
    }

    /**
     * Only exactly 1 shows the splash; the default of 0 hides it until a behaviour section changes
     * it.
     */
    public boolean isShowSplash() {
        return showSplash == 1;
    }

    /**
     * Stored as a boolean by the behaviour section, so no 0/1 conversion happens here.
     */
    public boolean isShowCover() {
        return showCover;
    }

    public boolean isShowNightModeToggle() {
        return showNightModeToggle == 1;
    }
}
