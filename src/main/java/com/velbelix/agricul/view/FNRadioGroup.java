/*
 * Lays out children left to right, wrapping into rows of equal height, and keeps at most one
 * RadioButton checked among them. Direct RadioButton children get an id and a shared
 * CheckedChangeHandler when added. A user check unchecks the previous button and records the new
 * id through setCheckedId, which notifies the OnCheckedListener. Programmatic changes set
 * suppressCheck around setChecked calls so the handler ignores them. onMeasure and onLayout run
 * the same row-wrapping walk, and onLayout uses childMaxHeight from the last onMeasure, so
 * measurement must come first.
 */
package com.velbelix.agricul.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.velbelix.agricul.R;

public class FNRadioGroup extends ViewGroup {

    private static final int NO_ID = View.NO_ID;

    /**
     * Id of the checked RadioButton, or NO_ID when none is checked.
     */
    private int checkedId = NO_ID;
    /**
     * True while this class itself calls setChecked, so CheckedChangeHandler does not treat the
     * change as a user choice.
     */
    private boolean suppressCheck = false;

    private CompoundButton.OnCheckedChangeListener checkedChangeListener;
    private OnCheckedListener checkedListener;
    private ChildChangeListener hierarchyListener;

    /**
     * Horizontal space before and after each child, in pixels.
     */
    private int itemSpacingStart = 0;
    private int itemSpacingEnd = 0;


    /**
     * Vertical space above and below each row, in pixels.
     */
    private int rowMarginTop = 0;
    private int rowMarginBottom = 0;


    /**
     * Tallest measured child; onLayout gives every row and every child this height.
     */
    private int childMaxHeight;
    
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return createDefaultLayoutParams();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return createLayoutParams(attrs);
    }

    public FNRadioGroup(Context context) {
        super(context);

        initListeners();
    }

    public FNRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Styleable indices 0 to 4 are read as checked button id, item spacing start, item spacing
        // end, row margin top and row margin bottom.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FNRadioGroup);

        int resId = typedArray.getResourceId(0, NO_ID);
        if (resId != NO_ID) {
            checkedId = resId;
        }

        itemSpacingStart = typedArray.getLayoutDimension(1, itemSpacingStart);
        // getLayoutDimension returns negative values for match_parent or wrap_content; those are
        // clamped to zero.
        itemSpacingStart = itemSpacingStart < 0 ? 0 : itemSpacingStart;

        itemSpacingEnd = typedArray.getLayoutDimension(2, itemSpacingEnd);
        itemSpacingEnd = itemSpacingEnd < 0 ? 0 : itemSpacingEnd;

        rowMarginTop = typedArray.getLayoutDimension(3, rowMarginTop);
        rowMarginTop = rowMarginTop < 0 ? 0 : rowMarginTop;

        rowMarginBottom = typedArray.getLayoutDimension(4, rowMarginBottom);
        rowMarginBottom = rowMarginBottom < 0 ? 0 : rowMarginBottom;

        typedArray.recycle();

        // Must run in every constructor, since setOnHierarchyChangeListener writes into
        // hierarchyListener.
        initListeners();
    }

    /**
     * Values are in pixels and not clamped; they take effect at the next measure and layout pass.
     */
    public void setSpacing(int itemSpacingStart, int rowMarginTop, int itemSpacingEnd, int rowMarginBottom){
        this.rowMarginTop = rowMarginTop;
        this.itemSpacingStart = itemSpacingStart;
        this.itemSpacingEnd = itemSpacingEnd;
        this.rowMarginBottom = rowMarginBottom;
    }
    


    public void check(int id) {
        // Checking the current id returns without notifying; clearing while nothing is checked
        // still notifies with NO_ID.
        if (id != NO_ID && (id == checkedId)) {
            return;
        }

        // The setChecked calls below would reach CheckedChangeHandler; suppressing it keeps the
        // handler from recording the change a second time.
        suppressCheck = true;
        if (checkedId != NO_ID) {
            setButtonChecked(checkedId, false);
        }

        if (id != NO_ID) {
            setButtonChecked(id, true);
        }
        suppressCheck = false;

        // Also called for NO_ID, so clearCheck reports -1 to the listener.
        setCheckedId(id);
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void clearCheck() {
        check(NO_ID);
    }

    

    public void setOnCheckedChangeListener(OnCheckedListener listener) {
        checkedListener = listener;
    }

    private void initListeners() {
        checkedChangeListener = new CheckedChangeHandler();

        hierarchyListener = new ChildChangeListener();
        // Calls the superclass setter directly, because the override below only stores a caller's
        // listener inside hierarchyListener.
        super.setOnHierarchyChangeListener(hierarchyListener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        LayoutParams layoutParams = getLayoutParams();

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int parentUsableSpace = MeasureSpec.getSize(widthMeasureSpec);

        // All children are measured against this group's own specs before rows are computed.
        measureChildren(widthMeasureSpec, heightMeasureSpec);

        childMaxHeight = 0;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            int childMeasuredHeight = child.getMeasuredHeight();
            if (childMeasuredHeight > childMaxHeight) {
                childMaxHeight = childMeasuredHeight;
            }
        }


        // A fixed or match_parent height skips row counting and uses the standard measurement.
        if (layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int usableSpace = paddingLeft;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            int childMeasuredWidth = child.getMeasuredWidth();

            // Example: width 300, padding 10/10, spacing 5/5, child widths 100. The running width
            // starts at 10, then goes 120 and 230. The third child would make 340, which exceeds
            // 290, so it wraps and the running width resets to 120.
            if ((usableSpace + childMeasuredWidth + itemSpacingStart + itemSpacingEnd) > (parentUsableSpace - paddingRight)) {
                int lineWidth = childMaxHeight + rowMarginTop + rowMarginBottom;
                // paddingTop is reused as the running top of the current row; each wrap moves it
                // down one row height.
                paddingTop += lineWidth;
                usableSpace = itemSpacingStart + itemSpacingEnd + childMeasuredWidth + paddingLeft;
            } else {
                usableSpace += itemSpacingStart + itemSpacingEnd + childMeasuredWidth;
            }

        }
        // Height is the last row's top, plus one row and its margins, plus bottom padding.
        // Example: 3 rows, tallest child 40, margins 4 and 4, padding 10 and 10; the top ends at
        // 10 + 2 × 48 = 106 and the height is 40 + 106 + 10 + 8 = 164.
        int parentUsedSpace = childMaxHeight + paddingTop + paddingBottom + rowMarginTop + rowMarginBottom;

        int measuredHeight = MeasureSpec.makeMeasureSpec(parentUsedSpace, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, measuredHeight);

    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        // Width comes from the assigned bounds, so rows match onMeasure when these equal the
        // measured width.
        int parentUsableSpace = r - l;

        int usableSpace = paddingLeft;
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            int childMeasuredWidth = child.getMeasuredWidth();

            if ((usableSpace + childMeasuredWidth + itemSpacingStart + itemSpacingEnd) > (parentUsableSpace - paddingRight)) {
                int lineWidth = childMaxHeight + rowMarginTop + rowMarginBottom;

                paddingTop += lineWidth;

                // A wrapped child starts the new row at the left padding plus its start spacing.
                child.layout(paddingLeft + itemSpacingStart, paddingTop + rowMarginTop, paddingLeft + itemSpacingStart + childMeasuredWidth, paddingTop + rowMarginTop + childMaxHeight);

                usableSpace = itemSpacingStart + itemSpacingEnd + childMeasuredWidth + paddingLeft;
            } else {
                // Children get childMaxHeight as their height, whatever their own measured height.
                child.layout(usableSpace + itemSpacingStart, paddingTop + rowMarginTop, usableSpace + itemSpacingStart + childMeasuredWidth, paddingTop + rowMarginTop + childMaxHeight);

                usableSpace += itemSpacingStart + itemSpacingEnd + childMeasuredWidth;
            }

        }
    }

    
    @Override
    public void setOnHierarchyChangeListener(OnHierarchyChangeListener listener) {
        // The group's own listener stays installed and calls the caller's listener after its own
        // handling.
        hierarchyListener.listener = listener;
    }

    


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Applies a checked id declared in XML once the children exist, since findViewById only
        // finds inflated children.
        if (checkedId != NO_ID) {
            suppressCheck = true;
            setButtonChecked(checkedId, true);
            suppressCheck = false;
            setCheckedId(checkedId);
        }
    }

    @Override
    public void addView(View child, int index, LayoutParams params) {
        
        // Adding a pre-checked RadioButton makes it the checked one and unchecks the previous one.
        // Its id is read before super.addView and onChildViewAdded, so a button without an id is
        // given a generated one here.
        if (child instanceof RadioButton) {
            final RadioButton button = (RadioButton) child;
            if (button.isChecked()) {
                if (button.getId() == NO_ID) {
                    button.setId(View.generateViewId());
                }
                suppressCheck = true;
                if (checkedId != -1) {
                    setButtonChecked(checkedId, false);
                }
                suppressCheck = false;
                setCheckedId(button.getId());
            }
        }

        super.addView(child, index, params);
    }

    


    /**
     * Single place that stores the checked id and notifies the listener, used by check, addView,
     * onFinishInflate and the button handler.
     */
    private void setCheckedId(int id) {
        checkedId = id;
        if (checkedListener != null) {
            checkedListener.onCheckedChanged(this, checkedId);
        }
    }

    private void setButtonChecked(int buttonId, boolean checked) {
        // findViewById searches the whole subtree, so a nested RadioButton with that id is also
        // matched.
        View buttonView = findViewById(buttonId);
        if (buttonView != null && buttonView instanceof RadioButton) {
            ((RadioButton) buttonView).setChecked(checked);
        }
    }

    


    private class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecks are ignored; only a button becoming checked drives the group.
            if (suppressCheck || !isChecked) {
                return;
            }

            suppressCheck = true;
            if (checkedId != NO_ID) {
                setButtonChecked(checkedId, false);
            }
            suppressCheck = false;

            // Direct children reach here with an id, since ChildChangeListener assigns one when
            // they are added.
            setCheckedId(buttonView.getId());
        }
    }

    public interface OnCheckedListener {
        


        public void onCheckedChanged(FNRadioGroup group, int checkedId);
    }

    


    private class ChildChangeListener implements OnHierarchyChangeListener {
        private ViewGroup.OnHierarchyChangeListener listener;

        @Override
        public void onChildViewAdded(View parent, View child) {
            if ((parent == FNRadioGroup.this) && (child instanceof RadioButton)) {

                int id = child.getId();

                // Buttons without an id get a generated one so check and setButtonChecked can find
                // them.
                if (id == NO_ID) {
                    id = View.generateViewId();
                    child.setId(id);
                }

                ((RadioButton) child).setOnCheckedChangeListener(checkedChangeListener);
            }

            if (listener != null) {
                listener.onChildViewAdded(parent, child);
            }
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
            // Detaching the handler stops a removed button from changing this group's checked id.
            if ((parent == FNRadioGroup.this) && (child instanceof RadioButton)) {

                ((RadioButton) child).setOnCheckedChangeListener(null);

            }

            if (listener != null) {
                listener.onChildViewRemoved(parent, child);
            }
        }
    }

    public RadioLayoutParams createLayoutParams(AttributeSet attributeSet) {
        return new RadioLayoutParams(getContext(), attributeSet);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams layoutParams) {
        // Only RadioGroup.LayoutParams are accepted as valid here.
        return layoutParams instanceof RadioGroup.LayoutParams;
    }

    protected RadioLayoutParams createDefaultLayoutParams() {
        return new RadioLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void onInitializeAccessibilityEvent(AccessibilityEvent event) {
        super.onInitializeAccessibilityEvent(event);
        // Reports RadioGroup as the class name so accessibility services treat this as a radio
        // group.
        event.setClassName(RadioGroup.class.getName());
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        info.setClassName(RadioGroup.class.getName());
    }



    /**
     * Layout params whose width and height default to wrap_content when missing from XML.
     */
    public static class RadioLayoutParams extends ViewGroup.LayoutParams {

        public RadioLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public RadioLayoutParams(int width, int height) {
            super(width, height);
        }

        public RadioLayoutParams(LayoutParams source) {
            super(source);
        }

        @Override
        protected void setBaseAttributes(TypedArray a,
                                         int widthAttr, int heightAttr) {

            // The base implementation requires layout_width and layout_height; falling back to
            // wrap_content lets children leave them out.
            if (a.hasValue(widthAttr)) {
                width = a.getLayoutDimension(widthAttr, "layout_width");
            } else {
                width = LayoutParams.WRAP_CONTENT;
            }

            if (a.hasValue(heightAttr)) {
                height = a.getLayoutDimension(heightAttr, "layout_height");
            } else {
                height = LayoutParams.WRAP_CONTENT;
            }
        }
    }
}
