// Stand-in for the app's server (its API host cannot be had here): the paths of the answer part (千元闯关 and 成语闯关).
package com.garrilix.server;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * The answer part's paths: the idiom page (levels, energy, fast passes, skips by video, lucky red
 * packets, lottery, sign-in), the 千元闯关 home (sign-up, challenge, result, prize withdrawal,
 * rolling broadcast, ranking, tasks, sign-in) and its wallet (balance, withdrawals by level and
 * normal ones, phone, Alipay and SMS binding).
 * <p>
 * Each user's answer state lives in its UserState under "answer_" names; the account bindings
 * under bind_wx, bind_ali and bind_phone. Users/bindwx, Yidun/verify and Yidun/oneclick, which the
 * walk part calls too, are left to the walk routes.
 */
public class AnswerRoutes implements RouteModule {

    /** Energy a player has at most from waiting; rewards may go above it. */
    static final int MAX_LIVES = 5;
    /** Seconds for one energy to come back (half of it while a speed-up pack runs). */
    static final int LIFE_SECONDS = 600;
    static final int FAST_PASSES = 3;
    static final int DAILY_SKIPS = 5;
    static final int SKIP_GAIN = 2;
    static final int SKIP_COOLDOWN = 60;
    static final int DAILY_DRAWS = 20;
    static final int DRAW_COOLDOWN = 30;
    static final int PARTY_SECONDS = 60;
    static final int SPEED_SECONDS = 600;
    static final int FREE_ENERGY = 5;
    static final int DAILY_FREE_ENERGY = 5;
    /** Levels between two lucky red packets. */
    static final int RED_EVERY = 3;
    static final int DAILY_WITHDRAWALS = 3;
    static final int CHALLENGE_LEVELS = 1000;
    static final long CHALLENGE_MILLIS = 3L * 24 * 3600 * 1000;
    static final long PRIZE_CLAIM_MILLIS = 24L * 3600 * 1000;
    static final int SIGN_UPS = 3;
    static final String PRIZE = "1000";

    /** Level withdrawals: {withdraw_id, level, money}. */
    static final double[][] LEVEL_RULES = {
            {1, 3, 0.3}, {2, 10, 0.5}, {3, 20, 1}, {4, 50, 2}, {5, 100, 5}, {6, 200, 10}, {7, 500, 20}
    };
    /** Normal withdrawals from the balance, once a day each: {withdraw_id, money}. */
    static final double[][] NORMAL_RULES = {{101, 0.3}, {102, 0.5}, {103, 1}, {104, 5}};
    static final double[] HOME_SIGN_MONEY = {0.1, 0.1, 0.2, 0.2, 0.3, 0.3, 0.5};
    static final int[] IDIOM_SIGN_ENERGY = {2, 2, 3, 3, 4, 4, 6};

    // State names.
    static final String LEVEL = "answer_level";
    static final String LIVES = "answer_lives";
    static final String LIVE_AT = "answer_live_at";
    static final String FAST = "answer_fast_num";
    static final String MONEY = "answer_money";
    static final String EARNED = "answer_earned";
    static final String SKIP_DAY = "answer_skip_day";
    static final String SKIPS = "answer_skips";
    static final String SKIP_CD = "answer_skip_cd_until";
    static final String DRAW_DAY = "answer_draw_day";
    static final String DRAWS = "answer_draws";
    static final String DRAW_CD = "answer_draw_cd_until";
    static final String LAST_PRIZE = "answer_last_prize";
    static final String PARTY_UNTIL = "answer_party_until";
    static final String SPEED_UNTIL = "answer_speed_until";
    static final String RED_TAKEN = "answer_red_taken";
    static final String WITHDRAWN = "answer_withdrawn";
    static final String WITHDRAW_DAY = "answer_withdraw_day";
    static final String WITHDRAWS_TODAY = "answer_withdraws_today";
    static final String PASS_DAY = "answer_pass_day";
    static final String PASSED_TODAY = "answer_passed_today";
    static final String FREE_DAY = "answer_free_energy_day";
    static final String FREE_TODAY = "answer_free_energy_today";
    static final String BM_STATUS = "answer_bm_status";
    static final String BM_COUNT = "answer_bm_count";
    static final String CG_START = "answer_cg_start";
    static final String CG_START_LEVEL = "answer_cg_start_level";
    static final String CG_LAST_NUM = "answer_cg_last_num";
    static final String CG_LAST_WON = "answer_cg_last_won";
    static final String CG_ENDED = "answer_cg_ended";
    static final String PRIZE_UNTIL = "answer_prize_until";
    static final String HOME_SIGN_START = "answer_home_sign_start";
    static final String HOME_SIGNED = "answer_home_signed";
    static final String IDIOM_SIGN_START = "answer_idiom_sign_start";
    static final String IDIOM_SIGNED = "answer_idiom_signed";
    static final String TASKS_TAKEN = "answer_tasks_taken";
    static final String NOTIFY_DATE = "answer_notify_date";
    static final String SMS_PHONE = "answer_sms_phone";
    static final String SMS_CODE = "answer_sms_code";
    static final String BIND_WX = "bind_wx";
    static final String BIND_ALI = "bind_ali";
    static final String BIND_PHONE = "bind_phone";
    static final String PHONE = "phone";
    /** Server-wide list of the latest broadcast lines. */
    static final String BROADCAST = "answer_broadcast";

    private final Random random = new Random();

    @Override
    public void register(Routes r) {
        // 成语闯关
        r.add("Chengyu/question", this::question);
        r.add("Chengyu/answer", this::answer);
        r.add("Chengyu/passRed", this::passRed);
        r.add("Chengyu/fastPass", this::fastPass);
        r.add("Chengyu/addLife", this::addLife);
        r.add("Chengyu/userInfo", this::userInfo);
        r.add("Chengyu/openNotify", this::openNotify);
        r.add("Chengyu/answerBack", this::answerBack);
        r.add("Chengyu/lotteryPage", this::lotteryPage);
        r.add("Chengyu/lottery", this::lottery);
        r.add("Chengyu/lotteryReward", this::lotteryReward);
        r.add("Sign/cycgqdym", this::idiomSignPage);
        r.add("Sign/cycgqd", this::idiomSign);
        r.add("getuserlive", this::freeEnergy);
        // 千元闯关
        r.add("chuangguan/userindex", this::home);
        r.add("chuangguan/baoming", this::signUp);
        r.add("chuangguan/getcgresult", this::challengeResult);
        r.add("chuangguan/txapply", this::applyPrize);
        r.add("chuangguan/broadcast", this::broadcast);
        r.add("chuangguan/signinpage", this::homeSignPage);
        r.add("chuangguan/signed", this::homeSign);
        r.add("Ranking/getRank", this::rank);
        r.add("Task/taskList", this::taskList);
        r.add("Task/getTaskRed", this::taskRed);
        // 提现
        r.add("Withdraw/cgtxym", this::wallet);
        r.add("Withdraw/cycgtx", this::withdraw);
        r.add("Withdraw/mrrwtxInfo", this::dailyWithdrawTask);
        r.add("Yidun/sendCode", this::sendCode);
        r.add("Yidun/errRecord", this::captchaFailed);
        r.add("Users/bindPhone", this::bindPhone);
        r.add("AliPay/authStr", this::alipayAuthString);
        r.add("AliPay/userAuth", this::alipayBind);
    }

    // ------------------------------------------------------------------ idiom page

    private Object question(ServerRequest request, UserState s) {
        long now = refresh(s);
        int passed = s.getInt(LEVEL, 0);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("questions", AnswerIdioms.question(passed + 1));
        page.put("live", live(s, now));
        page.put("cgInfo", cgInfo(s, now));
        putRates(page, s, passed);
        page.put("remove_red_num", redDue(s, passed) ? 1 : 0);
        page.put("withdrawal_limit", money(s.getDouble(MONEY, 0)));
        page.put("ti_li_url", "");
        page.put("user_profile", map("close_red_num", 0));
        return page;
    }

    /**
     * Fields questions_id / questions_num: the level answered; video "1" skips it by a video (two
     * levels are gained, one of today's skips is used), otherwise one energy is spent unless
     * party time runs. A level already answered is not counted again.
     */
    private Object answer(ServerRequest request, UserState s) {
        long now = refresh(s);
        int passed = s.getInt(LEVEL, 0);
        int num = request.intParam("questions_num", -1);
        if (num > passed + 1 || num <= 0) {
            return Reply.error(Reply.BAD_REQUEST, "题目不存在");
        }
        boolean finishedChallenge = false;
        if (num == passed + 1) {
            int gain = 1;
            if ("1".equals(request.param("video"))) {
                if (s.getInt(SKIPS, 0) <= 0) {
                    return Reply.error(Reply.DAILY_LIMIT, "今日看视频过关次数已用完");
                }
                if (s.getLong(SKIP_CD, 0) > now) {
                    return Reply.error(Reply.BAD_REQUEST, "看视频过关冷却中，请稍后再试");
                }
                s.addInt(SKIPS, -1);
                s.put(SKIP_CD, now + SKIP_COOLDOWN * 1000L);
                gain = SKIP_GAIN;
            } else if (s.getLong(PARTY_UNTIL, 0) <= now) {
                if (s.getInt(LIVES, 0) <= 0) {
                    return Reply.error(Reply.BAD_REQUEST, "能量不足");
                }
                s.addInt(LIVES, -1);
            }
            passed = s.addInt(LEVEL, gain);
            s.addInt(PASSED_TODAY, gain);
            for (double[] rule : LEVEL_RULES) {
                if (passed - gain < rule[1] && passed >= rule[1]) {
                    announce(request, s, "闯过第" + (int) rule[1] + "关，获得" + money(rule[2]) + "元提现资格");
                }
            }
            if (s.getInt(BM_STATUS, 1) == 2
                    && passed - s.getInt(CG_START_LEVEL, 0) >= CHALLENGE_LEVELS) {
                finishedChallenge = true;
                refresh(s);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("isRight", true);
        result.put("isFinishCg", finishedChallenge);
        putRates(result, s, passed);
        result.put("withdraw_rule_msg", nextWithdrawText(s, passed));
        result.put("user_live", live(s, now));
        return result;
    }

    /**
     * The lucky red packet due after every RED_EVERY levels (field pass_level is the level the
     * page names; the latest packet not yet taken is given).
     */
    private Object passRed(ServerRequest request, UserState s) {
        int passed = s.getInt(LEVEL, 0);
        if (!redDue(s, passed)) {
            return Reply.error(Reply.BAD_REQUEST, "红包已领取");
        }
        s.<Integer>list(RED_TAKEN).add(passed - passed % RED_EVERY);
        double gold = 0.05 + random.nextInt(26) / 100.0;
        double balance = earn(s, gold);
        Map<String, Object> red = new LinkedHashMap<>();
        red.put("gold", money(gold));
        red.put("red", money(gold));
        red.put("balance", money(balance));
        red.put("red_msg", nextWithdrawText(s, passed));
        return red;
    }

    private Object fastPass(ServerRequest request, UserState s) {
        if (s.getInt(FAST, FAST_PASSES) <= 0) {
            return Reply.error(Reply.BAD_REQUEST, "快速过关次数已用完");
        }
        s.addInt(FAST, -1);
        return Reply.ok(null, "快速过关");
    }

    /** One energy for watching a video. */
    private Object addLife(ServerRequest request, UserState s) {
        long now = refresh(s);
        s.addInt(LIVES, 1);
        return live(s, now);
    }

    private Object userInfo(ServerRequest request, UserState s) {
        long now = refresh(s);
        return map("live", live(s, now));
    }

    /** Field date: the day the player wants to be reminded when energy is back. */
    private Object openNotify(ServerRequest request, UserState s) {
        s.put(NOTIFY_DATE, request.param("date", LocalDate.now().toString()));
        return Reply.ok(null, "设置成功");
    }

    /**
     * What leaving the page offers, first match wins: draws left (p 2), a skip by video left
     * (p 3), today's sign-in reward (p 4), else a reminder for the next energy (p 5).
     */
    private Object answerBack(ServerRequest request, UserState s) {
        long now = refresh(s);
        int p;
        String title;
        String sub;
        int nextLife = nextLifeSeconds(s, now);
        if (s.getInt(DRAWS, 0) > 0 && s.getLong(DRAW_CD, 0) <= now) {
            p = 2;
            title = "还有<font color='#F0393A'>" + s.getInt(DRAWS, 0) + "次</font>抽奖机会";
            sub = "最高可得10点能量";
        } else if (s.getInt(SKIPS, 0) > 0 && s.getLong(SKIP_CD, 0) <= now) {
            p = 3;
            title = "看视频可直接过<font color='#F0393A'>" + SKIP_GAIN + "关</font>";
            sub = "今日还剩" + s.getInt(SKIPS, 0) + "次";
        } else if (!signedIdiomToday(s)) {
            p = 4;
            title = "今日签到能量还未领取";
            sub = "领取后可继续闯关";
        } else {
            p = 5;
            String wait = nextLife < 0 ? "00:00" : String.format(Locale.US, "%02d:%02d", nextLife / 60 % 100, nextLife % 60);
            title = "<font color='#F0393A'>" + wait + "</font>后恢复1点能量";
            sub = "开启提醒，能量恢复时通知你";
        }
        Map<String, Object> tip = new LinkedHashMap<>();
        tip.put("title_msg", title);
        tip.put("title_msg_sub", sub);
        tip.put("date", LocalDate.now().toString());
        Map<String, Object> outres = new LinkedHashMap<>();
        outres.put("is_show", 1);
        outres.put("p", p);
        outres.put("tip_obj", tip);
        return map("outres", outres);
    }

    private Object lotteryPage(ServerRequest request, UserState s) {
        long now = refresh(s);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("is_not_skip_ad", false);
        page.put("cj_surplus_count", s.getInt(DRAWS, 0));
        page.put("cd_time", seconds(s.getLong(DRAW_CD, 0) - now));
        return page;
    }

    /**
     * Spins the wheel. Fast passes, money and energy are given at once (a video may double the
     * energy later); the speed-up pack and party time start when claimed.
     */
    private Object lottery(ServerRequest request, UserState s) {
        long now = refresh(s);
        if (s.getInt(DRAWS, 0) <= 0) {
            return Reply.error(Reply.DAILY_LIMIT, "今日抽奖次数已用完");
        }
        if (s.getLong(DRAW_CD, 0) > now) {
            return Reply.error(Reply.BAD_REQUEST, "抽奖冷却中，请稍后再试");
        }
        s.addInt(DRAWS, -1);
        s.put(DRAW_CD, now + DRAW_COOLDOWN * 1000L);

        int[] weights = {10, 10, 8, 25, 2, 15, 10, 20}; // positions 1..8
        int roll = random.nextInt(Arrays.stream(weights).sum());
        int pos = 1;
        while (roll >= weights[pos - 1]) {
            roll -= weights[pos - 1];
            pos++;
        }
        int energy = pos == 4 ? 1 : pos == 6 ? 10 : pos == 8 ? 5 : 0;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("gold", "0");
        data.put("user_money", money(s.getDouble(MONEY, 0)));
        data.put("withdraw_tips", nextWithdrawText(s, s.getInt(LEVEL, 0)));
        if (pos == 1) {
            s.addInt(FAST, 10);
        } else if (pos == 3 || pos == 5) {
            double gold = pos == 3 ? 0.1 + random.nextInt(11) / 100.0 : 0.5 + random.nextInt(51) / 100.0;
            data.put("gold", money(gold));
            data.put("user_money", money(earn(s, gold)));
        } else if (energy > 0) {
            s.addInt(LIVES, energy);
        }
        String jpStr = "jp" + pos + "_" + now;
        Map<String, Object> prize = new LinkedHashMap<>();
        prize.put("pos", pos);
        prize.put("energy", energy);
        prize.put("claimed", false);
        s.put(LAST_PRIZE + ":" + jpStr, prize);
        s.put(LAST_PRIZE, jpStr);

        Map<String, Object> result = new LinkedHashMap<>();
        result.put("jp_pos", pos);
        result.put("jp_str", jpStr);
        result.put("is_double", energy > 0 ? 1 : 0);
        result.put("energy", energy);
        result.put("jp_data", data);
        return result;
    }

    /**
     * Fields jp_str (the last prize) and is_double: "1" gives an energy prize once more; a
     * speed-up pack or party time starts now. Each prize is claimed once.
     */
    @SuppressWarnings("unchecked")
    private Object lotteryReward(ServerRequest request, UserState s) {
        long now = refresh(s);
        String jpStr = request.param("jp_str", "");
        Object stored = s.get(LAST_PRIZE + ":" + jpStr);
        if (!jpStr.equals(s.getString(LAST_PRIZE, "")) || !(stored instanceof Map)) {
            return Reply.error(Reply.BAD_REQUEST, "奖励不存在");
        }
        Map<String, Object> prize = (Map<String, Object>) stored;
        if (Boolean.TRUE.equals(prize.get("claimed"))) {
            return Reply.error(Reply.BAD_REQUEST, "奖励已领取");
        }
        int pos = (Integer) prize.get("pos");
        int energy = (Integer) prize.get("energy");
        if (pos == 2) {
            s.put(SPEED_UNTIL, Math.max(now, s.getLong(SPEED_UNTIL, 0)) + SPEED_SECONDS * 1000L);
        } else if (pos == 7) {
            s.put(PARTY_UNTIL, now + PARTY_SECONDS * 1000L);
        } else if (energy > 0 && "1".equals(request.param("is_double"))) {
            s.addInt(LIVES, energy);
        } else {
            return Reply.error(Reply.BAD_REQUEST, "该奖励已发放");
        }
        prize.put("claimed", true);
        return Reply.ok(null, "领取成功");
    }

    /** The idiom page's seven-day sign-in: is_signed 1 marks a day whose energy can be taken. */
    private Object idiomSignPage(ServerRequest request, UserState s) {
        int today = cycleDay(s, IDIOM_SIGN_START, IDIOM_SIGNED);
        List<Integer> taken = s.list(IDIOM_SIGNED);
        List<Object> days = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            boolean done = taken.contains(day);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("is_today", day == today);
            d.put("is_signed", !done && day <= today ? 1 : 0);
            d.put("money", String.valueOf(IDIOM_SIGN_ENERGY[day - 1]));
            d.put("video_money", String.valueOf(IDIOM_SIGN_ENERGY[day - 1]));
            d.put("day", day);
            d.put("status", done ? "已领取" : day == today ? "待领取" : day < today ? "补签" : "第" + day + "天");
            days.add(d);
        }
        return signPage(taken.size() == 7, days);
    }

    /** Fields type ("1", or "2" after a video, which a past day needs) and day. */
    private Object idiomSign(ServerRequest request, UserState s) {
        int today = cycleDay(s, IDIOM_SIGN_START, IDIOM_SIGNED);
        String type = request.param("type", "0");
        int day = request.intParam("day", 0);
        if (!"1".equals(type) && !"2".equals(type)) {
            return Reply.error(Reply.BAD_REQUEST, "未签到");
        }
        List<Integer> taken = s.list(IDIOM_SIGNED);
        if (day < 1 || day > today || taken.contains(day)) {
            return Reply.error(Reply.BAD_REQUEST, "该天不能签到");
        }
        if (day < today && !"2".equals(type)) {
            return Reply.error(Reply.BAD_REQUEST, "补签需观看视频");
        }
        taken.add(day);
        int energy = IDIOM_SIGN_ENERGY[day - 1];
        refresh(s);
        s.addInt(LIVES, energy);
        return map("gold", String.valueOf(energy));
    }

    /** Free energy after the "out of energy" video, a few times a day. */
    private Object freeEnergy(ServerRequest request, UserState s) {
        long now = refresh(s);
        if (s.getInt(FREE_TODAY, 0) >= DAILY_FREE_ENERGY) {
            return Reply.error(Reply.DAILY_LIMIT, "今日免费能量已领完");
        }
        s.addInt(FREE_TODAY, 1);
        s.addInt(LIVES, FREE_ENERGY);
        return map("lives", live(s, now).get("lives"));
    }

    // ------------------------------------------------------------------ 千元闯关 home

    private Object home(ServerRequest request, UserState s) {
        long now = refresh(s);
        int passed = s.getInt(LEVEL, 0);
        int status = s.getInt(BM_STATUS, 1);
        Map<String, Object> home = new LinkedHashMap<>();
        home.put("bmCgStatus", status);
        Map<String, Object> cging = new LinkedHashMap<>();
        cging.put("remainingTime", status == 2 ? seconds(s.getLong(CG_START, now) + CHALLENGE_MILLIS - now) : 0);
        cging.put("sjjsb_time", seconds(s.getLong(SPEED_UNTIL, 0) - now));
        cging.put("cgNum", status == 2 ? passed - s.getInt(CG_START_LEVEL, 0) : s.getInt(CG_LAST_NUM, 0));
        home.put("cgingInfo", cging);
        home.put("live", live(s, now));
        home.put("withdrawalLimit", money(s.getDouble(MONEY, 0)));
        home.put("cgadopt", status == 3 ? seconds(s.getLong(PRIZE_UNTIL, 0) - now) : 0);
        double[] next = nextLevelRule(s, passed);
        Map<String, Object> draw = new LinkedHashMap<>();
        draw.put("money", next == null ? "0" : money(next[2]));
        draw.put("num", next == null ? 0 : (int) next[1] - passed);
        draw.put("routine_money", money(Math.max(0, NORMAL_RULES[0][1] - s.getDouble(MONEY, 0))));
        home.put("drawRule", draw);
        home.put("ctivity_rules_link", "");
        home.put("bm_count", s.getInt(BM_COUNT, 0));
        home.put("is_task_tip", hasTaskReward(s));
        home.put("bind_phone", s.getBoolean(BIND_PHONE, false));
        home.put("bind_wx", s.getBoolean(BIND_WX, false));
        home.put("bind_ali", s.getBoolean(BIND_ALI, false));
        return home;
    }

    /** 报名: starts a challenge of CHALLENGE_LEVELS levels in three days, SIGN_UPS times at most. */
    private Object signUp(ServerRequest request, UserState s) {
        long now = refresh(s);
        int status = s.getInt(BM_STATUS, 1);
        if (status == 2) {
            return signUpResult("1", "已在闯关中");
        }
        if (status != 1 || s.getInt(BM_COUNT, 0) >= SIGN_UPS) {
            return signUpResult("0", "报名次数已用完");
        }
        s.put(BM_STATUS, 2);
        s.addInt(BM_COUNT, 1);
        s.put(CG_START, now);
        s.put(CG_START_LEVEL, s.getInt(LEVEL, 0));
        s.put(CG_ENDED, false);
        return signUpResult("1", "报名成功");
    }

    /** bm_cg_status 2 won, 5 ended without winning, 0 no challenge has ended. */
    private Object challengeResult(ServerRequest request, UserState s) {
        refresh(s);
        boolean ended = s.getBoolean(CG_ENDED, false);
        boolean won = s.getBoolean(CG_LAST_WON, false);
        int num = s.getInt(CG_LAST_NUM, 0);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("bm_cg_status", !ended ? 0 : won ? 2 : 5);
        result.put("cg_num", num);
        result.put("cg_msg", !ended ? "" : won ? "恭喜您闯过" + CHALLENGE_LEVELS + "关，获得" + PRIZE + "元奖金"
                : "距离" + CHALLENGE_LEVELS + "关还差" + (CHALLENGE_LEVELS - num) + "关");
        result.put("bm_surplus_count", Math.max(0, SIGN_UPS - s.getInt(BM_COUNT, 0)));
        return result;
    }

    /**
     * Fields phone and pay_type ("1" WeChat, "2" Alipay): claims a won challenge's prize; the
     * phone must have been bound (SMS code or one-pass login).
     */
    private Object applyPrize(ServerRequest request, UserState s) {
        long now = refresh(s);
        if (s.getInt(BM_STATUS, 1) != 3) {
            return Reply.error(Reply.BAD_REQUEST, "暂无可提现的闯关奖金");
        }
        if (s.getLong(PRIZE_UNTIL, 0) <= now) {
            return Reply.error(Reply.BAD_REQUEST, "奖金领取已过期");
        }
        if (!s.getBoolean(BIND_PHONE, false)) {
            return Reply.error(Reply.BAD_REQUEST, "请先绑定手机号");
        }
        String way = request.param("pay_type", "");
        if (!payAccountBound(s, way)) {
            return Reply.error(Reply.BAD_REQUEST, "1".equals(way) ? "请先绑定微信" : "请先绑定支付宝");
        }
        s.put(BM_STATUS, 4);
        announce(request, s, "闯过" + CHALLENGE_LEVELS + "关，成功提现" + PRIZE + "元");
        return Reply.ok(null, "提现申请已提交");
    }

    private Object broadcast(ServerRequest request, UserState s) {
        List<Object> lines = request.store().global().list(BROADCAST);
        synchronized (lines) {
            return map("broadcastList", new ArrayList<>(lines));
        }
    }

    /** The home's seven-day sign-in: is_signed 1 marks a signed day. */
    private Object homeSignPage(ServerRequest request, UserState s) {
        int today = cycleDay(s, HOME_SIGN_START, HOME_SIGNED);
        List<Integer> signed = s.list(HOME_SIGNED);
        List<Object> days = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            boolean done = signed.contains(day);
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("is_today", day == today);
            d.put("is_signed", done ? 1 : 0);
            d.put("money", money(HOME_SIGN_MONEY[day - 1]));
            d.put("video_money", money(HOME_SIGN_MONEY[day - 1] * 2));
            d.put("day", day);
            d.put("status", done ? "已签到" : day == today ? "待签到" : day < today ? "未签到" : "第" + day + "天");
            days.add(d);
        }
        return signPage(signed.size() == 7, days);
    }

    /** Fields type ("1" normal, "2" after a video: twice the money) and day, which must be today. */
    private Object homeSign(ServerRequest request, UserState s) {
        int today = cycleDay(s, HOME_SIGN_START, HOME_SIGNED);
        String type = request.param("type", "1");
        List<Integer> signed = s.list(HOME_SIGNED);
        if (request.intParam("day", 0) != today || signed.contains(today)) {
            return Reply.error(Reply.BAD_REQUEST, "今日已签到");
        }
        signed.add(today);
        double gold = HOME_SIGN_MONEY[today - 1] * ("2".equals(type) ? 2 : 1);
        earn(s, gold);
        return map("gold", money(gold));
    }

    /** Both rankings among all players: by levels passed and by money earned. */
    private Object rank(ServerRequest request, UserState s) {
        List<UserState> players = new ArrayList<>();
        for (UserState u : request.store().users()) {
            if (u.getInt(LEVEL, 0) > 0 || u.getDouble(EARNED, 0) > 0 || u == s) players.add(u);
        }
        List<UserState> byLevel = new ArrayList<>(players);
        byLevel.sort((a, b) -> Integer.compare(b.getInt(LEVEL, 0), a.getInt(LEVEL, 0)));
        List<UserState> byGold = new ArrayList<>(players);
        byGold.sort((a, b) -> Double.compare(b.getDouble(EARNED, 0), a.getDouble(EARNED, 0)));
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("level_user_rank", rankItem(s));
        result.put("user_gold_rank", rankItem(s));
        result.put("level_list", rankList(byLevel));
        result.put("gold_list", rankList(byGold));
        return result;
    }

    /** Field is_new: "1" today's tasks, "2" growth tasks. */
    private Object taskList(ServerRequest request, UserState s) {
        refresh(s);
        boolean daily = !"2".equals(request.param("is_new", "1"));
        List<Object> list = new ArrayList<>();
        for (Object[] task : tasks()) {
            if (((Integer) task[0] < 200) == daily) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", task[0]);
                item.put("type", task[1]);
                item.put("status", taskStatus(s, task));
                item.put("title", task[2]);
                item.put("red", money((Double) task[3]));
                list.add(item);
            }
        }
        return map("taskList", list);
    }

    /** Field task_id: takes a finished task's red packet. */
    private Object taskRed(ServerRequest request, UserState s) {
        refresh(s);
        int id = request.intParam("task_id", 0);
        for (Object[] task : tasks()) {
            if ((Integer) task[0] == id) {
                if (taskStatus(s, task) != 1) {
                    return Reply.error(Reply.BAD_REQUEST, "任务未完成或已领取");
                }
                s.<String>map(TASKS_TAKEN).put(String.valueOf(id), LocalDate.now().toString());
                earn(s, (Double) task[3]);
                return map("red", money((Double) task[3]));
            }
        }
        return Reply.error(Reply.BAD_REQUEST, "任务不存在");
    }

    // ------------------------------------------------------------------ wallet

    /**
     * The wallet, read by the wallet page (AnswerWithdrawBean) and the withdrawal task sheet
     * (UserWalletBean): one reply carries the fields of both.
     */
    private Object wallet(ServerRequest request, UserState s) {
        long now = refresh(s);
        int passed = s.getInt(LEVEL, 0);
        double balance = s.getDouble(MONEY, 0);
        List<Object> levelRules = new ArrayList<>();
        for (double[] rule : LEVEL_RULES) {
            int level = (int) rule[1];
            int status = withdrawn(s, (int) rule[0]) ? 3 : passed >= level ? 2 : 1;
            levelRules.add(rule((int) rule[0], rule[2], level, passed, "闯过第" + level + "关可提现", status));
        }
        List<Object> normalRules = new ArrayList<>();
        for (double[] rule : NORMAL_RULES) {
            int status = withdrawnToday(s, (int) rule[0]) ? 3 : 2;
            normalRules.add(rule((int) rule[0], rule[1], 0, passed, "余额满" + money(rule[1]) + "元可提现", status));
        }
        double[] next = nextLevelRule(s, passed);
        int previous = 0;
        for (double[] rule : LEVEL_RULES) {
            if (next != null && rule[1] < next[1]) previous = (int) rule[1];
        }
        Map<String, Object> target = new LinkedHashMap<>();
        target.put("msg", nextWithdrawText(s, passed));
        target.put("cashMoney", next == null ? 0 : (int) next[1] - previous);
        target.put("distanceGk", next == null ? 0 : (int) next[1] - passed);

        Map<String, Object> wallet = new LinkedHashMap<>();
        wallet.put("money", money(balance));
        wallet.put("zysm", "1. 闯关提现需闯过对应关卡，并从余额中扣除提现金额；<br>2. 每日最多提现" + DAILY_WITHDRAWALS + "次。");
        wallet.put("status", 1);
        wallet.put("withdraw_rule", target);
        wallet.put("level_withdraw", group("闯关提现", "闯过指定关卡即可提现", levelRules));
        wallet.put("normal_withdraw", group("余额提现", "余额满额即可提现", normalRules));
        wallet.put("bind_zfb", s.getBoolean(BIND_ALI, false));
        wallet.put("bind_wx", s.getBoolean(BIND_WX, false));
        wallet.put("captcha_verify_out", false);
        wallet.put("captcha_verify_out_text", "");
        wallet.put("withdraw_rule_url", "");
        wallet.put("bmCgStatus", s.getInt(BM_STATUS, 1));
        wallet.put("lives", live(s, now).get("lives"));
        wallet.put("ctivity_rules_link", "");
        return wallet;
    }

    /**
     * Fields prepay ("1" checks, "2" pays out), withdraw_id and pay_type ("1" WeChat, "2"
     * Alipay). Paying out lowers the balance by the rule's money.
     */
    private Object withdraw(ServerRequest request, UserState s) {
        refresh(s);
        int id = request.intParam("withdraw_id", 0);
        double amount = -1;
        boolean levelRule = false;
        for (double[] rule : LEVEL_RULES) {
            if ((int) rule[0] == id) {
                if (s.getInt(LEVEL, 0) < rule[1]) return Reply.error(Reply.BAD_REQUEST, "未达到提现关卡");
                if (withdrawn(s, id)) return Reply.error(Reply.BAD_REQUEST, "已提现");
                amount = rule[2];
                levelRule = true;
            }
        }
        for (double[] rule : NORMAL_RULES) {
            if ((int) rule[0] == id) {
                if (withdrawnToday(s, id)) return Reply.error(Reply.BAD_REQUEST, "今日已提现");
                amount = rule[1];
            }
        }
        if (amount < 0) {
            return Reply.error(Reply.BAD_REQUEST, "提现档位不存在");
        }
        if (s.getInt(WITHDRAWS_TODAY, 0) >= DAILY_WITHDRAWALS) {
            return Reply.error(Reply.DAILY_LIMIT, "今日提现次数超过限制");
        }
        if (s.getDouble(MONEY, 0) + 1e-9 < amount) {
            return Reply.error(Reply.BAD_REQUEST, "账户余额不足");
        }
        String way = request.param("pay_type", "");
        if (!payAccountBound(s, way)) {
            return Reply.error(Reply.BAD_REQUEST, "1".equals(way) ? "请先绑定微信" : "请先绑定支付宝");
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("money", money(amount));
        result.put("contact_tips", 0);
        result.put("risk", 0);
        result.put("risk_tips", "");
        if (!"2".equals(request.param("prepay"))) {
            result.put("prepay", "1");
            return result;
        }
        s.addDouble(MONEY, -amount);
        s.addInt(WITHDRAWS_TODAY, 1);
        if (levelRule) {
            s.<Integer>list(WITHDRAWN).add(id);
        } else {
            s.<String>map(WITHDRAWN + "_normal").put(String.valueOf(id), LocalDate.now().toString());
        }
        announce(request, s, "成功提现" + money(amount) + "元");
        result.put("prepay", "2");
        result.put("wechat_account", "1".equals(way) ? s.getString("nickname", "微信") : "支付宝");
        result.put("withdraw_tips_title", "提现成功");
        result.put("withdraw_tips", "提现申请已提交，预计24小时内到账");
        return result;
    }

    /** The idiom part's daily withdrawal task: pass 20 levels today, then withdraw once. */
    private Object dailyWithdrawTask(ServerRequest request, UserState s) {
        refresh(s);
        Map<String, Object> task = new LinkedHashMap<>();
        task.put("finish_num", Math.min(20, s.getInt(PASSED_TODAY, 0)));
        task.put("need_num", 20);
        task.put("is_tx", s.getInt(WITHDRAWS_TODAY, 0) > 0);
        return map("cgrwtx", task);
    }

    /**
     * Field phone. There is no SMS here, so the code sent is also in the reply ("code"), for
     * runs and tests to type in.
     */
    private Object sendCode(ServerRequest request, UserState s) {
        String phone = request.param("phone", "");
        if (!phone.matches("1\\d{10}")) {
            return Reply.error(Reply.BAD_REQUEST, "手机号不正确");
        }
        String code = String.format(Locale.US, "%06d", random.nextInt(1_000_000));
        s.put(SMS_PHONE, phone);
        s.put(SMS_CODE, code);
        return Reply.ok(map("code", code), "验证码已发送");
    }

    /** A failed captcha: after five in a day the captcha is closed for the day. */
    private Object captchaFailed(ServerRequest request, UserState s) {
        String day = LocalDate.now().toString();
        if (!day.equals(s.getString("answer_captcha_day", ""))) {
            s.put("answer_captcha_day", day);
            s.put("answer_captcha_fails", 0);
        }
        boolean out = s.addInt("answer_captcha_fails", 1) >= 5;
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("captcha_verify_out", out);
        result.put("captcha_verify_out_text", out ? "验证次数过多，请明日再试" : "");
        return result;
    }

    /** Fields phone and yzm: the code sent to that phone. */
    private Object bindPhone(ServerRequest request, UserState s) {
        String phone = request.param("phone", "");
        if (!phone.equals(s.getString(SMS_PHONE, null)) || !request.param("yzm", "").equals(s.getString(SMS_CODE, null))) {
            return Reply.error(Reply.BAD_REQUEST, "验证码错误");
        }
        s.remove(SMS_CODE);
        s.put(BIND_PHONE, true);
        s.put(PHONE, phone);
        return Reply.ok(null, "绑定成功");
    }

    private Object alipayAuthString(ServerRequest request, UserState s) {
        String target = Long.toHexString(random.nextLong());
        s.put("answer_alipay_target", target);
        // The string carries sign_type but no sign field, whereas the Alipay SDK takes a signed
        // auth string.
        return map("auth_str", "apiname=com.alipay.account.auth&app_name=mc&biz_type=openservice"
                + "&method=alipay.open.auth.sdk.code.get&product_id=APP_FAST_LOGIN&scope=kuaijie"
                + "&sign_type=RSA2&target_id=" + target);
    }

    /** Fields user_id, alipay_open_id and auth_code from the Alipay SDK. */
    private Object alipayBind(ServerRequest request, UserState s) {
        // Any non-empty auth_code binds: it is not exchanged with Alipay for a user id, and
        // user_id and alipay_open_id are not read.
        if (request.param("auth_code", "").isEmpty()) {
            return Reply.error(Reply.BAD_REQUEST, "支付宝授权失败");
        }
        s.put(BIND_ALI, true);
        return Reply.ok(null, "绑定成功");
    }

    // ------------------------------------------------------------------ state

    /**
     * Brings the user's state up to now: first values, daily counters, energy that came back,
     * the end of the challenge. Returns now.
     */
    private long refresh(UserState s) {
        long now = System.currentTimeMillis();
        String today = LocalDate.now().toString();
        if (!s.has(LEVEL)) {
            s.put(LEVEL, 0);
            s.put(LIVES, MAX_LIVES);
            s.put(LIVE_AT, now);
            s.put(FAST, FAST_PASSES);
            s.put(MONEY, 0.0);
        }
        if (!today.equals(s.getString(SKIP_DAY, ""))) {
            s.put(SKIP_DAY, today);
            s.put(SKIPS, DAILY_SKIPS);
        }
        if (!today.equals(s.getString(DRAW_DAY, ""))) {
            s.put(DRAW_DAY, today);
            s.put(DRAWS, DAILY_DRAWS);
        }
        if (!today.equals(s.getString(PASS_DAY, ""))) {
            s.put(PASS_DAY, today);
            s.put(PASSED_TODAY, 0);
        }
        if (!today.equals(s.getString(WITHDRAW_DAY, ""))) {
            s.put(WITHDRAW_DAY, today);
            s.put(WITHDRAWS_TODAY, 0);
        }
        if (!today.equals(s.getString(FREE_DAY, ""))) {
            s.put(FREE_DAY, today);
            s.put(FREE_TODAY, 0);
        }
        regainLives(s, now);
        if (s.getInt(BM_STATUS, 1) == 2) {
            int num = s.getInt(LEVEL, 0) - s.getInt(CG_START_LEVEL, 0);
            boolean won = num >= CHALLENGE_LEVELS;
            if (won || now >= s.getLong(CG_START, now) + CHALLENGE_MILLIS) {
                s.put(CG_ENDED, true);
                s.put(CG_LAST_NUM, Math.min(num, CHALLENGE_LEVELS));
                s.put(CG_LAST_WON, won);
                if (won) {
                    s.put(BM_STATUS, 3);
                    s.put(PRIZE_UNTIL, now + PRIZE_CLAIM_MILLIS);
                } else {
                    s.put(BM_STATUS, s.getInt(BM_COUNT, 0) < SIGN_UPS ? 1 : 4);
                }
            }
        }
        return now;
    }

    /** Below MAX_LIVES one energy comes back every LIFE_SECONDS (half while sped up). */
    private static void regainLives(UserState s, long now) {
        int lives = s.getInt(LIVES, MAX_LIVES);
        long at = s.getLong(LIVE_AT, now);
        if (lives >= MAX_LIVES) {
            s.put(LIVE_AT, now);
            return;
        }
        long period = lifePeriod(s, at);
        while (lives < MAX_LIVES && now - at >= period) {
            at += period;
            lives++;
            period = lifePeriod(s, at);
        }
        s.put(LIVES, lives);
        s.put(LIVE_AT, lives >= MAX_LIVES ? now : at);
    }

    private static long lifePeriod(UserState s, long at) {
        return (at < s.getLong(SPEED_UNTIL, 0) ? LIFE_SECONDS / 2 : LIFE_SECONDS) * 1000L;
    }

    /** Seconds to the next energy, or -1 when full. */
    private static int nextLifeSeconds(UserState s, long now) {
        if (s.getInt(LIVES, 0) >= MAX_LIVES) return -1;
        long at = s.getLong(LIVE_AT, now);
        return seconds(at + lifePeriod(s, at) - now);
    }

    private static Map<String, Object> live(UserState s, long now) {
        Map<String, Object> live = new LinkedHashMap<>();
        live.put("lives", s.getInt(LIVES, 0));
        live.put("next_live_time", nextLifeSeconds(s, now));
        return live;
    }

    private Map<String, Object> cgInfo(UserState s, long now) {
        int passed = s.getInt(LEVEL, 0);
        int status = s.getInt(BM_STATUS, 1);
        double[] next = nextLevelRule(s, passed);
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("gqNum", SKIP_GAIN);
        ad.put("cgLookSkipDayNum", s.getInt(SKIPS, 0));
        ad.put("cgLookSkipCd", seconds(s.getLong(SKIP_CD, 0) - now));

        Map<String, Object> cg = new LinkedHashMap<>();
        cg.put("adReward", ad);
        cg.put("distanceGk", next == null ? 0 : (int) next[1] - passed);
        cg.put("cashMoney", next == null ? "0" : money(next[2]));
        cg.put("fastNum", s.getInt(FAST, 0));
        cg.put("remainingTime", status == 2 ? seconds(s.getLong(CG_START, now) + CHALLENGE_MILLIS - now) : 0);
        cg.put("partTime", seconds(s.getLong(PARTY_UNTIL, 0) - now));
        cg.put("partTimeMax", PARTY_SECONDS);
        cg.put("cj_surplus_count", s.getInt(DRAWS, 0));
        cg.put("cj_cd_time", seconds(s.getLong(DRAW_CD, 0) - now));
        cg.put("sjjsb_time", seconds(s.getLong(SPEED_UNTIL, 0) - now));
        cg.put("cgNum", passed);
        cg.put("gkList", levelStrip(passed));
        cg.put("isSign", signedIdiomToday(s) ? 1 : 0);
        cg.put("is_disable", false);
        cg.put("disable_msg", "");
        return cg;
    }

    /** Ten levels from the one before the current level, marking the level withdrawals. */
    private static List<Object> levelStrip(int passed) {
        List<Object> strip = new ArrayList<>();
        for (int level = Math.max(1, passed); level < Math.max(1, passed) + 10; level++) {
            String msg = "";
            for (double[] rule : LEVEL_RULES) {
                if ((int) rule[1] == level) msg = "提现" + money(rule[2]) + "元";
            }
            Map<String, Object> gk = new LinkedHashMap<>();
            gk.put("gkNum", level);
            gk.put("gkStatus", level <= passed ? 1 : level == passed + 1 ? 2 : 0);
            gk.put("withdraMsg", msg);
            gk.put("currentGk", passed + 1);
            strip.add(gk);
        }
        return strip;
    }

    /**
     * The lucky red packet rate (levels done of RED_EVERY, full when a packet is due) and the
     * level withdrawal rate (levels done of those between two level withdrawals).
     */
    private static void putRates(Map<String, Object> into, UserState s, int passed) {
        boolean due = passed > 0 && passed % RED_EVERY == 0;
        into.put("level_rate_start", due ? RED_EVERY : passed % RED_EVERY);
        into.put("level_rate_end", RED_EVERY);
        into.put("isQuestion_red_record", due && s.<Integer>list(RED_TAKEN).contains(passed));
        into.put("level_video_switch", passed <= RED_EVERY ? 0 : 1);
        int previous = 0;
        int target = 0;
        for (double[] rule : LEVEL_RULES) {
            if (rule[1] >= passed) {
                target = (int) rule[1];
                break;
            }
            previous = (int) rule[1];
        }
        into.put("withdraw_rate_start", target == 0 ? 0 : passed - previous);
        into.put("withdraw_rate_end", target == 0 ? 0 : target - previous);
    }

    /** The packet of the latest RED_EVERY levels is due until taken, also after more levels. */
    private static boolean redDue(UserState s, int passed) {
        int milestone = passed - passed % RED_EVERY;
        return milestone > 0 && !s.<Integer>list(RED_TAKEN).contains(milestone);
    }

    /** The next level withdrawal not yet reached: {withdraw_id, level, money}, or null. */
    private static double[] nextLevelRule(UserState s, int passed) {
        for (double[] rule : LEVEL_RULES) {
            if (rule[1] > passed) return rule;
        }
        return null;
    }

    private static String nextWithdrawText(UserState s, int passed) {
        double[] next = nextLevelRule(s, passed);
        return next == null ? "" : "再闯" + ((int) next[1] - passed) + "关可提现" + money(next[2]) + "元";
    }

    private static boolean withdrawn(UserState s, int id) {
        return s.<Integer>list(WITHDRAWN).contains(id);
    }

    private static boolean withdrawnToday(UserState s, int id) {
        return LocalDate.now().toString().equals(s.<String>map(WITHDRAWN + "_normal").get(String.valueOf(id)));
    }

    private static boolean payAccountBound(UserState s, String way) {
        if ("1".equals(way)) return s.getBoolean(BIND_WX, false);
        if ("2".equals(way)) return s.getBoolean(BIND_ALI, false);
        return false;
    }

    /** Adds money to the balance and to what the player earned in all; returns the balance. */
    private static double earn(UserState s, double amount) {
        s.addDouble(EARNED, amount);
        return s.addDouble(MONEY, amount);
    }

    private static boolean signedIdiomToday(UserState s) {
        int today = cycleDay(s, IDIOM_SIGN_START, IDIOM_SIGNED);
        return s.<Integer>list(IDIOM_SIGNED).contains(today);
    }

    /**
     * Today's day (1..7) of the user's seven-day sign-in cycle; a new cycle starts on the first
     * visit and after the seventh day.
     */
    private static int cycleDay(UserState s, String startName, String signedName) {
        LocalDate today = LocalDate.now();
        String start = s.getString(startName, null);
        long day = start == null ? 8 : ChronoUnit.DAYS.between(LocalDate.parse(start), today) + 1;
        if (day < 1 || day > 7) {
            s.put(startName, today.toString());
            s.list(signedName).clear();
            day = 1;
        }
        return (int) day;
    }

    private static Map<String, Object> signPage(boolean finished, List<Object> days) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("signed_finish", finished);
        page.put("daily_gold", days);
        return page;
    }

    private static Map<String, Object> signUpResult(String success, String msg) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("bm_is_success", success);
        result.put("msg", msg);
        return result;
    }

    /** Tasks: {id, type, title, red money}; ids below 200 are today's tasks, the rest growth tasks. */
    private static List<Object[]> tasks() {
        return Arrays.asList(
                new Object[]{101, 1, "每日签到", 0.1},
                new Object[]{102, 2, "今日闯过5关", 0.2},
                new Object[]{103, 4, "今日闯过20关", 0.5},
                new Object[]{104, 8, "今日成功提现1次", 0.3},
                new Object[]{201, 7, "累计闯过30关", 0.5},
                new Object[]{202, 7, "累计闯过100关", 1.0},
                new Object[]{203, 7, "累计闯过300关", 2.0});
    }

    /** 0 to do, 1 done and its red packet waiting, 2 taken (today's tasks: taken today). */
    private static int taskStatus(UserState s, Object[] task) {
        int id = (Integer) task[0];
        String taken = s.<String>map(TASKS_TAKEN).get(String.valueOf(id));
        if (taken != null && (id >= 200 || LocalDate.now().toString().equals(taken))) return 2;
        int passed = s.getInt(LEVEL, 0);
        int today = s.getInt(PASSED_TODAY, 0);
        boolean done;
        switch (id) {
            case 101:
                done = s.<Integer>list(HOME_SIGNED).contains(cycleDay(s, HOME_SIGN_START, HOME_SIGNED));
                break;
            case 102:
                done = today >= 5;
                break;
            case 103:
                done = today >= 20;
                break;
            case 104:
                done = s.getInt(WITHDRAWS_TODAY, 0) >= 1;
                break;
            case 201:
                done = passed >= 30;
                break;
            case 202:
                done = passed >= 100;
                break;
            default:
                done = passed >= 300;
        }
        return done ? 1 : 0;
    }

    private static boolean hasTaskReward(UserState s) {
        for (Object[] task : tasks()) {
            if (taskStatus(s, task) == 1) return true;
        }
        return false;
    }

    private static Map<String, Object> rule(int id, double money, int level, int userLevel, String describe, int status) {
        Map<String, Object> rule = new LinkedHashMap<>();
        rule.put("withdraw_id", id);
        rule.put("money", money(money));
        rule.put("level", level);
        rule.put("user_level", userLevel);
        rule.put("describe", describe);
        rule.put("withdraw_status", status);
        rule.put("withdraw_error_msg", "");
        rule.put("jlsp_num", 0);
        rule.put("is_big", money >= 10);
        rule.put("is_verify_captcha", false);
        rule.put("is_verify_phone", 0);
        rule.put("captcha_id", "");
        rule.put("verify_mode", "");
        return rule;
    }

    private static Map<String, Object> group(String title, String desc, List<Object> rules) {
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("title", title);
        group.put("desc", desc);
        group.put("rule_list", rules);
        return group;
    }

    private static Map<String, Object> rankItem(UserState u) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("pic", u.getString("headimgurl", ""));
        item.put("uname", playerName(u));
        item.put("guan", "已闯" + u.getInt(LEVEL, 0) + "关");
        item.put("gold", money(u.getDouble(EARNED, 0)));
        return item;
    }

    private static List<Object> rankList(List<UserState> players) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < players.size() && i < 20; i++) {
            list.add(rankItem(players.get(i)));
        }
        return list;
    }

    private static String playerName(UserState u) {
        String name = u.getString("nickname", "");
        if (!name.isEmpty()) return name;
        String key = u.key();
        return "玩家" + (key.length() > 4 ? key.substring(key.length() - 4) : key);
    }

    /** Adds a line to the server-wide broadcast, keeping the latest 20. */
    private static void announce(ServerRequest request, UserState s, String content) {
        List<Object> lines = request.store().global().list(BROADCAST);
        synchronized (lines) {
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("pic", s.getString("headimgurl", ""));
            line.put("uname", playerName(s));
            line.put("content", content);
            lines.add(0, line);
            while (lines.size() > 20) lines.remove(lines.size() - 1);
        }
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    private static int seconds(long millis) {
        return millis <= 0 ? 0 : (int) ((millis + 999) / 1000);
    }

    static String money(double value) {
        return String.format(Locale.US, "%.2f", value);
    }
}
