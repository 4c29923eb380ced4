/*
 * Scroll listener for a staggered grid that asks subclasses for more items once the end of the
 * list is in view. After every scroll it adds the number of visible children to the first visible
 * position and compares the sum with the total item count. The paging state (total pages, last
 * page, loading) is left abstract, so subclasses supply it.
 */
package elvovik.lyricalvideomaker.videoeditor;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    public StaggeredGridLayoutManager layoutManager;
    /**
     * Kept between scrolls; it starts at 0 and keeps its last value when no first-visible
     * positions are returned.
     */
    public int pastVisibleItems;

    public PaginationScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();
        // Returns one position per span; only the first span's entry is used.
        int[] firstVisibleItems = layoutManager.findFirstVisibleItemPositions(null);
        if (firstVisibleItems != null && firstVisibleItems.length > 0) {
            pastVisibleItems = firstVisibleItems[0];
        }

        // Example: 10 visible children, first visible position 40 and 50 items give 50 >= 50, so
        // loadMoreItems runs. With 30 visible instead it would not. It fires again on every later
        // scroll while the condition holds.
        if ((visibleItemCount + pastVisibleItems) >= totalItemCount
                && pastVisibleItems >= 0) {
            loadMoreItems();
        }
    }

    public abstract void loadMoreItems();

    public abstract int getTotalPageCount();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
