package com.pelravio.rx.events.success;

import com.pelravio.model.realm.User;

/**
 * An event of the UserManager (1001 user loaded, 4750 attendance changed, ...), with the user
 * where there is one.
 */
public class UserEvent {

    private final int code;
    private final User data;

    public UserEvent(int code) {
        this(code, null);
    }

    public UserEvent(int code, User data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public User getData() {
        return data;
    }
}
