// Stand-in for the app's server (its API host cannot be had here): the idiom puzzles of the answer routes.
package com.garrilix.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * Makes the puzzle of a level: three or four four-character idioms crossing on a 9 x 9 board, a
 * few characters of each left blank, and a key pad of the missing characters mixed with others.
 * The same level always gives the same puzzle.
 */
final class AnswerIdioms {

    static final int SIZE = 9;
    private static final int KEYS = 8;

    static final String[] IDIOMS = {
            "一心一意", "一鸣惊人", "一帆风顺", "一举两得", "一石二鸟", "心想事成", "心花怒放", "心安理得",
            "成千上万", "万紫千红", "万众一心", "万无一失", "千方百计", "千军万马", "千载难逢", "百发百中",
            "百花齐放", "花好月圆", "月下老人", "人山人海", "人来人往", "海阔天空", "天长地久", "天下无双",
            "天衣无缝", "地大物博", "大公无私", "大显身手", "手舞足蹈", "手到擒来", "自由自在", "自强不息",
            "不可思议", "不言而喻", "不约而同", "同心协力", "力争上游", "游刃有余", "年年有余", "有目共睹",
            "目不转睛", "画龙点睛", "龙飞凤舞", "风和日丽", "日新月异", "异口同声", "声东击西", "东山再起",
            "起死回生", "生龙活虎", "虎头蛇尾", "马到成功", "功成名就", "名列前茅", "青出于蓝", "春暖花开",
            "开门见山", "山清水秀", "水落石出", "出人头地", "地久天长", "长年累月", "实事求是", "是非分明",
            "明察秋毫", "学而不厌", "三心二意", "四海为家", "五湖四海", "六神无主", "七上八下", "八仙过海",
            "九牛一毛", "十全十美", "美中不足", "足智多谋", "半途而废", "守株待兔", "对牛弹琴", "井底之蛙",
            "亡羊补牢", "狐假虎威", "画蛇添足", "掩耳盗铃", "杯弓蛇影", "刻舟求剑", "望梅止渴", "金玉满堂"
    };

    private AnswerIdioms() {
    }

    /** One idiom on the board: its first cell and direction. */
    private static final class Placed {
        final String word;
        final int row;
        final int col;
        final boolean across;

        Placed(String word, int row, int col, boolean across) {
            this.word = word;
            this.row = row;
            this.col = col;
            this.across = across;
        }

        int cell(int i) {
            return across ? row * SIZE + col + i : (row + i) * SIZE + col;
        }
    }

    /**
     * The question of a level as QuestionsBean reads it: {id, question_num, idiom: [{chars,
     * grids: [{id, isSpace, idiom}]}], answer_str}.
     */
    static Map<String, Object> question(int level) {
        Random random = new Random(level * 7919L + 13);
        List<Placed> placed = layout(random, level);
        Set<Integer> blanks = chooseBlanks(placed, random, level);

        char[] board = new char[SIZE * SIZE];
        for (Placed p : placed) {
            for (int i = 0; i < 4; i++) {
                board[p.cell(i)] = p.word.charAt(i);
            }
        }

        List<Object> idioms = new ArrayList<>();
        for (Placed p : placed) {
            List<Object> grids = new ArrayList<>();
            List<String> chars = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                int cell = p.cell(i);
                boolean space = blanks.contains(cell);
                Map<String, Object> grid = new LinkedHashMap<>();
                grid.put("id", cell);
                grid.put("isSpace", space);
                grid.put("idiom", space ? "" : String.valueOf(p.word.charAt(i)));
                grids.add(grid);
                chars.add(String.valueOf(p.word.charAt(i)));
            }
            Map<String, Object> idiom = new LinkedHashMap<>();
            idiom.put("chars", chars);
            idiom.put("grids", grids);
            idioms.add(idiom);
        }

        List<String> keys = new ArrayList<>();
        for (int cell : blanks) {
            keys.add(String.valueOf(board[cell]));
        }
        int keyCount = Math.max(KEYS, keys.size() + 2);
        while (keys.size() < keyCount) {
            String other = IDIOMS[random.nextInt(IDIOMS.length)];
            String c = String.valueOf(other.charAt(random.nextInt(4)));
            if (!keys.contains(c)) keys.add(c);
        }
        Collections.shuffle(keys, random);

        Map<String, Object> question = new LinkedHashMap<>();
        question.put("id", level);
        question.put("question_num", level);
        question.put("idiom", idioms);
        question.put("answer_str", keys);
        return question;
    }

    /**
     * Lays out three idioms (four on even levels), each crossing one already placed. A layout
     * with fewer than three is tried again with another first idiom.
     */
    private static List<Placed> layout(Random random, int level) {
        int wanted = level % 2 == 0 ? 4 : 3;
        List<Placed> best = new ArrayList<>();
        for (int attempt = 0; attempt < 30 && best.size() < wanted; attempt++) {
            char[] board = new char[SIZE * SIZE];
            List<Placed> placed = new ArrayList<>();
            String first = IDIOMS[random.nextInt(IDIOMS.length)];
            Placed start = new Placed(first, 1 + random.nextInt(SIZE - 2), random.nextInt(SIZE - 3), true);
            put(board, start);
            placed.add(start);

            List<String> candidates = new ArrayList<>();
            Collections.addAll(candidates, IDIOMS);
            Collections.shuffle(candidates, random);
            for (String word : candidates) {
                if (placed.size() >= wanted) break;
                if (used(placed, word)) continue;
                Placed p = cross(board, placed, word);
                if (p != null) {
                    put(board, p);
                    placed.add(p);
                }
            }
            if (placed.size() > best.size()) best = placed;
        }
        return best;
    }

    private static boolean used(List<Placed> placed, String word) {
        for (Placed p : placed) {
            if (p.word.equals(word)) return true;
        }
        return false;
    }

    /** A place where word crosses a placed idiom on a shared character, or null. */
    private static Placed cross(char[] board, List<Placed> placed, String word) {
        for (Placed other : placed) {
            for (int j = 0; j < 4; j++) {
                for (int i = 0; i < 4; i++) {
                    if (word.charAt(i) != other.word.charAt(j)) continue;
                    int cell = other.cell(j);
                    int r = cell / SIZE;
                    int c = cell % SIZE;
                    boolean across = !other.across;
                    Placed p = across ? new Placed(word, r, c - i, true) : new Placed(word, r - i, c, false);
                    if (fits(board, p)) return p;
                }
            }
        }
        return null;
    }

    /**
     * The idiom stays on the board, meets other characters only where they are the same, and
     * touches no other character side by side (so no unintended words form).
     */
    private static boolean fits(char[] board, Placed p) {
        int dr = p.across ? 0 : 1;
        int dc = p.across ? 1 : 0;
        if (p.row < 0 || p.col < 0 || p.row + dr * 3 >= SIZE || p.col + dc * 3 >= SIZE) return false;
        if (occupied(board, p.row - dr, p.col - dc) || occupied(board, p.row + dr * 4, p.col + dc * 4)) {
            return false;
        }
        int shared = 0;
        for (int i = 0; i < 4; i++) {
            int r = p.row + dr * i;
            int c = p.col + dc * i;
            char here = board[r * SIZE + c];
            if (here != 0) {
                if (here != p.word.charAt(i)) return false;
                shared++;
            } else if (occupied(board, r + dc, c + dr) || occupied(board, r - dc, c - dr)) {
                return false;
            }
        }
        return shared == 1;
    }

    private static boolean occupied(char[] board, int r, int c) {
        return r >= 0 && c >= 0 && r < SIZE && c < SIZE && board[r * SIZE + c] != 0;
    }

    private static void put(char[] board, Placed p) {
        for (int i = 0; i < 4; i++) {
            board[p.cell(i)] = p.word.charAt(i);
        }
    }

    /**
     * One blank in each idiom for the first ten levels, two after that; an idiom already blanked
     * through a crossing cell may get no more.
     */
    private static Set<Integer> chooseBlanks(List<Placed> placed, Random random, int level) {
        int perIdiom = level <= 10 ? 1 : 2;
        Set<Integer> blanks = new LinkedHashSet<>();
        for (Placed p : placed) {
            int have = 0;
            for (int i = 0; i < 4; i++) {
                if (blanks.contains(p.cell(i))) have++;
            }
            List<Integer> free = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                if (!blanks.contains(p.cell(i))) free.add(p.cell(i));
            }
            Collections.shuffle(free, random);
            for (int i = 0; have < perIdiom && i < free.size(); i++, have++) {
                blanks.add(free.get(i));
            }
        }
        return blanks;
    }
}
