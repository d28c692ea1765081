/*
 * Runs one level of a picture-guessing game. It loads a checkpoint and the gold config on
 * background threads, builds one answer slot per answer character plus an on-screen letter
 * keyboard, and checks the typed letters against the checkpoint's pinyin answer. Each background
 * runnable does its database work and then posts a numbered message to the handler, which updates
 * views on the main thread: 0 clears a wrong answer, 1 shows a loaded level, 2 refreshes gold, 3
 * starts sharing and 4 opens the finish popup. The loading, pause, finish and wall popups all
 * share the single mPopupWindow field. Revealing an answer costs 50 gold, a first clear earns 10,
 * and the first counted entry grants 350.
 */
package com.android.dreamwork.diehardguesspic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.dpin.Ebck;
import com.calbeto.figure.by213.model.Chapters;
import com.calbeto.figure.by213.model.Checkpoint;
import com.calbeto.figure.by213.model.Config;
import com.calbeto.figure.by213.service.ChaptersService;
import com.calbeto.figure.by213.service.CheckpointService;
import com.calbeto.figure.by213.service.ConfigService;
import com.calbeto.figure.by213.utils.ImageAdapter;
import com.calbeto.figure.by213.utils.SoundPlayer;
import com.calbeto.figure.by213.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class SceneActivity extends Activity implements OnClickListener {
	/**
	 * Checkpoint being played; it starts from the "id" intent extra (default 1) and the next
	 * button adds one before reloading.
	 */
	private Integer id;
	private Checkpoint checkpoint;
	private CheckpointService checkpointService;
	private ChaptersService chaptersService;
	private ConfigService configService;
	private Config goldConfig;
	/**
	 * Set by finishRunnable: false when the level was already cleared, which hides the reward
	 * layout in the finish popup.
	 */
	private Boolean showGold = true;//显示金币
	/**
	 * Set to true by finishRunnable when the cleared checkpoint has no next id within maxId; it
	 * hides the next button and is never reset here.
	 */
	private Boolean isOver=false;//是否最后一关

	private PopupWindow mPopupWindow;
	/**
	 * Every keyboard button, the delete button included, so setViewEnabled can toggle them all at
	 * once.
	 */
	private List keyBtnList = new ArrayList();
	/**
	 * One TextView per answer character, in slot order; slot i shows the i-th typed letter.
	 * setData rebuilds it for each level.
	 */
	private List answerText = new ArrayList();

	/**
	 * Letters typed so far; its length is the number of filled slots, so the next letter goes into
	 * slot answerValue.length().
	 */
	private String answerValue = "";
	/**
	 * Largest checkpoint id, queried only on the first load and kept for later levels.
	 */
	private Integer maxId;
	private ImageView scene_question_img, scene_share_img, scene_stop_img;
	private TextView scene_gold_number_text, scene_type_text,
			scene_checkpoint_text;
	private LinearLayout scene_answer_layout, scene_answer_key_layout,
			scene_key1_layout, scene_key2_layout, scene_key3_layout,
			scene_key4_layout;
	/**
	 * Path of the screenshot written by shareRunnable, or null if the capture threw.
	 */
	private String fname;
	/**
	 * Stored under "LIMIT" in the "setting" preferences and incremented once per configRunnable
	 * run.
	 */
	int entryCount;//进入场景的次数
	/**
	 * commit() writes synchronously, so the new count is stored before the calling runnable
	 * continues.
	 */
	protected void writePreferences(String preferencesName, String key,
			int value) {
		SharedPreferences preferences = getSharedPreferences(preferencesName,
				MODE_PRIVATE);
		Editor editor = preferences.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	protected int readPreferences(String preferencesName, String key) {
		SharedPreferences preferences = getSharedPreferences(preferencesName,
				MODE_PRIVATE);
		// Returns 0 when the key is absent, so the very first entry reads 0 and stores 1.
		return preferences.getInt(key, 0);
	}

	// 清空输入框
	private void clearAnswer() {
		// Used after the wrong-answer delay and by the finish popup's refresh button; it also
		// re-enables the input that was disabled once all slots were filled.
		answerValue = "";
		for (Iterator iterator = answerText.iterator(); iterator.hasNext();) {
			TextView textView = (TextView) iterator.next();
			textView.setText("");
		}
		this.setViewEnabled(true);
	}

	// 回答正确
	private void correct() {
		// Slot i gets answer character i. The slot count comes from the trimmed answer in setData,
		// so the slots show the real characters instead of the typed pinyin.
		char[] answer = checkpoint.getAnswer().toCharArray();
		for (int i = 0; i < answerText.size(); i++) {
			TextView textView = (TextView) answerText.get(i);
			textView.setText(answer[i] + "");
		}
		// Sound index 0 marks a correct answer; finishRunnable then records progress and posts
		// message 4 to open the finish popup.
		new Thread(new SoundPlayerRunnable(0)).start();
		new Thread(finishRunnable).start();
	}

	// 创建键盘
	private void createKey() {
		// A single LayoutParams instance is shared by every key button.
		LayoutParams btnLayoutParams = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		btnLayoutParams.setMargins(3, 3, 3, 3);
		for (Iterator iterator = Utils.key1List.iterator(); iterator.hasNext();) {
			String key = (String) iterator.next();
			Button button = new Button(this);
			button.setLayoutParams(btnLayoutParams);
			button.setText(key);
			// The drawable is looked up by name, e.g. key "A" gives "a_btn_bkg".
			button.setBackgroundResource(getResource(key.toLowerCase()
					+ "_btn_bkg"));
			// Type 1 means input: the listener appends this key's text to the answer.
			button.setOnClickListener(new BtnOnClickListener(key, 1));
			scene_key1_layout.addView(button);
			keyBtnList.add(button);
		}
		for (Iterator iterator = Utils.key2List.iterator(); iterator.hasNext();) {
			String key = (String) iterator.next();
			Button button = new Button(this);
			button.setLayoutParams(btnLayoutParams);
			button.setText(key);
			button.setBackgroundResource(getResource(key.toLowerCase()
					+ "_btn_bkg"));
			button.setOnClickListener(new BtnOnClickListener(key, 1));
			scene_key2_layout.addView(button);
			keyBtnList.add(button);
		}
		for (Iterator iterator = Utils.key3List.iterator(); iterator.hasNext();) {
			String key = (String) iterator.next();
			Button button = new Button(this);
			button.setLayoutParams(btnLayoutParams);
			button.setText(key);
			button.setBackgroundResource(getResource(key.toLowerCase()
					+ "_btn_bkg"));
			button.setOnClickListener(new BtnOnClickListener(key, 1));
			scene_key3_layout.addView(button);
			keyBtnList.add(button);
		}
		for (Iterator iterator = Utils.key4List.iterator(); iterator.hasNext();) {
			String key = (String) iterator.next();
			Button button = new Button(this);
			button.setLayoutParams(btnLayoutParams);
			button.setText(key);
			button.setBackgroundResource(getResource(key.toLowerCase()
					+ "_btn_bkg"));
			button.setOnClickListener(new BtnOnClickListener(key, 1));
			scene_key4_layout.addView(button);
			keyBtnList.add(button);
		}
		// Type 0 with an empty value means delete: the listener writes "" into the last filled
		// slot.
		Button deleteButton = new Button(this);
		deleteButton.setLayoutParams(btnLayoutParams);
		deleteButton.setText("删除");
		deleteButton.setOnClickListener(new BtnOnClickListener("", 0));
		deleteButton.setBackgroundResource(R.drawable.delete_btn_bkg);
		// The delete key goes at the end of the first row, after that row's letters.
		scene_key1_layout.addView(deleteButton);
		keyBtnList.add(deleteButton);
	}
         
	//关闭窗口
	private void dismissPopupWindow() {
		// Does nothing when no popup is open; nulling the field lets the next show method create a
		// fresh popup.
		if (mPopupWindow != null) {
			mPopupWindow.dismiss();
			mPopupWindow = null;
		}
	}

	/**
	 * Each call adds its TextView to answerText, so the order of calls fixes the slot order.
	 */
	private View createAnswerItem() {
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.layout_answer_text, null);
		TextView tView = (TextView) view.findViewById(R.id.text_item_text);
		tView.setText("");
		answerText.add(tView);
		return view;
	}

	private int getResource(String resName) {
		// 获取资源ID
		return getResources().getIdentifier(resName, "drawable",
				getBaseContext().getPackageName());
	}

	/**
	 * Must run after setContentView, because every view is looked up in the inflated layout.
	 */
	private void init() {
		// 初始化
		scene_question_img = (ImageView) this
				.findViewById(R.id.scene_question_img);
		scene_share_img = (ImageView) this.findViewById(R.id.scene_share_img);
		scene_stop_img = (ImageView) this.findViewById(R.id.scene_stop_img);
		scene_gold_number_text = (TextView) this
				.findViewById(R.id.scene_gold_number_text);
		scene_type_text = (TextView) this.findViewById(R.id.scene_type_text);
		scene_checkpoint_text = (TextView) this
				.findViewById(R.id.scene_checkpoint_text);
		scene_answer_layout = (LinearLayout) this
				.findViewById(R.id.scene_answer_layout);
		scene_answer_key_layout = (LinearLayout) this
				.findViewById(R.id.scene_answer_key_layout);
		scene_key1_layout = (LinearLayout) this
				.findViewById(R.id.scene_key1_layout);
		scene_key2_layout = (LinearLayout) this
				.findViewById(R.id.scene_key2_layout);
		scene_key3_layout = (LinearLayout) this
				.findViewById(R.id.scene_key3_layout);
		scene_key4_layout = (LinearLayout) this
				.findViewById(R.id.scene_key4_layout);

		// 监听
		scene_share_img.setOnClickListener(this);
		scene_stop_img.setOnClickListener(this);
		scene_answer_layout.setOnClickListener(this);
		// 声音初始化
		SoundPlayer.init(this);
	}

	private void initData() {
		// 初始化数据
		this.id = this.getIntent().getIntExtra("id", 1);
		checkpointService = new CheckpointService();
		chaptersService = new ChaptersService();
		configService = new ConfigService();

		// 加载数据
		new Thread(this.loadDataRunnable).start();
		new Thread(this.configRunnable).start();
	}

	private void initWall() {
	}
	/**
	 * 获取屏幕截图
	 */
	private String screenshots(View view) {
		// Returns the saved file path, or null when any step throws. The status bar is cropped
		// away: for a 1080x1920 display with frame.top 72, the bitmap starts at y=72 and is 1848
		// tall.
		String fname = null;
		try {
			File path = new File(Utils.FILE_PATH);
			if (!path.isDirectory()) {
				// Creates the output directory on first use so the FileOutputStream below can
				// open.
				path.mkdirs();
			}
			view.setDrawingCacheEnabled(true);
			view.buildDrawingCache();
			Bitmap screenshot = view.getDrawingCache();
			Rect frame = new Rect();
			getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
			// The top of the visible display frame is the status bar height.
			int statusBarHeight = frame.top;
			screenshot = Bitmap
					.createBitmap(screenshot, 0, statusBarHeight,
							getWindowManager().getDefaultDisplay().getWidth(),
							getWindowManager().getDefaultDisplay().getHeight()
									- statusBarHeight);
			// The cache is released once the cropped bitmap has been taken.
			view.destroyDrawingCache();
			// The file is named after the current time in milliseconds, so each share writes a new
			// file.
			fname = Utils.FILE_PATH + new Date().getTime() + ".JPEG";
			FileOutputStream out = new FileOutputStream(fname);
			try {
				screenshot.compress(Bitmap.CompressFormat.JPEG, 100, out);
				out.flush();
			} finally {
				// Closing in finally releases the stream even if compressing fails.
				out.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
			fname = null;
		}
		return fname;
	}

	private void setConfig() {
		// 设置配置数据
		this.scene_gold_number_text.setText(this.goldConfig.getValue());
	}

	private void setData() {
		// 设置数据
		this.answerText = new ArrayList();
		this.scene_answer_key_layout.removeAllViews();
		// One slot per character of the trimmed answer: a four-character answer gives four slots.
		char[] answerChars = this.checkpoint.getAnswer().trim().toCharArray();
		for (int i = 0; i < answerChars.length; i++) {
			this.scene_answer_key_layout.addView(this.createAnswerItem());
		}
		this.scene_type_text.setText(this.checkpoint.getType());
		this.scene_checkpoint_text.setText(this.checkpoint.getName());
		// The question image is read from "pic/<imageName>.png".
		Bitmap bitmap = ImageAdapter.readBitmap(this, "pic/"
				+ this.checkpoint.getImageName() + ".png");
		this.scene_question_img.setImageBitmap(bitmap);
	}

	/**
	 * Disables the header images, the answer button and every key while a full answer is checked
	 * or a screenshot is taken.
	 */
	private void setViewEnabled(Boolean enabled) {
		this.scene_share_img.setEnabled(enabled);
		this.scene_stop_img.setEnabled(enabled);
		this.scene_answer_layout.setEnabled(enabled);
		for (Iterator iterator = this.keyBtnList.iterator(); iterator.hasNext();) {
			Button button = (Button) iterator.next();
			button.setEnabled(enabled);
		}
	}

	/**
	 * Offers the screenshot through an ACTION_SEND chooser. Views are re-enabled even when no file
	 * was produced.
	 */
	private void shareApps() {
		//分享
		if (this.fname != null) {
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("image/*");
			intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
			intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(fname)));
			intent.putExtra(Intent.EXTRA_TEXT, Utils.SHARE_TEXT);
			startActivity(Intent.createChooser(intent, "分享"));
		}
		this.setViewEnabled(true);
	}

	// 显示结算窗口
	private void showFinishWindow() {
		// All three buttons route back to this activity's onClick.
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View popupWindow_view = layoutInflater.inflate(
				R.layout.layout_finish, null);
		TextView finish_checkpoint_txt = (TextView) popupWindow_view
				.findViewById(R.id.finish_checkpoint_txt);
		finish_checkpoint_txt.setText(this.checkpoint.getName());
		TextView finish_answer_txt = (TextView) popupWindow_view
				.findViewById(R.id.finish_answer_txt);
		finish_answer_txt.setText(this.checkpoint.getAnswer());
		LinearLayout finish_reward_layout = (LinearLayout) popupWindow_view
				.findViewById(R.id.finish_reward_layout);
		View finish_refresh_btn = popupWindow_view
				.findViewById(R.id.finish_refresh_btn);
		finish_refresh_btn.setOnClickListener(this);
		View finish_menu_btn = popupWindow_view
				.findViewById(R.id.finish_menu_btn);
		finish_menu_btn.setOnClickListener(this);
		Button finish_next_btn = (Button) popupWindow_view
				.findViewById(R.id.finish_next_btn);
		finish_next_btn.setOnClickListener(this);
		// A replayed level earns nothing, so its reward row is hidden.
		if (!this.showGold) {
			finish_reward_layout.setVisibility(View.GONE);
		}
		// The last checkpoint has no next level to offer.
		if(this.isOver){
			finish_next_btn.setVisibility(View.GONE);
		}
		// Width and height are MATCH_PARENT, so each popup covers the whole screen. Only one
		// popup reference is held, and dismissPopupWindow clears it.
		mPopupWindow = new PopupWindow(popupWindow_view,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mPopupWindow.showAtLocation((View) this.findViewById(R.id.scene_man_layout),
				Gravity.CENTER, 0, 0);
		mPopupWindow.update();
	}

	// 加载窗口
	private void showLoadingWindow() {
		//加载页面
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		// The handler's message 1 dismisses this popup once the level data is shown.
		View layout = layoutInflater.inflate(R.layout.layout_loading, null);
		mPopupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		mPopupWindow.showAtLocation((View) this.findViewById(R.id.scene_man_layout),
				Gravity.CENTER, 0, 0);
		mPopupWindow.update();
	}

	// 停止窗口
	private void showStopWindow() {
		//停止页面
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		// Home finishes the activity; resume just closes this popup.
		View popupWindow_view = layoutInflater.inflate(R.layout.layout_stop,
				null);
		View stop_home_btn = popupWindow_view
				.findViewById(R.id.stop_home_btn);
		stop_home_btn.setOnClickListener(this);
		View stop_resume_btn = popupWindow_view
				.findViewById(R.id.stop_resume_btn);
		stop_resume_btn.setOnClickListener(this);
		mPopupWindow = new PopupWindow(popupWindow_view,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mPopupWindow.showAtLocation((View) this.findViewById(R.id.scene_man_layout),
				Gravity.CENTER, 0, 0);
		mPopupWindow.update();
	}

	private void showWall() {
	}

	// 显示积分墙
	private void showWallWindow() {
		//看广告获取积分界面
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		// The action button's background depends on Utils.showWall.
		View layout = layoutInflater.inflate(R.layout.layout_wall, null);
		View wall_close_img = layout
				.findViewById(R.id.wall_close_img);
		wall_close_img.setOnClickListener(this);
		Button wall_btn = (Button) layout.findViewById(R.id.wall_function_btn);
		wall_btn.setOnClickListener(this);
		if(Utils.showWall){
			wall_btn.setBackgroundResource(R.drawable.obtain_btn_bkg);
		}else{
			wall_btn.setBackgroundResource(R.drawable.confirm_btn_bkg);
		}
		mPopupWindow = new PopupWindow(layout, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		mPopupWindow.showAtLocation((View) this.findViewById(R.id.scene_man_layout),
				Gravity.CENTER, 0, 0);
		mPopupWindow.update();
	}

	@Override
	public void onClick(View v) {
		// Handles both the activity's views and the popup buttons, since each of them registers
		// this activity as its listener.
		switch (v.getId()) {
		case R.id.scene_share_img:
			// 分享
			this.setViewEnabled(false);
			new Thread(this.shareRunnable).start();
			break;
		case R.id.scene_answer_layout:
			// 正确答案
			if (this.goldConfig == null || this.checkpoint == null) {
				break;
			}
			Integer value = Integer.valueOf(this.goldConfig.getValue());
			// Example: 120 gold leaves 70 and reveals the answer; 30 gold opens the wall popup and
			// spends nothing.
			if (value < 50) {
				this.showWallWindow();
			} else {
				this.goldConfig.setValue((value - 50) + "");
				this.correct();
				// Stores the lowered value and reads it back, then posts message 2 to refresh the
				// count.
				new Thread(this.updateConfigRunnable).start();
			}
			break;
		case R.id.scene_stop_img:
			// 停止
			this.showStopWindow();
			break;
		case R.id.stop_home_btn:
			// 到主页
			this.dismissPopupWindow();
			onDestroy();
			this.finish();
			break;
		case R.id.stop_resume_btn:
			// 继续游戏
			this.dismissPopupWindow();
			break;
		case R.id.finish_refresh_btn:
			// 清空答案
			this.clearAnswer();
			this.dismissPopupWindow();
			break;
		case R.id.finish_next_btn:
			// 下一关
			this.clearAnswer();
			this.dismissPopupWindow();
			// loadDataRunnable reads the next checkpoint, and message 1 rebuilds the slots and
			// closes the loading popup.
			this.id = this.id + 1;
			this.showLoadingWindow();
			new Thread(this.loadDataRunnable).start();
			break;
		case R.id.finish_menu_btn:
			// 主菜单
			this.dismissPopupWindow();
			Intent intent = new Intent(this, SelectActivity.class);
			startActivity(intent);
			onDestroy();
			this.finish();
			break;
		case R.id.wall_close_img:
			// 关闭积分界面
			this.dismissPopupWindow();
			break;
		case R.id.wall_function_btn:
			// 看广告
			String appSecret = "YOUR_APP_KEY";
			Ebck mEbck = Ebck.getInstance(this.getApplicationContext(), appSecret);
			mEbck.show(this);//挂载积分墙的activity
			if(Utils.showWall){
				this.showWall();
			}
			// The wall popup is closed right after the show call.
			this.dismissPopupWindow();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_scene);
		// 初始化
		this.init();
		// 初始化数据
		this.initData();
		// 创建键盘
		this.createKey();
		this.initWall();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		checkpointService.closeDB();
		configService.closeDB();
		chaptersService.closeDB();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 按键监听：屏蔽返回键和主页键
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return false;
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void onPointBalanceChange(int balance) {

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Type 0 deletes the last letter; any other type appends val.
	 */
	private class BtnOnClickListener implements OnClickListener {
		private String val;
		private Integer type;

		public void onClick(View v) {
			if (this.type == 0) {// 删除
				// Delete on an empty answer does nothing.
				if (answerValue.length() > 0) {
					TextView textView = (TextView) answerText
							.get(answerValue.length() - 1);
					textView.setText(this.val);
					answerValue = answerValue.substring(0,
							answerValue.length() - 1);
				}
			} else {// 输入
				// Input is ignored once every slot is filled. Example with 3 slots: after "a",
				// "b", "c" the length is 3, so views are disabled and the answer is compared.
				if (answerValue.length() < answerText.size()) {
					answerValue += this.val;
					TextView textView = (TextView) answerText
							.get(answerValue.length() - 1);
					textView.setText(this.val);
					// Sound index 5 plays on each keypress.
					new Thread(new SoundPlayerRunnable(5)).start();
					if (answerValue.length() == answerText.size()) {
						SceneActivity.this.setViewEnabled(false);
						// Compared case-insensitively against the pinyin answer, not the displayed
						// one.
						if (answerValue.toUpperCase().equals(
								checkpoint.getAnswer_py().toUpperCase())) {
							SceneActivity.this.correct();
						} else {
							// Sound 1 marks a wrong answer; errorRunnable waits a second, then
							// message 0 clears the slots and re-enables input.
							new Thread(new SoundPlayerRunnable(1)).start();
							// 回答错误
							new Thread(errorRunnable).start();
						}
					}
				}
			}
		}

		private BtnOnClickListener(String val, Integer type) {
			this.val = val;
			this.type = type;
		}
	}

	
	private Runnable loadDataRunnable = new Runnable() {

		public void run() {
			// The previous chapter is captured before the checkpoint is replaced; it is null on
			// the first load, so no unlock happens on entry.
			Integer preChaptersId = null;
			if (checkpoint != null) {
				preChaptersId = checkpoint.getChaptersId();
			}
			checkpoint = checkpointService.queryById(SceneActivity.this.id);
			if (maxId == null) {
				maxId = checkpointService.queryMaxId();
			}
			// When the new checkpoint's chapter differs from the previous one, that chapter is
			// marked unlocked.
			if (preChaptersId != null
					&& preChaptersId != checkpoint.getChaptersId()) {
				Chapters chapters = new Chapters();
				chapters.setId(checkpoint.getChaptersId());
				chapters.setIsUnlock(true);
				chaptersService.update(chapters);
			}
			Message msg = new Message();
			msg.what = 1;
			SceneActivity.this.handler.sendMessage(msg);
		}

	};
    //获得积分
	private Runnable configRunnable = new Runnable() {
		public void run() {
			// Gold is the config of type 1.
			goldConfig = SceneActivity.this.configService.queryByType(1);
			entryCount = SceneActivity.this.readPreferences("setting", "LIMIT");
			entryCount=entryCount+1;
			SceneActivity.this.writePreferences("setting", "LIMIT",
					entryCount);
			// The 350 bonus applies only when the stored count reaches exactly 1.
			if(entryCount==1){//只奖励第一次
				int value = Integer.valueOf(goldConfig.getValue());
			goldConfig.setValue((value+350)+"");
			configService.update(goldConfig);
			}
			Message msg = new Message();
			msg.what = 2;
			SceneActivity.this.handler.sendMessage(msg);
		}

	};

	private Runnable updateConfigRunnable = new Runnable() {

		public void run() {
			// Shares a lock with finishRunnable's gold increment, so the update and the re-read
			// are not interleaved with it.
			synchronized (SceneActivity.this) {
				SceneActivity.this.configService.update(goldConfig);
				SceneActivity.this.goldConfig = SceneActivity.this.configService
						.queryByType(1);
			}
			Message msg = new Message();
			msg.what = 2;
			SceneActivity.this.handler.sendMessage(msg);
		}

	};

	// 分享图截图
	private Runnable shareRunnable = new Runnable() {

		public void run() {
			fname = screenshots(getWindow().getDecorView());
			Message msg = new Message();
			msg.what = 3;
			SceneActivity.this.handler.sendMessage(msg);
		}

	};

	// 过关结算
	private Runnable finishRunnable = new Runnable() {

		public void run() {
			// First clear only: marks the checkpoint through and adds 10 gold, e.g. 70 becomes 80.
			if (!checkpoint.getIsThrough()) {
				showGold = true;
				checkpoint.setIsThrough(true);
				checkpointService.update(checkpoint);
				synchronized (SceneActivity.this) {
					Integer value = Integer.valueOf(goldConfig.getValue()) + 10;
					goldConfig.setValue(value.toString());
					configService.update(goldConfig);
				}
			} else {
				showGold = false;
			}
			Integer nextId = checkpoint.getId() + 1;
			if (nextId <= maxId) {
				try {
					// The next checkpoint is unlocked by writing an object holding just the id and
					// unlock flag; any exception is swallowed.
					Checkpoint checkpoint = new Checkpoint();
					checkpoint.setId(nextId);
					checkpoint.setIsUnlock(true);
					checkpointService.update(checkpoint);
				} catch (Exception e) {
				}
			} else {
				// After the last checkpoint, the next chapter (current chapter id + 1) is
				// unlocked.
				isOver=true;
				// 解锁下一章
				Chapters chapters = new Chapters();
				chapters.setId(checkpoint.getChaptersId() + 1);
				chapters.setIsUnlock(true);
				chaptersService.update(chapters);
			}
			Message msg = new Message();
			msg.what = 4;
			SceneActivity.this.handler.sendMessage(msg);
		}

	};

	// 答案错误
	private Runnable errorRunnable = new Runnable() {

		public void run() {
			try {
				// The one-second pause keeps the wrong answer on screen while its sound plays.
				Thread.sleep(1000);
			} catch (Exception e) {
			}
			Message msg = new Message();
			msg.what = 0;
			SceneActivity.this.handler.sendMessage(msg);
		}

	};

	/**
	 * Plays one sound by index off the main thread: 0 correct, 1 wrong, 5 keypress.
	 */
	private class SoundPlayerRunnable implements Runnable {
		private Integer index;

		public void run() {// 执行声音
			SoundPlayer.changeAndPlayMusic(index);
		}

		private SoundPlayerRunnable(Integer index) {
			this.index = index;
		}
	}

	/**
	 * Runs on the thread that created the activity, so every view change from the runnables
	 * happens here.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0:
				clearAnswer();
				break;
			case 1:
				// Message 1 can arrive with no checkpoint loaded; the loading popup is closed
				// either way.
				if (checkpoint != null) {
					setData();
				}
				dismissPopupWindow();
				break;
			case 2:
				if (goldConfig != null) {
					setConfig();
				}
				break;
			case 3:
				shareApps();
				break;
			case 4:
				showFinishWindow();
				setConfig();
				break;
			default:
				break;
			}
		}
	};
}
