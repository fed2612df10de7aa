package app.listeners;

import android.view.LayoutInflater;

import com.belrirex.englishtypingplus.MainActivity;

import java.util.ArrayList;

/**
 * Holds the activity, item list, inflater and a flag; no methods.
 */
public final class TestListState extends R0.a_2 {
    public MainActivity activity;
    public ArrayList items;
    public LayoutInflater inflater;
    public boolean flag;
}
