/*
 * Gives single-choice behaviour to RadioButtons that may sit inside child layouts rather than
 * directly in the group. checkedId holds the current choice. A hierarchy listener installed at
 * construction attaches one shared CheckedChangeHandler to each RadioButton when a direct child or
 * child layout is added, and detaches it on removal. When a button becomes checked, the handler
 * unchecks the previously recorded button and records the new id, and setCheckedId reports each
 * change to the registered CheckedChangeCallback; suppressCheckCallback is raised around the
 * group's own unchecking so the handler ignores it.
 */
package com.velbelix.agricul.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 支持RadioButton嵌套在子布局中的单选RadioGroup
 */
public class MultipleRadioGroup extends LinearLayout {
    /**
     * -1 means nothing is checked; check(-1) and clearCheck use the same value.
     */
    private int     checkedId              = -1;
    /**
     * True while the group itself changes a button's state, telling CheckedChangeHandler to ignore
     * the resulting events.
     */
    private boolean suppressCheckCallback  = false;
    private CheckedChangeCallback checkedChangeCallback;
    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private HierarchyChangeDispatcher hierarchyListener;
    public interface CheckedChangeCallback {
        /**
         * <p>Description: 选中项变化时回调</p>
         * @param group
         * @param checkedId
         */
        void onCheckedChanged(MultipleRadioGroup group, int checkedId);
    }

    /**
     * <p>Description: 代码创建时默认为竖直方向</p>
     * @param context
     */
    public MultipleRadioGroup(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        initListeners();
    }

    public MultipleRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    /** <p>Title:initListeners </p>
     * <p>Description:初始化所有的监听事件 </p>
     */
    private void initListeners() {
        checkedChangeListener = new CheckedChangeHandler();
        hierarchyListener = new HierarchyChangeDispatcher();
        // Goes to super directly because this class's own setOnHierarchyChangeListener only stores
        // a listener inside the dispatcher.
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // The caller's listener is called after the dispatcher's wiring, so replacing it cannot
        // disconnect buttons from the group.
        hierarchyListener.userListener = listener;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // checkedId is not -1 when a checked button was added while
        // inflating the layout
        if(checkedId != -1) {
            // Re-applies the checked state recorded during inflation with the handler silenced,
            // then records it through setCheckedId so a callback registered by now learns the
            // initial id.
            suppressCheckCallback = true;
            setButtonChecked(checkedId, true);
            suppressCheckCallback = false;
            setCheckedId(checkedId);
        }

    }

    /**
     * Runs before super.addView, so the new child is not yet in the tree: unchecking the previous
     * id only searches existing children, and the handler is not attached yet; if several added
     * children are checked, the last one added becomes checkedId.
     */
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if(child instanceof RadioButton) {
            final RadioButton button = (RadioButton)child;
            if(button.isChecked()) {
                suppressCheckCallback = true;
                if(checkedId != -1) {
                    setButtonChecked(checkedId, false);
                }
                suppressCheckCallback = false;
                setCheckedId(button.getId());
            }
        } else if(child instanceof ViewGroup) {
            final RadioButton button = findCheckedButton((ViewGroup)child);
            if(button.isChecked()) {
                suppressCheckCallback = true;
                if(checkedId != -1) {
                    setButtonChecked(checkedId, false);
                }
                suppressCheckCallback = false;
                setCheckedId(button.getId());
            }

        }
        super.addView(child, index, params);
    }

    public RadioButton findCheckedButton(ViewGroup child) {
        int count = child.getChildCount();
        RadioButton button = null;
        for(int i = 0; i < count; i++) {
            if(child.getChildAt(i) instanceof RadioButton) {
                button = (RadioButton)child.getChildAt(i);
            } else if(child.getChildAt(i) instanceof ViewGroup) {
                RadioButton nested = findCheckedButton((ViewGroup)child.getChildAt(i));
                if(nested != null) {
                    button = nested;
                }
            }

        }

        return button;
    }

    /**
     * Acts when the id differs from the current one, or always for -1, so clearCheck reports -1
     * even when nothing was checked. The old button is unchecked without the suppress flag, but
     * the handler ignores unchecked events anyway.
     */
    public void check(int id) {
        if(id == -1 || (id != checkedId)) {
            if(checkedId != -1) {
                setButtonChecked(checkedId, false);
            }

            if(id != -1) {
                // When buttons are wired, this setButtonChecked call also reaches
                // CheckedChangeHandler. The callback can therefore run more than once per check().
                setButtonChecked(id, true);
            }

            // Runs even when no view carries the given id, so checkedId can hold an id with no
            // matching button.
            setCheckedId(id);
        }
    }

    private void setCheckedId(int id) {
        checkedId = id;
        if(checkedChangeCallback != null) {
            checkedChangeCallback.onCheckedChanged(this, checkedId);
        }
    }

    /**
     * findViewById searches the whole subtree, so nested buttons are reached; an id matching no
     * view, or a view that is not a RadioButton, changes nothing.
     */
    private void setButtonChecked(int checkedId, boolean checked) {
        View view = findViewById(checkedId);
        if(view != null && view instanceof RadioButton) {
            ((RadioButton)view).setChecked(checked);
        }
    }

    /**
     * Sets the listener on every RadioButton in the subtree, giving a missing id when wiring.
     */
    private void setNestedListener(ViewGroup group, CompoundButton.OnCheckedChangeListener listener) {
        // Recurses into nested layouts. When wiring (listener not null), a button without an id
        // gets its hashCode as id so checkedId and findViewById can refer to it; unwiring with
        // null leaves ids as they are.
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof RadioButton) {
                if (listener != null && view.getId() == View.NO_ID) {
                    view.setId(view.hashCode());
                }
                ((RadioButton) view).setOnCheckedChangeListener(listener);
            } else if (view instanceof ViewGroup) {
                setNestedListener((ViewGroup) view, listener);
            }
        }
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void clearCheck() {
        check(-1);
    }

    public void setOnCheckedChangeListener(CheckedChangeCallback listener) {
        checkedChangeCallback = listener;
    }

    @Override
    protected LinearLayout.LayoutParams generateDefaultLayoutParams() {
        // Children added without params default to wrap_content both ways.
        return new RadioLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RadioLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new RadioLayoutParams(getContext(), attrs);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof RadioLayoutParams;
    }

    public static class RadioLayoutParams extends LinearLayout.LayoutParams {

        public RadioLayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public RadioLayoutParams(int width, int height) {
            super(width, height);
        }

        public RadioLayoutParams(int w, int h, float initWeight) {
            super(w, h, initWeight);
        }

        public RadioLayoutParams(ViewGroup.LayoutParams p) {
            super(p);
        }

        public RadioLayoutParams(MarginLayoutParams source) {
            super(source);
        }

        /**
         * Used when params are read from XML; getLayoutDimension accepts either an exact size or
         * the match_parent and wrap_content constants, and an absent attribute gets wrap_content
         * instead of an error.
         */
        @Override
        protected void setBaseAttributes(TypedArray a,
                                         int widthAttr, int heightAttr) {

            if (a.hasValue(widthAttr)) {
                width = a.getLayoutDimension(widthAttr, "layout_width");
            } else {
                // The default layout is wrap_content unlike LinearLayout that
                // matches_parent by default

                width = WRAP_CONTENT;
            }

            if (a.hasValue(heightAttr)) {
                height = a.getLayoutDimension(heightAttr, "layout_height");
            } else {
                // The default layout is wrap_content unlike LinearLayout that
                // matches_parent by default
                height = WRAP_CONTENT;
            }
        }
    }

    /**
     * One instance is shared by every wired button; its only state is the group's own fields.
     */
    private class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            // Only a button being checked is recorded; one unchecked by check() or clearCheck() is
            // not. The previous button is unchecked under the flag so this handler does not
            // re-enter.
            if (!suppressCheckCallback && isChecked) {
                suppressCheckCallback = true;
                if (checkedId != -1) {
                    setButtonChecked(checkedId, false);
                }
                suppressCheckCallback = false;

                // The recorded id is the button's own, or its hashCode if it had none when wired.
                setCheckedId(buttonView.getId());
            }
        }
    }

    /**
     * Installed as the group's real hierarchy listener; it wires or unwires buttons first, then
     * forwards the event to userListener when one is set.
     */
    private class HierarchyChangeDispatcher implements ViewGroup.OnHierarchyChangeListener{
        private ViewGroup.OnHierarchyChangeListener userListener;

        @Override
        public void onChildViewAdded(View parent, View child) {

            // Only direct children are wired. For a ViewGroup child, every RadioButton in its
            // subtree gets the handler.
            if (parent == MultipleRadioGroup.this && child instanceof RadioButton) {
                int id = child.getId();
                // generates an id if it is missing
                if (id == View.NO_ID) {
                    // An id is required because the group tracks and finds buttons only by id.
                    id = child.hashCode();
                    child.setId(id);
                }
                ((RadioButton) child)
                        .setOnCheckedChangeListener(checkedChangeListener);
            } else if (parent == MultipleRadioGroup.this && child instanceof ViewGroup) {
                // generates an id if it is missing
                setNestedListener((ViewGroup)child, checkedChangeListener);
            }

            if (userListener != null) {
                userListener.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            if (parent == MultipleRadioGroup.this && child instanceof RadioButton) {
                ((RadioButton) child).setOnCheckedChangeListener(null);
            } else if (parent == MultipleRadioGroup.this && child instanceof ViewGroup) {
                // Mirrors the add path: every nested RadioButton is unwired.
                setNestedListener((ViewGroup)child, null);
            }

            if (userListener != null) {
                userListener.onChildViewRemoved(parent, child);
            }
        }
    }
}
