/*
 * Maps the login layout's six children, a CardView, two LinearLayouts, a Button and two TextViews,
 * onto final fields of one object. Callers either inflate the layout here or pass an already
 * inflated root to bind. In both cases bind must find every ID before the object exists, and
 * getRoot then returns that same root.
 */
package BraviBex.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import BraviBex.ir.R;

public final class LoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView CardBody;

  @NonNull
  public final LinearLayout body;

  /**
   * Button extends TextView, so a plain TextView placed under bt would fail the cast in bind.
   */
  @NonNull
  public final Button bt;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * text and title are both TextView parameters, so their order at the call in bind decides which
   * view each field holds.
   */
  private LoginBinding(@NonNull LinearLayout rootView, @NonNull CardView CardBody,
      @NonNull LinearLayout body, @NonNull Button bt, @NonNull LinearLayout footer,
      @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.CardBody = CardBody;
    this.body = body;
    this.bt = bt;
    this.footer = footer;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.login, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.CardBody;
      CardView CardBody = ViewBindings.findChildViewById(rootView, id);
      if (CardBody == null) {
        break missingId;
      }

      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bt;
      Button bt = ViewBindings.findChildViewById(rootView, id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // If text is missing, the break leaves id at R.id.text and title is never searched, so the
      // message names text alone.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all six lookups return non-null; the cast requires the root to be a
      // LinearLayout.
      return new LoginBinding((LinearLayout) rootView, CardBody, body, bt, footer, text, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
