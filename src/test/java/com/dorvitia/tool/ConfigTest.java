/*
 * Tests that the shipped shop config loads as expected, and that weighted gift-pack picking
 * follows the LiBaoGL weights.
 */
package com.dorvitia.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.cocos2dx.cpp.TestJni;
import org.junit.Test;

import game.GameTest;

public class ConfigTest extends GameTest {

	@Test
	public void theApplicationReadsTheShippedShopConfig() {
		XmlConfig config = XmlConfig.getInstance();
		assertEquals(110, config.getCoin()[2]);
		assertEquals(0.1f, config.getTmone()[0], 0);
		assertArrayEquals(new String[] { "003", "004", "005" }, config.getLiBao());
		assertArrayEquals(new float[] { 27.5f, 45f, 27.5f }, config.getLiBaoGL(), 0);
		assertEquals("钻石", config.getCoinName());
		assertEquals(0, config.getAddPayCode());
		assertTrue(config.getPopStarYouhuText1().contains("1800个钻石！点击购买您将支付100元"));
		assertEquals("0", config.getGameType());
	}

	@Test
	public void getRandomPicksGiftPacksByTheirWeights() {
		// startGame from GameTest must run before TestJni.getRandom is called.
		startGame();
		int[] count = new int[3];
		for (int i = 0; i < 20000; i++) {
			count[TestJni.getRandom(0)]++;
		}
		// The weights {27.5, 45, 27.5} add up to 100, so the expected shares are 0.275, 0.45 and
		// 0.275; a tolerance of 0.02 is 400 draws out of 20000.
		assertEquals(0.275, count[0] / 20000.0, 0.02);
		assertEquals(0.45, count[1] / 20000.0, 0.02);
		assertEquals(0.275, count[2] / 20000.0, 0.02);
	}
}
