/*
 * Wires a ReportIssueFragment to its layout. It finds the subject, message and attachment views
 * and sets debounced click listeners that call onAttachmentButtonClick and onPreviewEmailClick. On
 * unbind it nulls the fields and removes the listeners. The two view fields keep the clickable
 * views so that unbind can detach their listeners.
 */
package com.melrotro.viper.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class ReportIssueFragment_ViewBinding implements Unbinder {
  private ReportIssueFragment target;

  /**
   * Attachment button, kept so unbind can remove its listener.
   */
  private View view2131362499;

  /**
   * Preview email button, kept for the same reason; the fragment has no field for it.
   */
  private View view2131362501;

  @UiThread
  public ReportIssueFragment_ViewBinding(final ReportIssueFragment target, View source) {
    this.target = target;

    View view;
    target.subjectEditText = Utils.findRequiredViewAsType(source, R.id.report_issue_subject, "field 'subjectEditText'", EditText.class);
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.report_issue_message, "field 'messageEditText'", EditText.class);
    target.attachmentTextView = Utils.findRequiredViewAsType(source, R.id.report_issue_attachment, "field 'attachmentTextView'", TextView.class);
    // The attachment button is looked up once and used both as a field and for the click listener;
    // castView checks that it is an ImageButton.
    view = Utils.findRequiredView(source, R.id.report_issue_attachment_button, "field 'attachmentButton' and method 'onAttachmentButtonClick'");
    target.attachmentButton = Utils.castView(view, R.id.report_issue_attachment_button, "field 'attachmentButton'", ImageButton.class);
    view2131362499 = view;
    // DebouncingOnClickListener ignores clicks that come right after one it has just handled, so a
    // quick double tap triggers the action only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAttachmentButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.report_issue_preview_email_button, "method 'onPreviewEmailClick'");
    view2131362501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPreviewEmailClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportIssueFragment target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjectEditText = null;
    target.messageEditText = null;
    target.attachmentTextView = null;
    target.attachmentButton = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reach it after unbind.
    view2131362499.setOnClickListener(null);
    view2131362499 = null;
    view2131362501.setOnClickListener(null);
    view2131362501 = null;
  }
}
