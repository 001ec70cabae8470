/*
 * Holds one page of ListItem results, built on AbstractCounter over a list, with its page index,
 * page size and whether more pages follow.
 */
package unnamed;

import java.util.List;

public class PagedListResult extends AbstractCounter<List<ListItem>> {

    private int pageIndex;
    private int pageSize;
    /**
     * Defaults to false, so a page whose flag is never set reports no further pages.
     */
    private boolean hasMore;

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }
}
