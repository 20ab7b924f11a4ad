/*
 * Builds one tutorial page. The constructor stores the text resource, the last-page flag and the
 * callback, then init inflates view_tutorial into this frame, lets ButterKnife fill the annotated
 * fields and shows the text. Taps on the next or finish button go to the Callback, so the owner
 * decides what moving on or finishing means.
 */
package com.melrotro.viper.view.demo;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrotro.viper.R;

public class TutorialPageView extends FrameLayout {

    /**
     * A string resource id, passed to TextView.setText(int), not literal text.
     */
    private final int text;
    private final boolean isLast;
    private final Callback callback;

    @BindView(R.id.tutorial_description_text_view) TextView textView;
    @BindView(R.id.tutorial_finish_button) Button finishButton;
    @BindView(R.id.tutorial_next_button) ImageButton nextButton;
    @BindColor(R.color.demo_page_view_background) int backgroundColor;

    public TutorialPageView(Context context, int text, boolean isLast, Callback callback) {
        super(context);

        this.text = text;
        this.isLast = isLast;
        this.callback = callback;

        init();
    }

    private void init() {
        View.inflate(getContext(), R.layout.view_tutorial, this);
        // Binding must follow the inflate, because the annotated views only exist once
        // view_tutorial has been added as children.
        ButterKnife.bind(this);

        setBackgroundColor(backgroundColor);

        int padding = (int) getResources().getDimension(R.dimen.standard_margin_small);
        setPadding(padding, padding, padding, padding);

        textView.setText(text);

        // Visibility changes only for the last page; other pages keep whatever visibility
        // view_tutorial gives the two buttons.
        if (isLast) {
            nextButton.setVisibility(GONE);
            finishButton.setVisibility(VISIBLE);
        }
    }

    @OnClick(R.id.tutorial_next_button)
    void didClickNext() {
        callback.didClickNext();
    }

    @OnClick(R.id.tutorial_finish_button)
    void didClickFinish() {
        callback.didClickFinish();
    }

    public interface Callback {
        void didClickNext();
        void didClickFinish();
    }
}
