/*
 * Computes per-item spacing for a StaggeredGridLayoutManager list: the gap is split across spans
 * so that neighbours share it, and the first row or column also gets a leading gap. Each
 * getItemOffsets call records the item's full-span flag under its adapter position in a
 * SparseArray that the getter exposes. The first-row rule reads the flag stored for position 0,
 * and takes false when none is stored.
 */
package com.cy.rvadapterniubility.recyclerview;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.cy.rvadapterniubility.adapter.BaseViewHolder;

public class StaggeredItemDecoration extends RecyclerView.ItemDecoration {

    private float space;

    private SparseArray<Boolean> sparseArrayFullSpan;

    public StaggeredItemDecoration(float space) {
        this.space = space;
        sparseArrayFullSpan = new SparseArray<>();
    }

    public float getSpace() {
        return space;
    }

    public SparseArray<Boolean> getSparseArrayFullSpan() {
        return sparseArrayFullSpan;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // Both casts need a StaggeredGridLayoutManager and a BaseViewHolder; any other type throws
        // ClassCastException.
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) parent.getLayoutManager();

        BaseViewHolder holder = (BaseViewHolder) parent.getChildViewHolder(view);

        int index = holder.getAbsoluteAdapterPosition(); //position

        sparseArrayFullSpan.put(index, holder.isFullSpan());

        int spanCount = layoutManager.getSpanCount();  //一行有几个
        int orientation = layoutManager.getOrientation(); //横竖

        StaggeredGridLayoutManager.LayoutParams ps = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

        int spanIndex = ps.getSpanIndex(); //item position in spanCount

        // Example with space 30 and spanCount 3: the share is 10. Span 0 gets start1 3 and end 1,
        // so 30 and 10. Span 1 gets 20 and 20, and span 2 gets 10 and 30. Facing edges add up to
        // 30.
        float allOthersSpace = space / spanCount;

        int start = spanIndex % spanCount;

        int start1 = spanCount - start;
        int end = holder.isFullSpan() ? spanCount : start + 1;

        switch (orientation) {
            // Horizontal: position 0 gets a left gap. The rest of the first spanCount positions
            // get it only when position 0 is not full span. Here start1 and end feed top and
            // bottom.
            case StaggeredGridLayoutManager.HORIZONTAL:
                //横向瀑布流时，首列设置左边间距
                if (index == 0){
                    //首个item
                    outRect.left = Math.round(space);
                }else if (index < spanCount){
                    //首行
                    outRect.left = Math.round(sparseArrayFullSpan.get(0, false) ? 0 : space);
                }else{
                    //其他
                    outRect.left = 0;
                }
                outRect.top = Math.round(start1 * allOthersSpace);
                outRect.right = Math.round(space);
                outRect.bottom = Math.round(end * allOthersSpace);
                break;
            case StaggeredGridLayoutManager.VERTICAL:
                //竖向瀑布流时，首行设置上边间距
                outRect.left = Math.round(start1 * allOthersSpace);
                // Vertical uses the same first-row rule as the horizontal case, applied to the top
                // edge; the bottom always gets the full space.
                if (index == 0){
                    //首个item
                    outRect.top = Math.round(space);
                }else if (index < spanCount && !sparseArrayFullSpan.get(0, false)){
                    //首行
                    outRect.top = Math.round(space);
                }else {
                    //其他
                    outRect.top = 0;
                }
                outRect.right = Math.round(end * allOthersSpace);
                outRect.bottom = Math.round(space);
                break;
        }
    }
}
