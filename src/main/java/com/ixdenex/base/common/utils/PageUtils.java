/*
 * Holds paging state for list loading: a page size, 20 by default, and a current page number that
 * starts at FIRST.
 */
package com.ixdenex.base.common.utils;

import java.util.List;

public class PageUtils {
    public static final int FIRST = 1;

    /**
     * 每页的条目数量
     */
    private int pageSize = 20;
    /**
     * 当前的页数
     */
    private int page = FIRST;

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }


    /**
     * 是否还有更多的数据
     *
     * @param data
     * @return
     */
    public boolean hasMore(List<?> data) {
        if (data == null) return false;
        // A page counts as full, so more may follow, when it has at least pageSize rows. Null
        // means no more.
        return data.size() >= pageSize;
    }

    /**
     * 准备下一页
     *
     * @param totalCount 总数量
     */
    public void setListPage(int totalCount) {
        // For example, with pageSize 20, totalCount 40 gives 2+1=3 and totalCount 45 gives
        // 2+1+1=4.
        int allPage = totalCount / pageSize;
        allPage += 1;
        if (totalCount % pageSize != 0) {
            allPage += 1;
        }
        page = allPage;
    }

}
