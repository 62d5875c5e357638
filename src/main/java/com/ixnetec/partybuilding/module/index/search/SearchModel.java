/*
 * Implements the search contract with an empty body that calls no response.
 */
package com.ixnetec.partybuilding.module.index.search;

public class SearchModel implements SearchModelInter {

    @Override
    public void search(String keyWord, Response response) {

    }

}
