package com.valberio.valberio.data.model;

/**
 * Plain holder for a card row: a title and a description.
 */
public class Item {
    /**
     * Both fields are public and start as null until set.
     */
    public String title;
    public String description;
}
