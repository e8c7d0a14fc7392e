package com.dorrafen.superpayment.ui.activities.spmt;

/**
 * One pay channel of the picker, by its shown name.
 */
public class PayChannelItem {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
