/*
 * Drives a RecyclerView from a list of arbitrary data objects, each paired with an ItemTemplate
 * that a TemplateResolver produces for it; objects the resolver maps to null are dropped. The
 * adapter keeps two parallel lists, the items and a TemplateStore, and every mutator changes both
 * together so that position i in one matches position i in the other. Each template's view type
 * doubles as the layout resource inflated for it. Binding, clicks and recycling are handed to the
 * template through ItemViewHolder. Mutators first tell the optional ItemCountListener, then change
 * both lists, then post the RecyclerView notification.
 */
package com.bytedance.sdk.dp.proguard.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.proguard.template.ItemTemplate;
import com.bytedance.sdk.dp.proguard.template.ItemViewHolder;
import com.bytedance.sdk.dp.proguard.template.TemplateResolver;
import com.bytedance.sdk.dp.proguard.template.TemplateStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ItemClickListener;

public class MultiTypeAdapter2 extends RecyclerView.Adapter {
    /**
     * Kept index-aligned with templateStore, and holds only objects that resolved to a non-null
     * template.
     */
    @NonNull
    private final List<Object> items = new ArrayList<>();
    private final TemplateStore templateStore;
    private final TemplateResolver resolver;
    /**
     * Told of each insert or remove before the lists change, so during the call it still sees the
     * old size.
     */
    private ItemCountListener changeListener;
    /**
     * Gets clicks and long clicks before the adapter's own hooks and the template do.
     */
    private OnItemEventListener eventListener;

    public MultiTypeAdapter2(@NonNull TemplateResolver resolver) {
        this(resolver, null);
    }

    /**
     * A null list starts the adapter empty; otherwise the list is filtered through the resolver,
     * and the surviving templates seed the store.
     */
    public MultiTypeAdapter2(@NonNull TemplateResolver resolver, @Nullable List<Object> items) {
        this.resolver = resolver;
        ItemListPair validItems = splitValid(items);
        this.items.addAll(validItems.items);
        this.templateStore = new TemplateStore(validItems.templates);
    }

    /**
     * Resolves each object once and returns the survivors with their templates in two parallel
     * lists. For example, [a, b, c] where b resolves to null gives items [a, c] and templates [ta,
     * tc]. The input list is left as it was.
     */
    private ItemListPair splitValid(List<Object> items) {
        if (items == null) {
            return new ItemListPair(new ArrayList<>(), new ArrayList<>());
        }
        List<Object> outItems = new ArrayList<>();
        ArrayList<ItemTemplate> outTemplates = new ArrayList<>();
        for (Object item : items) {
            ItemTemplate template = resolver.resolve(item);
            if (template == null) {
                continue;
            }
            outItems.add(item);
            outTemplates.add(template);
        }
        return new ItemListPair(outItems, outTemplates);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The same value is inflated as a layout resource id in inflateHolder, so every template's
        // view type must name a layout.
        return templateStore.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List payloads) {
        bindHolder((ItemViewHolder) holder, position, payloads);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        // The cast holds because onCreateViewHolder here only creates ItemViewHolder instances.
        recycleHolder((ItemViewHolder) holder);
    }

    /**
     * Runs the framework hook first, then lets the holder pass the recycle to its last bound
     * template; a holder that was never bound does nothing more.
     */
    public void recycleHolder(@NonNull ItemViewHolder holder) {
        super.onViewRecycled(holder);
        holder.recycle();
    }

    public int addItems(List<Object> items) {
        // Appends by inserting at the current end, and returns whatever insertItems returns.
        return insertItems(this.items.size(), items);
    }

    public Object getItem(int idx) {
        // An index out of range gives null rather than throwing.
        if (idx < 0 || idx >= items.size()) {
            return null;
        }
        return items.get(idx);
    }

    public List<? extends ItemTemplate> getItemTemplates() {
        // Returns a copy, so callers cannot change the store's list through it.
        return new ArrayList<>(templateStore.getTemplates());
    }

    public void insertItem(int idx, Object item) {
        // An idx equal to the size appends. Null items and items the resolver rejects are ignored
        // with no listener call and no notification.
        if (idx < 0 || idx > items.size() || item == null) {
            return;
        }
        ItemTemplate template = resolver.resolve(item);
        if (template == null) {
            return;
        }

        // The listener hears of the insert before either list changes.
        if (changeListener != null) {
            changeListener.onInserted(idx, 1);
        }
        items.add(idx, item);
        templateStore.insert(idx, template);
        notifyItemInserted(idx);
    }

    public void bindHolder(@NonNull ItemViewHolder holder, int position, @NonNull List<Object> payloads) {
        ItemTemplate template = templateStore.get(position);
        if (template == null) {
            return;
        }
        // Listeners are set again on each bind, replacing those left from the holder's previous
        // item.
        setupClickListeners(holder, template, position);
        holder.bind(template, position, payloads);
    }

    public int indexOfItem(Object item) {
        return items.indexOf(item);
    }

    /**
     * Returns -1 for an index outside 0..size, 0 for a null or empty list, and otherwise the
     * number of objects that resolved. For example, inserting [a, b, c] at 2 where b resolves to
     * null adds a and c at positions 2 and 3 and returns 2. When none resolve, the listener and
     * notifyItemRangeInserted are still called with a count of 0.
     */
    public int insertItems(int idx, List<Object> items) {
        if (idx < 0 || idx > this.items.size()) {
            return -1;
        }
        if (items == null || items.isEmpty()) {
            return 0;
        }
        ItemListPair itemListPair = splitValid(items);
        if (changeListener != null) {
            changeListener.onInserted(idx, itemListPair.templates.size());
        }

        // Both lists take the same slice at the same index, which keeps them aligned.
        this.items.addAll(idx, itemListPair.items);
        this.templateStore.insertAll(idx, itemListPair.templates);
        notifyItemRangeInserted(idx, itemListPair.templates.size());
        return itemListPair.items.size();
    }

    public void clearItems() {
        // The old size is read before clearing because the removal notice needs the old count; an
        // empty adapter still reports a range of zero.
        int oldSize = items.size();
        if (changeListener != null) {
            changeListener.onRemoved(0, oldSize);
        }
        items.clear();
        templateStore.clear();
        notifyItemRangeRemoved(0, oldSize);
    }

    public void setChangeListener(ItemCountListener changeListener) {
        this.changeListener = changeListener;
    }

    public void addItem(Object item) {
        insertItem(items.size(), item);
    }

    public void removeItem(Object item) {
        // The lookup uses equals, so only the first equal item is removed.
        int idx = indexOfItem(item);
        if (idx < 0 || idx >= items.size()) {
            return;
        }

        if (changeListener != null) {
            changeListener.onRemoved(idx, 1);
        }

        items.remove(idx);
        templateStore.removeAt(idx);
        notifyItemRemoved(idx);
    }

    protected void setupClickListeners(final ItemViewHolder holder, final ItemTemplate<?> template, int position) {
        if (holder == null) {
            return;
        }

        // The position is read when the click happens rather than taken from bind time, because
        // later inserts or removals may have moved the holder.
        holder.itemView.setOnClickListener(new ItemClickListener() {
            @Override
            public void onViewClick(View v) {
                int curPos = holder.getAdapterPosition();
                // A holder that is no longer in the adapter reports a negative position, which
                // ends the click here.
                if (curPos >= items.size() || curPos < 0) {
                    return;
                }
                final Object item = items.get(curPos);
                // The order is the external listener, then the onItemClick hook, then the
                // template; all three run, and none can stop the next.
                if (eventListener != null) {
                    eventListener.onItemClick(v, item, holder, curPos);
                }
                onItemClick(v, item, holder, curPos);
                template.onClick(holder, curPos);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int curPos = holder.getAdapterPosition();
                // Returning false leaves the long click unconsumed.
                if (curPos >= items.size() || curPos < 0) {
                    return false;
                }
                final Object item = items.get(curPos);

                // The template is only asked when neither the listener nor the adapter handled the long click
                boolean handled = (eventListener != null && eventListener.onItemLongClick(v, item, holder, curPos))
                        || onItemLongClick(v, item, holder, curPos);

                return handled || template.onLongClick(holder, curPos);
            }
        });
    }

    public void bindViewHolder(@NonNull ItemViewHolder holder, final int position) {
        // The empty payload list makes ItemViewHolder call the template's plain bind.
        bindHolder(holder, position, Collections.emptyList());
    }

    public void updateItems(List<Object> items) {
        ItemListPair itemListPair = splitValid(items);
        // There are three cases: an empty adapter just inserts, an empty valid list just clears,
        // and anything else is diffed.
        if (this.items.isEmpty()) {
            // addItems resolves the objects again, so the templates built by splitValid above are
            // not the ones stored.
            addItems(itemListPair.items);
        } else if (itemListPair.items.isEmpty()) {
            clearItems();
        } else {
            // calculateDiff runs right away and reads the old store, so the store must not be
            // replaced until it returns.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return templateStore.size();
                }

                @Override
                public int getNewListSize() {
                    return itemListPair.templates.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    ItemTemplate oldTemplate = templateStore.get(oldItemPosition);
                    ItemTemplate newTemplate = itemListPair.templates.get(newItemPosition);
                    return oldTemplate != null && newTemplate != null && oldTemplate.isSameItem(newTemplate);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    ItemTemplate oldTemplate = templateStore.get(oldItemPosition);
                    ItemTemplate newTemplate = itemListPair.templates.get(newItemPosition);
                    return oldTemplate != null && newTemplate != null && oldTemplate.isSameContent(newTemplate);
                }
            });
            // Both lists are switched to the new content before dispatchUpdatesTo, so any bind
            // after the notifications reads the new data.
            this.items.clear();
            this.items.addAll(itemListPair.items);
            this.templateStore.clear();
            this.templateStore.addAll(itemListPair.templates);
            diffResult.dispatchUpdatesTo(this);
        }
    }

    @NonNull
    public List<Object> getItems() {
        // Returns the backing list itself, not a copy; callers must leave it unchanged, since
        // edits through it reach neither the template store nor RecyclerView.
        return items;
    }

    @NonNull
    public ItemViewHolder inflateHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is inflated as a layout resource id, with attachToRoot false because
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        // Only the first template with this view type gets onViewCreated, once per created view; a
        // type with no template in the store gets no call.
        for (ItemTemplate template : templateStore.getTemplates()) {
            if (template.getViewType() == viewType) {
                template.onViewCreated(view);
                break;
            }
        }
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    /**
     * Subclass hooks: onItemClick does nothing by default, and onItemLongClick returns false,
     * which leaves the long click to the template.
     */
    protected void onItemClick(View view, Object item, ItemViewHolder holder, int pos) {

    }

    protected boolean onItemLongClick(View view, Object item, ItemViewHolder holder, int pos) {
        return false;
    }

    public void setEventListener(OnItemEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Pairs the filtered items with their templates; both lists have the same length and order.
     */
    private static class ItemListPair {
        @NonNull
        public List<Object> items;

        @NonNull
        public List<? extends ItemTemplate> templates;

        public ItemListPair(@NonNull List<Object> items, @NonNull List<? extends ItemTemplate> templates) {
            this.items = items;
            this.templates = templates;
        }
    }

    /**
     * Called before the adapter's lists change, with the start index and count of the affected
     * range.
     */
    public interface ItemCountListener {
        void onInserted(int startIdx, int count);

        void onRemoved(int startIdx, int count);
    }

    /**
     * Returning true from onItemLongClick consumes the long click, so neither the adapter hook nor
     * the template sees it.
     */
    public interface OnItemEventListener {
        void onItemClick(View view, Object item, ItemViewHolder holder, int pos);

        boolean onItemLongClick(View view, Object item, ItemViewHolder holder, int pos);
    }
}
