package com.ralverel.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.zyl.lyzyl.R;

import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.tabs.TabLayout;
import com.ralverel.app.adapter.TxdqPagerAdapter;
import com.ralverel.app.fragment.Txdq1Fragment;
import com.ralverel.app.fragment.Txdq2Fragment;
import com.ralverel.app.fragment.Txdq3Fragment;
import com.ralverel.app.fragment.Txdq4Fragment;
import com.ralverel.app.fragment.Txdq5Fragment;
import com.ralverel.app.fragment.Txdq6Fragment;

import java.util.ArrayList;

import statusbar.StatusBarConfigurator;

import app.listeners.ToolClickListener;
import app.listeners.StringDecryptor;

public class AvatarActivity extends AppCompatActivity {

	@BindView(R.id.root)
	public ViewGroup root;
	@BindView(R.id.toolbar)
	public Toolbar toolbar;
	@BindView(R.id.tabs)
	public TabLayout tabs;
	@BindView(R.id.view_pager)
	public ViewPager2 viewPager;
	

	
	@Override
	public void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.activity_avatar);
		ButterKnife.bind(this);
		StatusBarConfigurator configurator = StatusBarConfigurator.with(this);
		configurator.fitsSystemWindows(true);
		configurator.statusBarColor(R.color.appbarColor);
		configurator.navigationBarColor(R.color.backgroundColor);
		configurator.autoDarkModeEnable(true);
		configurator.init();
		
		toolbar.setTitle(getString(R.string.头像大全));
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		
		toolbar.setNavigationOnClickListener(new ToolClickListener(this));
		

		viewPager.setOffscreenPageLimit(6);
		
		
		
		
		ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
		fragmentList.add(new Txdq1Fragment());
		fragmentList.add(new Txdq2Fragment());
		fragmentList.add(new Txdq3Fragment());
		fragmentList.add(new Txdq4Fragment());
		fragmentList.add(new Txdq5Fragment());
		fragmentList.add(new Txdq6Fragment());
		TxdqPagerAdapter fragmentAdapter = new TxdqPagerAdapter(this, fragmentList);
		viewPager.setAdapter(fragmentAdapter);
		
		
		ArrayList<String> arrayList = new ArrayList<>();
		arrayList.add(StringDecryptor.decrypt(""));
		arrayList.add(StringDecryptor.decrypt(""));
		arrayList.add(StringDecryptor.decrypt(""));
		arrayList.add(StringDecryptor.decrypt(""));
		arrayList.add(StringDecryptor.decrypt(""));
		arrayList.add(StringDecryptor.decrypt(""));
		
		new TabLayoutMediator(tabs, viewPager, (tab, position) -> tab.setText(arrayList.get(position))).attach();
		 
	}

	// Entry point for the toolbar navigation listener
	public static void dispatchNavigationClick(AvatarActivity activity, View view) {
		activity.onNavigationClick(view);
	}

	private void onNavigationClick(View view) {
		onBackPressed();
	}
}
