/*
 * Carries one EventBus message: a type tag, a text and an int position. The type can be set but
 * has no getter here, so receivers can read only message and position.
 */
package com.obtatix.newzhuangjia.javabean;

/**
 * EventBus message between screens.
 */
public class MessageEvent {
    private String messageType;
    private String message;
    private int position;

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
