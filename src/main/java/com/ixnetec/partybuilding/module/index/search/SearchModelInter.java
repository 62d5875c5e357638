/*
 * Declares a keyword search that reports a SearchBean through Response.
 */
package com.ixnetec.partybuilding.module.index.search;

public interface SearchModelInter {
    void search(String keyword, Response response);

    interface Response {
        void success(SearchBean data);
    }
}
