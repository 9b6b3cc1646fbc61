package com.garrilix.common.bean.qcjb;

/**
 * Withdraw/mrrwtxInfo: progress of the daily withdrawal tasks, cgrwtx for the idiom challenge
 * and zqrwtx for the money tasks of the walk page.
 */
public class DailyTaskResultBean {

    /**
     * cgrwtx and zqrwtx are null when the reply leaves them out.
     */
    public static class Result {

        private Task cgrwtx;
        private Task zqrwtx;

        public Task getCgrwtx() {
            return cgrwtx;
        }

        public Task getZqrwtx() {
            return zqrwtx;
        }

        /**
         * finish_num of need_num done; is_tx: its withdrawal was already made.
         */
        public static class Task {

            /**
             * Progress is finish_num of need_num, e.g. 3 and 5 read as 3/5.
             */
            private int finish_num;
            private int need_num;
            private boolean is_tx;

            public int getFinish_num() {
                return finish_num;
            }

            public int getNeed_num() {
                return need_num;
            }

            /**
             * false when absent.
             */
            public boolean is_tx() {
                return is_tx;
            }
        }
    }
}
