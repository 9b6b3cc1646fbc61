// Stand-in for the app's server (its API host cannot be had here): the paths of the walk part (step home, login and accounts, app config, RTA, ad reports).
package com.garrilix.server;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The walk part's paths: login (which makes the user and its token), WeChat binding and profile,
 * the app config, the step home (user data, header reward slots, daily tasks, gold rewards, the
 * zero-threshold red packet, the sign-in week, the new-user red packet) and its withdrawals (the
 * red-packet balance, daily tasks, sign-in days, the RTA cash), the captcha and one-tap phone
 * checks, the RTA target check and ad reports.
 * <p>
 * A user's walk state lives in its UserState under "walk_" names; the account bindings under
 * bind_wx, bind_ali and bind_phone (shared with AnswerRoutes). Server-wide switches and amounts
 * are read from the global state under the names below, with the defaults given here, so tests
 * can change them. Paths that change money or accounts need a logged-in user (a token the server
 * gave); the home page also answers users who skipped the login, keyed by their device.
 */
public class WalkRoutes implements RouteModule {

    // Account state, shared with AnswerRoutes.
    static final String BIND_WX = "bind_wx";
    static final String BIND_ALI = "bind_ali";
    static final String BIND_PHONE = "bind_phone";
    static final String TOKEN = "token";
    static final String NICKNAME = "nickname";
    static final String HEAD = "headimgurl";

    // Answer state read for the idiom task.
    static final String ANSWER_BM_STATUS = "answer_bm_status";
    static final String ANSWER_LIVES = "answer_lives";
    static final String ANSWER_PASS_DAY = "answer_pass_day";
    static final String ANSWER_PASSED_TODAY = "answer_passed_today";

    // Walk state.
    static final String GOLD = "walk_gold";
    static final String MONEY = "walk_money";
    static final String WITHDRAWN = "walk_withdrawn";
    static final String STEP_AT = "walk_step_at";
    static final String FLOATING_AT = "walk_floating_at";
    static final String SLOT_UNTIL = "walk_slot_until";
    static final String SLOT_DAY = "walk_slot_day";
    static final String SLOT_CLAIMS = "walk_slot_claims";
    static final String DOUBLES = "walk_doubles";
    static final String LMK = "walk_lmk";
    static final String LMK_CLAIMED = "walk_lmk_claimed";
    static final String SIGN_START = "walk_sign_start";
    static final String SIGNED = "walk_signed";
    static final String NEW_USER_RED = "walk_new_user_red";
    static final String SIGN_SUBSIDY = "walk_sign_subsidy";
    static final String TASK_DAY = "walk_task_day";
    static final String TASK_OPENED = "walk_task_opened";
    static final String TASK_PAID = "walk_task_paid";
    static final String VIDEOS = "walk_videos";
    static final String REQUEST_TYPES = "walk_request_types";
    static final String CAPTCHA_PASSED = "walk_captcha_passed";
    static final String RTA_TARGET = "walk_is_rta_target";
    static final String RTA_PAID = "walk_rta_is_tx";
    static final String AD_REPORTS = "walk_ad_reports";

    // Server-wide state.
    static final String USERS = "walk_users";
    static final String NEXT_USER = "walk_next_user";
    static final String WITHDRAW_LOG = "walk_withdraw_log";
    static final String WITHDRAW_RECORDS = "walk_withdraw_records";
    /** Global switches and amounts (names of the global state) with their defaults. */
    static final String NEW_USER_MONEY = "new_user_money";
    static final String NEW_USER_GOLD = "new_user_gold";
    static final String RTA_DEFAULT = "rta_target";
    static final String RTA_MONEY = "rta_money";
    static final String VERIFY_CAPTCHA = "verify_captcha";
    static final String VERIFY_PHONE = "verify_phone";
    static final String CAPTCHA_ID = "captcha_id";
    static final String USE_TEST_AD = "use_test_ad";
    static final String KP_REPEAT = "kp_repeat_switch";
    static final String H5_TASK_URL = "h5_task_url";
    static final String KF_URL = "kf_url";
    static final String PROTOCOL_URL = "protocol_url";
    static final String CONCEAL_URL = "conceal_url";
    static final String RULES_URL = "activity_rules_link";

    /** Header reward slots: {task_id, name, type, gold, cooldown seconds, claims a day}. */
    static final Object[][] SLOTS = {
            {"1", "领金币", "gold", 20, 300, 10},
            {"2", "零门槛红包", "lmkhb", 10, 600, 5},
            {"3", "支付宝现金", "zfblxj", 10, 900, 3}
    };
    /** Money of the days of the sign-in week. */
    static final double[] SIGN_MONEY = {0.3, 0.1, 0.1, 0.2, 0.2, 0.3, 0.5};
    /** Daily tasks: {rule_id, name, desc, button, money, need_num}. */
    static final Object[][] TASKS = {
            {1, "成语闯关", "今日闯过5关", "去闯关", 0.3, 5},
            {2, "看视频", "今日看完3个视频", "去观看", 0.3, 3},
            {3, "浏览活动页", "打开一次活动页", "去浏览", 0.1, 1}
    };
    static final int STEP_GOLD = 30;
    static final int STEP_COOLDOWN = 600;
    static final int FLOATING_GOLD = 50;
    static final int FLOATING_COOLDOWN = 1800;
    static final int SIGN_SUBSIDY_GOLD = 100;
    static final int VIDEO_TASK_GOLD = 20;
    static final int STEPS_PER_GOLD = 100;
    static final double LMK_MONEY = 0.05;
    static final double WECHAT_MIN = 0.3;

    @Override
    public void register(Routes r) {
        r.add("Users/login", this::login);
        r.add("Users/bindwx", this::bindWechat);
        r.add("Users/wechatInfo", this::wechatInfo);
        r.add("Index/appConfig", (req, s) -> config(req, s));
        r.add("Ad/report", this::adReport);
        r.add("Ad/tuia", this::tuiaAd);
        r.add("Ad/tuiaReport", (req, s) -> {
            s.addInt("tuia_" + req.param("kind", "show"), 1);
            return null;
        });
        r.add("Rta/isTarget", this::rtaIsTarget);
        r.add("Rta/withdraw", this::rtaWithdraw);
        r.add("Yidun/verify", this::verifyCaptcha);
        r.add("Yidun/verifyState", (req, s) -> map("result", s.getBoolean(CAPTCHA_PASSED, false)));
        r.add("Yidun/oneclick", this::oneClick);
        r.add("Walk/homeInfo", this::homeInfo);
        r.add("Walk/headerTasks", (req, s) -> slots(s));
        r.add("Walk/claimTaskGold", this::claimSlot);
        r.add("Walk/stepReward", this::stepReward);
        r.add("Walk/lmkReward", this::lmkReward);
        r.add("Walk/lmkDouble", this::lmkDouble);
        r.add("Walk/doubleGold", this::doubleGold);
        r.add("Walk/floatingReward", this::floatingReward);
        r.add("Walk/flowReward", this::flowReward);
        r.add("Walk/balance", (req, s) -> goldBean(s, 0));
        r.add("Walk/withdrawInfo", this::withdrawInfo);
        r.add("Walk/withdrawRecords", (req, s) -> authed(req, s) ? s.list(WITHDRAW_RECORDS) : loginFirst());
        r.add("Walk/withdraw", this::withdraw);
        r.add("Walk/taskRule", this::taskRule);
        r.add("Walk/taskWithdraw", this::taskWithdraw);
        r.add("Walk/signInWithdraw", this::signInWithdraw);
        r.add("Walk/signRemindSubsidy", this::signRemindSubsidy);
        r.add("Walk/baiYuanActivity", this::baiYuan);
        r.add("Walk/newUserRedPacket", this::newUserRedPacket);
        r.add("Walk/videoTaskReward", this::videoTaskReward);
        r.add("Walk/requestByType", this::requestByType);
    }

    // ------------------------------------------------------------------ accounts

    /**
     * Fields type ("wechat": openid, nickname, headimgurl; "alipay": auth_code or alipay_open_id;
     * "phone": token and access_token, or mobile). The user with that account, made on its first
     * login, gets a new token. A logged-in user's login adds the account to that user.
     */
    private Object login(ServerRequest req, UserState s) {
        String type = req.param("type", "");
        String account;
        switch (type) {
            case "wechat":
                account = req.param("openid", "");
                break;
            case "alipay":
                account = req.param("alipay_open_id", req.param("auth_code", ""));
                break;
            case "phone":
                account = req.param("mobile", "");
                if (account.isEmpty() && !req.param("token", "").isEmpty()) {
                    account = req.param("access_token", "");
                }
                break;
            default:
                return Reply.error(Reply.BAD_REQUEST, "不支持的登录方式");
        }
        if (account.isEmpty()) {
            return Reply.error(Reply.BAD_REQUEST, "登录失败，请重试");
        }
        UserState user = logIn(req, s, type + ":" + account);
        switch (type) {
            case "wechat":
                user.put(BIND_WX, true);
                profile(req, user);
                break;
            case "alipay":
                user.put(BIND_ALI, true);
                break;
            default:
                user.put(BIND_PHONE, true);
        }
        return Reply.ok(session(req, user, true), "登录成功");
    }

    /**
     * Fields openid, nickname, headimgurl (and unionid, sex, province, city). Binds WeChat to the
     * logged-in user; without one this is the login by WeChat and the reply carries the session.
     */
    private Object bindWechat(ServerRequest req, UserState s) {
        String openid = req.param("openid", "");
        if (openid.isEmpty()) {
            return Reply.error(Reply.BAD_REQUEST, "微信信息为空");
        }
        boolean loggedIn = authed(req, s);
        UserState user = loggedIn ? s : logIn(req, s, "wechat:" + openid);
        if (loggedIn) {
            accounts(req).put("wechat:" + openid, user.key());
        }
        user.put(BIND_WX, true);
        profile(req, user);
        return Reply.ok(session(req, user, !loggedIn), "绑定成功");
    }

    /**
     * Field code of a WeChat authorisation. The real server swaps it for the WeChat profile at
     * WeChat; here the profile is made from the code: the same code gives the same account.
     */
    private Object wechatInfo(ServerRequest req, UserState s) {
        String code = req.param("code", "");
        if (code.isEmpty()) {
            return Reply.error(Reply.BAD_REQUEST, "微信授权失败");
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("openid", "o_" + code);
        bean.put("unionid", "u_" + code);
        bean.put("nickname", "微信用户" + tail(code));
        bean.put("headimgurl", "");
        bean.put("sex", 0);
        bean.put("province", "");
        bean.put("city", "");
        return bean;
    }

    /** The user of this account (made on first use) with a new token. */
    private UserState logIn(ServerRequest req, UserState current, String account) {
        Map<String, Object> accounts = accounts(req);
        String userId;
        if (authed(req, current)) {
            userId = current.key();
        } else if (accounts.containsKey(account)) {
            userId = String.valueOf(accounts.get(account));
        } else {
            userId = String.valueOf(10000 + req.store().global().addInt(NEXT_USER, 1));
        }
        accounts.put(account, userId);
        UserState user = req.store().user(userId);
        if (!authed(req, current) || !user.has(TOKEN)) {
            user.put(TOKEN, UUID.randomUUID().toString().replace("-", ""));
        }
        return user;
    }

    private Map<String, Object> accounts(ServerRequest req) {
        return req.store().global().map(USERS);
    }

    private static void profile(ServerRequest req, UserState user) {
        String nickname = req.param("nickname", "");
        String head = req.param("headimgurl", "");
        if (!nickname.isEmpty()) user.put(NICKNAME, nickname);
        if (!head.isEmpty()) user.put(HEAD, head);
    }

    /** The login reply: the session (when withToken), the profile and the user's config. */
    private Map<String, Object> session(ServerRequest req, UserState user, boolean withToken) {
        Map<String, Object> result = new LinkedHashMap<>();
        if (withToken) {
            result.put("token", user.getString(TOKEN, ""));
            result.put("user_id", user.key());
        }
        result.put("nickname", user.getString(NICKNAME, ""));
        result.put("headimgurl", user.getString(HEAD, ""));
        result.put("bind_wx", user.getBoolean(BIND_WX, false));
        result.put("config", config(req, user));
        return result;
    }

    /** True when the HEADER carries the token this server gave the user. */
    private static boolean authed(ServerRequest req, UserState s) {
        return req.isLoggedIn() && req.token().equals(s.getString(TOKEN, ""));
    }

    private static Reply loginFirst() {
        return Reply.error(Reply.STATUS_ERROR, "请先登录");
    }

    // ------------------------------------------------------------------ config, ads, RTA

    /** AppConfigBean: the switches, texts and links of the app, and the user's part (userData). */
    private Map<String, Object> config(ServerRequest req, UserState s) {
        UserState g = req.store().global();
        Map<String, Object> user = new LinkedHashMap<>();
        String newMoney = g.getString(NEW_USER_MONEY, "0.30");
        user.put("money", newMoney);
        user.put("new_money_text", newMoney);
        user.put("bind_wx", s.getBoolean(BIND_WX, false));
        user.put("bmCgStatus", s.getInt(ANSWER_BM_STATUS, 0));
        user.put("isNew", s.getBoolean(NEW_USER_RED, false) ? 0 : 1);
        user.put("nuserRedSwitch", g.getInt("nuser_red_switch", 1));
        user.put("nuser_red_time", g.getInt("nuser_red_time", 5));
        user.put("video_close", g.getBoolean("video_close", false));

        Map<String, Object> c = new LinkedHashMap<>();
        c.put("userData", user);
        c.put("rewardGoldAdSwitch", g.getInt("reward_gold_ad_switch", 1));
        c.put("useRewardSdkCache", g.getBoolean("use_reward_sdk_cache", false));
        c.put("xxlWrongClickSwitch", g.getInt("xxl_wrong_click_switch", 0));
        c.put("redSwitch", g.getInt("red_switch", 1));
        c.put("red_need_news_num", g.getInt("red_need_news_num", 5));
        c.put("stepRewardAdSwitch", g.getInt("step_reward_ad_switch", 1));
        c.put("taSdkSwitch", g.getInt("ta_sdk_switch", 0));
        c.put("useTestAd", g.getBoolean(USE_TEST_AD, false));
        c.put("app_open_screen_switch", g.getBoolean(KP_REPEAT, true));
        c.put("is_show_zfb_sign_in", !s.getBoolean(BIND_ALI, false));
        c.put("jump_wx_login", g.getBoolean("jump_wx_login", true));
        c.put("rta_is_tx", s.getBoolean(RTA_PAID, false));
        c.put("is_rta_target", isRtaTarget(req, s));
        c.put("zfb_rta_switch", g.getBoolean("zfb_rta_switch", true));
        c.put("nuser_double_red_packet", g.getInt("nuser_double_red_packet", 0));
        c.put("newConfig", true);
        c.put("is_guide", s.getBoolean(NEW_USER_RED, false) ? "0" : "1");
        c.put("ctivity_rules_link", g.getString(RULES_URL, ""));
        c.put("protocol_url", g.getString(PROTOCOL_URL, ""));
        c.put("conceal_url", g.getString(CONCEAL_URL, ""));
        c.put("adFree", g.getBoolean("ad_free", false));
        c.put("delayClose", g.getBoolean("delay_close", false));
        c.put("gridLayout", g.getBoolean("grid_layout", true));
        c.put("featureEnabled", g.getBoolean("feature_enabled", true));
        c.put("protocolRequired", g.getBoolean("protocol_required", true));
        return c;
    }

    /** An ad event of a known user is counted; the reply carries the test-ad and open-screen switches. */
    private Object adReport(ServerRequest req, UserState s) {
        if (!authed(req, s)) return loginFirst();
        s.addInt(AD_REPORTS, 1);
        UserState g = req.store().global();
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("useTestAd", g.getBoolean(USE_TEST_AD, false));
        result.put("kpRepeatSwitch", g.getBoolean(KP_REPEAT, true));
        return result;
    }

    /** The TuiA slot of the home header: its picture, page and report addresses (relative). */
    private Object tuiaAd(ServerRequest req, UserState s) {
        String id = req.param("ad_id", "");
        return map("data", map(
                "activityUrl", "tuia/activity?ad_id=" + id,
                "extTitle", "推啊活动",
                "imageUrl", "",
                "packageName", "",
                "reportExposureUrl", "Ad/tuiaReport?kind=show&ad_id=" + id,
                "reportClickUrl", "Ad/tuiaReport?kind=click&ad_id=" + id));
    }

    private static boolean isRtaTarget(ServerRequest req, UserState s) {
        return s.getBoolean(RTA_TARGET, req.store().global().getBoolean(RTA_DEFAULT, false));
    }

    private Object rtaIsTarget(ServerRequest req, UserState s) {
        return map("is_rta_target", isRtaTarget(req, s));
    }

    /** The RTA cash, once, to the bound Alipay account. */
    private Object rtaWithdraw(ServerRequest req, UserState s) {
        if (!authed(req, s)) return loginFirst();
        if (!isRtaTarget(req, s)) return Reply.error(Reply.BAD_REQUEST, "暂无提现资格");
        if (s.getBoolean(RTA_PAID, false)) return Reply.error(Reply.DAILY_LIMIT, "已领取过");
        if (!s.getBoolean(BIND_ALI, false)) return Reply.error(Reply.BAD_REQUEST, "请先绑定支付宝");
        double money = parse(req.store().global().getString(RTA_MONEY, "0.3"));
        s.put(RTA_PAID, true);
        return paid(req, s, money, 2);
    }

    // ------------------------------------------------------------------ captcha and phone

    /** Fields validate and captcha_id; a validate token means the captcha was solved. */
    private Object verifyCaptcha(ServerRequest req, UserState s) {
        boolean ok = !req.param("validate", "").isEmpty();
        if (ok) s.put(CAPTCHA_PASSED, true);
        return map("result", ok);
    }

    /** Fields token and access_token of the one-tap SDK; answers 211 when the phone is verified. */
    private Object oneClick(ServerRequest req, UserState s) {
        if (req.param("token", "").isEmpty() || req.param("access_token", "").isEmpty()) {
            return Reply.error(Reply.BAD_REQUEST, "一键认证失败，请使用短信验证");
        }
        s.put(BIND_PHONE, true);
        return Reply.error(211, "认证成功");
    }

    // ------------------------------------------------------------------ home page

    /** {userInfo: {data, taskBeanList}, homeTask: {data: {list}}}. */
    private Object homeInfo(ServerRequest req, UserState s) {
        long now = System.currentTimeMillis();
        UserState g = req.store().global();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("nickname", s.getString(NICKNAME, ""));
        data.put("gold", s.getInt(GOLD, 0));
        data.put("xjhb_money", round(s.getDouble(MONEY, 0)));
        data.put("yundong_red_time", left(s.getLong(STEP_AT, 0), STEP_COOLDOWN, now));
        data.put("sqhb_residuetime", left(s.getLong(FLOATING_AT, 0), FLOATING_COOLDOWN, now));
        data.put("bind_ali", s.getBoolean(BIND_ALI, false));
        data.put("bind_wx", s.getBoolean(BIND_WX, false));
        data.put("sign_data", signData(s));
        data.put("sign_hot", money(SIGN_MONEY[signDay(s) - 1]));
        data.put("sign_pop_switch", g.getBoolean("sign_pop_switch", true));
        data.put("first_tx_switch", s.getDouble(WITHDRAWN, 0) <= 0);
        data.put("sjtx_switch", g.getBoolean("sjtx_switch", true));
        data.put("baiyuan_guide", false);
        data.put("baiyuan_is_join", false);
        data.put("baiyuan_is_finish", false);
        data.put("showGuideLmk", !s.getBoolean(LMK_CLAIMED, false));
        data.put("pfhb_icon", g.getString("pfhb_icon", ""));
        data.put("cgpfrk_icon", g.getString("cgpfrk_icon", ""));
        data.put("kf_url", g.getString(KF_URL, ""));
        data.put("jump_app_data", g.list("jump_app_data"));
        data.put("app_lunbo_time", g.getInt("app_lunbo_time", 6));
        data.put("sign_tips", false);

        Map<String, Object> userInfo = new LinkedHashMap<>();
        userInfo.put("data", data);
        userInfo.put("taskBeanList", slots(s));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("userInfo", userInfo);
        page.put("homeTask", map("data", map("list", tasks(req, s))));
        return page;
    }

    /** The header slots with their cooldown (times, seconds) and the claims left today. */
    private List<Map<String, Object>> slots(UserState s) {
        long now = System.currentTimeMillis();
        Map<String, Object> until = s.map(SLOT_UNTIL);
        Map<String, Object> claims = slotClaims(s);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] slot : SLOTS) {
            String id = (String) slot[0];
            Map<String, Object> task = new LinkedHashMap<>();
            task.put("task_id", id);
            task.put("name", slot[1]);
            task.put("type", slot[2]);
            long end = until.containsKey(id) ? ((Number) until.get(id)).longValue() : 0;
            task.put("times", (int) Math.max(0, (end - now + 999) / 1000));
            task.put("remain_num", Math.max(0, (Integer) slot[5] - count(claims, id)));
            task.put("jlsp_num", "lmkhb".equals(slot[2]) ? 1 : 0);
            list.add(task);
        }
        return list;
    }

    /** Today's claims per slot, reset each day. */
    private static Map<String, Object> slotClaims(UserState s) {
        String today = today();
        if (!today.equals(s.getString(SLOT_DAY, ""))) {
            s.put(SLOT_DAY, today);
            s.map(SLOT_CLAIMS).clear();
        }
        return s.map(SLOT_CLAIMS);
    }

    /** The daily tasks with today's progress. */
    private List<Map<String, Object>> tasks(ServerRequest req, UserState s) {
        UserState g = req.store().global();
        taskDay(s);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] t : TASKS) {
            int rule = (Integer) t[0];
            Map<String, Object> task = new LinkedHashMap<>();
            task.put("rule_id", rule);
            task.put("name", t[1]);
            task.put("desc", t[2]);
            task.put("icon", "");
            task.put("btn_text", t[3]);
            task.put("url", rule == 3 ? g.getString(H5_TASK_URL, "") : "");
            task.put("money", t[4]);
            task.put("need_num", t[5]);
            task.put("finish_num", Math.min((Integer) t[5], finished(s, rule)));
            task.put("is_tx", s.map(TASK_PAID).containsKey(String.valueOf(rule)));
            task.put("bmCgStatus", s.getInt(ANSWER_BM_STATUS, 0));
            task.put("lives", s.getInt(ANSWER_LIVES, 5));
            task.put("countdown", 0);
            task.put("captcha_id", g.getString(CAPTCHA_ID, "walk-captcha"));
            task.put("verify_mode", "MODE_CAPTCHA");
            task.put("is_verify_phone", needPhone(req, s));
            task.put("is_verify_captcha", needCaptcha(req, s));
            list.add(task);
        }
        return list;
    }

    /** Steps of task rule done today: idiom levels passed, videos watched, the page opened. */
    private static int finished(UserState s, int rule) {
        switch (rule) {
            case 1:
                return today().equals(s.getString(ANSWER_PASS_DAY, "")) ? s.getInt(ANSWER_PASSED_TODAY, 0) : 0;
            case 2:
                return s.getInt(VIDEOS, 0);
            default:
                return s.map(TASK_OPENED).containsKey(String.valueOf(rule)) ? 1 : 0;
        }
    }

    /** Resets the daily task progress when the day changed. */
    private static void taskDay(UserState s) {
        String today = today();
        if (!today.equals(s.getString(TASK_DAY, ""))) {
            s.put(TASK_DAY, today);
            s.put(VIDEOS, 0);
            s.map(TASK_OPENED).clear();
            s.map(TASK_PAID).clear();
        }
    }

    private static Object[] task(int rule) {
        for (Object[] t : TASKS) {
            if ((Integer) t[0] == rule) return t;
        }
        return null;
    }

    /** Field rule_id: the task may be started; a page task counts as done once opened. */
    private Object taskRule(ServerRequest req, UserState s) {
        int rule = req.intParam("rule_id", 0);
        if (task(rule) == null) return Reply.error(Reply.BAD_REQUEST, "任务不存在");
        taskDay(s);
        s.map(TASK_OPENED).put(String.valueOf(rule), true);
        for (Map<String, Object> t : tasks(req, s)) {
            if (((Integer) t.get("rule_id")) == rule) return t;
        }
        return null;
    }

    /** Field task_id: one more video of the video task, with its gold. */
    private Object videoTaskReward(ServerRequest req, UserState s) {
        taskDay(s);
        s.addInt(VIDEOS, 1);
        int gold = s.addInt(GOLD, VIDEO_TASK_GOLD);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("gold", VIDEO_TASK_GOLD);
        result.put("task_id", req.param("task_id", ""));
        result.put("user_gold", gold);
        return result;
    }

    /** Field type: a home action of that type (e.g. "3", the random withdrawal) is noted for today. */
    private Object requestByType(ServerRequest req, UserState s) {
        String type = req.param("type", "");
        if (type.isEmpty()) return Reply.error(Reply.BAD_REQUEST, "类型为空");
        s.map(REQUEST_TYPES).put(type, today());
        return Reply.ok(null, "success");
    }

    /** The hundred-yuan activity: how many users there are and the latest withdrawals. */
    private Object baiYuan(ServerRequest req, UserState s) {
        List<Map<String, Object>> rows = new ArrayList<>();
        List<Object> log = req.store().global().list(WITHDRAW_LOG);
        for (int i = log.size() - 1; i >= 0 && rows.size() < 20; i--) {
            rows.add(map("touxiang", "", "text", String.valueOf(log.get(i))));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("totalNum", req.store().users().size());
        result.put("rollData", rows);
        return result;
    }

    // ------------------------------------------------------------------ rewards

    /** Field task_id of a header slot: its gold, then the slot cools down. */
    private Object claimSlot(ServerRequest req, UserState s) {
        String id = req.param("task_id", "");
        Object[] slot = null;
        for (Object[] x : SLOTS) {
            if (x[0].equals(id)) slot = x;
        }
        if (slot == null) return Reply.error(Reply.BAD_REQUEST, "任务不存在");
        long now = System.currentTimeMillis();
        Map<String, Object> until = s.map(SLOT_UNTIL);
        if (until.containsKey(id) && ((Number) until.get(id)).longValue() > now) {
            return Reply.error(Reply.BAD_REQUEST, "还在冷却中，请稍后再来");
        }
        Map<String, Object> claims = slotClaims(s);
        if (count(claims, id) >= (Integer) slot[5]) return Reply.error(Reply.DAILY_LIMIT, "今日次数已用完");
        claims.put(id, count(claims, id) + 1);
        until.put(id, now + (Integer) slot[4] * 1000L);
        return goldReward(s, (Integer) slot[3]);
    }

    /** The step reward, once per cooldown. */
    private Object stepReward(ServerRequest req, UserState s) {
        long now = System.currentTimeMillis();
        if (left(s.getLong(STEP_AT, 0), STEP_COOLDOWN, now) > 0) {
            return Reply.error(Reply.BAD_REQUEST, "还在冷却中，请稍后再来");
        }
        s.put(STEP_AT, now);
        return goldReward(s, STEP_GOLD);
    }

    /** The floating red packet, once per cooldown. */
    private Object floatingReward(ServerRequest req, UserState s) {
        long now = System.currentTimeMillis();
        if (left(s.getLong(FLOATING_AT, 0), FLOATING_COOLDOWN, now) > 0) {
            return Reply.error(Reply.BAD_REQUEST, "红包还没准备好");
        }
        s.put(FLOATING_AT, now);
        return goldReward(s, FLOATING_GOLD);
    }

    /** Field count of steps since the last collection: one gold per STEPS_PER_GOLD steps. */
    private Object flowReward(ServerRequest req, UserState s) {
        int count = Math.max(0, req.intParam("count", 0));
        int gold = count / STEPS_PER_GOLD;
        s.addInt(GOLD, gold);
        return map("gold", gold);
    }

    /** The sign-in reminder subsidy, once. */
    private Object signRemindSubsidy(ServerRequest req, UserState s) {
        if (s.getBoolean(SIGN_SUBSIDY, false)) return Reply.error(Reply.DAILY_LIMIT, "已领取过补贴");
        s.put(SIGN_SUBSIDY, true);
        s.addInt(GOLD, SIGN_SUBSIDY_GOLD);
        return goldBean(s, SIGN_SUBSIDY_GOLD);
    }

    /** The new-user red packet, once: its gold. */
    private Object newUserRedPacket(ServerRequest req, UserState s) {
        if (s.getBoolean(NEW_USER_RED, false)) return Reply.error(Reply.DAILY_LIMIT, "新人红包已领取");
        int gold = req.store().global().getInt(NEW_USER_GOLD, 1000);
        s.put(NEW_USER_RED, true);
        s.addInt(GOLD, gold);
        return map("did", "nu" + s.key(), "hongbao_gold", gold);
    }

    /**
     * Field ecpm of the reward video: the zero-threshold red packet goes to the red-packet
     * balance; the reply offers to double it (did).
     */
    private Object lmkReward(ServerRequest req, UserState s) {
        double amount = LMK_MONEY;
        double balance = s.addDouble(MONEY, amount);
        s.put(LMK_CLAIMED, true);
        String did = "lmk" + UUID.randomUUID().toString().substring(0, 8);
        s.map(LMK).put(did, amount);
        return hongbao(s, amount, balance, did);
    }

    /** Field did: doubles that zero-threshold red packet, once. */
    private Object lmkDouble(ServerRequest req, UserState s) {
        Object amount = s.map(LMK).remove(req.param("did", ""));
        if (!(amount instanceof Number)) return Reply.error(Reply.BAD_REQUEST, "红包不存在或已翻倍");
        double value = ((Number) amount).doubleValue();
        return hongbao(s, value, s.addDouble(MONEY, value), "");
    }

    /** Fields did (and task_id): doubles that gold reward, once. */
    private Object doubleGold(ServerRequest req, UserState s) {
        Object gold = s.map(DOUBLES).remove(req.param("did", ""));
        if (!(gold instanceof Number)) return Reply.error(Reply.BAD_REQUEST, "奖励不存在或已翻倍");
        int value = ((Number) gold).intValue();
        s.addInt(GOLD, value);
        return goldBean(s, value);
    }

    /** Gives gold and offers to double it once (did). */
    private Map<String, Object> goldReward(UserState s, int gold) {
        s.addInt(GOLD, gold);
        String did = "g" + UUID.randomUUID().toString().substring(0, 8);
        s.map(DOUBLES).put(did, gold);
        Map<String, Object> bean = goldBean(s, gold);
        bean.put("did", did);
        bean.put("fanbei_text", "看视频再领" + gold + "金币");
        return bean;
    }

    /** GoldBean: this reward's gold and the user's totals. */
    private static Map<String, Object> goldBean(UserState s, int gold) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("gold", gold);
        bean.put("user_gold", s.getInt(GOLD, 0));
        bean.put("user_money", round(s.getDouble(MONEY, 0)));
        bean.put("user_hongbao", money(s.getDouble(MONEY, 0)));
        return bean;
    }

    private static Map<String, Object> hongbao(UserState s, double amount, double balance, String did) {
        Map<String, Object> bean = goldBean(s, 0);
        bean.put("hongbao", money(amount));
        bean.put("money", money(amount));
        bean.put("user_money", round(balance));
        bean.put("user_hongbao", money(balance));
        bean.put("did", did);
        bean.put("fanbei_text", did.isEmpty() ? "" : "看视频红包翻倍");
        return bean;
    }

    // ------------------------------------------------------------------ sign-in week

    /** The day (1..7) of the user's sign-in week; a new week starts after the seventh day. */
    private static int signDay(UserState s) {
        LocalDate today = LocalDate.now();
        String start = s.getString(SIGN_START, "");
        long day = start.isEmpty() ? 7 : ChronoUnit.DAYS.between(LocalDate.parse(start), today);
        if (start.isEmpty() || day < 0 || day >= 7) {
            s.put(SIGN_START, today.toString());
            s.list(SIGNED).clear();
            day = 0;
        }
        return (int) day + 1;
    }

    private Map<String, Object> signData(UserState s) {
        int today = signDay(s);
        List<Object> signed = s.list(SIGNED);
        List<Map<String, Object>> days = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("day", day);
            d.put("money", SIGN_MONEY[day - 1]);
            d.put("type", "sign");
            d.put("jiaobiao", day == 7 ? "最高" + money(SIGN_MONEY[6]) + "元" : "");
            d.put("jlsp_num", day == 1 ? 0 : 1);
            d.put("is_today", day == today);
            d.put("is_signed", signed.contains(day) ? 1 : 0);
            days.add(d);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("daily_gold", days);
        data.put("bind_ali", s.getBoolean(BIND_ALI, false));
        data.put("signed_finish", signed.size() >= 7);
        return data;
    }

    /** Fields pay_type (the day's money goes there; 2 Alipay): signs today in and pays its money. */
    private Object signInWithdraw(ServerRequest req, UserState s) {
        if (!authed(req, s)) return loginFirst();
        int day = signDay(s);
        List<Object> signed = s.list(SIGNED);
        if (signed.contains(day)) return Reply.error(Reply.DAILY_LIMIT, "今日已签到");
        int payType = req.intParam("pay_type", 2);
        String bound = bindError(s, payType);
        if (bound != null) return Reply.error(Reply.BAD_REQUEST, bound);
        signed.add(day);
        return paid(req, s, SIGN_MONEY[day - 1], payType);
    }

    // ------------------------------------------------------------------ withdrawals

    /** What a withdrawal of the red-packet balance needs: amount, channel, bindings, checks. */
    private Object withdrawInfo(ServerRequest req, UserState s) {
        double money = round(s.getDouble(MONEY, 0));
        boolean wx = s.getBoolean(BIND_WX, false);
        boolean ali = s.getBoolean(BIND_ALI, false);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("money", money);
        info.put("txType", money >= WECHAT_MIN && (wx || !ali) ? 0 : 1);
        info.put("bind_ali", ali);
        info.put("bind_wx", wx);
        info.put("is_verify_captcha", needCaptcha(req, s));
        info.put("is_verify_phone", needPhone(req, s));
        info.put("captcha_id", req.store().global().getString(CAPTCHA_ID, "walk-captcha"));
        info.put("verify_mode", "MODE_CAPTCHA");
        return info;
    }

    /** Fields money and tx_type (1 WeChat, 2 Alipay): withdraws from the red-packet balance. */
    private Object withdraw(ServerRequest req, UserState s) {
        if (!authed(req, s)) return loginFirst();
        double amount = round(parse(req.param("money", "0")));
        int payType = req.intParam("tx_type", 2);
        if (amount <= 0) return Reply.error(Reply.BAD_REQUEST, "提现金额有误");
        if (amount > round(s.getDouble(MONEY, 0))) return Reply.error(Reply.BAD_REQUEST, "余额不足");
        if (payType == 1 && amount < WECHAT_MIN) return Reply.error(Reply.BAD_REQUEST, "微信提现最低" + money(WECHAT_MIN) + "元");
        String check = checks(req, s, payType);
        if (check != null) return Reply.error(Reply.BAD_REQUEST, check);
        s.addDouble(MONEY, -amount);
        return paid(req, s, amount, payType);
    }

    /**
     * Fields pay_type (1 WeChat, 2 Alipay), prepay, rule_id and money: pays the money of a
     * finished daily task, once a day.
     */
    private Object taskWithdraw(ServerRequest req, UserState s) {
        if (!authed(req, s)) return loginFirst();
        int rule = req.intParam("rule_id", 0);
        Object[] t = task(rule);
        if (t == null) return Reply.error(Reply.BAD_REQUEST, "任务不存在");
        taskDay(s);
        if (s.map(TASK_PAID).containsKey(String.valueOf(rule))) return Reply.error(Reply.DAILY_LIMIT, "今日已提现");
        if (finished(s, rule) < (Integer) t[5]) return Reply.error(Reply.BAD_REQUEST, "任务还未完成");
        int payType = req.intParam("pay_type", 2);
        String check = checks(req, s, payType);
        if (check != null) return Reply.error(Reply.BAD_REQUEST, check);
        s.map(TASK_PAID).put(String.valueOf(rule), true);
        return paid(req, s, (Double) t[4], payType);
    }

    private boolean needCaptcha(ServerRequest req, UserState s) {
        return req.store().global().getBoolean(VERIFY_CAPTCHA, true) && !s.getBoolean(CAPTCHA_PASSED, false);
    }

    private boolean needPhone(ServerRequest req, UserState s) {
        return req.store().global().getBoolean(VERIFY_PHONE, true) && !s.getBoolean(BIND_PHONE, false);
    }

    /** Why a withdrawal to payType can't go on yet (account, captcha, phone), or null. */
    private String checks(ServerRequest req, UserState s, int payType) {
        String bound = bindError(s, payType);
        if (bound != null) return bound;
        if (needCaptcha(req, s)) return "请先完成安全验证";
        if (needPhone(req, s)) return "请先验证手机号";
        return null;
    }

    private static String bindError(UserState s, int payType) {
        if (payType == 1 && !s.getBoolean(BIND_WX, false)) return "请先绑定微信";
        if (payType != 1 && !s.getBoolean(BIND_ALI, false)) return "请先绑定支付宝";
        return null;
    }

    /** Records a payout and answers the WithdrawResult. */
    private Map<String, Object> paid(ServerRequest req, UserState s, double amount, int payType) {
        s.addDouble(WITHDRAWN, amount);
        String name = s.getString(NICKNAME, "");
        req.store().global().list(WITHDRAW_LOG).add((name.isEmpty() ? "用户" + tail(s.key()) : name)
                + " 提现" + money(amount) + "元");
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("money", money(amount));
        result.put("payType", payType);
        result.put("risk", 0);
        result.put("riskTips", "");
        result.put("contact_tips", 1);
        result.put("wechat_account", "");
        s.list(WITHDRAW_RECORDS).add(result);
        return result;
    }

    // ------------------------------------------------------------------ helpers

    private static String today() {
        return LocalDate.now().toString();
    }

    /** Seconds left of a cooldown started at since (ms). */
    private static int left(long since, int cooldown, long now) {
        if (since <= 0) return 0;
        return (int) Math.max(0, (since + cooldown * 1000L - now + 999) / 1000);
    }

    private static int count(Map<String, Object> counts, String key) {
        Object v = counts.get(key);
        return v instanceof Number ? ((Number) v).intValue() : 0;
    }

    private static double parse(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    private static String tail(String value) {
        return value.length() <= 4 ? value : value.substring(value.length() - 4);
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            m.put(String.valueOf(pairs[i]), pairs[i + 1]);
        }
        return m;
    }
}
