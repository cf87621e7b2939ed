/*
 * A fragment that reads a "title" argument when created and shows the fragment_orders_new layout
 * as its view.
 */
package com.brarenor.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.brarenor.R;

public class OrdersNewFragment extends Fragment {
    private String title;

    /**
     * Arguments must be set before creation, because getArguments() is null otherwise and reading
     * title then throws. A Bundle without the "title" key just leaves title null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Retrieve params
        title = getArguments().getString("title");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // container is passed only so layout params resolve. The fragment framework attaches the
        // view, hence false.
        View view = inflater.inflate(R.layout.fragment_orders_new, container, false);
        return view;
    }
}
