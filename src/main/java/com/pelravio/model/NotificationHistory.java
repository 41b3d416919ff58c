package com.pelravio.model;

/**
 * A past notification of the user (app/ws/user/messages, data-binding variable "notification").
 */
public class NotificationHistory {
}
