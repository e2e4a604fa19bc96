package com.valberio.valberio.event;

/**
 * Posted on the EventBus when the open screen should load its data again, as on retry.
 */
public class DataChangedEvent {
}
