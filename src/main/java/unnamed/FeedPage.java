/*
 * One page of a video feed. It holds the items, kept as the base page's data, plus the raw JSON
 * array, offset, next-request cursor, page size and a more-pages flag. hasMore starts true until a
 * response clears it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 视频流页面，包含基础数据
 */
public class FeedPage extends BasePage {
    /**
     * offset
     */
    private int offset;

    /**
     * 下次请求的游标
     */
    private String cursor;
    /**
     * 是否有更多
     */
    private boolean hasMore = true;

    private JSONArray jsonArray;
    /**
     * 每页大小
     */
    private int pageSize;

    /**
     * Never returns null: a missing list yields a new empty list that is not stored, so items
     * added to it are lost. The cast is unchecked, so the base data must really be a list of
     * FeedItem.
     */
    public List<FeedItem> getItemList() {
        List<FeedItem> list = (List<FeedItem>) super.getData();
        if (list == null) {
            return new ArrayList<>();
        } else {
            return list;
        }
    }

    public JSONArray getJsonArray() {
        return this.jsonArray;
    }

    /**
     * Makes generic getData callers receive the same non-null list as getItemList.
     */
    @Override
    public Object getData() {
        return this.getItemList();
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public int getOffset() {
        return offset;
    }

    public void setJsonArray(JSONArray jsonArray) {
        this.jsonArray = jsonArray;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public String getCursor() {
        return cursor;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
