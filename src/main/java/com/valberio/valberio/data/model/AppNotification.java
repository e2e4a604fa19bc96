/*
 * Plain mutable holder that its constructor fills with a notification's title, description, date
 * text and int icon value.
 */
package com.valberio.valberio.data.model;

public class AppNotification {
    public String title;
    public String description;
    public String date;
    public int icon;

    public AppNotification(String title, String description, String date, int icon) {
        this.title = title;
        this.description = description;
        this.date = date;
        this.icon = icon;
    }
}
