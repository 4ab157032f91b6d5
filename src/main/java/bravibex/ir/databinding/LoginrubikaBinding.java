/*
 * Binds the loginrubika layout to typed, final references so callers can reach its 25 named child
 * views without doing their own id lookups. A caller either hands an inflater to one of the
 * inflate methods, which inflate the layout and pass its root to bind, or calls bind directly on a
 * view tree that already holds the layout. bind resolves every required id in a fixed order and
 * throws on the first one it cannot find, so an instance exists only when every field points at a
 * real view. getRoot then returns the outer LinearLayout so the whole tree can be shown or
 * attached.
 */
package BraviBex.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import BraviBex.ir.R;

/**
 * Instances never change: each field is written once by the private constructor and never
 * reassigned, so a binding always refers to the views it was built from.
 */
public final class LoginrubikaBinding implements ViewBinding {
  /**
   * Outer view of the layout. bind casts the view it receives to LinearLayout, so a layout whose
   * top element is another type fails with ClassCastException rather than producing a binding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout BackEditText;

  @NonNull
  public final LinearLayout BackLoginRubika;

  @NonNull
  public final EditText CodeEditText;

  @NonNull
  public final TextView EditPhone;

  @NonNull
  public final EditText EdittextPasswordTwo;

  @NonNull
  public final EditText EdittextPhonePasswordTwo;

  @NonNull
  public final LinearLayout JobPhoneLinear;

  @NonNull
  public final EditText PhoneCodeTitle;

  @NonNull
  public final LinearLayout PhoneCodeTitleLinear;

  @NonNull
  public final EditText PhoneInput;

  @NonNull
  public final TextView ResandCode;

  @NonNull
  public final Button SendCodeButton;

  @NonNull
  public final LinearLayout SendCodeLinear;

  @NonNull
  public final Button SendPasswordTwo;

  @NonNull
  public final TextView TextHelpPasswordTwo;

  @NonNull
  public final Button VerifyCodeButton;

  @NonNull
  public final LinearLayout VerifyCodeLinear;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout linearBody;

  @NonNull
  public final LinearLayout linearCodeEditText;

  @NonNull
  public final LinearLayout linearPasswordTwo;

  @NonNull
  public final LinearLayout linearPhoneTwoPassword;

  @NonNull
  public final LinearLayout linearTwoPassword;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ScrollView vscrollBody;

  /**
   * Private, so bind is the only way to create an instance. It takes rootView first and then the
   * 25 children in the same order as the field declarations. A renamed or removed id in the layout
   * has to be matched here, in the fields and in bind.
   */
  private LoginrubikaBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout BackEditText,
      @NonNull LinearLayout BackLoginRubika, @NonNull EditText CodeEditText,
      @NonNull TextView EditPhone, @NonNull EditText EdittextPasswordTwo,
      @NonNull EditText EdittextPhonePasswordTwo, @NonNull LinearLayout JobPhoneLinear,
      @NonNull EditText PhoneCodeTitle, @NonNull LinearLayout PhoneCodeTitleLinear,
      @NonNull EditText PhoneInput, @NonNull TextView ResandCode, @NonNull Button SendCodeButton,
      @NonNull LinearLayout SendCodeLinear, @NonNull Button SendPasswordTwo,
      @NonNull TextView TextHelpPasswordTwo, @NonNull Button VerifyCodeButton,
      @NonNull LinearLayout VerifyCodeLinear, @NonNull CardView card,
      @NonNull LinearLayout linearBody, @NonNull LinearLayout linearCodeEditText,
      @NonNull LinearLayout linearPasswordTwo, @NonNull LinearLayout linearPhoneTwoPassword,
      @NonNull LinearLayout linearTwoPassword, @NonNull ImageView logo,
      @NonNull ScrollView vscrollBody) {
    this.rootView = rootView;
    this.BackEditText = BackEditText;
    this.BackLoginRubika = BackLoginRubika;
    this.CodeEditText = CodeEditText;
    this.EditPhone = EditPhone;
    this.EdittextPasswordTwo = EdittextPasswordTwo;
    this.EdittextPhonePasswordTwo = EdittextPhonePasswordTwo;
    this.JobPhoneLinear = JobPhoneLinear;
    this.PhoneCodeTitle = PhoneCodeTitle;
    this.PhoneCodeTitleLinear = PhoneCodeTitleLinear;
    this.PhoneInput = PhoneInput;
    this.ResandCode = ResandCode;
    this.SendCodeButton = SendCodeButton;
    this.SendCodeLinear = SendCodeLinear;
    this.SendPasswordTwo = SendPasswordTwo;
    this.TextHelpPasswordTwo = TextHelpPasswordTwo;
    this.VerifyCodeButton = VerifyCodeButton;
    this.VerifyCodeLinear = VerifyCodeLinear;
    this.card = card;
    this.linearBody = linearBody;
    this.linearCodeEditText = linearCodeEditText;
    this.linearPasswordTwo = linearPasswordTwo;
    this.linearPhoneTwoPassword = linearPhoneTwoPassword;
    this.linearTwoPassword = linearTwoPassword;
    this.logo = logo;
    this.vscrollBody = vscrollBody;
  }

  /**
   * Returns the same LinearLayout that bind received, giving callers the top of the tree to show
   * or attach.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container, and the caller must attach the result itself.
   */
  @NonNull
  public static LoginrubikaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only so layout parameters are built for that container;
   * attachToRoot stays false.
   */
  @NonNull
  public static LoginrubikaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot true, LayoutInflater would return the parent instead of the inflated root,
    // but bind needs the root itself, so attaching is done separately below.
    View root = inflater.inflate(R.layout.loginrubika, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in declaration order and stops at the first miss. For example, if both PhoneInput
   * and logo were absent, the message would name only PhoneInput; logo would be reported only
   * after PhoneInput was restored.
   */
  @NonNull
  public static LoginrubikaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Every lookup assigns id before it searches, so after any break the variable holds exactly
    // the id that failed. Reaching the return inside the block skips the throw that follows it.
    missingId: {
      id = R.id.BackEditText;
      LinearLayout BackEditText = ViewBindings.findChildViewById(rootView, id);
      if (BackEditText == null) {
        break missingId;
      }

      id = R.id.BackLoginRubika;
      LinearLayout BackLoginRubika = ViewBindings.findChildViewById(rootView, id);
      if (BackLoginRubika == null) {
        break missingId;
      }

      id = R.id.CodeEditText;
      EditText CodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (CodeEditText == null) {
        break missingId;
      }

      id = R.id.EditPhone;
      TextView EditPhone = ViewBindings.findChildViewById(rootView, id);
      if (EditPhone == null) {
        break missingId;
      }

      id = R.id.EdittextPasswordTwo;
      EditText EdittextPasswordTwo = ViewBindings.findChildViewById(rootView, id);
      if (EdittextPasswordTwo == null) {
        break missingId;
      }

      id = R.id.EdittextPhonePasswordTwo;
      EditText EdittextPhonePasswordTwo = ViewBindings.findChildViewById(rootView, id);
      if (EdittextPhonePasswordTwo == null) {
        break missingId;
      }

      id = R.id.JobPhoneLinear;
      LinearLayout JobPhoneLinear = ViewBindings.findChildViewById(rootView, id);
      if (JobPhoneLinear == null) {
        break missingId;
      }

      id = R.id.PhoneCodeTitle;
      EditText PhoneCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (PhoneCodeTitle == null) {
        break missingId;
      }

      id = R.id.PhoneCodeTitleLinear;
      LinearLayout PhoneCodeTitleLinear = ViewBindings.findChildViewById(rootView, id);
      if (PhoneCodeTitleLinear == null) {
        break missingId;
      }

      id = R.id.PhoneInput;
      EditText PhoneInput = ViewBindings.findChildViewById(rootView, id);
      if (PhoneInput == null) {
        break missingId;
      }

      id = R.id.ResandCode;
      TextView ResandCode = ViewBindings.findChildViewById(rootView, id);
      if (ResandCode == null) {
        break missingId;
      }

      id = R.id.SendCodeButton;
      Button SendCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (SendCodeButton == null) {
        break missingId;
      }

      id = R.id.SendCodeLinear;
      LinearLayout SendCodeLinear = ViewBindings.findChildViewById(rootView, id);
      if (SendCodeLinear == null) {
        break missingId;
      }

      id = R.id.SendPasswordTwo;
      Button SendPasswordTwo = ViewBindings.findChildViewById(rootView, id);
      if (SendPasswordTwo == null) {
        break missingId;
      }

      id = R.id.TextHelpPasswordTwo;
      TextView TextHelpPasswordTwo = ViewBindings.findChildViewById(rootView, id);
      if (TextHelpPasswordTwo == null) {
        break missingId;
      }

      id = R.id.VerifyCodeButton;
      Button VerifyCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (VerifyCodeButton == null) {
        break missingId;
      }

      id = R.id.VerifyCodeLinear;
      LinearLayout VerifyCodeLinear = ViewBindings.findChildViewById(rootView, id);
      if (VerifyCodeLinear == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.linearBody;
      LinearLayout linearBody = ViewBindings.findChildViewById(rootView, id);
      if (linearBody == null) {
        break missingId;
      }

      id = R.id.linearCodeEditText;
      LinearLayout linearCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (linearCodeEditText == null) {
        break missingId;
      }

      id = R.id.linearPasswordTwo;
      LinearLayout linearPasswordTwo = ViewBindings.findChildViewById(rootView, id);
      if (linearPasswordTwo == null) {
        break missingId;
      }

      id = R.id.linearPhoneTwoPassword;
      LinearLayout linearPhoneTwoPassword = ViewBindings.findChildViewById(rootView, id);
      if (linearPhoneTwoPassword == null) {
        break missingId;
      }

      id = R.id.linearTwoPassword;
      LinearLayout linearTwoPassword = ViewBindings.findChildViewById(rootView, id);
      if (linearTwoPassword == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.vscrollBody;
      ScrollView vscrollBody = ViewBindings.findChildViewById(rootView, id);
      if (vscrollBody == null) {
        break missingId;
      }

      // The cast is not checked first, so if the top view is not a LinearLayout, a
      // ClassCastException is thrown here after all 25 lookups have already succeeded.
      return new LoginrubikaBinding((LinearLayout) rootView, BackEditText, BackLoginRubika,
          CodeEditText, EditPhone, EdittextPasswordTwo, EdittextPhonePasswordTwo,
          JobPhoneLinear, PhoneCodeTitle, PhoneCodeTitleLinear, PhoneInput, ResandCode,
          SendCodeButton, SendCodeLinear, SendPasswordTwo, TextHelpPasswordTwo, VerifyCodeButton,
          VerifyCodeLinear, card, linearBody, linearCodeEditText, linearPasswordTwo,
          linearPhoneTwoPassword, linearTwoPassword, logo, vscrollBody);
    }
    // Reached only through a break. getResourceName turns the integer id into a "package:id/entry"
    // string, so a missing PhoneInput gives "Missing required view with ID:
    // <package>:id/PhoneInput". If the id is not a known resource, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a binding with some
    // fields empty.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
