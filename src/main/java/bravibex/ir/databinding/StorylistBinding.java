/*
 * Binds a small layout made of a body container, a round logo image and a username text, either by
 * inflating the layout first or by wrapping a view that was inflated elsewhere. bind resolves the
 * three children in order and returns a fully populated object, or throws naming the first missing
 * id.
 */
package BraviBex.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

public final class StorylistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final CircleImageView logo;

  @NonNull
  public final TextView username;

  private StorylistBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body,
      @NonNull CircleImageView logo, @NonNull TextView username) {
    this.rootView = rootView;
    this.body = body;
    this.logo = logo;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StorylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StorylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and is added to parent only when attachToParent is
    // true, so a caller that handles attachment itself passes false.
    View root = inflater.inflate(2131492997, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StorylistBinding bind(@NonNull View rootView) {
    int id;
    // If, say, the logo lookup returns null, id still holds the logo id when the block is left,
    // and the username lookup never runs.
    missingId: {
      id = 2131296482;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = 2131296696;
      CircleImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = 2131297000;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      return new StorylistBinding((LinearLayout) rootView, body, logo, username);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
