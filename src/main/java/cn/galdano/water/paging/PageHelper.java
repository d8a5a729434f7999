package cn.galdano.water.paging;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits a list into pages of a fixed size. Pages are counted from 1; a new helper starts on page
 * 1. For example 25 items at 10 a page give pages of 10, 10 and 5.
 */
public class PageHelper<T> {

    private final List<T> list;
    private final int pageSize;
    private int currentPage = 1;

    public PageHelper(List<T> list, int pageSize) {
        this.list = list;
        this.pageSize = pageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageCount() {
        return (list.size() + pageSize - 1) / pageSize;
    }

    /**
     * The items of the current page, as a new list.
     */
    public List<T> currentList() {
        int from = (currentPage - 1) * pageSize;
        int to = Math.min(from + pageSize, list.size());
        return new ArrayList<>(list.subList(Math.min(from, to), to));
    }

    public boolean hasPrePage() {
        return currentPage > 1;
    }

    public boolean hasNextPage() {
        return currentPage < getPageCount();
    }

    /**
     * Steps back one page; on page 1 it stays.
     */
    public void perPage() {
        if (hasPrePage()) {
            currentPage--;
        }
    }

    /**
     * Steps on one page; on the last page it stays.
     */
    public void nextPage() {
        if (hasNextPage()) {
            currentPage++;
        }
    }
}
