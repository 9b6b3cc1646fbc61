// Stand-in for the app's server (its API host cannot be had here): the calendar data behind LqcdRoutes' TianQi paths.
package com.garrilix.server;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Chinese calendar facts for a Gregorian date: the lunar date (from the usual table of lunar month
 * lengths), the sexagenary (干支) year, month and day, the 24 solar terms (from the usual
 * mean-year formula, which may be a day off now and then), festivals, public rest days and the
 * almanac texts. Month ganzhi and the 建除 god follow the lunar month, a simplification of the
 * solar-month rule. Supported Gregorian years: FIRST_YEAR..LAST_YEAR.
 */
final class LqcdCalendar {

    static final int FIRST_YEAR = 2001;
    static final int LAST_YEAR = 2100;

    /** Lunar years 2000..2100: bits 4..15 month 1..12 has 30 days, bits 0..3 leap month, bit 16 leap month has 30 days. */
    private static final int[] LUNAR_INFO = {
            0x0c960, 0x0d954, 0x0d4a0, 0x0da50, 0x07552, 0x056a0, 0x0abb7, 0x025d0, 0x092d0, 0x0cab5,
            0x0a950, 0x0b4a0, 0x0baa4, 0x0ad50, 0x055d9, 0x04ba0, 0x0a5b0, 0x15176, 0x052b0, 0x0a930,
            0x07954, 0x06aa0, 0x0ad50, 0x05b52, 0x04b60, 0x0a6e6, 0x0a4e0, 0x0d260, 0x0ea65, 0x0d530,
            0x05aa0, 0x076a3, 0x096d0, 0x04afb, 0x04ad0, 0x0a4d0, 0x1d0b6, 0x0d250, 0x0d520, 0x0dd45,
            0x0b5a0, 0x056d0, 0x055b2, 0x049b0, 0x0a577, 0x0a4b0, 0x0aa50, 0x1b255, 0x06d20, 0x0ada0,
            0x14b63, 0x09370, 0x049f8, 0x04970, 0x064b0, 0x168a6, 0x0ea50, 0x06b20, 0x1a6c4, 0x0aae0,
            0x092e0, 0x0d2e3, 0x0c960, 0x0d557, 0x0d4a0, 0x0da50, 0x05d55, 0x056a0, 0x0a6d0, 0x055d4,
            0x052d0, 0x0a9b8, 0x0a950, 0x0b4a0, 0x0b6a6, 0x0ad50, 0x055a0, 0x0aba4, 0x0a5b0, 0x052b0,
            0x0b273, 0x06930, 0x07337, 0x06aa0, 0x0ad50, 0x14b55, 0x04b60, 0x0a570, 0x054e4, 0x0d160,
            0x0e968, 0x0d520, 0x0daa0, 0x16aa6, 0x056d0, 0x04ae0, 0x0a9d4, 0x0a2d0, 0x0d150, 0x0f252,
            0x0d520
    };
    private static final int TABLE_YEAR = 2000;
    /** Lunar 2000-01-01. */
    private static final LocalDate TABLE_START = LocalDate.of(2000, 2, 5);

    static final String[] TERMS = {"小寒", "大寒", "立春", "雨水", "惊蛰", "春分", "清明", "谷雨", "立夏", "小满",
            "芒种", "夏至", "小暑", "大暑", "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至"};
    /** Minutes from 小寒 1900 to each term of a year. */
    private static final int[] TERM_MINUTES = {0, 21208, 42467, 63836, 85337, 107014, 128867, 150921, 173149,
            195551, 218072, 240693, 263343, 285989, 308563, 331033, 353350, 375494, 397447, 419210, 440795,
            462224, 483532, 504758};
    private static final long TERM_START = LocalDateTime.of(1900, 1, 6, 2, 5).toInstant(ZoneOffset.UTC).toEpochMilli();

    private static final String[] STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] ANIMALS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAYS = {"初一", "初二", "初三", "初四", "初五", "初六", "初七", "初八", "初九", "初十",
            "十一", "十二", "十三", "十四", "十五", "十六", "十七", "十八", "十九", "二十",
            "廿一", "廿二", "廿三", "廿四", "廿五", "廿六", "廿七", "廿八", "廿九", "三十"};
    private static final String[] WEEKDAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
    private static final String[] NAYIN = {"海中金", "炉中火", "大林木", "路旁土", "剑锋金", "山头火", "涧下水", "城头土",
            "白蜡金", "杨柳木", "泉中水", "屋上土", "霹雳火", "松柏木", "长流水", "沙中金", "山下火", "平地木", "壁上土",
            "金箔金", "覆灯火", "天河水", "大驿土", "钗钏金", "桑柘木", "大溪水", "沙中土", "天上火", "石榴木", "大海水"};
    private static final String[] MANSIONS = {"角木蛟", "亢金龙", "氐土貉", "房日兔", "心月狐", "尾火虎", "箕水豹",
            "斗木獬", "牛金牛", "女土蝠", "虚日鼠", "危月燕", "室火猪", "壁水貐", "奎木狼", "娄金狗", "胃土雉", "昴日鸡",
            "毕月乌", "觜火猴", "参水猿", "井木犴", "鬼金羊", "柳土獐", "星日马", "张月鹿", "翼火蛇", "轸水蚓"};
    private static final String[] SIX_DAYS = {"大安", "赤口", "先胜", "友引", "先负", "佛灭"};
    private static final String[] GODS = {"建", "除", "满", "平", "定", "执", "破", "危", "成", "收", "开", "闭"};
    private static final String[][] GOD_FIT_TABOO = {
            {"出行,上任,求财", "动土,开仓"}, {"祭祀,沐浴,扫舍,求医", "嫁娶,出行"}, {"祭祀,祈福,开市,交易", "栽种,上任"},
            {"修造,涂泥,平治道涂", "祈福,开市"}, {"嫁娶,纳采,交易,立券", "诉讼,出行"}, {"捕捉,祭祀,纳财", "开市,移徙"},
            {"求医,破屋,坏垣", "嫁娶,开市,出行"}, {"祭祀,安床,祈福", "登高,行船"}, {"嫁娶,开市,入学,出行", "诉讼"},
            {"纳财,捕捉,收敛", "安葬,出行"}, {"开市,入学,求职,嫁娶", "安葬,动土"}, {"筑堤,补垣,安葬", "开市,出行,求医"}};
    private static final String[] STEM_TABOO = {"甲不开仓财物耗散", "乙不栽植千株不长", "丙不修灶必见灾殃", "丁不剃头头必生疮",
            "戊不受田田主不祥", "己不破券二比并亡", "庚不经络织机虚张", "辛不合酱主人不尝", "壬不泱水更难提防", "癸不词讼理弱敌强"};
    private static final String[] BRANCH_TABOO = {"子不问卜自惹祸殃", "丑不冠带主不还乡", "寅不祭祀神鬼不尝", "卯不穿井水泉不香",
            "辰不哭泣必主重丧", "巳不远行财物伏藏", "午不苫盖屋主更张", "未不服药毒气入肠", "申不安床鬼祟入房", "酉不会客醉坐颠狂",
            "戌不吃犬作怪上床", "亥不嫁娶不利新郎"};
    private static final String[] STEM_FOETUS = {"占门", "碓磨", "厨灶", "仓库", "房床"};
    private static final String[] BRANCH_FOETUS = {"碓", "厕", "炉", "门", "栖", "床"};
    private static final String[] SHA = {"南", "东", "北", "西"};
    private static final String[] SIGNS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座",
            "处女座", "天秤座", "天蝎座", "射手座"};
    /** The day of each month from which the next sign starts. */
    private static final int[] SIGN_STARTS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /** Gregorian festivals: month, day, name. */
    private static final Object[][] SOLAR_FESTIVALS = {{1, 1, "元旦"}, {2, 14, "情人节"}, {3, 8, "妇女节"},
            {3, 12, "植树节"}, {4, 1, "愚人节"}, {5, 1, "劳动节"}, {5, 4, "青年节"}, {6, 1, "儿童节"}, {7, 1, "建党节"},
            {8, 1, "建军节"}, {9, 10, "教师节"}, {10, 1, "国庆节"}, {12, 24, "平安夜"}, {12, 25, "圣诞节"}};
    /** Lunar festivals (regular months only): month, day, name. */
    private static final Object[][] LUNAR_FESTIVALS = {{1, 1, "春节"}, {1, 15, "元宵节"}, {2, 2, "龙抬头"},
            {5, 5, "端午节"}, {7, 7, "七夕节"}, {7, 15, "中元节"}, {8, 15, "中秋节"}, {9, 9, "重阳节"}, {12, 8, "腊八节"},
            {12, 23, "小年"}};

    private LqcdCalendar() {
    }

    /** A lunar date; month 1..12, day 1..30. */
    static final class Lunar {
        final int year;
        final int month;
        final int day;
        final boolean leap;

        Lunar(int year, int month, int day, boolean leap) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.leap = leap;
        }

        /** E.g. "正月初一", "闰四月十五". */
        String text() {
            return (leap ? "闰" : "") + MONTHS[month - 1] + "月" + DAYS[day - 1];
        }
    }

    static boolean supports(int year) {
        return year >= FIRST_YEAR && year <= LAST_YEAR;
    }

    static Lunar lunar(LocalDate date) {
        long offset = ChronoUnit.DAYS.between(TABLE_START, date);
        if (offset < 0) throw new IllegalArgumentException("Date before " + TABLE_START);
        int year = TABLE_YEAR;
        while (offset >= yearDays(year)) {
            offset -= yearDays(year);
            year++;
        }
        int leapMonth = leapMonth(year);
        for (int month = 1; month <= 12; month++) {
            int days = monthDays(year, month);
            if (offset < days) return new Lunar(year, month, (int) offset + 1, false);
            offset -= days;
            if (month == leapMonth) {
                days = leapDays(year);
                if (offset < days) return new Lunar(year, month, (int) offset + 1, true);
                offset -= days;
            }
        }
        throw new IllegalStateException("Lunar year overrun");
    }

    /** The Gregorian date of a day in a regular (not leap) lunar month. */
    static LocalDate solar(int lunarYear, int month, int day) {
        long offset = 0;
        for (int y = TABLE_YEAR; y < lunarYear; y++) offset += yearDays(y);
        int leapMonth = leapMonth(lunarYear);
        for (int m = 1; m < month; m++) {
            offset += monthDays(lunarYear, m);
            if (m == leapMonth) offset += leapDays(lunarYear);
        }
        return TABLE_START.plusDays(offset + day - 1);
    }

    private static int info(int lunarYear) {
        return LUNAR_INFO[lunarYear - TABLE_YEAR];
    }

    private static int leapMonth(int year) {
        return info(year) & 0xf;
    }

    private static int leapDays(int year) {
        return leapMonth(year) == 0 ? 0 : ((info(year) & 0x10000) != 0 ? 30 : 29);
    }

    private static int monthDays(int year, int month) {
        return (info(year) & (0x10000 >> month)) != 0 ? 30 : 29;
    }

    private static int yearDays(int year) {
        int days = leapDays(year);
        for (int m = 1; m <= 12; m++) days += monthDays(year, m);
        return days;
    }

    /** The date of solar term index (0 = 小寒 .. 23 = 冬至) of a Gregorian year. */
    static LocalDate term(int year, int index) {
        long ms = (long) (31556925974.7 * (year - 1900)) + TERM_MINUTES[index] * 60000L + TERM_START;
        return Instant.ofEpochMilli(ms).atZone(ZoneOffset.UTC).toLocalDate();
    }

    /** The solar term falling on this date, or null. */
    static String termOn(LocalDate date) {
        for (int i = 0; i < 24; i++) {
            if (term(date.getYear(), i).equals(date)) return TERMS[i];
        }
        return null;
    }

    /** The sexagenary index (0 = 甲子) of a day. */
    static int dayIndex(LocalDate date) {
        return Math.floorMod(date.toEpochDay() + 17, 60);
    }

    static String ganzhi(int index) {
        return STEMS[index % 10] + BRANCHES[index % 12];
    }

    /** The sexagenary index of a lunar year. */
    static int yearIndex(int lunarYear) {
        return Math.floorMod(lunarYear - 4, 60);
    }

    /** The sexagenary index of a lunar month (month 1 is a 寅 month). */
    static int monthIndex(Lunar lunar) {
        int stem = ((yearIndex(lunar.year) % 5) * 2 + 2 + lunar.month - 1) % 10;
        int branch = (lunar.month + 1) % 12;
        for (int i = stem; i < 60; i += 10) {
            if (i % 12 == branch) return i;
        }
        throw new IllegalStateException();
    }

    static String animal(int lunarYear) {
        return ANIMALS[yearIndex(lunarYear) % 12];
    }

    static String weekday(LocalDate date) {
        return WEEKDAYS[date.getDayOfWeek().getValue() % 7];
    }

    /** The festivals of a day, Gregorian ones first. */
    static List<String> festivals(LocalDate date) {
        List<String> names = new ArrayList<>();
        for (Object[] f : SOLAR_FESTIVALS) {
            if (date.getMonthValue() == (int) f[0] && date.getDayOfMonth() == (int) f[1]) names.add((String) f[2]);
        }
        LocalDate may = LocalDate.of(date.getYear(), 5, 1).with(TemporalAdjusters.dayOfWeekInMonth(2, DayOfWeek.SUNDAY));
        if (date.equals(may)) names.add("母亲节");
        LocalDate june = LocalDate.of(date.getYear(), 6, 1).with(TemporalAdjusters.dayOfWeekInMonth(3, DayOfWeek.SUNDAY));
        if (date.equals(june)) names.add("父亲节");
        Lunar lunar = lunar(date);
        if (!lunar.leap) {
            for (Object[] f : LUNAR_FESTIVALS) {
                if (lunar.month == (int) f[0] && lunar.day == (int) f[1]) names.add((String) f[2]);
            }
        }
        if (lunar(date.plusDays(1)).month == 1 && lunar(date.plusDays(1)).day == 1) names.add("除夕");
        if ("清明".equals(termOn(date))) names.add("清明节");
        return names;
    }

    /**
     * The public holidays of a Gregorian year, in date order: name -> {first rest day, number of
     * rest days}. A plain schedule (no swapped working days): 元旦 1, 春节 8 (from 除夕), 清明 1,
     * 劳动节 5, 端午 1, 中秋 1, 国庆 7.
     */
    static Map<String, Object[]> vacations(int year) {
        Map<String, Object[]> v = new LinkedHashMap<>();
        v.put("元旦", new Object[]{LocalDate.of(year, 1, 1), 1});
        v.put("春节", new Object[]{solar(year, 1, 1).minusDays(1), 8});
        v.put("清明节", new Object[]{term(year, 6), 1});
        v.put("劳动节", new Object[]{LocalDate.of(year, 5, 1), 5});
        v.put("端午节", new Object[]{solar(year, 5, 5), 1});
        v.put("中秋节", new Object[]{solar(year, 8, 15), 1});
        v.put("国庆节", new Object[]{LocalDate.of(year, 10, 1), 7});
        return v;
    }

    static boolean isRestDay(LocalDate date) {
        for (Object[] v : vacations(date.getYear()).values()) {
            LocalDate first = (LocalDate) v[0];
            if (!date.isBefore(first) && date.isBefore(first.plusDays((int) v[1]))) return true;
        }
        return false;
    }

    /** One day as the app's CalendarResult.CalendarDay reads it. */
    static Map<String, Object> day(LocalDate date) {
        Lunar lunar = lunar(date);
        int dayIndex = dayIndex(date);
        int monthIndex = monthIndex(lunar);
        int yearIndex = yearIndex(lunar.year);
        int dayBranch = dayIndex % 12;
        int god = Math.floorMod(dayBranch - monthIndex % 12, 12);

        // The term in force (the latest on or before this date) and the next one.
        LocalDate lastTerm = null;
        LocalDate nextTerm = null;
        String lastName = "";
        String nextName = "";
        for (int y = date.getYear() - 1; y <= date.getYear() + 1; y++) {
            for (int i = 0; i < 24; i++) {
                LocalDate t = term(y, i);
                if (!t.isAfter(date) && (lastTerm == null || t.isAfter(lastTerm))) {
                    lastTerm = t;
                    lastName = TERMS[i];
                }
                if (t.isAfter(date) && (nextTerm == null || t.isBefore(nextTerm))) {
                    nextTerm = t;
                    nextName = TERMS[i];
                }
            }
        }

        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("zodiac", animal(lunar.year));
        detail.put("constellation", sign(date));
        detail.put("pzTaboo", STEM_TABOO[dayIndex % 10] + " " + BRANCH_TABOO[dayBranch]);
        detail.put("foetus", STEM_FOETUS[dayIndex % 5] + BRANCH_FOETUS[dayBranch % 6]);
        detail.put("elementYear", NAYIN[yearIndex / 2]);
        detail.put("elementMonth", NAYIN[monthIndex / 2]);
        detail.put("elementDay", NAYIN[dayIndex / 2]);
        detail.put("star", MANSIONS[(int) Math.floorMod(date.toEpochDay(), 28L)]);
        detail.put("chong", ANIMALS[(dayBranch + 6) % 12]);
        detail.put("sha", SHA[dayBranch % 4]);
        detail.put("obsidian", SIX_DAYS[(lunar.month + lunar.day) % 6]);
        detail.put("twelveGods", GODS[god]);

        Map<String, Object> day = new LinkedHashMap<>();
        day.put("date", date.toString());
        day.put("weekday", date.getDayOfWeek().getValue() % 7);
        day.put("dayType", isRestDay(date) ? "0" : "");
        day.put("lunar", lunar.text());
        day.put("lunarYear", ganzhi(yearIndex) + animal(lunar.year) + "年");
        day.put("ganzhiYear", ganzhi(yearIndex) + "年");
        day.put("ganzhiMonth", ganzhi(monthIndex) + "月");
        day.put("ganzhiDay", ganzhi(dayIndex) + "日");
        day.put("festival", festivals(date));
        day.put("fitting", GOD_FIT_TABOO[god][0]);
        day.put("taboo", GOD_FIT_TABOO[god][1]);
        day.put("solarTerm", lastName);
        day.put("stDays", String.valueOf(ChronoUnit.DAYS.between(lastTerm, date) + 1));
        day.put("nextSt", nextName);
        day.put("nextstDays", String.valueOf(ChronoUnit.DAYS.between(date, nextTerm)));
        day.put("moreDetail", detail);
        return day;
    }

    private static String sign(LocalDate date) {
        int m = date.getMonthValue() - 1;
        return date.getDayOfMonth() >= SIGN_STARTS[m] ? SIGNS[(m + 1) % 12] : SIGNS[m];
    }
}
