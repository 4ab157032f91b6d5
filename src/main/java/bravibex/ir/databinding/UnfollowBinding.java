/*
 * Gives typed access to the views of a layout with a back control, a header line, a search row
 * with an icon and an EditText, a title and a ListView, built either by inflating the layout or by
 * binding an existing root. inflate always ends in bind, which checks the ten required children
 * one after another and stops at the first one that is absent. The resulting object holds only
 * final, non-null references fixed at construction, with the root exposed through getRoot.
 */
package BraviBex.ir.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.loader.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UnfollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout BackTapBala;

  @NonNull
  public final CardView LineBala;

  @NonNull
  public final LinearLayout SearchBackTextSaerch;

  @NonNull
  public final ImageView SearchIcSaerch;

  /**
   * Only the view is held here; any text typed into it is read from the EditText itself and is not
   * copied into this object.
   */
  @NonNull
  public final EditText SearchTextSaerch;

  @NonNull
  public final TextView TextLineBala;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final ImageView icBack;

  /**
   * This class sets no adapter or rows on the ListView; it only exposes the view.
   */
  @NonNull
  public final ListView list;

  @NonNull
  public final TextView title;

  /**
   * Arguments are positional and several share a type, so swapping two LinearLayout or ImageView
   * arguments would still compile but bind the wrong view.
   */
  private UnfollowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout BackTapBala,
      @NonNull CardView LineBala, @NonNull LinearLayout SearchBackTextSaerch,
      @NonNull ImageView SearchIcSaerch, @NonNull EditText SearchTextSaerch,
      @NonNull TextView TextLineBala, @NonNull LinearLayout body, @NonNull ImageView icBack,
      @NonNull ListView list, @NonNull TextView title) {
    this.rootView = rootView;
    this.BackTapBala = BackTapBala;
    this.LineBala = LineBala;
    this.SearchBackTextSaerch = SearchBackTextSaerch;
    this.SearchIcSaerch = SearchIcSaerch;
    this.SearchTextSaerch = SearchTextSaerch;
    this.TextLineBala = TextLineBala;
    this.body = body;
    this.icBack = icBack;
    this.list = list;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnfollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added to parent after inflation; otherwise the
    // caller receives a detached view whose layout parameters were taken from parent.
    View root = inflater.inflate(2131493004, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnfollowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, and id is updated before each one, so the exception below
    // reports exactly the first child that is absent.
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

      id = 2131296325;
      LinearLayout SearchBackTextSaerch = ViewBindings.findChildViewById(rootView, id);
      if (SearchBackTextSaerch == null) {
        break missingId;
      }

      id = 2131296329;
      ImageView SearchIcSaerch = ViewBindings.findChildViewById(rootView, id);
      if (SearchIcSaerch == null) {
        break missingId;
      }

      id = 2131296335;
      EditText SearchTextSaerch = ViewBindings.findChildViewById(rootView, id);
      if (SearchTextSaerch == null) {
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

      id = 2131296687;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // The title id is taken from the imported androidx.loader R class rather than a literal, so
      // the layout's title view has to carry that id value to be found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of any other type fails with
      // ClassCastException after all ten children were found.
      return new UnfollowBinding((LinearLayout) rootView, BackTapBala, LineBala,
          SearchBackTextSaerch, SearchIcSaerch, SearchTextSaerch, TextLineBala, body, icBack, list,
          title);
    }
    // The message carries the resource name rather than the raw integer, so the failing view can
    // be identified directly from the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
