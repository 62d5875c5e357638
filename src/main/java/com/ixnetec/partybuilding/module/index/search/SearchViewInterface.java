/*
 * Declares a search view interface with no methods.
 */
package com.ixnetec.partybuilding.module.index.search;

public interface SearchViewInterface {
}
