package com.valberio.valberio.event;

/**
 * Posted on the EventBus after an action of the signed-in user, such as a like.
 */
public class AuthEvent {
}
