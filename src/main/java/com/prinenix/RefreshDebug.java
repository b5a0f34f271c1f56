package com.prinenix;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * An empty opaque panel filling the tab's container. Added before a fresh tab fragment, it hides
 * the stale tab beneath, so the fresh one shows alone.
 */
public class RefreshDebug extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = new View(getContext());
        view.setBackgroundColor(Color.WHITE);
        return view;
    }
}
