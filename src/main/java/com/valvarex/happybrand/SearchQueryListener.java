/*
 * Filters live: each change to the text goes to the activity's adapter, while submitting adds
 * nothing.
 */
package com.valvarex.happybrand;

import androidx.appcompat.widget.SearchView;

/**
 * Filters the exit page's grid by game name as the user types.
 */
public class SearchQueryListener implements SearchView.OnQueryTextListener {
    private final ExitpageSearchAppActivity activity;

    public SearchQueryListener(ExitpageSearchAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false lets the SearchView perform its default submit action.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // No adapter yet while the games are still loading.
        if (activity.themeAdapter != null) {
            activity.themeAdapter.filter(newText);
        }
        // Returning true marks the change as handled by this listener.
        return true;
    }
}
