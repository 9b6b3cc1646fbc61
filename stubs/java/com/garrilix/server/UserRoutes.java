// Stand-in for the app's server (its API host cannot be had here): the user and app-config paths of ApiService.
package com.garrilix.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Users/clearUser (注销账户: the logged-in user's data is deleted) and /Index/appUpdate (the
 * latest app version, kept in the server-wide state).
 */
public class UserRoutes implements RouteModule {

    /** Server-wide state names of the latest app version; unset means there is no newer version. */
    public static final String LATEST_VERSION = "latest_version";
    public static final String LATEST_VERSION_NAME = "latest_versionname";
    public static final String UPDATE_MESSAGE = "update_message";
    public static final String UPDATE_FORCE = "update_is_force";

    @Override
    public void register(Routes routes) {
        routes.add("Users/clearUser", UserRoutes::clearUser);
        routes.add("/Index/appUpdate", UserRoutes::appUpdate);
    }

    private static Object clearUser(ServerRequest request, UserState state) {
        if (!request.isLoggedIn()) {
            return Reply.error(Reply.STATUS_ERROR, "请先登录");
        }
        request.store().remove(state.key());
        return Reply.ok(null, "注销成功");
    }

    /**
     * Field "version": the app's version code. The reply's result is the newer version
     * {version, versionname, message, is_force}, or null when the app is up to date.
     */
    private static Object appUpdate(ServerRequest request, UserState state) {
        UserState global = request.store().global();
        int latest = global.getInt(LATEST_VERSION, 0);
        int current = request.intParam("version", 0);
        if (latest <= current) {
            return Reply.ok(null, "已是最新版本");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("version", latest);
        info.put("versionname", global.getString(LATEST_VERSION_NAME, String.valueOf(latest)));
        info.put("message", global.getString(UPDATE_MESSAGE, ""));
        info.put("is_force", global.getInt(UPDATE_FORCE, 0));
        return info;
    }
}
