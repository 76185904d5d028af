package com.database.asset;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens a database that ships in assets/databases/. On first open the file is copied into the
 * app's database folder; it is copied again when its version is below forcedUpgradeVersion.
 */
public class AssetDatabaseHelper extends SQLiteOpenHelper {

	private final Context context;
	private final String name;

	protected int newVersion;
	protected int forcedUpgradeVersion = 0;

	public AssetDatabaseHelper(Context context, String name, int version) {
		super(context, name, null, version);
		this.context = context;
		this.name = name;
		this.newVersion = version;
	}

	@Override
	public synchronized SQLiteDatabase getReadableDatabase() {
		File file = context.getDatabasePath(name);
		if (!file.exists() || versionOf(file) < forcedUpgradeVersion) {
			copyFromAssets(file);
		}
		return super.getReadableDatabase();
	}

	private static int versionOf(File file) {
		SQLiteDatabase db = SQLiteDatabase.openDatabase(file.getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		int version = db.getVersion();
		db.close();
		return version;
	}

	private void copyFromAssets(File file) {
		file.getParentFile().mkdirs();
		try {
			InputStream in = context.getAssets().open("databases/" + name);
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
		} catch (IOException e) {
			throw new RuntimeException("Cannot copy database " + name + " from assets", e);
		}
	}

	/**
	 * The copied file has version 0, so opening it lands here; the tables are already there.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
