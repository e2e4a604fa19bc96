package com.valberio.valberio.notification;

/**
 * Where a sign-in access token comes from.
 */
public enum NotificationSource {
    FACEBOOK,
    GMAIL
}
