/*
 * Holds typed references to the views of the fragment_inbox layout, two of which are themselves
 * bindings for sub-layouts. The inflate overloads create the tree and delegate to bind, which
 * resolves six children by ID in declaration order. It wraps the search bar and toolbar children
 * with SearchBarBinding.bind and ToolbarBinding.bind and returns one immutable instance whose
 * getRoot is the top RelativeLayout.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brarenor.R;

public final class FragmentInboxBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout ablToolbar;

    /**
     * Exposes the search bar's children through SearchBarBinding rather than as a raw view.
     */
    @NonNull
    public final SearchBarBinding linSearchBar;

    @NonNull
    public final NestedScrollView nestedScroll;

    @NonNull
    public final RecyclerView rvInbox;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final ToolbarBinding toolbar;

    private FragmentInboxBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ablToolbar,
                                 @NonNull SearchBarBinding linSearchBar, @NonNull NestedScrollView nestedScroll,
                                 @NonNull RecyclerView rvInbox, @NonNull SwipeRefreshLayout swipeRefreshLayout,
                                 @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.ablToolbar = ablToolbar;
        this.linSearchBar = linSearchBar;
        this.nestedScroll = nestedScroll;
        this.rvInbox = rvInbox;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated standalone and left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false means the call returns the new root itself, and it is
        // attached afterwards only on request.
        View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInboxBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step records its ID in id first, and the first null lookup breaks out with id still
        // naming that view. So if both rvInbox and toolbar were missing, only rvInbox is reported.
        missingId: {
            id = R.id.ablToolbar;
            LinearLayout ablToolbar = rootView.findViewById(id);
            if (ablToolbar == null) {
                break missingId;
            }

            id = R.id.linSearchBar;
            // Looked up as a plain View because only SearchBarBinding needs its type, and the null
            // check must come before the bind call below.
            View linSearchBar = rootView.findViewById(id);
            if (linSearchBar == null) {
                break missingId;
            }
            SearchBarBinding binding_linSearchBar = SearchBarBinding.bind(linSearchBar);

            id = R.id.nestedScroll;
            NestedScrollView nestedScroll = rootView.findViewById(id);
            if (nestedScroll == null) {
                break missingId;
            }

            id = R.id.rvInbox;
            RecyclerView rvInbox = rootView.findViewById(id);
            if (rvInbox == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            // The cast throws ClassCastException when the view passed to bind is not a
            // RelativeLayout.
            return new FragmentInboxBinding((RelativeLayout) rootView, ablToolbar,
                    binding_linSearchBar, nestedScroll, rvInbox, swipeRefreshLayout, binding_toolbar);
        }
        // getResourceName turns the numeric ID into a readable package:type/entry name for the
        // message, and it is only reached when a view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
