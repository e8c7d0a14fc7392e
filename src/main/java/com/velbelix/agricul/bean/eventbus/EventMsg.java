/*
 * Event payload carrying one boolean, isAllRead, set by the constructor and changeable through
 * setAllRead; the constructor always overwrites the field's true default.
 */
package com.velbelix.agricul.bean.eventbus;

public class EventMsg {
    private boolean isAllRead = true;

    public EventMsg(boolean isAllRead) {
        this.isAllRead = isAllRead;
    }

    public boolean isAllRead() {
        return isAllRead;
    }

    public void setAllRead(boolean isAllRead) {
        this.isAllRead = isAllRead;
    }
}
