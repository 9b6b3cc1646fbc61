/*
 * Builds the request URLs for the content service by joining a base host with fixed endpoint
 * paths. Every getter except getCommentWebUrl goes through getBaseUrl, and the host is read again
 * on each call, so changing the configured host redirects all of them at once. Some returned
 * strings are templates with %s placeholders that callers must fill with String.format.
 * appendStartTime is separate: it adds a timestamp query parameter to any URL it is given.
 */
package unnamed;

import android.net.Uri;

import androidx.annotation.NonNull;

/**
 * - 接口请求地址
 */
public class ApiUrls {

    @NonNull
    public static String getVideoModelUrl() {
        return getBaseUrl() + "/data/video/model/v1/";
    }

    @NonNull
    public static String getUserVideoListUrl() {
        return getBaseUrl() + "/data/stream/user/video/list/v3/";
    }

    @NonNull
    public static String getUserTabUrl() {
        return getBaseUrl() + "/data/stream/user/tab/v3";
    }

    public static String getUserNickNameUrl() {
        return getBaseUrl() + "/data/stream/user/nick_name";
    }

    @NonNull
    public static String getArticleInfoUrl() {
        return getBaseUrl() + "/data/stream/article/info/v4/";
    }

    public static String getCommentCreateUrl() {
        return getBaseUrl() + "/comment/sdk/create/v1/";
    }

    /**
     * @return item_action/
     */
    @NonNull
    public static String getItemActionUrl() {
        return getBaseUrl() + "/data/stream/item_action/v1/";
    }

    @NonNull
    private static String getBaseUrl() {
        // A null or empty configured host falls back to the fixed default. The returned host has
        // no trailing slash, and every path appended to it starts with one.
        String ret = NetworkConfig.Host.getHost();
        if (ret != null && ret.length() > 0)
            return ret;
        return "https://content-api.example";
    }


    @NonNull
    public static String getFollowUrl() {
        return getBaseUrl() + "/relation/sdk/action/follow/v3/";
    }

    @NonNull
    public static String getRelatedUrl() {
        // The two %s placeholders are path segments the caller fills in order with String.format
        // before sending the request.
        return getBaseUrl() + "/data/stream/related/v1/%s/%s/";
    }

    public static String getCommentDeleteUrl() {
        return getBaseUrl() + "/comment/sdk/delete/v1/";
    }

    public static String getUnblockUrl() {
        return getBaseUrl() + "/relation/sdk/action/unblock/v1/";
    }

    @NonNull
    public static String appendStartTime(String url) {
        Uri ret = Uri.parse(url);
        String retString = ret.toString();
        // The check is a plain substring test on the whole URL, so a match inside another
        // parameter's name or value also suppresses the append.
        if (!retString.contains("startTime=")) {
            ret = ret.buildUpon()
                    .appendQueryParameter("startTime", String.valueOf(System.currentTimeMillis()))
                    .build();
        }
        return ret.toString();
    }

    /**
     * @return search_suggest_words/
     */
    @NonNull
    public static String getSearchSuggestUrl() {
        return getBaseUrl() + "/data/stream/article/search_suggest_words/v2/";
    }

    @NonNull
    public static String getStreamUrl() {
        return getBaseUrl() + "/data/stream/v3/";
    }

    public static String getShortenUrl() {
        return getBaseUrl() + "/shorten/";
    }

    @NonNull
    public static String getRefreshTipUrl() {
        return getBaseUrl() + "/article/refresh_tip/v3/";
    }

    public static String getUserLikeListUrl() {
        return getBaseUrl() + "/data/stream/user/sdk/like/list/v3";
    }

    public static String getBlockUrl() {
        return getBaseUrl() + "/relation/sdk/action/block/v1/";
    }

    @NonNull
    public static String getUserActionLogUrl() {
        return getBaseUrl() + "/user/action/log/sdk/v1/";
    }

    @NonNull
    public static String getFeedbackReportUrl() {
        return getBaseUrl() + "/feedback/report/commit";
    }

    public static String getFollowingListUrl() {
        return getBaseUrl() + "/relation/sdk/list/following/v1/";
    }

    public static String getBatchUnlikeUrl() {
        return getBaseUrl() + "/data/stream/sdk/batch_unlike/v3/";
    }

    @NonNull
    public static String getArticleFollowUrl() {
        return getBaseUrl() + "/article/follow/v3/";
    }

    @NonNull
    public static String getUnfollowUrl() {
        return getBaseUrl() + "/relation/sdk/action/unfollow/v3/";
    }

    @NonNull
    public static String getCommentWebUrl() {
        // Does not use getBaseUrl. The first %s follows the literal "a" in the path, and the
        // second fills utm_source.
        return "http://comments.example/a%s/comment/?utm_campaign=open&utm_medium=webview&utm_source=%s";
    }

}
