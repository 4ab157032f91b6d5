/*
 * Wraps the notification layout in a holder of 13 typed child views, which callers read directly
 * instead of searching by id. The inflate methods inflate the layout and pass its root to bind.
 * bind looks up each id in turn and either builds the holder with all 13 views or throws an
 * exception naming the first id it could not find. getRoot exposes the outer LinearLayout so it
 * can be placed on screen.
 */
package BraviBex.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import BraviBex.ir.R;

/**
 * Fields are final and set only by the private constructor, so a holder never changes which views
 * it refers to.
 */
public final class NotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout Buttons;

  @NonNull
  public final TextView Create;

  @NonNull
  public final TextView Type;

  @NonNull
  public final TextView TypeTitle;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final Button bt1;

  @NonNull
  public final Button bt2;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView createTitle;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout top;

  private NotificationBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout Buttons,
      @NonNull TextView Create, @NonNull TextView Type, @NonNull TextView TypeTitle,
      @NonNull LinearLayout body, @NonNull Button bt1, @NonNull Button bt2,
      @NonNull CardView card, @NonNull TextView createTitle, @NonNull ImageView logo,
      @NonNull TextView text, @NonNull TextView title, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.Buttons = Buttons;
    this.Create = Create;
    this.Type = Type;
    this.TypeTitle = TypeTitle;
    this.body = body;
    this.bt1 = bt1;
    this.bt2 = bt2;
    this.card = card;
    this.createTitle = createTitle;
    this.logo = logo;
    this.text = text;
    this.title = title;
    this.top = top;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's XML layout parameters are not resolved against any container,
   * and the caller attaches the view itself.
   */
  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the inflater returns the layout's own root, which bind
   * needs. Attaching then happens through addView, and with attachToParent true a null parent
   * throws NullPointerException.
   */
  @NonNull
  public static NotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so a break always leaves id naming the failed view.
    missingId: {
      id = R.id.Buttons;
      LinearLayout Buttons = ViewBindings.findChildViewById(rootView, id);
      if (Buttons == null) {
        break missingId;
      }

      id = R.id.Create;
      TextView Create = ViewBindings.findChildViewById(rootView, id);
      if (Create == null) {
        break missingId;
      }

      id = R.id.Type;
      TextView Type = ViewBindings.findChildViewById(rootView, id);
      if (Type == null) {
        break missingId;
      }

      id = R.id.TypeTitle;
      TextView TypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (TypeTitle == null) {
        break missingId;
      }

      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.bt1;
      Button bt1 = ViewBindings.findChildViewById(rootView, id);
      if (bt1 == null) {
        break missingId;
      }

      id = R.id.bt2;
      Button bt2 = ViewBindings.findChildViewById(rootView, id);
      if (bt2 == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.createTitle;
      TextView createTitle = ViewBindings.findChildViewById(rootView, id);
      if (createTitle == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // Unlike the ids above, the ids for text, title and top are read from library R classes. A
      // lookup finds its view only if that constant equals the id the notification layout gave the
      // view; otherwise the block breaks at that step and the error names that id.
      id = androidx.loader.R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = androidx.loader.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = com.bumptech.glide.R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout without a check, so calling bind on a tree whose top view
      // is another type fails here with ClassCastException.
      return new NotificationBinding((LinearLayout) rootView, Buttons, Create, Type, TypeTitle,
          body, bt1, bt2, card, createTitle, logo, text, title, top);
    }
    // For a missing bt2, for example, id still holds R.id.bt2 from its assignment, and the message
    // ends with that resource's name in "package:id/bt2" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
