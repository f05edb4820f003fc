/*
 * Measures how far a scrollable view can still move, from its top when sliding up or to its bottom
 * otherwise, for ScrollView, ListView and RecyclerView. A null view, any other view type, a list
 * with no attached children or a missing adapter gives 0. The list estimates treat every row as
 * having the height of the one sampled child.
 */
package com.weather.spt.CustomSlidingPanel;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;

public class ScrollableViewHelper {
  public int getScrollableViewScrollPosition(View scrollableView, boolean isSlidingUp) {
    if (scrollableView == null) {
      return 0;
    } else if (scrollableView instanceof ScrollView) {
      if (isSlidingUp) {
        return scrollableView.getScrollY();               // current vertical scroll origin
      } else {
        ScrollView scrollView = (ScrollView) scrollableView;
        View view = scrollView.getChildAt(0);
        // Content bottom minus the viewport's bottom edge in scrolled coordinates; e.g. child
        // bottom 1000, height 600 and scrollY 300 give 100 pixels still below.
        int diff = (view.getBottom()-(scrollView.getHeight()+scrollView.getScrollY()));  // Calculate the scrolldif
        return diff;
      }
    } else if (scrollableView instanceof ListView && ((ListView) scrollableView).getChildCount() > 0) {
      ListView listView = (ListView)scrollableView;
      final ListAdapter adapter = listView.getAdapter();
      if (adapter == null)
        return 0;
      if (isSlidingUp) {
        final View child = listView.getChildAt(0);
        final int firstVisiblePosition = listView.getFirstVisiblePosition();
        final int top = child.getTop();
        // Calculate the scrolldif
        final int scroll = (firstVisiblePosition) * child.getHeight() - top;
        return scroll;
      } else {
        final View child = listView.getChildAt(listView.getChildCount() - 1);
        final int lastVisiblePosition = listView.getLastVisiblePosition();
        // Rows after the last visible one times the last child's height; the child's bottom is
        // then added and the list's bottom subtracted.
        int scroll = (adapter.getCount() - lastVisiblePosition - 1) * child.getHeight();
        scroll += child.getBottom();
        scroll -= listView.getBottom();
        // Calculate the scroll difference
        return scroll;
      }
    } else if (scrollableView instanceof RecyclerView && ((RecyclerView) scrollableView).getChildCount() > 0) {
      RecyclerView recyclerView = (RecyclerView)scrollableView;
      final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
      final RecyclerView.Adapter adapter = recyclerView.getAdapter();
      if (adapter == null)
        return 0;
      if (isSlidingUp) {
        final View child = recyclerView.getChildAt(0);
        // Uses the first attached child's layout position and decorated measures, which include
        // item decorations.
        final int firstVisiblePosition = recyclerView.getChildLayoutPosition(child);
        final int top = layoutManager.getDecoratedTop(child);
        // Calculate the scrolldif
        final int scroll = (firstVisiblePosition) * layoutManager.getDecoratedMeasuredHeight(child) - top;
        return scroll;
      } else {
        final View child = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
        final int lastVisiblePosition = adapter.getItemCount()-1;
        int scroll = (lastVisiblePosition) * layoutManager.getDecoratedMeasuredHeight(child);
        scroll += layoutManager.getDecoratedBottom(child);
        scroll -= recyclerView.getBottom();
        // Calculate the scroll difference
        return scroll;
      }
    }
    return 0;
  }
}
