/*
 * Exercises the game library's building blocks directly: the scaled image button, the beginner
 * guide, the YaoBai swing and wheel, the three config readers on the shipped assets and on an
 * empty asset set, the carrier lookup from SIM data, and two string helper classes. Most tests
 * build the objects themselves, and only the guide test starts the game first. Results are read
 * back through the objects' fields, the native calls that GameTest records, Robolectric shadows,
 * or standard output captured by mainOutput.
 */
package com.dorvitia.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.telephony.TelephonyManager;

import com.dorvitia.mypay.StringUtil;
import com.dorvitia.mypay.XmlSdkKeyConfint;
import com.dorvitia.mypay.XmlTran;
import com.dorvitia.mypay.XmlTranShop;
import com.dorvitia.tool.core.ui.MyCanvasView;
import com.dorvitia.tool.core.ui.MyImageButton;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import game.GameTest;

public class LibraryTest extends GameTest {

	@Test
	public void anImageButtonScalesToTheScreenAndHearsClicks() {
		// The asserts below read MyCanvasView's static scale fields, so a canvas view is built for
		// this app before the button sizes itself from them.
		new MyCanvasView(app);
		MyImageButton button = new MyImageButton(app, "extendsImage/button.png", 30, 40);
		// The bitmap is 180 by 70 scaled on each axis and truncated to int; with scalew 1.5 the
		// width would be 270.
		assertEquals((int) (180 * MyCanvasView.scalew), button.bitmap.getWidth());
		assertEquals((int) (70 * MyCanvasView.scaleh), button.bitmap.getHeight());
		button.setPosition(60, 80);
		// btrect is the position scaled per axis, plus the scaled bitmap size: with scalew 2, x 60
		// gives a left edge of 120 and a right edge of 120 plus the bitmap width.
		assertEquals(new RectF(60 * MyCanvasView.scalew, 80 * MyCanvasView.scaleh, 60 * MyCanvasView.scalew
				+ button.bitmap.getWidth(), 80 * MyCanvasView.scaleh + button.bitmap.getHeight()), button.btrect);
		List<String> heard = new ArrayList<String>();
		button.setOnClickListen(() -> heard.add("click"));
		button.setOnClickPositionListener((x, y) -> heard.add(x + "," + y));
		button.onClick();
		button.onClickPosition(3, 4);
		// Both listeners fire in the order they are triggered, and the position listener gets the
		// coordinates unchanged.
		assertEquals(List.of("click", "3,4"), heard);
		button.changeImage(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
		// A new image is scaled by the single uniform scale, not per axis; the delta of 1 allows
		// for the int truncation against the float rect width.
		assertEquals((int) (100 * MyCanvasView.scale), button.btrect.width(), 1);
		button.setFullScreen();
		assertEquals((int) MyCanvasView.screenWidth, button.bitmap.getWidth());
		// The bitmap constructor also scales by the uniform scale, so 100 wide becomes (int)(100 *
		// scale).
		MyImageButton fromBitmap = new MyImageButton(app, Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888), 0, 0, false);
		assertEquals((int) (100 * MyCanvasView.scale), fromBitmap.bitmap.getWidth());
	}

	@Test
	public void theGuideStepsThroughItsPicturesAndStopsOnTheLast() throws Exception {
		startGame();
		XinShouYinDaoView guide = new XinShouYinDaoView(app);
		// The guide has three pictures. Two taps leave it running and the third ends it.
		tap(guide, 1, 1);
		tap(guide, 1, 1);
		assertTrue(guide.isRun);
		tap(guide, 1, 1);
		assertFalse(guide.isRun);
		// A failed pay with id 2 reports item 2's amount of 110 to native code, as a failed buy of
		// item 2 does in PayTest.
		guide.doPayFalse(2);
		assertEquals(List.of("payresultFalse 110"), natives());
	}

	@Test
	public void yaoBaiPicksByWeightSwingsAndStopsOnItsSector() {
		// getZX picks a sector index by weight, so when all the weight is at index 1 the pick is
		// always 1.
		assertEquals(1, new YaoBai(3600, new int[] { 0, 100, 0 }).getZX());
		// With every weight zero the pick is 2.
		assertEquals(2, new YaoBai(3600, new int[] { 0, 0 }).getZX());
		Bitmap bit = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas();
		YaoBai swing = new YaoBai(0);
		swing.setFanZhuan(true);
		swing.setSlowSpeed(2);
		int max = 0;
		// Over 100 frames with amplitude 10, the flipped swing at slow speed 2 peaks at 11 and
		// never goes below -1.
		for (int i = 0; i < 100; i++) {
			swing.yaobai(10, bit, canvas, new Paint(), 0, 0, 5, 5);
			max = Math.max(max, swing.angle);
			assertTrue(swing.angle >= -1);
		}
		assertEquals(11, max);
		YaoBai wheel = new YaoBai(3600, new int[] { 0, 0, 100, 0, 0, 0 });
		// xuanzhuan turns the wheel only once startxz is set. The loop stops when state reaches 2,
		// or after 1000 frames so that a wheel that never stops fails the test.
		wheel.startxz = true;
		for (int i = 0; i < 1000 && wheel.state != 2; i++) {
			wheel.xuanzhuan(bit, canvas, new Paint(), 0, 0, 5, 5);
		}
		assertEquals(2, wheel.state);
		// Six sectors take 60 degrees each, so with all weight on index 2 the wheel should rest
		// near 2 * 60 = 120 degrees, within 3.
		assertEquals(120, wheel.angle % 360, 3);
	}

	@Test
	public void theConfigReadersOnTheShippedFilesAndOnMissingOnes() {
		XmlTran tran = XmlTran.getInstance();
		XmlTranShop shop = XmlTranShop.getInstance();
		XmlSdkKeyConfint sdk = XmlSdkKeyConfint.getInstance();
		// Only the SDK key reader is initialised here; the other two are read straight from
		// getInstance.
		sdk.init(app);
		assertEquals("com.dorvitia.game", tran.getString("canShuPkgName"));
		// Known ids map through the shipped files (3 gives tran id 2 and dialog text "0"). An
		// unknown id such as 99 gives no dialog text and returns itself as the tran id.
		assertEquals("0", tran.getAddDialog(3));
		assertEquals(2, tran.getTranId(3));
		assertNull(tran.getAddDialog(99));
		assertEquals(99, tran.getTranId(99));
		assertNull(shop.getAddDialog(99));
		assertEquals(99, shop.getTranId(99));
		// The shipped files leave remapping off and mark all three readers as up to date.
		assertFalse(tran.isChange() || shop.isChange() || sdk.isChange());
		assertTrue(tran.isToDate() && shop.isToDate() && sdk.isToDate());
		assertEquals("钻石", shop.getString("coinName"));
		assertEquals("0", sdk.getAddDialog(1));
		assertEquals(0, sdk.getTranId(1));
		assertTrue(tran.getStringFromFile(app, "extendsConfig/PayShopConfig.txt").contains("coinName,钻石;"));
		// A context with an empty AssetManager, so every config file is missing when the readers
		// are initialised again on it.
		Context noFiles = new ContextWrapper(app) {
			@Override
			public AssetManager getAssets() {
				return new AssetManager();
			}
		};
		tran.init(noFiles);
		shop.init(noFiles);
		sdk.init(noFiles);
		// With the files missing, strings and dialog texts are null, ids map to themselves,
		// remapping stays off and reading a file gives null.
		assertNull(tran.getString("gameType"));
		assertNull(shop.getAddDialog(1));
		assertEquals(7, sdk.getTranId(7));
		assertFalse(tran.isChange() || shop.isChange() || sdk.isChange());
		assertNull(tran.getStringFromFile(noFiles, "extendsConfig/PayIDConfig.txt"));
	}

	@Test
	public void theCarrierComesFromTheSimAndAssetsAreFound() {
		// The permission is granted so that getOperatorType can read the subscriber id.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// Each pair is a subscriber id and the expected carrier type. The prefixes 46000 and 46020
		// give 0, 46001 and 46009 give 1, 46003 gives 2, and a non-numeric id falls back to 0.
		String[][] cases = { { "460001234567890", "0" }, { "460011234567890", "1" }, { "460031234567890", "2" },
				{ "460091234567890", "1" }, { "460201234567890", "0" }, { "abcde1234567890", "0" } };
		for (String[] c : cases) {
			shadowOf(phone).setSubscriberId(c[0]);
			// The subscriber id is the assertion message, so a failure names its case.
			assertEquals(c[0], Integer.parseInt(c[1]), StringUtil.getOperatorType(app));
		}
		// With no subscriber id, the SIM operator code is used instead: 46011 gives 2.
		shadowOf(phone).setSubscriberId(null);
		shadowOf(phone).setSimOperator("46011");
		assertEquals(2, StringUtil.getOperatorType(app));
		// The name is trimmed before the lookup, and a file is found only in the asset folder that
		// is passed.
		assertFalse(StringUtil.isFileAssetsExists(app, "Charge20.xml", null));
		assertTrue(StringUtil.isFileAssetsExists(app, " PayIDConfig.txt ", "extendsConfig"));
		assertFalse(StringUtil.isFileAssetsExists(app, "PayIDConfig.txt", "extendUiImage"));
	}

	@Test
	public void payStringUtil() {
		String s = "a=1;b=2;";
		// replace(s, key, sep, end, value) swaps the text between key+sep and the following end,
		// so b's 2 becomes 9.
		assertEquals("a=1;b=9;", StringUtil.replace(s, "b", "=", ";", "9"));
		assertEquals("2", StringUtil.getStr(s, "b", "=", ";"));
		// getStr(s, name) returns the raw text between the braces after name, with its spaces
		// kept.
		assertEquals(" 100,200, 300, 150,", StringUtil.getStr("mai[] = { 100,200, 300, 150,};", "mai"));
		// The four-argument replace has no end marker, so everything after "b=" is replaced,
		// including the trailing ";".
		assertEquals("a=1;b=x", StringUtil.replace(s, "b", "=", "x"));
		// upVersioncode adds one to the number between the markers: 7 becomes 8.
		assertEquals("versionCode=8;", StringUtil.upVersioncode("versionCode=7;", "versionCode", "=", ";"));
		assertArrayEquals(new int[] { 1, 2, 3 }, StringUtil.getInt("1, 2,3"));
		// A trailing comma adds no empty element, so both inputs give the same two floats.
		assertArrayEquals(new float[] { 1.5f, 2f }, StringUtil.getFloatArr("1.5, 2,"), 0);
		assertArrayEquals(new float[] { 1.5f, 2f }, StringUtil.getFloatArr("1.5, 2"), 0);
		assertArrayEquals(new String[] { "100", "200", "300", "150" }, StringUtil.getStr(" 100,200, 300, 150,"));
		assertArrayEquals(new String[] { "100", "200" }, StringUtil.getStr(" 100,200"));
		// main prints the values of a sample array line one per line, which mainOutput captures.
		assertEquals("100\n200\n300\n150\n", mainOutput(() -> StringUtil.main(null)));
	}

	@Test
	public void toolStringUtil() throws Exception {
		String xml = "<string name=\"VIVO_STOREID\">YOUR_VIVO_STORE_ID</string>";
		// This class's main prints a sample resource line with its placeholder value replaced.
		assertEquals("<string name=\"VIVO_STOREID\">333333333</string>\n",
				mainOutput(() -> com.dorvitia.tool.util.StringUtil.main(null)));
		// packageAddHouzhui appends "." plus the suffix to the text between the tag markers: com.a
		// becomes com.a.b.
		assertEquals("<p>com.a.b</p>", com.dorvitia.tool.util.StringUtil.packageAddHouzhui("<p>com.a</p>", "p", ">", "</", "b"));
		// This getStr runs from the first "{" after the name to the first "}", so nested braces
		// are cut: "a{b{c}}" gives "b{c".
		assertEquals("b{c", com.dorvitia.tool.util.StringUtil.getStr("a{b{c}}", "a"));
		assertEquals("YOUR_VIVO_STORE_ID", com.dorvitia.tool.util.StringUtil.getStr(xml, "VIVO", ">", "</"));
		// Only separators from the first key onward are replaced: "a.a.b.b." gives "a.a.b-b-".
		assertEquals("a.a.b-b-", com.dorvitia.tool.util.StringUtil.replace("a.a.b.b.", "b", ".", "-"));
		// The two-argument replace changes only the first occurrence.
		assertEquals("y=a;x=b;", com.dorvitia.tool.util.StringUtil.replace("x=a;x=b;", "x", "y"));
		assertEquals("v=13;", com.dorvitia.tool.util.StringUtil.upVersioncode("v=12;", "v", "=", ";"));
		// The five-argument form adds the given step: 12 + 5 = 17.
		assertEquals("v=17;", com.dorvitia.tool.util.StringUtil.upVersioncode("v=12;", "v", "=", ";", 5));
		assertArrayEquals(new int[] { 1, 2, 3 }, com.dorvitia.tool.util.StringUtil.getInt("1, 2,3"));
		assertArrayEquals(new int[] { 1, 2 }, com.dorvitia.tool.util.StringUtil.getInt("1, 2,"));
		// Only the leading space of the whole string is dropped; spaces inside an element, as in
		// "b ", are kept.
		assertArrayEquals(new String[] { "a", "b ", "c" }, com.dorvitia.tool.util.StringUtil.getStr(" a,b ,c"));
		// When a key repeats, the later value wins, so k1 maps to v2.
		assertEquals(Map.of("k1", "v2", "k2", "v3"), com.dorvitia.tool.util.StringUtil.getStringValueMap_Key_String(
				"<key>k1</key><string>v1</string><key>k1</key><string>v2</string><key>k2</key><string>v3</string>"));
		// getJsonStr returns the raw text after the colon up to the next comma or brace, so the
		// space before 3 is kept.
		assertEquals(" 3", com.dorvitia.tool.util.StringUtil.getJsonStr("{\"a\": 3,\"b\":4}", "a"));
		assertEquals("4", com.dorvitia.tool.util.StringUtil.getJsonStr("{\"a\": 3,\"b\":4}", "b"));
		File dir = Files.createTempDirectory("su").toFile();
		File utf8 = new File(dir, "u.txt"), gbk = new File(dir, "g.txt"), copy = new File(dir, "c.txt");
		Files.write(utf8.toPath(), "钻石".getBytes("UTF-8"));
		Files.write(gbk.toPath(), "钻石".getBytes("GBK"));
		// GBK bytes are reported as "asci", yet readFile still decodes them to the right text.
		assertEquals("UTF-8", com.dorvitia.tool.util.StringUtil.getFileEncode(utf8.getPath()));
		assertEquals("asci", com.dorvitia.tool.util.StringUtil.getFileEncode(gbk.getPath()));
		assertEquals("钻石", com.dorvitia.tool.util.StringUtil.readFile(gbk.getPath()));
		// A missing file gives null instead of an exception.
		assertNull(com.dorvitia.tool.util.StringUtil.readFile(new File(dir, "none").getPath()));
		com.dorvitia.tool.util.StringUtil.copyFile(utf8.getPath(), copy.getPath());
		// The copy keeps the bytes, so the UTF-8 text reads back unchanged.
		assertEquals("钻石", new String(Files.readAllBytes(copy.toPath()), Charset.forName("UTF-8")));
	}

	/**
	 * Captures what a main method prints. System.out is restored in the finally block, so a
	 * throwing main does not leave later tests printing into the buffer. The bytes are decoded
	 * with the platform default charset.
	 */
	static String mainOutput(Runnable main) {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			main.run();
		} finally {
			System.setOut(out);
		}
		return bytes.toString();
	}
}
