/*
 * Holds typed references to the views of one inflated layout, such as a back control, a header
 * line, a body container and six text rows, so callers avoid repeated lookups. Callers get an
 * instance from inflate, which inflates the layout and passes its root to bind, or they call bind
 * directly on an already inflated view. bind resolves each required child in a fixed order and
 * either builds the object with all of them or throws, naming the first id it could not find.
 * After construction every field is final and non-null, and the root is reachable only through
 * getRoot.
 */
package BraviBex.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout because bind casts the view it is given to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout BackTapBala;

  @NonNull
  public final CardView LineBala;

  @NonNull
  public final TextView TextLineBala;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final TextView setting;

  @NonNull
  public final TextView setting1;

  @NonNull
  public final TextView setting2;

  @NonNull
  public final TextView setting3;

  @NonNull
  public final TextView setting4;

  @NonNull
  public final TextView setting5;

  /**
   * Only bind calls this, and only after every lookup has returned a view, which is what the
   * NonNull markers on the fields rely on.
   */
  private SettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout BackTapBala,
      @NonNull CardView LineBala, @NonNull TextView TextLineBala, @NonNull LinearLayout body,
      @NonNull ImageView icBack, @NonNull TextView setting, @NonNull TextView setting1,
      @NonNull TextView setting2, @NonNull TextView setting3, @NonNull TextView setting4,
      @NonNull TextView setting5) {
    this.rootView = rootView;
    this.BackTapBala = BackTapBala;
    this.LineBala = LineBala;
    this.TextLineBala = TextLineBala;
    this.body = body;
    this.icBack = icBack;
    this.setting = setting;
    this.setting1 = setting1;
    this.setting2 = setting2;
    this.setting3 = setting3;
    this.setting4 = setting4;
    this.setting5 = setting5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so the parent can supply layout parameters while
   * attachToParent alone decides whether the view is added; the one-argument overload passes a
   * null parent and false.
   */
  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(2131492996, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored in the shared variable before its lookup, so leaving this labeled block
    // keeps the id of the missing view; for example, if the fifth lookup fails, id holds the
    // icBack id and no later lookups run.
    missingId: {
      id = 2131296262;
      LinearLayout BackTapBala = ViewBindings.findChildViewById(rootView, id);
      if (BackTapBala == null) {
        break missingId;
      }

      id = 2131296298;
      CardView LineBala = ViewBindings.findChildViewById(rootView, id);
      if (LineBala == null) {
        break missingId;
      }

      id = 2131296360;
      TextView TextLineBala = ViewBindings.findChildViewById(rootView, id);
      if (TextLineBala == null) {
        break missingId;
      }

      id = 2131296482;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = 2131296623;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = 2131296873;
      TextView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = 2131296874;
      TextView setting1 = ViewBindings.findChildViewById(rootView, id);
      if (setting1 == null) {
        break missingId;
      }

      id = 2131296875;
      TextView setting2 = ViewBindings.findChildViewById(rootView, id);
      if (setting2 == null) {
        break missingId;
      }

      id = 2131296876;
      TextView setting3 = ViewBindings.findChildViewById(rootView, id);
      if (setting3 == null) {
        break missingId;
      }

      id = 2131296877;
      TextView setting4 = ViewBindings.findChildViewById(rootView, id);
      if (setting4 == null) {
        break missingId;
      }

      id = 2131296878;
      TextView setting5 = ViewBindings.findChildViewById(rootView, id);
      if (setting5 == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if every
      // child was found.
      return new SettingBinding((LinearLayout) rootView, BackTapBala, LineBala, TextLineBala, body,
          icBack, setting, setting1, setting2, setting3, setting4, setting5);
    }
    // getResourceName turns the id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
