package com.valberio.valberio.data.remote.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a list; pages are counted from 0.
 */
public class PaginationResponse<T> {
    @SerializedName("list")
    public List<T> list;
    @SerializedName("currentPage")
    public int currentPage;
    /**
     * false marks the last page; it also stays false when the key is absent.
     */
    @SerializedName("hasMorePages")
    public boolean hasMorePages;
}
