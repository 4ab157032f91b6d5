/*
 * Gives typed access to the three children of the loading layout: back, a LinearLayout; back_line,
 * a CardView; and load, a ProgressBar. inflate creates the tree without attaching it, optionally
 * adds it to parent, and then calls bind. bind checks each ID before building the object, so the
 * fields are never null.
 */
package BraviBex.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import BraviBex.ir.R;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final CardView backLine;

  @NonNull
  public final ProgressBar load;

  private LoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout back,
      @NonNull CardView backLine, @NonNull ProgressBar load) {
    this.rootView = rootView;
    this.back = back;
    this.backLine = backLine;
    this.load = load;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root receive layout parameters suited to
    // parent while still returning the root itself for bind.
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // A view under back_line that is not a CardView fails with ClassCastException on this
      // assignment, not with the missing-view error.
      id = R.id.back_line;
      CardView backLine = ViewBindings.findChildViewById(rootView, id);
      if (backLine == null) {
        break missingId;
      }

      id = R.id.load;
      ProgressBar load = ViewBindings.findChildViewById(rootView, id);
      if (load == null) {
        break missingId;
      }

      return new LoadingBinding((LinearLayout) rootView, back, backLine, load);
    }
    // Reached only through a break, so id names the first ID among back, back_line and load that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
