package com.renravan.renravan.model;

/**
 * EventBus event; type 0 = the logged-in user changed, reload it.
 */
public class UserInfoEvent {

    private final int type;

    public UserInfoEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
