/*
 * Lists named links for one form category, chosen by the "title" intent extra, which also becomes
 * the toolbar title. The data comes only from the "FORMDATA" preference, the catalogue that
 * RTOFormActivity caches; nothing is downloaded here, so with no cache or no matching key the list
 * stays empty.
 */
package com.dallefen.rtoownerinfo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallefen.rtoownerinfo.R;

import app.list.LinkAdapter;

import model.LinkItem;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import prefs.PreferenceUtils;
import util.Navigator;
import common.AdLoader;
import common.BaseActivity;

public class RTOFormListActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private ArrayList<LinkItem> listItems;
    private String title = "";
    /**
     * The value under key is a JSON array whose elements are objects mapping link titles to URLs,
     * and each pair becomes one LinkItem; for [{"Form 1":"u1","Form 2":"u2"}] the list gets two
     * items. Any exception ends the loop, but items added before it stay.
     */
    private void loadItems(JSONObject jsonObject, String key){
        System.out.println("string "+jsonObject);
        try {
           String rtoForms = jsonObject.getString(key);
            JSONArray jsonArray = new JSONArray(rtoForms);
            int len = jsonArray.length();
            for(int i=0;i<len;i++){
                JSONObject formObject = jsonArray.getJSONObject(i);
                Iterator<String> objectIterator= formObject.keys();
                while (objectIterator.hasNext()){
                    String name = objectIterator.next();
                    String url = formObject.getString(name);
                    LinkItem linkItem = new LinkItem();
                    linkItem.title = name;
                    linkItem.url = url;
                    listItems.add(linkItem);
                }

            }

        }catch (Exception e){

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recent_searches);
        LinearLayout adContainer = findViewById(R.id.nativeAdContainer);
        // Uses the small native ad, unlike RTOFormActivity.
        AdLoader.loadSmallNativeAd(this, adContainer);
        findViewById(R.id.norecentsearches).setVisibility(View.GONE);
        findViewById(R.id.gotosearch).setVisibility(View.GONE);

        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        title = getIntent().getStringExtra("title");
        Toolbar toolbar = findViewById(R.id.toolbar);
        Navigator.setupToolbar(this, toolbar, title, true);



        listItems = new ArrayList<>();
        String data = PreferenceUtils.getString(getApplicationContext(), "FORMDATA", null);
        try {
            // A missing preference or malformed JSON lands in the empty catch, and the adapter
            // below is still attached to whatever was loaded.
            loadItems(new JSONObject(data),title);
        }catch (Exception e){

        }

        LinkAdapter linkAdapter = new LinkAdapter(listItems);
        recyclerView.setAdapter(linkAdapter);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
