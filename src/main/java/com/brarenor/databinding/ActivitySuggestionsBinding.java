/*
 * Binds the views of the suggestions layout, whose top view is a DrawerLayout, to typed, final
 * fields. inflate builds the tree, optionally adds it to a parent, and passes its root to bind.
 * bind treats the root itself as the drawer and finds the six other views by id in alphabetical
 * order of field name. It returns an instance only when all of them are present and otherwise
 * throws, naming the first missing id.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class ActivitySuggestionsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as drawerLayout, since bind passes the one root
   * view for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Not looked up by id: it is the root view cast to DrawerLayout, so closing or opening the
   * drawer through it acts on the whole layout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final RecyclerView rvSuggestions;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private and called only from bind after every lookup has succeeded, so each field here is
   * non-null.
   */
  private ActivitySuggestionsBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivBg, @NonNull LinearLayout llTop,
      @NonNull NestedScrollView nestedScroll, @NonNull RecyclerView rvSuggestions,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.ivBg = ivBg;
    this.llTop = llTop;
    this.nestedScroll = nestedScroll;
    this.rvSuggestions = rvSuggestions;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuggestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the DrawerLayout root rather than the
    // parent; attaching, when asked, is done on the next lines.
    View root = inflater.inflate(R.layout.activity_suggestions, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any missing view breaks to the throw after this labeled block; the block otherwise ends in a
    // return.
    missingId: {
      // Cast first, so a root that is not a DrawerLayout throws ClassCastException before any id
      // is searched for.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // id is set before each search so that after a break it still names the view that was not
      // found.
      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.llTop;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.nestedScroll;
      NestedScrollView nestedScroll = rootView.findViewById(id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.rvSuggestions;
      RecyclerView rvSuggestions = rootView.findViewById(id);
      if (rvSuggestions == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The resource entry is tv_title while the field is tvTitle, so the error message for this
      // view shows tv_title.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySuggestionsBinding((DrawerLayout) rootView, drawerLayout, ivBg, llTop,
          nestedScroll, rvSuggestions, swipeRefreshLayout, tvTitle);
    }
    // Turns the stored numeric id into its resource name for the message, for example the entry
    // rvSuggestions when that list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
