/*
 * An edit text that gives up focus on back while the keyboard is up, or on a Next, Done or Go
 * editor action.
 */
package com.melrotro.viper.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

public class FocusableEditText extends AppCompatEditText {

    public FocusableEditText(Context context) {
        super(context);
    }

    public FocusableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // onKeyPreIme sees the back key before the input method handles it, so focus is dropped
        // even when back only hides the keyboard; super still receives the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void onEditorAction(int actionCode) {
        // Super runs first, so the normal editor action happens before focus is cleared.
        super.onEditorAction(actionCode);
        switch (actionCode) {
            case EditorInfo.IME_ACTION_NEXT:
            case EditorInfo.IME_ACTION_DONE:
            case EditorInfo.IME_ACTION_GO:
                this.clearFocus();
        }
    }

}
