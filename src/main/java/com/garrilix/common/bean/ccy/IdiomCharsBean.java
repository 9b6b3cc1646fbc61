package com.garrilix.common.bean.ccy;

import java.util.List;

/**
 * One four-character idiom of the puzzle: its characters, and a grid cell for each. Crossing
 * idioms share a cell, which then has the same id in both. isComplete and hasSpace are kept by
 * the page.
 */
public class IdiomCharsBean {

    /**
     * Null when the reply has no grids, as is chars.
     */
    private List<GridsBean> grids;
    private List<String> chars;
    /**
     * Public and false until the page sets them; the reply does not send them.
     */
    public boolean isComplete;
    public boolean hasSpace;

    public List<GridsBean> getGrids() {
        return grids;
    }

    public List<String> getChars() {
        return chars;
    }

    /**
     * One cell of the 9 x 9 board; id is its index (row * 9 + column), -1 for an empty cell.
     * isSpace: a blank to fill, idiom: the character shown (empty while a blank is unfilled).
     * The page keeps the rest: rightKey (the blank's answer), select, showAnim, isComplete and
     * disIdiom.
     */
    public static class GridsBean {

        /**
         * The -1 default makes a cell built with the no-arg constructor an empty one.
         */
        public int id = -1;
        public String idiom = "";
        public boolean isSpace;
        public boolean isComplete;
        public boolean select;
        public boolean showAnim;
        public String rightKey = "";
        public boolean disIdiom;

        public GridsBean() {
        }

        public GridsBean(int id) {
            this.id = id;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public boolean isShowAnim() {
            return showAnim;
        }

        public void setShowAnim(boolean showAnim) {
            this.showAnim = showAnim;
        }

        /**
         * Makes the cell an empty one again, for reusing the board with the next question.
         */
        public void resetBean() {
            // Every field goes back to its declared default, so a reset cell equals a new
            // GridsBean(). A new field must be reset here too.
            id = -1;
            idiom = "";
            isSpace = false;
            isComplete = false;
            select = false;
            showAnim = false;
            rightKey = "";
            disIdiom = false;
        }
    }
}
