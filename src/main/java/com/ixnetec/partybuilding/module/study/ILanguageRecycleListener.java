/*
 * Callback that receives a tapped study child's name, number, id and list type.
 */
package com.ixnetec.partybuilding.module.study;

public interface ILanguageRecycleListener {
    void itemOnClick(String listTitle, String listCode, String itemId, String listType);
}
