package com.garrilix.common.bean.walk;

import java.io.Serializable;
import java.util.List;

/**
 * The feature entries of the "me" page.
 */
public class HomeMeFeatures {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /** One entry: its text, icon and link; first marks the first entry of a group. */
        public static class ListBean implements Serializable {
            private String text;
            private String icon;
            private String url;
            private boolean first;

            public String getText() {
                return text;
            }

            public String getIcon() {
                return icon;
            }

            public String getUrl() {
                return url;
            }

            public boolean isFirst() {
                return first;
            }

            public void setFirst(boolean first) {
                this.first = first;
            }
        }
    }
}
