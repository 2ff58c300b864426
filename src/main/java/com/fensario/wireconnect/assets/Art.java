/*
 * Loads the game's image sheets and bitmap fonts into static fields so any class can draw them
 * once load has run. Each sheet is read from internal files, given linear filtering, then cut into
 * named regions by pixel rectangles; the three fonts draw from regions spanning their own whole
 * sheets. Only textures and fonts hold GPU memory, so dispose frees those and leaves the regions,
 * which just point into them.
 */
package com.fensario.wireconnect.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Disposable;

public class Art implements Disposable{
	/**
	 * Set only at the end of load, so it tells whether the static fields below have been filled;
	 * it is per instance while the textures are shared.
	 */
	public boolean loaded = false;
	/**
	 * Whole sheets; the regions below index into these and stay usable only while the sheets are
	 * not disposed.
	 */
	public static Texture objects;
	public static Texture buttons;
	public static Texture bigfonts;
	public static Texture fonts;
	public static Texture numbers;
	public static Texture splash;

	/**
	 * Pieces cut from the objects sheet by pixel rectangles measured from its top-left corner.
	 */
	public static TextureRegion cableStart;
	public static TextureRegion cableStartLight;
	public static TextureRegion cablePoint;
	public static TextureRegion cablePointLight;
	public static TextureRegion cableEnd;
	public static TextureRegion cableEndWires;
	public static TextureRegion cableHole;
	public static TextureRegion board;
	public static TextureRegion boardBlocked;
	public static TextureRegion star;
	public static TextureRegion starSmall;
	public static TextureRegion cross;
	public static TextureRegion crossShadow;
	public static TextureRegion darkBG;
	public static TextureRegion light;
	public static TextureRegion white;
	public static TextureRegion black;

	/**
	 * Button faces cut from the buttons sheet, 160 by 160 pixels and spaced 165 pixels apart, so
	 * the button in column n starts at x = 165 * n.
	 */
	public static TextureRegion resume;
	public static TextureRegion last;
	public static TextureRegion restart;
	public static TextureRegion quit;
	public static TextureRegion confirm;
	public static TextureRegion back;
	public static TextureRegion clue;

	public static TextureRegion soundOn;
	public static TextureRegion soundOff;
	public static TextureRegion musicOn;
	public static TextureRegion musicOff;
	public static TextureRegion menu;

	public static TextureRegion level;
	public static TextureRegion lock;
	public static TextureRegion levelLong;
	public static TextureRegion big;
	public static TextureRegion panelDot;
	public static TextureRegion panelDotSmall;
	public static TextureRegion tick;
	public static TextureRegion tickSmall;

	public static TextureRegion fontRegion;
	public static TextureRegion bigfontRegion;
	public static TextureRegion numberRegion;
	public static TextureRegion splashImage;

	public static BitmapFont font;
	public static BitmapFont bigfont;
	public static BitmapFont number;

	public static Texture cable;
	public static Texture cableLight;
	
	/**
	 * Reads an image from the app's internal files; the caller owns the returned texture and must
	 * dispose it.
	 */
	public static Texture loadTexture(String file){
		return new Texture(Gdx.files.internal(file));
	}

	/**
	 * Must run before any static field here is read, since they all stay null until it finishes.
	 */
	public void load(){
	    objects = loadTexture("data/objects.png");
        objects.setFilter(TextureFilter.Linear, TextureFilter.Linear);

	    buttons = loadTexture("data/buttons.png");
        buttons.setFilter(TextureFilter.Linear, TextureFilter.Linear);

        fonts = loadTexture("data/font.png");
        fonts.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        // Covers the full sheet, from 0,0 to its width and height, so the font's glyph coordinates
        // map straight onto it.
        fontRegion = new TextureRegion(Art.fonts, 0, 0, Art.fonts.getWidth(), Art.fonts.getHeight());

        bigfonts = loadTexture("data/bigfont.png");
        bigfonts.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        bigfontRegion = new TextureRegion(Art.bigfonts, 0, 0, Art.bigfonts.getWidth(), Art.bigfonts.getHeight());

        numbers = loadTexture("data/number.png");
        numbers.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        numberRegion = new TextureRegion(Art.numbers, 0, 0, Art.numbers.getWidth(), Art.numbers.getHeight());

        splash = loadTexture("data/splash.png");
        splash.setFilter(TextureFilter.Linear, TextureFilter.Linear);

        cable = loadTexture("data/cable.png");
        cable.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        cableLight = loadTexture("data/cableLight.png");
        cableLight.setFilter(TextureFilter.Linear, TextureFilter.Linear);

     	// Rectangles are x, y, width, height in sheet pixels; for example cablePoint spans x 40 to
     	// 120, and cableStartLight starts clear of it at x 125.
     	cableStart = new TextureRegion(objects, 0, 0, 32, 64);
     	cableStartLight = new TextureRegion(objects, 125, 0, 32, 64);
     	cablePoint = new TextureRegion(objects, 40, 0, 80, 80);
     	cableHole = new TextureRegion(objects, 0, 80, 30, 30);
     	cableEnd = new TextureRegion(objects, 160, 0, 32, 64);
     	cableEndWires = new TextureRegion(objects, 195, 0, 32, 64);
     	cablePointLight = new TextureRegion(objects, 230, 0, 80, 80);
     	board = new TextureRegion(objects, 1, 211, 96, 96);
     	boardBlocked = new TextureRegion(objects, 0, 115, 80, 80);
     	cross = new TextureRegion(objects, 315, 0, 180, 180);
     	crossShadow = new TextureRegion(objects, 85, 110, 90, 90);
        darkBG = new TextureRegion(objects, 0, 310, 100, 100);
        light = new TextureRegion(objects, 105, 210, 200, 200);
        white = new TextureRegion(objects, 155, 260, 90, 90);
        black = new TextureRegion(objects, 0, 450, 50, 50);

        resume = new TextureRegion(buttons, 0, 0, 160, 160);
        // A negative width makes the region run leftward from x 160 to x 0, the same pixels as
        // resume, so it is drawn mirrored left to right.
        last = new TextureRegion(buttons, 160, 0, -160, 160);
        restart = new TextureRegion(buttons, 165, 0, 160, 160);
        quit = new TextureRegion(buttons, 330, 0, 160, 160);
        confirm = new TextureRegion(buttons, 495, 0, 160, 160);
        back = new TextureRegion(buttons, 660, 0, 160, 160);
        clue = new TextureRegion(buttons, 825, 0, 160, 160);

        soundOn = new TextureRegion(buttons, 0, 170, 160, 160);
        soundOff = new TextureRegion(buttons, 165, 170, 160, 160);
        musicOn = new TextureRegion(buttons, 330, 170, 160, 160);
        musicOff = new TextureRegion(buttons, 495, 170, 160, 160);
        menu = new TextureRegion(buttons, 660, 170, 160, 160);
 
        level = new TextureRegion(buttons,  165, 340, 180, 180);
        lock = new TextureRegion(buttons, 0, 340, 160, 160);
        levelLong = new TextureRegion(buttons, 350, 340, 360, 120);
        big = new TextureRegion(buttons, 350, 465, 400, 250);
        panelDot = new TextureRegion(buttons, 0, 505, 50, 50);
        panelDotSmall = new TextureRegion(buttons, 55, 505, 30, 30);
        star = new TextureRegion(buttons, 0, 560, 240, 240);
        starSmall = new TextureRegion(buttons, 245, 530, 100, 100);
        tick = new TextureRegion(buttons, 755, 340, 240, 240);
        tickSmall = new TextureRegion(buttons, 245, 635, 100, 100);

        // Built on the full-sheet regions cut above, so those regions must exist first; flip false
        // keeps y pointing up.
        font = new BitmapFont(Gdx.files.internal("data/font.fnt"), Art.fontRegion, false);
        bigfont =  new BitmapFont(Gdx.files.internal("data/bigfont.fnt"), Art.bigfontRegion, false);
        number =  new BitmapFont(Gdx.files.internal("data/number.fnt"), Art.numberRegion, false);
        splashImage = new TextureRegion(splash, 0, 0, 600, 900);
		loaded = true;
	}

	@Override
	public void dispose(){
		objects.dispose();
		buttons.dispose();
		font.dispose();
		fonts.dispose();
		bigfont.dispose();
		bigfonts.dispose();
		number.dispose();
		numbers.dispose();
		splash.dispose();
		cable.dispose();
		cableLight.dispose();
	}
}
