/*
 * Declares a search presenter class with no members.
 */
package com.ixnetec.partybuilding.module.index.search;

public class SearchPresenter {
}
