package elvovik.lyricalvideomaker.videoeditor;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Asks for the next page when the grid is scrolled to its end, once per page: no new request is
 * made until the item count has grown past the count at the last one.
 */
public abstract class SwEndlessRecyclerViewScrollListener extends PaginationScrollListener {
    public int currentPage = 1;
    public int requestedAtCount = -1;
    public RecyclerView recyclerView;

    public SwEndlessRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager) {
        super(layoutManager);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.recyclerView = recyclerView;
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void loadMoreItems() {
        if (isLoading()) {
            return;
        }
        requestedAtCount = layoutManager.getItemCount();
        currentPage++;
        onLoadMore(currentPage, requestedAtCount, recyclerView);
    }

    @Override
    public int getTotalPageCount() {
        return currentPage;
    }

    /**
     * The caller knows the last page from the server's answer.
     */
    @Override
    public boolean isLastPage() {
        return false;
    }

    @Override
    public boolean isLoading() {
        return layoutManager.getItemCount() <= requestedAtCount;
    }

    public abstract void onLoadMore(int page, int totalItemsCount, RecyclerView view);
}
