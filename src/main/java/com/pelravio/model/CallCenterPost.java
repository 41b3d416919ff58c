package com.pelravio.model;

/**
 * A content message posted by the call centre (/app/ws/muni/messages).
 */
public class CallCenterPost {
}
