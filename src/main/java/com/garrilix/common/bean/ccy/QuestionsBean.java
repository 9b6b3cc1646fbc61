package com.garrilix.common.bean.ccy;

import java.util.List;

/**
 * One level of the idiom puzzle: the idioms laid out on the board and the key pad characters
 * (the missing ones, mixed with a few others).
 */
public class QuestionsBean {

    private int id;
    private int question_num;
    /**
     * Null, not empty, when absent; each entry is one idiom with its cells.
     */
    private List<IdiomCharsBean> idiom;
    /**
     * May hold characters that fill no blank.
     */
    private List<String> answer_str;

    public int getId() {
        return id;
    }

    public int getQuestion_num() {
        return question_num;
    }

    public List<IdiomCharsBean> getIdiom() {
        return idiom;
    }

    public List<String> getAnswer_str() {
        return answer_str;
    }
}
