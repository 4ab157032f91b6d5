/*
 * Binds R.layout.help: either inflate overload builds the tree, optionally adds it to a parent,
 * then bind finds six required views by id and wraps them with the root LinearLayout. A missing
 * view aborts bind with an exception naming its id, so every field of a returned object is
 * non-null and refers into the tree getRoot returns.
 */
package BraviBex.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import BraviBex.ir.R;

public final class HelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields hold the views found in bind under the R.id of the same name; listHelp is a ListView,
   * and this class sets no adapter on it, so any rows shown come from the caller.
   */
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
  public final ListView listHelp;

  private HelpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout BackTapBala,
      @NonNull CardView LineBala, @NonNull TextView TextLineBala, @NonNull LinearLayout body,
      @NonNull ImageView icBack, @NonNull ListView listHelp) {
    this.rootView = rootView;
    this.BackTapBala = BackTapBala;
    this.LineBala = LineBala;
    this.TextLineBala = TextLineBala;
    this.body = body;
    this.icBack = icBack;
    this.listHelp = listHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so parent only provides layout params; if attachToParent is
    // true, parent must not be null because addView is then called on it.
    View root = inflater.inflate(R.layout.help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the throw, with id still holding
    // the id that failed; lookups stop at the first one missing.
    missingId: {
      id = R.id.BackTapBala;
      LinearLayout BackTapBala = ViewBindings.findChildViewById(rootView, id);
      if (BackTapBala == null) {
        break missingId;
      }

      id = R.id.LineBala;
      CardView LineBala = ViewBindings.findChildViewById(rootView, id);
      if (LineBala == null) {
        break missingId;
      }

      id = R.id.TextLineBala;
      TextView TextLineBala = ViewBindings.findChildViewById(rootView, id);
      if (TextLineBala == null) {
        break missingId;
      }

      id = R.id.body;
      LinearLayout body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.icBack;
      ImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.listHelp;
      ListView listHelp = ViewBindings.findChildViewById(rootView, id);
      if (listHelp == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another class throws ClassCastException here.
      return new HelpBinding((LinearLayout) rootView, BackTapBala, LineBala, TextLineBala, body,
          icBack, listHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
