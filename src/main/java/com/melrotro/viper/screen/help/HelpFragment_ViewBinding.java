/*
 * Connects the help screen's views to its fragment. The constructor looks up the version text view
 * and six clickable views in the given source view, and gives each clickable view a debouncing
 * listener that calls the matching fragment method. It also reads the version format string from
 * resources. The six views are kept in fields so that unbind can later detach their listeners.
 * unbind may run only once per binding; it clears the fragment's text view reference and releases
 * the views.
 */
package com.melrotro.viper.screen.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melrotro.viper.R;

public class HelpFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes this field the guard that causes a second unbind to
   * throw.
   */
  private HelpFragment target;

  private View view2131362261;

  private View view2131362259;

  private View view2131362256;

  private View view2131362258;

  private View view2131362257;

  private View view2131362260;

  @UiThread
  public HelpFragment_ViewBinding(final HelpFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView calls throw if the id is missing from source, so the layout must contain
    // every view bound here; the quoted string names the member in that error message.
    target.appVersionTextView = Utils.findRequiredViewAsType(source, R.id.help_version_number_text_view, "field 'appVersionTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.help_tutorial_linear_layout, "method 'onTutorialSectionClick'");
    view2131362261 = view;
    // DebouncingOnClickListener ignores clicks that come before it re-enables itself after an
    // accepted click, so a quick double tap calls onTutorialSectionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTutorialSectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_report_issue_linear_layout, "method 'onReportIssueSectionClick'");
    view2131362259 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportIssueSectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_contact_phone_number_text_view, "method 'onPhoneNumberClick'");
    view2131362256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPhoneNumberClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_product_support_linear_layout, "method 'onProductSupportSectionClick'");
    view2131362258 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProductSupportSectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_privacy_policy_text_view, "method 'onPrivacyPolicyClick'");
    view2131362257 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacyPolicyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.help_terms_of_use_text_view, "method 'onTermsOfUseClick'");
    view2131362260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTermsOfUseClick();
      }
    });
    // Fetched once at bind time from the source view's context, so later resource changes need a
    // new binding.
    target.appVersionFormat = source.getContext().getResources()
      .getString(R.string.help_section_version);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appVersionTextView = null;

    // The anonymous listeners capture the fragment, so removing them before dropping the view
    // references stops the views from keeping the fragment reachable.
    view2131362261.setOnClickListener(null);
    view2131362261 = null;
    view2131362259.setOnClickListener(null);
    view2131362259 = null;
    view2131362256.setOnClickListener(null);
    view2131362256 = null;
    view2131362258.setOnClickListener(null);
    view2131362258 = null;
    view2131362257.setOnClickListener(null);
    view2131362257 = null;
    view2131362260.setOnClickListener(null);
    view2131362260 = null;
  }
}
