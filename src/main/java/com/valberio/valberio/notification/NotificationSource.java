package com.valberio.valberio.notification;

/**
 * Sources a notification can come from.
 */
public enum NotificationSource {
    FACEBOOK,
    GMAIL
}
