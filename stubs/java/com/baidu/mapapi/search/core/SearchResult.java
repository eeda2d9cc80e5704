package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu search result base: {@code error} says whether the search found
 * anything.
 */
public class SearchResult {

    public enum ERRORNO {
        /**
         * Baidu's enum has more codes, such as NETWORK_ERROR; only these three exist here.
         */
        NO_ERROR, RESULT_NOT_FOUND, AMBIGUOUS_ROURE_ADDR
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
