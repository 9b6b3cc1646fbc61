// Stand-in for WeChat's web API (sns/oauth2/access_token, sns/userinfo), which the app's WeChat login calls at the
// base-URL setting here: the token is made from the authorisation code and the profile from the token, so the same
// code gives the same account (as Users/wechatInfo does). Replies are WeChat's own JSON, not the app server's frame.
package com.garrilix.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class WechatRoutes implements RouteModule {

    private static final String TOKEN_PREFIX = "at_";

    @Override
    public void register(Routes r) {
        r.add("sns/oauth2/access_token", (req, s) -> accessToken(req));
        r.add("sns/userinfo", (req, s) -> userInfo(req));
    }

    /** Fields appid, secret, code, grant_type. */
    private Reply accessToken(ServerRequest req) {
        // appid and secret are never checked in this stub, unlike WeChat, which rejects a wrong
        // pair; any non-empty code gets a token.
        String code = req.param("code", "");
        if (code.isEmpty() || !"authorization_code".equals(req.param("grant_type", ""))) {
            return error(40029, "invalid code");
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("access_token", TOKEN_PREFIX + code);
        m.put("expires_in", 7200);
        m.put("refresh_token", "rt_" + code);
        m.put("openid", "o_" + code);
        m.put("scope", "snsapi_userinfo");
        m.put("unionid", "u_" + code);
        return Reply.raw(m);
    }

    /** Fields access_token, openid, lang. */
    private Reply userInfo(ServerRequest req) {
        String token = req.param("access_token", "");
        String openid = req.param("openid", "");
        if (!token.startsWith(TOKEN_PREFIX) || !openid.equals("o_" + token.substring(TOKEN_PREFIX.length()))) {
            return error(40001, "invalid credential, access_token is invalid or not latest");
        }
        String code = token.substring(TOKEN_PREFIX.length());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("openid", openid);
        m.put("nickname", "微信用户" + (code.length() <= 4 ? code : code.substring(code.length() - 4)));
        m.put("sex", 0);
        m.put("province", "");
        m.put("city", "");
        m.put("country", "");
        m.put("headimgurl", "");
        m.put("privilege", new ArrayList<>());
        m.put("unionid", "u_" + code);
        return Reply.raw(m);
    }

    private static Reply error(int errcode, String errmsg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("errcode", errcode);
        m.put("errmsg", errmsg);
        return Reply.raw(m);
    }
}
