package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

// Stands in for AndroidX RecyclerView: a plain scrolling list that makes and binds every item's
// view once per setAdapter / notifyDataSetChanged (no recycling).
public class RecyclerView extends ViewGroup {
    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<OnItemTouchListener> touchListeners = new ArrayList<>();
    private final Rect offsets = new Rect();
    private final int touchSlop;
    private LayoutManager layoutManager;
    private OnItemTouchListener touchTarget;
    private int contentLength, pendingPosition = -1;
    private float last;
    private boolean dragging;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        requestLayout();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void setAdapter(Adapter<?> adapter) {
        adapter.recyclerView = this;
        bindAll(adapter);
    }

    void bindAll(Adapter<?> adapter) {
        removeAllViews();
        holders.clear();
        for (int position = 0; position < adapter.getItemCount(); position++) {
            holders.add(adapter.make(this, position));
            addView(holders.get(position).itemView);
        }
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    /** Scrolls so the item at position starts the visible part, as far as the list goes. */
    public void scrollToPosition(int position) {
        pendingPosition = position;
        if (!isLayoutRequested()) scrollToPending();
    }

    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    public View findChildViewUnder(float x, float y) {
        for (int index = getChildCount() - 1; index >= 0; index--) {
            View child = getChildAt(index);
            Rect bounds = new Rect(child.getLeft(), child.getTop(), child.getRight(), child.getBottom());
            if (bounds.contains((int) x + getScrollX(), (int) y + getScrollY())) return child;
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        return indexOfChild(child);
    }

    boolean isVertical() {
        return layoutManager == null || layoutManager.orientation == LinearLayoutManager.VERTICAL;
    }

    private void scrollToPending() {
        if (pendingPosition >= 0 && pendingPosition < getChildCount()) {
            View child = getChildAt(pendingPosition);
            scrollTo(child.getLeft() - getPaddingLeft(), child.getTop() - getPaddingTop());
        }
        pendingPosition = -1;
    }

    @Override
    public void scrollTo(int x, int y) {
        boolean vertical = isVertical();
        int max = Math.max(0, contentLength - (vertical ? getHeight() : getWidth()));
        int to = Math.max(0, Math.min(vertical ? y : x, max));
        super.scrollTo(vertical ? 0 : to, vertical ? to : 0);
    }

    private void decorate(View child) {
        offsets.setEmpty();
        for (ItemDecoration decoration : decorations) decoration.getItemOffsets(offsets, child, this);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean vertical = isVertical();
        int free = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), length = 0, breadth = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            measureChild(child, vertical ? widthSpec : free, vertical ? free : heightSpec);
            decorate(child);
            int w = child.getMeasuredWidth() + offsets.left + offsets.right;
            int h = child.getMeasuredHeight() + offsets.top + offsets.bottom;
            length += vertical ? h : w;
            breadth = Math.max(breadth, vertical ? w : h);
        }
        setMeasuredDimension(resolveSize((vertical ? breadth : length) + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize((vertical ? length : breadth) + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = getPaddingLeft(), y = getPaddingTop();
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            decorate(child);
            int left = x + offsets.left, top = y + offsets.top;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            if (isVertical()) y = child.getBottom() + offsets.bottom;
            else x = child.getRight() + offsets.right;
        }
        contentLength = isVertical() ? y + getPaddingBottom() : x + getPaddingRight();
        scrollTo(getScrollX(), getScrollY());
        scrollToPending();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (ItemDecoration decoration : decorations) decoration.onDraw(canvas, this);
    }

    // Item touch listeners see the touches first; once one intercepts, it gets the rest of them.
    private boolean dispatchToListeners(MotionEvent e, boolean intercepting) {
        int action = e.getActionMasked();
        if (touchTarget != null) {
            touchTarget.onTouchEvent(this, e);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) touchTarget = null;
            return true;
        }
        if (!intercepting && action == MotionEvent.ACTION_DOWN) return false;
        for (OnItemTouchListener listener : touchListeners) {
            if (listener.onInterceptTouchEvent(this, e)) {
                touchTarget = listener;
                return true;
            }
        }
        return false;
    }

    private boolean drag(MotionEvent e) {
        float now = isVertical() ? e.getY() : e.getX();
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            last = now;
            dragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && (dragging || Math.abs(now - last) > touchSlop)) {
            dragging = true;
            scrollBy((int) (last - now), (int) (last - now));
            last = now;
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return dispatchToListeners(e, true) || drag(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (!dispatchToListeners(e, false)) drag(e);
        return true;
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public void notifyDataSetChanged() {
            if (recyclerView != null) recyclerView.bindAll(this);
        }

        final VH make(ViewGroup parent, int position) {
            VH holder = onCreateViewHolder(parent, getItemViewType(position));
            onBindViewHolder(holder, position);
            return holder;
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
        }

        public void onDraw(Canvas canvas, RecyclerView parent) {
        }
    }

    public abstract static class LayoutManager {
        int orientation = LinearLayoutManager.VERTICAL;
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallow);
    }
}
