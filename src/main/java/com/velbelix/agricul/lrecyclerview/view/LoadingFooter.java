/*
 * Builds the load-more footer in code as a centered horizontal row: a spinner followed by one line
 * of grey text. setState is the only place that changes what is shown, and the constructor ends by
 * calling it with Normal. As a result, a new footer shows no spinner and no text until another
 * state is set.
 */
package com.velbelix.agricul.lrecyclerview.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The load-more footer of an LRecyclerView: nothing (Normal), a spinner (Loading), the end of the
 * list (TheEnd) or a tap-to-retry line (NetWorkError).
 */
public class LoadingFooter extends LinearLayout {

    public enum State {
        Normal, TheEnd, Loading, NetWorkError
    }

    private State state = State.Normal;
    private final ProgressBar progressBar;
    private final TextView textView;

    public LoadingFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // The row is 48dp high. For example, at density 2 that is 96px, which gives a 48x48px
        // spinner and 24px of left padding on the text.
        int height = (int) (48 * context.getResources().getDisplayMetrics().density);
        setMinimumHeight(height);
        progressBar = new ProgressBar(context);
        addView(progressBar, new LayoutParams(height / 2, height / 2));
        textView = new TextView(context);
        textView.setTextColor(0xff888888);
        textView.setPadding(height / 4, 0, 0, 0);
        addView(textView);
        // Runs after both child views exist, because setState uses both of them.
        setState(State.Normal);
    }

    public State getState() {
        return state;
    }

    public void setState(State state) {
        this.state = state;
        // The spinner takes up space only while Loading. Every other state removes it from the
        // layout.
        progressBar.setVisibility(state == State.Loading ? View.VISIBLE : View.GONE);
        switch (state) {
            case Loading:
                textView.setText("正在加载...");
                break;
            case TheEnd:
                textView.setText("已经到底了");
                break;
            case NetWorkError:
                textView.setText("网络不给力，点击重试");
                break;
            // Normal clears the text, so the row is left empty at its minimum height.
            default:
                textView.setText("");
                break;
        }
    }
}
