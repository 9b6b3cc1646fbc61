/*
 * Lays out one child per adapter item in rows that wrap when the next child would cross the right
 * padding, with horizontalSpacing between items and verticalSpacing between rows. Setting the
 * adapter registers a data observer, and every data change runs refreshTags, which drops all
 * children and rebuilds them in addTagViews, first computing a fixed item width from the screen
 * width when columnNum is positive. Styling setters are read only while children are built, so
 * they take effect at the next rebuild. Clicks are handled by tagCheckMode: 0 reports the click, 1
 * keeps one item selected, 2 toggles items and reports every selected index.
 */
package com.garrilix.lqcd.widget.flowlayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garrilix.common.utils.ScreenUtils;
import com.garrilix.lqcd.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 不支持wrap_content
 * tag自动换行
 */
public class FlowTagLayout extends ViewGroup {

    /**
     * Scratch reference that onMeasure uses to read the previous child's height when a row wraps.
     */
    private View previousView;
    //多类别之间的垂直间距
    private int verticalSpacing;
    private int horizontalSpacing;
    /**
     * When true, onMeasure widens the measured width instead of wrapping, so all children stay on
     * one row.
     */
    private boolean onlyHorizontal;
    // 0：仅点击，1：单选，2：多选
    private int tagCheckMode = 0;
    private BaseAdapter adapter;
    private TagDataObserver dataObserver;
    /**
     * 单选。
     */
    private int selectedIndex;
    /**
     * 当标签初始化完成以后，选中指定位置的标签。
     */
    private int selectedPosition;
    private SingleSelectListener singleSelectListener;
    /**
     * 子条目文字颜色
     */
    private int textColorResId;
    /**
     * 子item背景
     */
    private int itemBackground;
    /**
     * 子item文字大小
     */
    private int textSize;
    /**
     * 一行元素单行显示
     * 默认为false
     */
    private boolean singleLine;
    private MultiSelectListener multiSelectListener;
    private TagClickListener tagClickListener;
    /**
     * Number of equal-width items per row; 0 or less keeps each child's own width.
     */
    private int columnNum;
    private boolean enableEdgeBackground;
    /**
     * Padding applied to every built item, replacing whatever padding the item layout had.
     */
    private int paddingLeft, paddingTop, paddingRight, paddingBottom;
    private int firstItemBackground;
    private int lastItemBackground;
    /**
     * Width given to every item when columnNum is positive, computed in the task posted by
     * refreshTags.
     */
    private int itemWidth;


    public FlowTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Only attributes actually present in XML are visited, so an omitted spacing stays 0; the
        // 5 and 10 fallbacks apply only to attributes that are present.
        TypedArray a = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.FlowTagLayout, defStyleAttr, 0);

        int indexCount = a.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = a.getIndex(i);
            if (index == R.styleable.FlowTagLayout_verticalSpacing) {
                verticalSpacing = a.getDimensionPixelSize(index, 5);
            } else if (index == R.styleable.FlowTagLayout_horizontalSpacing) {
                horizontalSpacing = a.getDimensionPixelSize(index, 10);
            } else if (index == R.styleable.FlowTagLayout_only_horizontal) {
                onlyHorizontal = a.getBoolean(index, false);
            }
        }
        a.recycle();
    }

    /**
     * 更新标签
     */
    private void refreshTags() {
        Log.e("lalal", "columnNum:" + columnNum);
        if (adapter != null) {
            // Old children are removed first, so clearing the data also clears the tags.
            removeAllViews();
            if (adapter.getCount() != 0) {//数据不为空才刷新
                removeAllViews();
                // Margins come from this view's own layout params, so the parent must supply
                // MarginLayoutParams or the cast throws. The work is posted to the view's queue,
                // so the children appear after this call returns.
                if (columnNum > 0) {
                    //获取布局参数
                    final ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) getLayoutParams();
                    post(new Runnable() {                                                            //（总宽度（getScreenWidth）-左边距（leftMargin）-右边距（rightMargin）-单次间隔（horizontalSpacing）*（每行数量（columnNum）- 1）） / 每行数量（columnNum）

                        @Override
                        public void run() {
                            // Example: screen width 1080, margins of 30 each, spacing 20 and
                            // columnNum 4 give (1080 - 60 - 60) / 4 = 240. The screen width is
                            // used rather than this view's width, so the items fit only when the
                            // layout spans the screen apart from its margins.
                            itemWidth = (int) ((ScreenUtils.getScreenWidth(getContext()) - marginParams.leftMargin - marginParams.rightMargin -
                                    (columnNum - 1) * horizontalSpacing) * 1.0f / columnNum);
                            addTagViews();
                        }
                    });

                } else {
                    addTagViews();
                }
            }
        }
    }


    /**
     * 添加子view
     */
    private void addTagViews() {
        // Clearing here keeps children from doubling when two rebuilds posted by back-to-back
        // refreshTags calls both run; passing a null convertView makes the adapter build a fresh
        // view for each item.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i, null, null);
            //xml中的padding无效 所以只能再手动设置一遍padding
            view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            // The initial selection from selectedPosition is applied only in single-select mode.
            if (tagCheckMode == 1 && i == selectedPosition) {
                view.setSelected(true);
            }
            // Backgrounds are resource ids, with 0 meaning none; when edge backgrounds are
            // enabled, they replace this one on the first and last items.
            if (itemBackground != 0) {
                view.setBackground(getContext().getResources().getDrawable(itemBackground));
            }
            if (enableEdgeBackground) {
                if (i == 0) {
                    view.setBackground(getContext().getResources().getDrawable(firstItemBackground));
                } else if (i == adapter.getCount() - 1) {
                    view.setBackground(getContext().getResources().getDrawable(lastItemBackground));
                }
            }

            // A plain TextView item gets single-line, gravity, color and size styling, with the
            // size going to setTextSize in sp; any other item is searched for item_tag_tv and
            // item_option_tv and gets only single-line and color on them.
            if (view instanceof TextView) {
                TextView tv = (TextView) view;
                tv.setSingleLine(singleLine);
                tv.setGravity(Gravity.CENTER_HORIZONTAL);
                if (textColorResId != 0) {
                    tv.setTextColor(getResources().getColorStateList(textColorResId));
                }
                if (textSize > 0) {
                    tv.setTextSize(textSize);
                }
            } else {
                TextView tvTag = view.findViewById(R.id.item_tag_tv);
                TextView tvOption = view.findViewById(R.id.item_option_tv);
                // Skipped when the layout has no item_tag_tv.
                if (tvTag != null) {
                    tvTag.setSingleLine(singleLine);
                }
                if (tvTag != null && tvOption != null && textColorResId != 0) {
                    ColorStateList colorStateLists = getResources().getColorStateList(textColorResId);
                    tvTag.setTextColor(colorStateLists);
                    tvOption.setTextColor(colorStateLists);
                }
            }
            // These are plain ViewGroup params, so only width and height are set; onMeasure
            // measures children against their params, so the fixed width holds.
            if (columnNum > 0) {
                Log.e("width", "设置的宽度:" + itemWidth);
                ViewGroup.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.width = itemWidth;//设置子条目的宽度
                view.setLayoutParams(params);
            }

            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e("666666", "tagCheckMode:" + tagCheckMode + ",view:" + v.getId());
                    switch (tagCheckMode) {
                        case 1:
                            // Every child is deselected before the clicked one is selected;
                            // selectedIndex starts at 0 and is separate from selectedPosition.
                            if (position != selectedIndex || !v.isSelected()) {
                                // Reached unless the click lands on the item already recorded as
                                // selected and still selected; a repeat click on it fires no
                                // callback.
                                for (int j = 0; j < getChildCount(); j++) {
                                    getChildAt(j).setSelected(false);
                                }
                                v.setSelected(true);
                                selectedIndex = position;
                                if (singleSelectListener != null) {
                                    singleSelectListener.onItemSelected(selectedIndex);
                                }
                            }
                            break;
                        case 2:
                            List<Integer> indices = new ArrayList<>();
                            // The clicked item is toggled first, and then the selection is read
                            // back from every child in order, so with children 0 and 2 selected
                            // the listener gets [0, 2].
                            v.setSelected(!v.isSelected());
                            for (int i = 0; i < getChildCount(); i++) {
                                View indexItem = getChildAt(i);
                                if (indexItem.isSelected()) {
                                    indices.add(i);
                                }
                            }
                            if (multiSelectListener != null) {
                                multiSelectListener.onMultiSelected(indices);
                            }
                            break;
                        case 0:
                            // Mode 0 only reports the position; a mode other than 0, 1 or 2 makes
                            // clicks do nothing.
                            if (tagClickListener != null) {
                                tagClickListener.onItemClick(position);
                            }
                            break;
                    }
                }
            });
            addView(view);
        }
    }


    /**
     * 根据xml属性生成布局参数
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Builds plain params from layout_width and layout_height in XML, without margins.
        return new ViewGroup.LayoutParams(getContext(), attrs);
    }

    class TagDataObserver extends DataSetObserver {

        @Override
        public void onChanged() {
            // Any data change rebuilds every child, which drops the current selection except what
            // selectedPosition restores in mode 1.
            refreshTags();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
        }

    }

    /**
     * 子view的布局
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Places the children row by row using their measured sizes, in the same way onMeasure
        // walks them; the first child never wraps, even when it is wider than the layout.
        int layoutWidth = r - l;
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View lastChild = null;
            if (i > 0) {
                lastChild = getChildAt(i - 1);
            }
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int cWidth = child.getMeasuredWidth();
            int cHeight = child.getMeasuredHeight();

            lineHeight = Math.max(cHeight, lineHeight);

            // Example with width 300, no padding, spacing 10 and three 120px children: the left
            // edges are 0 and 130, then 260 + 120 = 380 > 300 wraps the third child to the left
            // edge. The new row's top adds the previous child's height, not the tallest height in
            // the row.
            if (lastChild != null && childLeft + cWidth + getPaddingRight() > layoutWidth) {
                childLeft = getPaddingLeft();
                childTop += verticalSpacing + lastChild.getMeasuredHeight();
                lineHeight = cHeight;
            }
            Log.e("888888", "childTop:" + childTop);
            child.layout(childLeft, childTop, childLeft + cWidth, childTop + cHeight);
            childLeft += cWidth + horizontalSpacing;
        }
    }

    /**
     * 测量子view
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //容器的宽度
        int layoutWidth = MeasureSpec.getSize(widthMeasureSpec);
        //当前子View的起始位置
        int childLeft = getPaddingLeft();
        int childTop = getPaddingTop();
        int lineHeight = 0;
        Log.e("zhangsan", "getChildCount:" + getChildCount());
        for (int i = 0; i < getChildCount(); i++) {//开始测量子View

            if (i > 0) {
                previousView = getChildAt(i - 1);
            }
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);//测量当前子View（child）
            int cHeight = child.getMeasuredHeight();

            Log.e("zhangsan", "height6666--childHeight:" + cHeight + ",index:" + i);

            int cWidth = child.getMeasuredWidth();
            lineHeight = Math.max(cHeight, lineHeight);
            if (onlyHorizontal) {
                // In one-row mode the width grows to fit, so the wrap test below never fires.
                if (childLeft + cWidth + getPaddingRight() > layoutWidth) {//只横向排列时，放不下就加宽容器
                    layoutWidth = childLeft + cWidth + getPaddingRight();
                }
            }

            if (i > 0 && childLeft + cWidth + getPaddingRight() > layoutWidth) {//如果当前子View的宽度加上childLeft,占的总宽度大于容器的宽度
                Log.e("zhangsan", "换行index:" + i);
                // The new row starts at the left padding, plus the child width and horizontal
                // spacing, matching onLayout.
                childLeft = getPaddingLeft() + cWidth + horizontalSpacing;//childLeft（多个文字的宽度加上padding的宽度）

                childTop += verticalSpacing + previousView.getMeasuredHeight();//childTop（多个文字的高度加上垂直间距）

                lineHeight = cHeight;//换行需要的高度
            } else {//不大于容器宽度，继续在本行添加View
                childLeft += cWidth + horizontalSpacing;
            }
        }
        // Height is the last row's top plus that row's tallest child plus bottom padding; two 40px
        // rows with spacing 5 and no padding give 45 + 40 = 85. Width is the spec size as given,
        // so wrap_content is not measured from the children, and heightMeasureSpec does not limit
        // the height.
        int layoutHeight = lineHeight + childTop + getPaddingBottom();
        Log.e("zhangsan", "height6666--height:" + layoutHeight);
        setMeasuredDimension(layoutWidth, layoutHeight);

    }

    /**
     * 单选。
     */
    public FlowTagLayout setSingleSelectListener(SingleSelectListener singleSelectListener) {
        this.singleSelectListener = singleSelectListener;
        return this;
    }

    /**
     * Stores the position for the next build and marks it selected on the current children at
     * once; notifyDataSetChanged then triggers a full rebuild through the observer. With no
     * adapter set, the position waits for the first build.
     */
    public FlowTagLayout setSelectedPosition(int position) {
        selectedPosition = position;
        if (null == adapter) {
            return this;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
        adapter.notifyDataSetChanged();
        return this;
    }

    /**
     * 设置Adapter
     */
    public FlowTagLayout setAdapter(BaseAdapter adapter) {

        Log.e("lalal", "setAdapter:" + this.adapter);
        Log.e("lalal", "mObserver:" + dataObserver);
        // Only the first adapter is accepted; later calls are ignored and keep the original
        // observer.
        if (this.adapter == null) {
            this.adapter = adapter;
            if (dataObserver == null) {
                dataObserver = new TagDataObserver();
                this.adapter.registerDataSetObserver(dataObserver);
            }
            refreshTags();
        }
        return this;
    }

    /**
     * Read on every click, so a change applies to existing children at once, while the initial
     * selection from selectedPosition needs a rebuild.
     */
    public FlowTagLayout setTagCheckMode(int mode) {
        this.tagCheckMode = mode;
        return this;
    }

    public FlowTagLayout setTextSize(int size) {
        textSize = size;
        return this;
    }

    public FlowTagLayout setColumnNum(int columnNum) {
        this.columnNum = columnNum;
        return this;
    }

    public FlowTagLayout setItemPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        return this;
    }

    public FlowTagLayout setSingleLine(boolean singleLine) {
        this.singleLine = singleLine;
        return this;
    }

    /**
     * Takes a color state list resource id, not a color value; 0 leaves item colors as inflated.
     */
    public FlowTagLayout setTextColor(int color) {
        this.textColorResId = color;
        return this;
    }

    public FlowTagLayout setItemBackground(int background) {
        this.itemBackground = background;
        return this;
    }

    public FlowTagLayout setTagClickListener(TagClickListener tagClickListener) {
        this.tagClickListener = tagClickListener;
        return this;
    }

    /**
     * Used both when measuring and in the column width formula; the setter triggers no relayout
     * itself.
     */
    public FlowTagLayout setHorizontalSpacing(int spacing) {
        this.horizontalSpacing = spacing;
        return this;
    }


    public interface SingleSelectListener {
        void onItemSelected(int position);
    }

    public interface MultiSelectListener {
        void onMultiSelected(List<Integer> selectedList);
    }

    public interface TagClickListener {
        void onItemClick(int position);
    }
}
