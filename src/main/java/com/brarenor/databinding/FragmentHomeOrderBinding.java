/*
 * Gives typed, final access to the views of the fragment_home_order layout. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each required child by ID, wraps the
 * toolbar child in a ToolbarBinding, and creates one immutable instance, and getRoot then returns
 * the top RelativeLayout.
 */
package com.brarenor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brarenor.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentHomeOrderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout ablToolbar;

    @NonNull
    public final TabLayout tabs;

    /**
     * This is a nested binding, not a view, and the toolbar's own children are reached through it.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final ViewPager viewpager;

    private FragmentHomeOrderBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout ablToolbar,
                                     @NonNull TabLayout tabs, @NonNull ToolbarBinding toolbar, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.ablToolbar = ablToolbar;
        this.tabs = tabs;
        this.toolbar = toolbar;
        this.viewpager = viewpager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeOrderBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so parent only supplies layout params
        // and the inflated root, not parent, is what gets bound.
        View root = inflater.inflate(R.layout.fragment_home_order, parent, false);
        // Callers that pass true must also pass a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeOrderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before every lookup, so a break leaves it holding the first missing ID in
        // field order.
        missingId: {
            id = R.id.ablToolbar;
            LinearLayout ablToolbar = rootView.findViewById(id);
            if (ablToolbar == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = rootView.findViewById(id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }
            // This runs only after the null check, so ToolbarBinding.bind never gets null.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

            id = R.id.viewpager;
            ViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            return new FragmentHomeOrderBinding((RelativeLayout) rootView, ablToolbar, tabs,
                    binding_toolbar, viewpager);
        }
        // If tabs were absent, id is R.id.tabs and the name comes back in package:type/entry form,
        // for example com.brarenor:id/tabs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
