/*
 * Lists the chapters and their checkpoints, and opens a level's scene when an unlocked one is
 * tapped. onCreate builds the database from the asset script if the file is missing, and does so
 * before it constructs the two services. onResume then rebuilds the whole list from those services
 * each time, so unlocks made in other screens show on return. A tapped checkpoint carries its id
 * as the view tag, and onClick passes that id to SceneActivity as the "id" extra.
 */
package com.android.dreamwork.diehardguesspic;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbeto.figure.by213.model.Chapters;
import com.calbeto.figure.by213.model.Checkpoint;
import com.calbeto.figure.by213.service.ChaptersService;
import com.calbeto.figure.by213.service.CheckpointService;
import com.calbeto.figure.by213.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Scanner;

public class SelectActivity extends Activity implements OnClickListener {
	private ChaptersService chaptersService;
	private CheckpointService checkpointService;
	private LinearLayout select_content_layout;

	/**
	 * On first run the database file is absent: it is created from the script shipped in assets,
	 * one statement per semicolon.
	 */
	private void createDB() {
		// This file's existence is the only first-run test. If the file exists, even empty, the
		// script is not run, so script changes reach only a new install or a deleted file.
		File file = new File(Utils.DB_PATH + Utils.DB_NAME);
		if (file.exists()) {
			return;
		}
		// The parent folder is made first because SQLite cannot create a database file inside a
		// directory that does not exist.
		file.getParentFile().mkdirs();
		SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
		try {
			Scanner scanner = new Scanner(getAssets().open("guessfigure.sql"),
					"UTF-8").useDelimiter(";");
			// All statements run in one transaction, so their rows are committed together only
			// after every statement has run.
			db.beginTransaction();
			while (scanner.hasNext()) {
				String sql = scanner.next().trim();
				// Trimming and skipping empty pieces drops the whitespace after the script's final
				// semicolon.
				if (sql.length() > 0) {
					db.execSQL(sql);
				}
			}
			db.setTransactionSuccessful();
			db.endTransaction();
			scanner.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		db.close();
	}

	/**
	 * One item a chapter, its lock image shown while it is locked, holding its checkpoints. Only
	 * an unlocked checkpoint of an unlocked chapter listens for clicks.
	 */
	private void setData() {
		LayoutInflater inflater = LayoutInflater.from(this);
		// setData runs on every resume, so without this each return would append another full copy
		// of the list.
		this.select_content_layout.removeAllViews();
		for (Iterator iterator = chaptersService.queryAll().iterator(); iterator.hasNext();) {
			Chapters chapters = (Chapters) iterator.next();
			// attachToRoot is false so the item takes the parent's layout params but is added only
			// by the addView call below.
			View item = inflater.inflate(R.layout.layout_select_item,
					select_content_layout, false);
			// GONE rather than INVISIBLE, so an unlocked chapter's lock image takes no space.
			item.findViewById(R.id.select_item_lock_img).setVisibility(
					chapters.getIsUnlock() ? View.GONE : View.VISIBLE);
			LinearLayout select_item_layout = (LinearLayout) item
					.findViewById(R.id.select_item_layout);
			for (Iterator it = checkpointService.queryBychaptersId(
					chapters.getId()).iterator(); it.hasNext();) {
				Checkpoint checkpoint = (Checkpoint) it.next();
				View grid = inflater.inflate(R.layout.layout_grid_item,
						select_item_layout, false);
				TextView grid_item_txt = (TextView) grid
						.findViewById(R.id.grid_item_txt);
				grid_item_txt.setText(checkpoint.getName());
				if (chapters.getIsUnlock() && checkpoint.getIsUnlock()) {
					// The tag is the only carrier of the checkpoint id to onClick, and it is set
					// only on clickable texts, so onClick never reads a missing tag.
					grid_item_txt.setTag(checkpoint.getId());
					grid_item_txt.setOnClickListener(this);
				}
				select_item_layout.addView(grid);
			}
			select_content_layout.addView(item);
		}
	}

	@Override
	public void onClick(View v) {
		// Every checkpoint text shares the id grid_item_txt, so one case serves them all and the
		// tag tells them apart.
		switch (v.getId()) {
		case R.id.select_back_img:
			// 退出
			this.finish();
			break;
		case R.id.grid_item_txt:
			// 进入关卡
			Intent intent = new Intent(this, SceneActivity.class);
			intent.putExtra("id", (Integer) v.getTag());
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_select);
		// This must run before setData, which onResume calls after onCreate, because the list is
		// read from this database file.
		this.createDB();
		this.findViewById(R.id.select_back_img).setOnClickListener(this);
		select_content_layout = (LinearLayout) this
				.findViewById(R.id.select_content_layout);
		chaptersService = new ChaptersService();
		checkpointService = new CheckpointService();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each service is closed once here, matching the single instance that onCreate made.
		chaptersService.closeDB();
		checkpointService.closeDB();
	}

	// 每次回到前台时刷新解锁状态
	@Override
	protected void onResume() {
		super.onResume();
		this.setData();
	}
}
