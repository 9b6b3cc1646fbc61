// Stand-in for the app's server (its API host cannot be had here): the charging tool's paths of ApiService.
package com.garrilix.server;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * The charging tool (com.garrilix.lqcd): charging video columns and their videos, the evaluations
 * (list, introduction, question bank, scoring of the answers), the "我的" page, and the perpetual
 * calendar (month days with lunar data, festivals, solar terms and holiday arrangements of this
 * year). Users/clearUser and /Index/appUpdate are UserRoutes'.
 *
 * The video files and settings pages themselves cannot be had here: videos name this server's
 * charge_video/ addresses, where one placeholder clip is served for all; covers are small generated
 * images and pages are short data: URLs, so nothing outside this machine is addressed.
 */
public class LqcdRoutes implements RouteModule {

    /** Server-wide count of finished evaluations, per evaluation id. */
    static final String TEST_COUNT = "lqcd_test_count_";

    /** The retcode of a video page past the last video. */
    static final String NO_MORE = "2000";

    @Override
    public void register(Routes routes) {
        routes.add("KeXunShiPing/lanMuZiYuan", LqcdRoutes::videoColumns);
        routes.add("KeXunShiPing/qcolresvr", LqcdRoutes::columnVideos);
        routes.add("ToolJiBu/ltjbGetPingce", LqcdRoutes::evaluations);
        routes.add("ToolJiBu/ltjbGetIntroduce", LqcdRoutes::introduction);
        routes.add("/ToolJiBu/jingZuiCePing", LqcdRoutes::questions);
        routes.add("/ToolJiBu/jingZuiCePingAnswer", LqcdRoutes::answers);
        routes.add("ChongdianTool/lqmape", LqcdRoutes::userPage);
        routes.add("TianQi/getRiLi", LqcdRoutes::calendarMonth);
        routes.add("TianQi/xsjieri", LqcdRoutes::festivals);
        routes.add("TianQi/xsjieqi", LqcdRoutes::solarTerms);
        routes.add("TianQi/xsjiejia", LqcdRoutes::vacations);
    }

    // ---- charging videos ----

    /**
     * Column id, name, cover colour and the titles its videos cycle through. The app asks for
     * 314701 (the charging tab's grid) and 315873 (the default column) by number.
     */
    private static final Object[][] COLUMNS = {
            {"315873", "风景", 0x3f8fd2, new String[]{"雪山日出", "海浪拍岸", "星空银河", "林间溪流", "云海翻涌", "极光之夜"}},
            {"315874", "搞笑", 0xf0a030, new String[]{"猫咪翻车", "狗狗装睡", "鹦鹉学舌", "企鹅摔跤", "仓鼠囤粮", "熊猫打滚"}},
            {"315875", "美女", 0xe2688c, new String[]{"花海漫步", "海边回眸", "雨中撑伞", "樱花树下", "夕阳剪影", "街角咖啡"}},
            {"314701", "充电", 0x6a4fd8, new String[]{"能量电池", "液态充电", "闪电充能", "霓虹光环", "粒子流光", "炫彩波纹"}},
    };
    private static final int VIDEOS_PER_COLUMN = 50;
    private static final Map<Integer, String> COVERS = new HashMap<>();

    /** Fields px (page from 0), ps (page size): one page of the columns. */
    private static Object videoColumns(ServerRequest request, UserState state) {
        int px = Math.max(0, request.intParam("px", 0));
        int ps = Math.max(1, request.intParam("ps", COLUMNS.length));
        List<Map<String, Object>> cols = new ArrayList<>();
        for (int i = px * ps; i < Math.min(COLUMNS.length, (px + 1) * ps); i++) {
            cols.add(map("targetid", COLUMNS[i][0], "name", COLUMNS[i][1]));
        }
        return map("data", map("data", map("cols", cols)));
    }

    /**
     * Fields targetid, px (page from 0), ps (page size): one page of a column's videos, retcode
     * NO_MORE for a page after the last. An unknown column has no videos.
     */
    private static Object columnVideos(ServerRequest request, UserState state) {
        Object[] column = null;
        for (Object[] c : COLUMNS) {
            if (c[0].equals(request.param("targetid", ""))) column = c;
        }
        int px = Math.max(0, request.intParam("px", 0));
        int ps = Math.max(1, request.intParam("ps", 20));
        int total = column == null ? 0 : VIDEOS_PER_COLUMN;
        int from = px * ps;
        List<Map<String, Object>> videos = new ArrayList<>();
        for (int i = from; i < Math.min(total, from + ps); i++) {
            String[] titles = (String[]) column[3];
            String name = titles[i % titles.length] + (i < titles.length ? "" : " " + (i / titles.length + 1));
            // A like count in ten thousands, fixed per video.
            int likes = 10 + Math.floorMod((column[0] + "/" + i).hashCode(), 990);
            videos.add(map("nm", name,
                    "store_num", likes / 10 + "." + likes % 10,
                    "pvurl", cover((int) column[2], i),
                    "url", request.baseUrl() + ApiServer.VIDEO_PATH + column[0] + "_" + (i + 1) + ".mp4"));
        }
        String retcode = px > 0 && from >= total ? NO_MORE : "0";
        return map("data", map("retcode", retcode, "data", videos));
    }

    /** A small portrait cover in the column's colour, lighter or darker per video, as a data: URL. */
    private static synchronized String cover(int rgb, int index) {
        int key = rgb * 8 + index % 8;
        String url = COVERS.get(key);
        if (url != null) return url;
        Color base = new Color(rgb);
        for (int i = 0; i < index % 4; i++) base = base.darker();
        if (index % 8 >= 4) base = base.brighter();
        BufferedImage image = new BufferedImage(36, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setPaint(new GradientPaint(0, 0, base.brighter(), 0, 64, base.darker()));
        g.fillRect(0, 0, 36, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        url = "data:image/png;base64," + Base64.getEncoder().encodeToString(out.toByteArray());
        COVERS.put(key, url);
        return url;
    }

    // ---- evaluations ----

    private static final String[] SCALE6 = {"没有影响", "轻微影响", "中等影响", "明显影响", "严重影响", "完全做不到"};
    private static final String[] FREQUENCY = {"从不", "偶尔", "有时", "经常", "总是"};

    /**
     * The evaluations: id, type (1 neck, 2 mood, 3 pain: the app picks the screens by it), name,
     * subtitle, minutes, cover colour, introduction texts, recommended-for tags, and questions
     * (each the question and its options; no options for a slider question).
     */
    private static final Object[][] EVALUATIONS = {
            {1, "1", "颈椎健康评测", "颈椎功能障碍指数(NDI)，看看颈椎问题对生活的影响", 3, 0x22d3a3,
                    "为什么要做颈椎评测？",
                    "长时间低头看手机、伏案工作，会让颈椎长期处于受力状态，颈肩酸痛、头晕手麻往往是颈椎发出的信号。",
                    "评测结果以颈椎功能障碍指数(0%~100%)表示，分数越高，颈椎问题对日常生活的影响越大。",
                    "了解颈椎问题对疼痛、睡眠、工作、阅读等方面的影响程度，并获得针对性的护理建议。",
                    "共10题，每题按实际感受选择最符合的一项，约需3分钟。",
                    new String[]{"久坐办公族", "低头族", "颈肩酸痛", "经常头痛", "长途驾驶", "学生党"},
                    new Object[][]{
                            {"颈部疼痛的程度", SCALE6}, {"颈部问题对洗漱穿衣等个人护理的影响", SCALE6},
                            {"颈部问题对提起重物的影响", SCALE6}, {"颈部问题对阅读的影响", SCALE6},
                            {"颈部问题引起头痛的程度", SCALE6}, {"颈部问题对集中注意力的影响", SCALE6},
                            {"颈部问题对工作的影响", SCALE6}, {"颈部问题对驾驶的影响", SCALE6},
                            {"颈部问题对睡眠的影响", SCALE6}, {"颈部问题对娱乐活动的影响", SCALE6}}},
            {2, "2", "情绪自动思维心理评测", "觉察负面的自动思维，了解最近的情绪状态", 2, 0x439cf7,
                    "什么是自动思维？",
                    "自动思维是遇到事情时脑海中自动冒出的想法，负面的自动思维会在不知不觉中影响情绪和行为。",
                    "评测结果以负面情绪程度(0%~100%)表示，分数越高，负面思维对情绪的影响越明显。",
                    "觉察最近一段时间的负面想法，了解自己的情绪状态，获得调节情绪的小建议。",
                    "共5题，按最近一周的真实感受作答，约需2分钟。",
                    null,
                    new Object[][]{
                            {"最近一周，你是否觉得自己什么都做不好？", FREQUENCY},
                            {"最近一周，你的睡眠情况如何？", new String[]{"很好", "较好", "一般", "较差"}},
                            {"拖动滑块，评估最近一周你情绪低落的程度", new String[0]},
                            {"你是否觉得未来没有希望？", FREQUENCY},
                            {"你是否会因为小事而责怪自己？", FREQUENCY}}},
            {3, "3", "疼痛分级评测", "数字疼痛评分(NRS)，0~10分评估当前的疼痛程度", 1, 0xfd8824,
                    "为什么要评估疼痛程度？",
                    "疼痛是身体发出的警报，记录疼痛的程度有助于了解病情变化，也方便与医生沟通。",
                    "0分为无痛，1~3分为轻度疼痛，4~6分为中度疼痛，7~10分为重度疼痛。",
                    "用一个分数描述当前的疼痛，并获得相应的处理建议。",
                    "共1题，拖动滑块选择分数，约需1分钟。",
                    null,
                    new Object[][]{{"请根据你现在感受到的疼痛程度，拖动滑块打分(0~10分)", new String[0]}}},
    };

    private static Object[] evaluation(ServerRequest request) {
        int id = request.intParam("id", 0);
        for (Object[] e : EVALUATIONS) {
            if ((int) e[0] == id) return e;
        }
        return null;
    }

    private static int testCount(ServerRequest request, Object[] e) {
        return request.store().global().getInt(TEST_COUNT + e[0], 0);
    }

    /** The list of evaluations, with how many times each was finished on this server. */
    private static Object evaluations(ServerRequest request, UserState state) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Object[] e : EVALUATIONS) {
            list.add(map("id", e[0], "type", e[1], "class_name", e[2], "sub_title", e[3],
                    "class_image", cover((int) e[5], 0), "test_num", testCount(request, e),
                    "dimu_count", ((Object[][]) e[12]).length, "test_time", e[4]));
        }
        return map("list", list);
    }

    /** Field id: the introduction of an evaluation. */
    private static Object introduction(ServerRequest request, UserState state) {
        Object[] e = evaluation(request);
        if (e == null) return Reply.error(Reply.BAD_REQUEST, "评测不存在");
        Map<String, Object> info = map("test_num", testCount(request, e), "dimu_count", ((Object[][]) e[12]).length,
                "test_time", e[4], "why_title", e[6], "why_content", e[7], "why_result", e[8],
                "get_content", e[9], "basic_content", e[10],
                "recommend", e[11] == null ? null : Arrays.asList((String[]) e[11]));
        return map("info", info);
    }

    /** Field id: the questions of an evaluation. */
    private static Object questions(ServerRequest request, UserState state) {
        Object[] e = evaluation(request);
        if (e == null) return Reply.error(Reply.BAD_REQUEST, "评测不存在");
        List<Map<String, Object>> timu = new ArrayList<>();
        for (Object[] q : (Object[][]) e[12]) {
            timu.add(map("question", q[0], "choice", Arrays.asList((String[]) q[1])));
        }
        return map("timu", timu);
    }

    /**
     * Fields id and answer, one value per question, comma separated: the chosen option index, or
     * for a slider question the slider value (0..100, the pain scale 0..10). The reply is the
     * score and two texts (level, advice); the evaluation's count of finished tests goes up.
     */
    private static Object answers(ServerRequest request, UserState state) {
        Object[] e = evaluation(request);
        if (e == null) return Reply.error(Reply.BAD_REQUEST, "评测不存在");
        Object[][] questions = (Object[][]) e[12];
        String[] parts = request.param("answer", "").split(",");
        if (parts.length != questions.length) return Reply.error(Reply.BAD_REQUEST, "请完成全部题目");
        int[] values = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            int options = ((String[]) questions[i][1]).length;
            int max = options > 0 ? options - 1 : ((int) e[0] == 3 ? 10 : 100);
            try {
                values[i] = Integer.parseInt(parts[i].trim());
            } catch (NumberFormatException ex) {
                return Reply.error(Reply.BAD_REQUEST, "答案格式错误");
            }
            if (values[i] < 0 || values[i] > max) return Reply.error(Reply.BAD_REQUEST, "答案超出范围");
        }
        Map<String, Object> result;
        switch ((int) e[0]) {
            case 1:
                result = neckResult(values);
                break;
            case 2:
                result = moodResult(values, questions);
                break;
            default:
                result = painResult(values[0]);
                break;
        }
        request.store().global().addInt(TEST_COUNT + e[0], 1);
        return result;
    }

    /** NDI: each answer scores 0..5, the index is the total as a percentage of 50. */
    private static Map<String, Object> neckResult(int[] values) {
        int total = 0;
        for (int v : values) total += v;
        int score = Math.round(total * 100f / (5 * values.length));
        if (score <= 20) {
            return result(score, "颈椎功能良好，日常生活基本不受影响。",
                    "保持良好坐姿，每工作1小时起身活动颈肩，枕头高度以一拳左右为宜。");
        } else if (score <= 40) {
            return result(score, "颈椎功能轻度受限，部分活动会感到不适。",
                    "减少低头时间，多做颈部后仰、侧屈等拉伸，注意颈部保暖。");
        } else if (score <= 60) {
            return result(score, "颈椎功能中度受限，对工作和生活已有明显影响。",
                    "建议到医院骨科或康复科检查，在专业指导下进行理疗和功能锻炼。");
        }
        return result(score, "颈椎功能严重受限，日常生活受到较大影响。",
                "请尽快就医明确病因，避免剧烈转头和提重物，遵医嘱治疗。");
    }

    /** Each answer as a share of its scale (slider values are already 0..100), averaged. */
    private static Map<String, Object> moodResult(int[] values, Object[][] questions) {
        float sum = 0;
        for (int i = 0; i < values.length; i++) {
            int options = ((String[]) questions[i][1]).length;
            sum += options > 0 ? values[i] * 100f / (options - 1) : values[i];
        }
        int score = Math.round(sum / values.length);
        if (score == 0) {
            return result(0, "最近情绪状态很好，没有明显的负面思维。", "继续保持规律作息和积极的生活态度。");
        } else if (score <= 30) {
            return result(score, "偶有负面想法，整体情绪较为平稳。", "留意负面想法出现的场景，试着用更客观的角度看待它。");
        } else if (score <= 60) {
            return result(score, "负面思维较为频繁，情绪受到一定影响。", "多与朋友家人交流，适当运动，把烦恼写下来有助于理清思绪。");
        } else if (score <= 80) {
            return result(score, "负面思维明显，情绪低落较为持续。", "建议寻求心理咨询师的帮助，不要独自承受。");
        }
        return result(score, "负面思维严重，情绪状态需要重视。", "请尽快寻求专业心理医生的帮助。");
    }

    /** NRS 0..10. */
    private static Map<String, Object> painResult(int score) {
        if (score == 0) return result(0, "无疼痛", "目前没有疼痛，注意保持良好的生活习惯。");
        if (score <= 3) return result(score, "轻度疼痛", "疼痛尚可忍受，注意休息，避免加重疼痛的动作。");
        if (score <= 6) return result(score, "中度疼痛", "疼痛已影响休息和活动，建议就医评估，必要时遵医嘱用药。");
        return result(score, "重度疼痛", "疼痛剧烈，请尽快就医。");
    }

    private static Map<String, Object> result(int score, String level, String advice) {
        return map("baiFen", score, "tv1", level, "tv12", advice);
    }

    // ---- the "我的" page ----

    /** The settings rows: title and page (版本更新 and 关于我们 are handled by the app itself). */
    private static final String[][] SETTINGS = {
            {"版本更新", ""},
            {"关于我们", ""},
            {"用户协议", "<h3>用户协议</h3><p>欢迎使用乐趣充电。使用本应用即表示你同意遵守本协议。本应用提供充电动画、健康评测和万年历等工具服务。</p>"},
            {"隐私政策", "<h3>隐私政策</h3><p>我们仅收集提供服务所必需的设备标识信息，不会向第三方出售你的个人信息。你可以随时在“关于我们”中注销账户。</p>"},
            {"第三方SDK列表", "<h3>第三方SDK列表</h3><p>本应用未接入收集个人信息的第三方SDK。</p>"},
            {"注销账户", "<h3>注销账户须知</h3><p>注销后，账户的全部数据将被删除且无法恢复，请谨慎操作。</p>"},
    };

    private static Object userPage(ServerRequest request, UserState state) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String[] row : SETTINGS) {
            list.add(map("title", row[0], "icon", "", "url", row[1].isEmpty() ? "" : htmlUrl(row[1])));
        }
        return map("list", list, "userInfo", map("pic", ""), "isViVo", false);
    }

    private static String htmlUrl(String html) {
        String page = "<html><head><meta charset=\"utf-8\"></head><body>" + html + "</body></html>";
        return "data:text/html;charset=utf-8," + URLEncoder.encode(page, StandardCharsets.UTF_8).replace("+", "%20");
    }

    // ---- the calendar ----

    /** Field date, "year-month" (e.g. "2024-3"): every day of that month. */
    private static Object calendarMonth(ServerRequest request, UserState state) {
        String[] parts = request.param("date", "").split("-");
        int year;
        int month;
        try {
            year = Integer.parseInt(parts[0].trim());
            month = Integer.parseInt(parts[1].trim());
        } catch (RuntimeException e) {
            return Reply.error(Reply.BAD_REQUEST, "日期格式错误");
        }
        if (!LqcdCalendar.supports(year) || month < 1 || month > 12) {
            return Reply.error(Reply.BAD_REQUEST, "日期超出范围");
        }
        List<Map<String, Object>> days = new ArrayList<>();
        List<String> restDays = new ArrayList<>();
        LocalDate first = LocalDate.of(year, month, 1);
        for (LocalDate d = first; d.getMonthValue() == month; d = d.plusDays(1)) {
            days.add(LqcdCalendar.day(d));
            if (LqcdCalendar.isRestDay(d)) restDays.add(d.toString());
        }
        return map("rili_list", days, "jia_qi", restDays, "jie_suo_ad_type", "", "jie_suo_ad_rate", "");
    }

    /** This year's festivals in date order, with the days from today to each. */
    private static Object festivals(ServerRequest request, UserState state) {
        LocalDate today = today();
        List<Map<String, Object>> list = new ArrayList<>();
        for (LocalDate d = LocalDate.of(today.getYear(), 1, 1); d.getYear() == today.getYear(); d = d.plusDays(1)) {
            LqcdCalendar.Lunar lunar = LqcdCalendar.lunar(d);
            for (String name : LqcdCalendar.festivals(d)) {
                list.add(map("sort", list.size() + 1, "name", name, "date", d.toString(), "pattern", "yyyy-MM-dd",
                        "lunar", lunar.text(), "lunar_day", lunar.day, "diff_day", ChronoUnit.DAYS.between(today, d)));
            }
        }
        return map("jieri", list);
    }

    /** This year's 24 solar terms in date order. */
    private static Object solarTerms(ServerRequest request, UserState state) {
        LocalDate today = today();
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            LocalDate d = LqcdCalendar.term(today.getYear(), i);
            list.add(map("pub_year", String.valueOf(d.getYear()), "name", LqcdCalendar.TERMS[i],
                    "pub_date", d.getMonthValue() + "月" + d.getDayOfMonth() + "日",
                    "pri_date", LqcdCalendar.lunar(d).text(), "diff_day", ChronoUnit.DAYS.between(today, d)));
        }
        return map("jieqi", list);
    }

    /** This year's public holiday arrangements, with the days from today to each. */
    private static Object vacations(ServerRequest request, UserState state) {
        LocalDate today = today();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Object[]> v : LqcdCalendar.vacations(today.getYear()).entrySet()) {
            LocalDate first = (LocalDate) v.getValue()[0];
            int days = (int) v.getValue()[1];
            LocalDate last = first.plusDays(days - 1);
            LqcdCalendar.Lunar lunar = LqcdCalendar.lunar(first);
            String range = first.getMonthValue() + "月" + first.getDayOfMonth() + "日"
                    + (days > 1 ? "~" + last.getMonthValue() + "月" + last.getDayOfMonth() + "日" : "");
            list.add(map("id", String.valueOf(list.size() + 1), "holiday", v.getKey(), "date_t", first.toString(),
                    "year_month", String.format("%d-%02d", first.getYear(), first.getMonthValue()),
                    "weekday", LqcdCalendar.weekday(first), "lunar", lunar.text(),
                    "lunarYear", LqcdCalendar.ganzhi(LqcdCalendar.yearIndex(lunar.year)) + "年",
                    "animalsYear", LqcdCalendar.animal(lunar.year),
                    "desc", "放假" + days + "天", "desc_new", range,
                    "diff_day", ChronoUnit.DAYS.between(today, first)));
        }
        return map("jiejia", list);
    }

    private static LocalDate today() {
        LocalDate today = LocalDate.now();
        if (!LqcdCalendar.supports(today.getYear())) {
            throw new IllegalStateException("The calendar covers " + LqcdCalendar.FIRST_YEAR + ".." + LqcdCalendar.LAST_YEAR);
        }
        return today;
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }
}
