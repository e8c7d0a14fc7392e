/*
 * Interface for a layer that can be shown, hidden and finished.
 */
package com.velbelix.agricul.base;

/**
 * 弹出层
 */
public interface Overlay
{
    public void show();
    public void hide();
    public void finish();
}
