/*
 * Lists the names of the member's bound communities in a plain ListView, one row per entry and in
 * the list's order.
 */
package com.norretro.menmenbao.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.norretro.menmenbao.model.VillageBindInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定的小区列表,由 "data" 传入
 */
public class BindAreaListInfoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must put a Serializable list under data and give every entry a SysCommunity;
        // a missing extra or community throws NullPointerException.
        List<VillageBindInfo> infos = (List<VillageBindInfo>) getIntent().getSerializableExtra("data");
        List<String> names = new ArrayList<>();
        for (VillageBindInfo info : infos) {
            names.add(info.getSysCommunity().getCommunityName());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        setContentView(listView);
    }
}
