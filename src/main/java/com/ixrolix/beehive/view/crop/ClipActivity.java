/*
 * initData loads the bitmap named by the "path" extra and finishes with a toast if it can't be
 * decoded, so clip() only runs with a loaded source. Pressing clip_ok cuts the centred square,
 * writes it as a PNG into a cache directory and returns its path.
 */
package com.ixrolix.beehive.view.crop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.ixrolix.beehive.R;
import com.ixrolix.beehive.base.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 裁剪头像：显示 "path" 指向的图片，「确定」裁出居中的正方形，存成新文件，
 * 以 RESULT_OK 和新文件的 "path" 返回；「取消」直接返回。
 */
public class ClipActivity extends BaseActivity {
	private Bitmap source;

	@Override
	protected void initView() {
		setContentView(R.layout.activity_clip);
	}

	@Override
	protected void initData() {
		String path = getIntent().getStringExtra("path");
		// decodeFile returns null for unreadable or undecodable files, which is handled the same
		// as a missing extra.
		source = path == null ? null : BitmapFactory.decodeFile(path);
		if (source == null) {
			Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
			finish();
			// The return keeps the image view from being set after finish().
			return;
		}
		((ImageView) findViewById(R.id.clip_image)).setImageBitmap(source);
	}

	@Override
	protected void initLinstener() {
		findViewById(R.id.clip_ok).setOnClickListener(this);
	}

	@Override
	protected void initDataCallBack() {
	}

	@Override
	protected void initRequestVo() {
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.clip_ok) {
			clip();
		}
	}

	/** 居中的正方形 */
	private void clip() {
		// E.g. 800x600 gives side 600 and offsets (100, 0).
		int side = Math.min(source.getWidth(), source.getHeight());
		Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
		// getExternalCacheDir can return null when external storage is unavailable, so the
		// internal cache is used instead.
		File dir = getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir();
		// A time-stamped name gives each clip its own file.
		File file = new File(dir, "clip_" + System.currentTimeMillis() + ".png");
		try {
			FileOutputStream out = new FileOutputStream(file);
			square.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
			Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
			// On a write failure the activity stays open and no result is set.
			return;
		}
		Intent data = new Intent();
		data.putExtra("path", file.getPath());
		setResult(RESULT_OK, data);
		finish();
	}
}
