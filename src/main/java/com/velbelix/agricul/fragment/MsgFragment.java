package com.velbelix.agricul.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velbelix.agricul.R;
import com.velbelix.agricul.api.ApiService;
import com.velbelix.agricul.api.CommonErrorListener;
import com.velbelix.agricul.base.BusinessBaseFragment;
import com.velbelix.agricul.bean.eventbus.AnyEventType;
import com.velbelix.agricul.bean.eventbus.EventMsg;
import com.velbelix.agricul.bean.normal.MessageDetail;
import com.velbelix.agricul.bean.normal.MessageAllBean;
import com.velbelix.agricul.cache.Navigator;
import com.velbelix.agricul.view.CommonPullToRefreshScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Message list tab. When it has no messages it shows an empty view and allows only pull-down
 * refresh. After every rebuild it publishes whether all messages have been read.
 */
@ContentView(R.layout.fragment_msg)
public class MsgFragment extends BusinessBaseFragment {

    @ViewInject(R.id.message_display)
    private ListView messageList;
    @ViewInject(R.id.message_display_empty)
    private TextView emptyView;
    @ViewInject(R.id.message_scroll_parent)
    CommonPullToRefreshScrollView refreshLayout;

    BaseAdapter adapter;

    List<MessageDetail> messages = new ArrayList<>();

    int page = 0;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // refreshList builds MessageAdapter with context, so context must be set before initData.
        context = getContext();
        initData();
    }

    private void initData() {
        initTitle();
        initRefresh();
        loadMessages();
    }

    private void initTitle() {
        initTitleBar();
        getTitleBar().setTitle(R.string.msg_title);
        getTitleBar().hideBackButton();
    }

    private void initRefresh() {
        refreshLayout.init();
        refreshLayout.setOnRefreshListener(
                new PullToRefreshBase.OnRefreshListener<ScrollView>() {
                    @Override
                    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                        reload();
                    }
                });
    }

    /**
     * page is only ever set to 0 in this class, so this always asks for the first page.
     */
    private void loadMessages() {
        ApiService.fetchMessages(true, page, new GetMessagesListener());
    }

    private class GetMessagesListener extends CommonErrorListener<MessageAllBean> {

        @Override
        public void onResponse(int code, String msg, MessageAllBean response) {
            if (isUsable()) {
                // Clears and refills the list the adapter already holds. The whole list is
                // replaced, not appended to.
                messages.clear();
                messages.addAll(response.getList());
                refreshList();
            }
        }
    }

    /**
     * Rebuilds the adapter and the click listener on every call. Visibility and the refresh mode
     * follow whether there are any messages.
     */
    final void refreshList() {
        // messages is created with the field and never reassigned, so the null test never matches
        // here.
        if (messages == null || messages.size() == 0) {//没有消息
            messageList.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            // With no list to scroll, only pulling from the start is allowed.
            refreshLayout.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            messageList.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            refreshLayout.setMode(PullToRefreshBase.Mode.BOTH);
        }
        // The adapter holds the same list object as this fragment. That is why the responses clear
        // and refill messages instead of replacing it.
        adapter = new MessageAdapter(context, messages);
        messageList.setAdapter(adapter);
        messageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int pos, long id) {
                try {
                    MessageDetail message = messages.get(pos);
                    // Only unread messages send the read request. The detail screen opens at once
                    // in both cases and does not wait for the server.
                    if (message.getReaded() == 0) {
                        ApiService.markMessageRead(false, message.getMessageid(), new CommonErrorListener<Void>() {
                            @Override
                            public void onResponse(int code, String msg, Void response) {
                                // The row is marked read only after the server answers. pos is the
                                // position captured at click time.
                                messages.get(pos).setReaded(1);
                                adapter.notifyDataSetChanged();
                                // Republish so the all-read state reflects this message.
                                postReadState();
                            }
                        });
                    }
                    Navigator.getInstance().openMessageDetail(message);
                } catch (Exception ex) {

                }
            }
        });
        adapter.notifyDataSetChanged();
        // Publish again after every rebuild so the unread state follows the new data.
        postReadState();
    }

    /**
     * EventBus delivers this on a background thread. It only starts a new request.
     */
    @Subscribe(threadMode = ThreadMode.BackgroundThread)
    public void onEventMessage(AnyEventType event) {
        switch (event.getEventType()) {
            case "event_message":
                loadMessages();
                break;
            default:
                break;
        }
    }

    /**
     * Message rows: read messages (readed == 1) use font_color_5 and all others use font_color_2.
     */
    public static class MessageAdapter extends BaseAdapter {

        private List<MessageDetail> messages;
        private Context context;

        public MessageAdapter(Context context, List<MessageDetail> messages) {
            this.context = context;
            this.messages = messages;
        }

        @Override
        public int getCount() {
            // A null list shows as zero rows.
            return messages == null ? 0 : messages.size();
        }

        @Override
        public Object getItem(int position) {

            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row has id 0, so the click handler looks messages up by pos and never by id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_message, null);
                vh = new ViewHolder();
                vh.titleView = (TextView) convertView.findViewById(R.id.message_item_title);
                vh.contentView = (TextView) convertView.findViewById(R.id.message_item_content);
                vh.timeView = (TextView) convertView.findViewById(R.id.message_item_time);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            MessageDetail message = (MessageDetail) getItem(position);
            vh.titleView.setText(message.getTitle());
            vh.contentView.setText(message.getSummary());
            vh.timeView.setText(message.getCreateTimeFmt());
            // Both branches set all three colours, so a recycled row never keeps the colour of the
            // row it showed before.
            if (message.getReaded() == 1) {
                vh.titleView.setTextColor(context.getResources().getColor(R.color.font_color_5));
                vh.contentView.setTextColor(context.getResources().getColor(R.color.font_color_5));
                vh.timeView.setTextColor(context.getResources().getColor(R.color.font_color_5));
            } else {

                vh.titleView.setTextColor(context.getResources().getColor(R.color.font_color_2));
                vh.contentView.setTextColor(context.getResources().getColor(R.color.font_color_2));
                vh.timeView.setTextColor(context.getResources().getColor(R.color.font_color_2));

            }
            return convertView;
        }

        private class ViewHolder {

            TextView titleView;
            TextView contentView;
            TextView timeView;
        }
    }

    /**
     * Reports whether every loaded message has been read. An absent adapter or an empty list
     * counts as all read. The loop stops at the first message with readed 0. For example, readed
     * values [1, 0, 1] give false, [1, 1] give true and [] gives true.
     */
    final void postReadState() {
        boolean isReadAll = false;
        if (adapter != null && adapter.getCount() > 0) {
            isReadAll = true;
            for (int i = 0; i < adapter.getCount(); i++) {
                MessageDetail message = (MessageDetail) adapter.getItem(i);
                if (message.getReaded() == 0) {
                    isReadAll = false;
                    break;
                }
            }
        } else {
            isReadAll = true;
        }
        EventBus.getDefault().post(new EventMsg(isReadAll));
    }

    public void reload() {
        page = 0;
        ApiService.fetchMessages(false, page, new CommonErrorListener<MessageAllBean>() {

            @Override
            public void onResponse(int code, String msg, MessageAllBean response) {
                // The refresh indicator is stopped before the list is rebuilt, so it also ends
                // when the result is empty.
                if (refreshLayout != null) {
                    refreshLayout.onRefreshComplete();
                }
                messages.clear();
                messages.addAll(response.getList());
                refreshList();
            }
        });
    }
}
