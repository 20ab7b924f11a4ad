/*
 * Lets the user write a support report and pass it to an email app. The subject and message are
 * required, user and vehicle details from the stores are appended to the message, and an optional
 * image or PDF picked through a content chooser is attached as a stream. attachmentPath is the
 * shared state. Picking a file sets it. The attachment button starts a pick when it is null, or
 * asks to remove the attachment when it is set. Its value also switches the button icon between
 * attach and cancel. The subject, message and attachment are saved in onSaveInstanceState and
 * restored in onCreateView.
 */
package com.melrotro.viper.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melrotro.viper.R;
import com.melrotro.viper.activity.ReportIssueActivity;
import com.melrotro.viper.activity.RequestCode;
import com.melrotro.viper.email.CustomerSupportEmailContentGenerator;
import com.melrotro.viper.model.store.UserStore;
import com.melrotro.viper.model.store.VehicleStore;
import com.melrotro.viper.utils.Intents;
import com.urbanairship.UAirship;

import java.io.File;

import timber.log.Timber;

/**
 * A simple {@link Fragment} subclass.
 */
public class ReportIssueFragment extends android.app.Fragment {

  /**
   * These MIME types are given to the file chooser, so only images and PDFs can be picked.
   */
  private static final String MIME_TYPE_PDF_FILE = "application/pdf";
  private static final String MIME_TYPE_IMAGE = "image/*";
  /**
   * Bundle keys for the saved subject, message and attachment Uri.
   */
  private static final String EMAIL_SUBJECT = "ReportIssueFragment.email.subject";
  private static final String EMAIL_MESSAGE = "ReportIssueFragment.email.message";
  private static final String EMAIL_ATTACHMENT = "ReportIssueFragment.email.attachment";

  @BindView(R.id.report_issue_subject)
  EditText subjectEditText;
  @BindView(R.id.report_issue_message)
  EditText messageEditText;
  @BindView(R.id.report_issue_attachment)
  TextView attachmentTextView;
  @BindView(R.id.report_issue_attachment_button)
  ImageButton attachmentButton;

  /**
   * Uri returned by the chooser, or null when nothing is attached; the attachment button's action
   * and icon follow this value.
   */
  private Uri attachmentPath;
  private String deviceId;

  @OnClick(R.id.report_issue_preview_email_button)
  public void onPreviewEmailClick() {
    // Both fields must be non-empty; text that is only spaces still passes, because nothing is
    // trimmed.
    if (messageEditText.getText().toString().isEmpty() ||
        subjectEditText.getText().toString().isEmpty()) {
      Toast.makeText(getActivity(), getString(R.string.toast_report_issue_fill_required_fields), Toast.LENGTH_SHORT)
          .show();
      return;
    }

    String message = messageEditText.getText().toString();
    // The device id is read again from the host activity, replacing the value taken from the
    // arguments; the cast throws if the host is not a ReportIssueActivity.
    deviceId = ((ReportIssueActivity) getActivity()).getDeviceId_2();
    // The generated user and vehicle details come after the typed text, so the typed message is
    // read first.
    message += CustomerSupportEmailContentGenerator.
        generateEmailContent(UserStore.getInstance().get(), VehicleStore.getDeviceById(deviceId));
    final Intent emailIntent =
        CustomerSupportEmailContentGenerator.generateEmailIntent(subjectEditText.getText().toString(), message);
    if (attachmentPath != null) {
      Timber.d("Email attachment: [%s].", attachmentPath.toString());
      // EXTRA_STREAM lets the email app read the attachment from the content Uri itself, rather
      // than receiving a copy of the file.
      emailIntent.putExtra(Intent.EXTRA_STREAM, attachmentPath);
    }

    // resolveActivity returns null when no installed app can handle the intent; calling
    // startActivity in that case would throw ActivityNotFoundException.
    if (emailIntent.resolveActivity(
        getActivity().getPackageManager()) != null) {
      Timber.d("Start activity send email.");
      startActivity(emailIntent);
    } else {
      Timber.wtf("No apps that are capable of sending emails were found. That is really weird, why do you have a smart phone?");
      Toast.makeText(getActivity(), R.string.all_toast_no_email_app_found, Toast.LENGTH_SHORT)
          .show();
    }
  }

  @OnClick(R.id.report_issue_attachment_button)
  public void onAttachmentButtonClick() {
    Timber.d("Attachment button clicked.");
    if (attachmentPath == null) {
      Timber.d("Attachment is null, user wants a new file.");
      selectFile();
    } else {
      Timber.d("User wants to delete current attachment.");
      // Asks before removing. Yes resets the icon, the label and attachmentPath together, so the
      // next click starts a new pick.
      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
      builder
          .setTitle(getString(R.string.alert_dialog_title_remove_attachment))
          .setMessage(getString(R.string.alert_dialog_text_remove_attachment))
          .setPositiveButton(getString(R.string.yes_title), (dialogInterface, i) -> {
            attachmentButton.setImageResource(R.drawable.ic_attachment);
            attachmentTextView.setText("");
            attachmentPath = null;
            dialogInterface.dismiss();
          })
          .setNegativeButton(R.string.no_title, (dialogInterface, i) -> {
            dialogInterface.dismiss();
          });
      AlertDialog dialog = builder.create();
      // A tap outside the dialog does not dismiss it, so the user has to choose one of the
      // buttons.
      dialog.setCanceledOnTouchOutside(false);
      dialog.show();
    }
  }

  private void selectFile() {
    Timber.d("Selecting file.");
    Intent intent = getFileChooserIntent();
    // If no app can handle the chooser intent, nothing happens and the user gets no message.
    if (intent.resolveActivity(UAirship.getPackageManager()) != null) {
      // The request code is the enum ordinal, and onActivityResult compares against it.
      startActivityForResult(intent, RequestCode.GET_FILE.ordinal());
    }
  }

  private Intent getFileChooserIntent() {
    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
    // CATEGORY_OPENABLE limits the results to items that can be opened as a stream, which the
    // email attachment needs.
    intent.addCategory(Intent.CATEGORY_OPENABLE);
    Intents.setType(intent, MIME_TYPE_IMAGE, MIME_TYPE_PDF_FILE);
    return intent;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent returnedIntent) {
    Timber.d("Activity result: result code  is [%d].", resultCode);
    // A cancelled pick or another request code returns early, so the current attachment stays as
    // it was.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }

    Timber.d("Activity result: request code is [%d].", requestCode);
    if (requestCode != RequestCode.GET_FILE.ordinal()) {
      return;
    }
    attachmentPath = returnedIntent.getData();
    // The File is built only to log a name; the label shown to the user comes from getFileName,
    // which also handles content Uris.
    File file = new File(attachmentPath.toString());
    Timber.d("File name [%s].", file.getName());
    attachmentTextView.setText(getFileName(returnedIntent.getData()));
    Timber.d("File selected [%s].", attachmentPath.toString());
    // The cancel icon shows that the next click removes the attachment instead of picking one.
    attachmentButton.setImageResource(R.drawable.ic_cancel);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    deviceId = getArguments().getString("device_id_extra");
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_report_issue, container, false);
    ButterKnife.bind(this, view);
    // Restored only after ButterKnife.bind, because the views must exist; the label and icon are
    // restored only when a Uri was saved.
    if (savedInstanceState != null) {
      subjectEditText.setText(savedInstanceState.getString(EMAIL_SUBJECT));
      messageEditText.setText(savedInstanceState.getString(EMAIL_MESSAGE));
      attachmentPath = savedInstanceState.getParcelable(EMAIL_ATTACHMENT);
      if (attachmentPath != null) {
        attachmentTextView.setText(getFileName(attachmentPath));
        attachmentButton.setImageResource(R.drawable.ic_cancel);
      }
    }
    return view;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString(EMAIL_SUBJECT, subjectEditText.getText().toString());
    outState.putString(EMAIL_MESSAGE, messageEditText.getText().toString());
    // A null attachment is stored as null, and restoring it gives null, which keeps the button in
    // its pick state.
    outState.putParcelable(EMAIL_ATTACHMENT, attachmentPath);
  }

  /**
   * Extracts File name from an Uri.
   *
   * @param uri File path to extract name.
   * @return File name.
   */
  private String getFileName(Uri uri) {
    // A content Uri is queried for its DISPLAY_NAME. If the Uri is not content, or no row comes
    // back, the last path segment is used instead: "/docs/report.pdf" gives "report.pdf", and a
    // path with no slash is returned whole.
    String result = null;
    if (uri.getScheme().equals("content")) {
      Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
      try {
        if (cursor != null && cursor.moveToFirst()) {
          result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
        }
      } finally {
        // The cursor is closed in finally, so it is released even if reading the column throws.
        if (cursor != null) {
          cursor.close();
        }
      }
    }
    if (result == null) {
      result = uri.getPath();
      int cut = result.lastIndexOf('/');
      if (cut != -1) {
        result = result.substring(cut + 1);
      }
    }
    return result;
  }
}
