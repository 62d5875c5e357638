/*
 * Holds one card-list entry: its id, title and description, an integer status, and two counts, one
 * of cards and one of people, all read through getters.
 */
package com.ixnetec.partybuilding.module.community.cardList.bean;

public class CardInfo {
    private int id;
    private String title;
    private String desc;
    private int status;
    private int cardCount;
    private int peopleCount;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getStatus() {
        return status;
    }

    public int getCardCount() {
        return cardCount;
    }

    public int getPeopleCount() {
        return peopleCount;
    }
}
