package com.velbelix.agricul.bean.normal;

import java.util.List;

/**
 * A page of messages.
 */
public class MessageListBean {
    private List<MessageDetail> list;

    public List<MessageDetail> getList() {
        return list;
    }
}
