package unnamed;

import android.text.TextUtils;

/**
 * The logged-in user, kept in SpCache. The user counts as logged in while a token is stored.
 */
public final class UserManager {

    /**
     * Keys in the shared SpCache file; renaming them loses the stored user.
     */
    private static final String KEY_USER_ID = "KEY_USER_ID";
    private static final String KEY_TOKEN = "KEY_USER_TOKEN";
    private static final String KEY_NICKNAME = "KEY_USER_NICKNAME";
    private static final String KEY_HEAD_IMG_URL = "KEY_USER_HEAD_IMG_URL";

    private static final UserManager INSTANCE = new UserManager();

    private UserManager() {
    }

    public static UserManager getInstance() {
        return INSTANCE;
    }

    /** The user id the server gave at login, or "" when nobody is logged in. */
    public String getUserId() {
        return SpCache.INSTANCE.getString(KEY_USER_ID, "");
    }

    public void setUserId(String userId) {
        // null is stored as "", which matches the read default, so getUserId never returns null.
        SpCache.INSTANCE.putString(KEY_USER_ID, userId == null ? "" : userId);
    }

    /** The login token sent with requests, or "" when nobody is logged in. */
    public String getToken() {
        return SpCache.INSTANCE.getString(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        SpCache.INSTANCE.putString(KEY_TOKEN, token == null ? "" : token);
    }

    public void setNickname(String nickname) {
        SpCache.INSTANCE.putString(KEY_NICKNAME, nickname == null ? "" : nickname);
    }

    public void setHeadImgUrl(String headImgUrl) {
        SpCache.INSTANCE.putString(KEY_HEAD_IMG_URL, headImgUrl == null ? "" : headImgUrl);
    }

    public boolean isLogin() {
        // Only the token decides; a stored user id with no token counts as logged out.
        return !TextUtils.isEmpty(getToken());
    }

    /** Forgets the user, which logs them out. */
    public void clearUser() {
        SpCache.INSTANCE.putString(KEY_USER_ID, "");
        // Clearing the token is what logs the user out; the other keys only drop old profile data.
        SpCache.INSTANCE.putString(KEY_TOKEN, "");
        SpCache.INSTANCE.putString(KEY_NICKNAME, "");
        SpCache.INSTANCE.putString(KEY_HEAD_IMG_URL, "");
    }
}
