/*
 * Lists the search strings saved under the "recentsearches" preference key. onCreate copies the
 * stored set into a list for a RecentSearchAdapter. It shows a placeholder layout when that list
 * is empty and wires a button that opens OwnerInfoActivity to start a new search. The list is read
 * only in onCreate, so it reflects the preferences as they stood when the screen was created.
 */
package com.dallefen.rtoownerinfo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallefen.rtoownerinfo.R;

import app.list.RecentSearchAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import common.AdLoader;
import common.BaseActivity;

import prefs.PreferenceUtils;

import util.Navigator;

public class RecentSearchesActivity extends BaseActivity {
    LinearLayout adContainer;
    private RecyclerView recyclerView;
    LinearLayout emptyLayout;
    private List<String> recentSearches;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_searches);
        adContainer = findViewById(R.id.nativeAdContainer);
        emptyLayout = findViewById(R.id.linlayout);
        AdLoader.loadNativeAd(this, adContainer);
        Navigator.setupToolbar(this, findViewById(R.id.toolbar),
                getString(R.string.recent_searches), true);
        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // When getStringSet returns null, an empty list is used instead, which also brings up the
        // placeholder. Copying into an ArrayList gives the adapter an indexable list, ordered
        // however the set iterates.
        Set<String> recent = PreferenceUtils.getStringSet(RecentSearchesActivity.this, "recentsearches");
        if (recent != null) {
            recentSearches = new ArrayList<>(recent);
        } else {
            recentSearches = new ArrayList<>();
        }
        recyclerView.setAdapter(new RecentSearchAdapter(recentSearches,RecentSearchesActivity.this));
        // One saved search is enough to hide the placeholder; an empty list shows it above the
        // empty RecyclerView.
        if (recentSearches.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        findViewById(R.id.gotosearch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigator.openActivity(RecentSearchesActivity.this,new Intent(RecentSearchesActivity.this,OwnerInfoActivity.class) );
            }
        });
    }
}
