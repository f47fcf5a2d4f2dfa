// Stand-in for Google Maps' SupportMapFragment (com.google.android.gms.maps): the Maps renderer needs Google Play
// services, which can't be had here. It shows a plain coloured view where the map would be and hands its GoogleMap
// (markers and camera kept, nothing drawn) to getMapAsync callbacks on the main thread once that view exists.
package com.google.android.gms.maps;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(Color.rgb(0xE5, 0xE3, 0xDF));
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        for (OnMapReadyCallback callback : waiting)
            deliver(callback);
        waiting.clear();
    }

    /**
     * Any thread is accepted here, while Google Maps requires getMapAsync to be called on the main
     * thread and throws otherwise.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (getView() != null)
            deliver(callback);
        else
            waiting.add(callback);
    }

    private void deliver(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }
}
