/*
 * Connects the manual-entry fragment's layout to its handlers. The next button forwards clicks to
 * nextButtonClick, and the AirId, IMEI and ICCID text fields each forward every text change to
 * their own fragment method. Each watcher is stored beside its view so unbind can remove that
 * exact listener, clear both references and then let the superclass binding release its part.
 * unbind may run only once; a second call throws.
 */
package com.melrotro.viper.fragment.viperconnect;

import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlera.android.viper.R;

public final class AirIdInfoManuallyFragment_ViewBinding extends ViperConnectInstallationFragment_ViewBinding {
  private AirIdInfoManuallyFragment target;

  private View view7f0a0267;

  private TextWatcher view7f0a0072TextWatcher;

  private View view7f0a0072;

  private TextWatcher view7f0a01eeTextWatcher;

  private View view7f0a01ee;

  private TextWatcher view7f0a01dfTextWatcher;

  private View view7f0a01df;

  @UiThread
  public AirIdInfoManuallyFragment_ViewBinding(final AirIdInfoManuallyFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.nextButton, "method 'nextButtonClick'");
    view7f0a0267 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap does
    // not call nextButtonClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.nextButtonClick();
      }
    });
    // The view is cast to TextView when the watcher is attached, so this id must name a TextView
    // or a subclass of it, or a ClassCastException is thrown.
    view = Utils.findRequiredView(source, R.id.airIdEditText, "method 'airIdTextChanged'");
    view7f0a0072 = view;
    // Only onTextChanged forwards to the fragment, and it passes none of the change details, so
    // the fragment must read the field's current text itself; the other two callbacks stay empty.
    view7f0a0072TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.airIdTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a0072TextWatcher);
    view = Utils.findRequiredView(source, R.id.imeiEditText, "method 'imeiEditTextChanged'");
    view7f0a01ee = view;
    view7f0a01eeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.imeiEditTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a01eeTextWatcher);
    view = Utils.findRequiredView(source, R.id.iccidEditText, "method 'iccidEditTextChanged'");
    view7f0a01df = view;
    view7f0a01dfTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.iccidEditTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view7f0a01dfTextWatcher);
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a0267.setOnClickListener(null);
    view7f0a0267 = null;
    ((TextView) view7f0a0072).removeTextChangedListener(view7f0a0072TextWatcher);
    // removeTextChangedListener matches by instance, which is why the watcher was kept in a field;
    // it is removed before the field is nulled.
    view7f0a0072TextWatcher = null;
    view7f0a0072 = null;
    ((TextView) view7f0a01ee).removeTextChangedListener(view7f0a01eeTextWatcher);
    view7f0a01eeTextWatcher = null;
    view7f0a01ee = null;
    ((TextView) view7f0a01df).removeTextChangedListener(view7f0a01dfTextWatcher);
    view7f0a01dfTextWatcher = null;
    view7f0a01df = null;

    super.unbind();
  }
}
