/*
 * A translucent, untitled dialog with one text field and a confirm button; pressing confirm hands
 * the typed text to the InputListener set through setOnInputListener. It asks for the soft
 * keyboard when created and asks for it to be hidden again when dismissed or cancelled.
 */
package com.velbelix.agricul.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.velbelix.agricul.R;

public class InputDialog extends Dialog {
    private Context context;
    private Button confirmButton;
    EditText inputView;
    InputListener listener;

    public void setOnInputListener(InputListener inputListener) {
        listener = inputListener;
    }

    public InputDialog(Context context) {
        super(context, R.style.Translucent_NoTitle);
        this.context = context;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_style_7);

        inputView = (EditText) findViewById(R.id.input_str);
        confirmButton = (Button) findViewById(R.id.btn_confirm);

        // Asks for the soft keyboard to be visible when the window appears, so typing can start at
        // once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        confirmButton.setOnClickListener(new InputConfirmClickListener(this));
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Both dismiss and cancel reset the soft input mode so that the keyboard does not stay up
        // after the dialog closes.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void cancel() {
        super.cancel();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    public static interface InputListener {
        public void onInput(String input);
    }
}
