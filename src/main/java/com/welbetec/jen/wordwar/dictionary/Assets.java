package com.welbetec.jen.wordwar.dictionary;

import java.util.HashMap;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * The game's images and fonts. Every image is assets/images/NAME.png (made by
 * scripts/make_art.py), loaded on its first use; the fonts are libGDX's own.
 */
public final class Assets {

	private static final Assets instance = new Assets();
	private static final HashMap<String, TextureAtlas.AtlasRegion> regions = new HashMap<String, TextureAtlas.AtlasRegion>();
	private static Application app;
	private static BitmapFont font;
	private static BitmapFont goldFont;
	private static BitmapFont titleFont;

	public static Assets getInstance() {
		return instance;
	}

	/**
	 * WordWarGame.create calls this first; the fonts are made on the first call of each start of
	 * the game, whose new GL context also has the images load again on their first use.
	 */
	public static Assets load() {
		if (app != Gdx.app) {
			app = Gdx.app;
			regions.clear();
			font = new BitmapFont();
			goldFont = new BitmapFont();
			goldFont.setColor(Color.GOLD);
			titleFont = new BitmapFont();
			titleFont.getData().setScale(1.5f);
		}
		return instance;
	}

	public static TextureAtlas.AtlasRegion getRegion(String name) {
		TextureAtlas.AtlasRegion region = regions.get(name);
		if (region == null) {
			Texture texture = new Texture(Gdx.files.internal("images/" + name + ".png"));
			region = new TextureAtlas.AtlasRegion(texture, 0, 0, texture.getWidth(), texture.getHeight());
			region.name = name;
			regions.put(name, region);
		}
		return region;
	}

	public static Drawable getDrawable(String name) {
		return new TextureRegionDrawable(getRegion(name));
	}

	/**
	 * Background of the store's no-ads panel, 720x170.
	 */
	public static Texture getTexture() {
		return getRegion("no_ads_panel").getTexture();
	}

	/**
	 * The dark overlay FadingPanel stretches over the whole 800x1205 screen.
	 */
	public static Drawable getSkin() {
		return getDrawable("dim_panel");
	}

	/**
	 * A full-screen group holding the named image.
	 */
	public static Group getBackground(String name) {
		Group group = new Group();
		group.setSize(800, 1205);
		Image image = new Image(getRegion(name));
		image.setSize(800, 1205);
		group.addActor(image);
		return group;
	}

	public static BitmapFont getFont() {
		return font;
	}

	public static BitmapFont getGoldFont() {
		return goldFont;
	}

	public static BitmapFont getTitleFont() {
		return titleFont;
	}
}
